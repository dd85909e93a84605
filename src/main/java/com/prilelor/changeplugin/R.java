package com.prilelor.changeplugin;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f070000;
    }

    public static final class style {
        private style() {
        }

        public static final int FullScreenDialogStyle = 0x7f060000;
        public static final int prilelor_ActDialog = 0x7f060001;
        public static final int prilelor_Animation = 0x7f060002;
        public static final int prilelor_simplepart_ActDialog = 0x7f060003;
        public static final int myCorDialog = 0x7f060004;
        public static final int sdkAppTheme = 0x7f060005;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f050000;
    }

    public static final class layout {
        private layout() {
        }

        public static final int prilelor_agreement_dialog_v2 = 0x7f040001;
        public static final int prilelor_agreement_dialog_v3 = 0x7f040002;
        public static final int prilelor_tips_confim_button_layout_v2 = 0x7f040003;
        public static final int prilelor_tips_dialog_v2 = 0x7f040004;
        public static final int prilelor_tips_title_v2 = 0x7f040005;
    }

    public static final class id {
        private id() {
        }

        public static final int cancel = 0x7f030000;
        public static final int cancels = 0x7f030001;
        public static final int prilelor_mywebview = 0x7f030002;
        public static final int dialog_message = 0x7f030003;
        public static final int dialog_message_v2s = 0x7f030004;
        public static final int dialog_message_v3s = 0x7f030005;
        public static final int dialog_messages = 0x7f030006;
        public static final int game_dialog_layouts = 0x7f030008;
        public static final int iv_logo = 0x7f03000a;
        public static final int sures = 0x7f03000f;
        public static final int tips_cancel = 0x7f030010;
        public static final int tips_dialog_layout = 0x7f030011;
        public static final int tips_sure = 0x7f030012;
        public static final int tv_logo = 0x7f030013;
        public static final int tv_logos = 0x7f030014;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int prilelor_btn_selector_red = 0x7f020000;
        public static final int prilelor_btn_selector_white = 0x7f020001;
        public static final int prilelor_corners_bg_v2 = 0x7f020002;
        public static final int prilelor_game_float_icon_v2 = 0x7f020003;
        public static final int prilelor_lib_coles = 0x7f020004;
        public static final int dkm_wifi = 0x7f020006;
    }

    public static final class color {
        private color() {
        }

        public static final int prilelor_btn_selector_text_red = 0x7f010000;
        public static final int prilelor_gray_text_333333 = 0x7f010001;
        public static final int prilelor_gray_text_999999 = 0x7f010002;
        public static final int prilelor_gray_text_ABFE545F = 0x7f010003;
        public static final int prilelor_gray_text_BBBBBB = 0x7f010004;
        public static final int prilelor_gray_text_FE545F = 0x7f010005;
        public static final int prilelor_gray_text_f3f3f3 = 0x7f010006;
        public static final int prilelor_white = 0x7f010007;
    }
}
