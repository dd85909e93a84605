package com.brariro.qlshyjjbd.zo.jysl;

public final class R {
   public static final class color {
      public static final int prilelor_btn_selector_text_red = 2130771968;
      public static final int prilelor_gray_text_333333 = 2130771969;
      public static final int prilelor_gray_text_999999 = 2130771970;
      public static final int prilelor_gray_text_ABFE545F = 2130771971;
      public static final int prilelor_gray_text_BBBBBB = 2130771972;
      public static final int prilelor_gray_text_FE545F = 2130771973;
      public static final int prilelor_gray_text_f3f3f3 = 2130771974;
      public static final int prilelor_white = 2130771975;
   }

   public static final class drawable {
      public static final int prilelor_btn_selector_red = 2130837504;
      public static final int prilelor_btn_selector_white = 2130837505;
      public static final int prilelor_corners_bg_v2 = 2130837506;
      public static final int prilelor_game_float_icon_v2 = 2130837507;
      public static final int prilelor_lib_coles = 2130837508;
      public static final int prilelor_splash_bg = 2130837509;
      public static final int dkm_wifi = 2130837510;
      public static final int icon = 2130837511;
   }

   public static final class id {
      public static final int cancel = 2130903040;
      public static final int cancels = 2130903041;
      public static final int prilelor_mywebview = 2130903042;
      public static final int dialog_message = 2130903043;
      public static final int dialog_message_v2s = 2130903044;
      public static final int dialog_message_v3s = 2130903045;
      public static final int dialog_messages = 2130903046;
      public static final int fl_root = 2130903047;
      public static final int game_dialog_layouts = 2130903048;
      public static final int iv_bg = 2130903049;
      public static final int iv_logo = 2130903050;
      public static final int ll_error = 2130903051;
      public static final int ll_tip = 2130903052;
      public static final int loading_tv = 2130903053;
      public static final int monIndicator = 2130903054;
      public static final int sures = 2130903055;
      public static final int tips_cancel = 2130903056;
      public static final int tips_dialog_layout = 2130903057;
      public static final int tips_sure = 2130903058;
      public static final int tv_logo = 2130903059;
      public static final int tv_logos = 2130903060;
   }

   public static final class layout {
      public static final int activity_web = 2130968576;
      public static final int prilelor_agreement_dialog_v2 = 2130968577;
      public static final int prilelor_agreement_dialog_v3 = 2130968578;
      public static final int prilelor_tips_confim_button_layout_v2 = 2130968579;
      public static final int prilelor_tips_dialog_v2 = 2130968580;
      public static final int prilelor_tips_title_v2 = 2130968581;
   }

   public static final class string {
      public static final int app_name = 2131034112;
      public static final int dcsdkapp_name = 2131034113;
   }

   public static final class style {
      public static final int FullScreenDialogStyle = 2131099648;
      public static final int prilelor_ActDialog = 2131099649;
      public static final int prilelor_Animation = 2131099650;
      public static final int prilelor_simplepart_ActDialog = 2131099651;
      public static final int myCorDialog = 2131099652;
      public static final int sdkAppTheme = 2131099653;
   }

   public static final class xml {
      public static final int network_security_config = 2131165184;
   }
}
