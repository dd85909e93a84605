package com.brariro.qltjqygdt.ber.jysl;

public final class R {
   public static final class anim {
      public static final int gt_onelogin_protocol_shake_interpolator = 2131296256;
      public static final int gt_onelogin_protocol_shake_style_h = 2131296257;
      public static final int gt_onelogin_protocol_shake_style_v = 2131296258;
   }

   public static final class attr {
      public static final int circleRadius = 2131230720;
      public static final int circleSpacing = 2131230721;
      public static final int cycle = 2131230722;
   }

   public static final class color {
      public static final int prilelor_btn_selector_text_red = 2130771968;
      public static final int prilelor_gray_text_333333 = 2130771969;
      public static final int prilelor_gray_text_999999 = 2130771970;
      public static final int prilelor_gray_text_ABFE545F = 2130771971;
      public static final int prilelor_gray_text_BBBBBB = 2130771972;
      public static final int prilelor_gray_text_FE545F = 2130771973;
      public static final int prilelor_gray_text_f3f3f3 = 2130771974;
      public static final int prilelor_white = 2130771975;
      public static final int gt_one_login_auth_dialog_disagree_btn_normal = 2130771976;
      public static final int gt_one_login_auth_dialog_disagree_btn_pressed = 2130771977;
      public static final int gt_one_login_bg_color = 2130771978;
      public static final int gt_one_login_btn_normal_color = 2130771979;
      public static final int gt_one_login_btn_pressed_color = 2130771980;
      public static final int gt_one_login_btn_unchecked_normal_color = 2130771981;
      public static final int gt_one_login_btn_unchecked_pressed_color = 2130771982;
      public static final int gt_one_login_nav_color = 2130771983;
      public static final int gt_one_login_nav_text_color = 2130771984;
      public static final int gt_one_login_number_color = 2130771985;
      public static final int gt_one_login_slogan_text_color = 2130771986;
      public static final int gt_one_login_switch_text_color = 2130771987;
   }

   public static final class drawable {
      public static final int prilelor_btn_selector_red = 2130837504;
      public static final int prilelor_btn_selector_white = 2130837505;
      public static final int prilelor_corners_bg_v2 = 2130837506;
      public static final int prilelor_game_float_icon_v2 = 2130837507;
      public static final int prilelor_lib_coles = 2130837508;
      public static final int prilelor_splash_bg = 2130837509;
      public static final int dkm_wifi = 2130837510;
      public static final int gt_one_login_auth_dialog_disagree_btn = 2130837512;
      public static final int gt_one_login_auth_dialog_disagree_btn_normal = 2130837513;
      public static final int gt_one_login_auth_dialog_disagree_btn_pressed = 2130837514;
      public static final int gt_one_login_bg = 2130837515;
      public static final int gt_one_login_btn = 2130837516;
      public static final int gt_one_login_btn_normal = 2130837517;
      public static final int gt_one_login_btn_pressed = 2130837518;
      public static final int gt_one_login_btn_unchecked = 2130837519;
      public static final int gt_one_login_btn_unchecked_normal = 2130837520;
      public static final int gt_one_login_btn_unchecked_pressed = 2130837521;
      public static final int gt_one_login_checked = 2130837522;
      public static final int gt_one_login_dialog_bg = 2130837523;
      public static final int gt_one_login_ic_chevron_left_black = 2130837524;
      public static final int gt_one_login_logo = 2130837525;
      public static final int gt_one_login_unchecked = 2130837526;
      public static final int icon = 2130837511;
      public static final int jiyan_agree_v2 = 2130837527;
      public static final int jiyan_bg_white_round_v2 = 2130837528;
      public static final int jiyan_disagree_v2 = 2130837529;
      public static final int jiyan_red_bg_v3 = 2130837530;
      public static final int jiyan_red_bg_v4 = 2130837531;
      public static final int jiyan_shanyan_lan_logo_v2 = 2130837532;
      public static final int umcsdk_load_dot_white = 2130837533;
   }

   public static final class id {
      public static final int cancel = 2130903040;
      public static final int cancels = 2130903041;
      public static final int prilelor_merge2_jiyan = 2130903096;
      public static final int prilelor_merge_jiyan = 2130903095;
      public static final int prilelor_mywebview = 2130903042;
      public static final int prilelor_tv_userPswLogins = 2130903098;
      public static final int dialog_message = 2130903043;
      public static final int dialog_message_v2s = 2130903044;
      public static final int dialog_message_v3s = 2130903045;
      public static final int dialog_messages = 2130903046;
      public static final int fl_root = 2130903047;
      public static final int game_dialog_layouts = 2130903048;
      public static final int gt_access_agree_btn = 2130903089;
      public static final int gt_access_disagree_btn = 2130903088;
      public static final int gt_one_login_auth_dialog_content = 2130903087;
      public static final int gt_one_login_auth_dialog_title = 2130903086;
      public static final int gt_one_login_check = 2130903081;
      public static final int gt_one_login_check_wrapper = 2130903080;
      public static final int gt_one_login_login_tv = 2130903072;
      public static final int gt_one_login_logo = 2130903068;
      public static final int gt_one_login_logo_weight = 2130903069;
      public static final int gt_one_login_main_layout = 2130903070;
      public static final int gt_one_login_nav_iv = 2130903090;
      public static final int gt_one_login_nav_layout = 2130903067;
      public static final int gt_one_login_nav_title = 2130903091;
      public static final int gt_one_login_number_tv = 2130903071;
      public static final int gt_one_login_param_tv = 2130903082;
      public static final int gt_one_login_privacy_ll = 2130903079;
      public static final int gt_one_login_root_layout = 2130903064;
      public static final int gt_one_login_scroll_child = 2130903066;
      public static final int gt_one_login_second_root_layout = 2130903065;
      public static final int gt_one_login_submit_gif = 2130903076;
      public static final int gt_one_login_submit_iv = 2130903075;
      public static final int gt_one_login_submit_layout = 2130903073;
      public static final int gt_one_login_submit_tv = 2130903074;
      public static final int gt_one_login_switch_layout = 2130903077;
      public static final int gt_one_login_switch_tv = 2130903078;
      public static final int gt_one_login_web_bg_layout = 2130903084;
      public static final int gt_one_login_web_nav_layout = 2130903085;
      public static final int gt_one_login_weight = 2130903083;
      public static final int immersion_fits_layout_overlap = 2130903061;
      public static final int immersion_navigation_bar_view = 2130903062;
      public static final int immersion_status_bar_view = 2130903063;
      public static final int iv_bg = 2130903049;
      public static final int iv_logo = 2130903050;
      public static final int iv_questions = 2130903097;
      public static final int ll_error = 2130903051;
      public static final int ll_tip = 2130903052;
      public static final int loading_tv = 2130903053;
      public static final int monIndicator = 2130903054;
      public static final int rela_a = 2130903092;
      public static final int rela_b = 2130903093;
      public static final int rela_c = 2130903094;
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
      public static final int gt_activity_one_login = 2130968582;
      public static final int gt_activity_one_login_scroll = 2130968583;
      public static final int gt_activity_one_login_web = 2130968584;
      public static final int gt_dialog_one_login = 2130968585;
      public static final int gt_dialog_one_login_privacy = 2130968586;
      public static final int gt_one_login_content = 2130968587;
      public static final int gt_one_login_nav = 2130968588;
      public static final int gt_otherui_login_nav = 2130968589;
      public static final int jiyan_login_fore_view = 2130968590;
   }

   public static final class string {
      public static final int app_name = 2131034112;
      public static final int dcsdkapp_name = 2131034113;
      public static final int gt_one_login_auth_btn = 2131034114;
      public static final int gt_one_login_back = 2131034115;
      public static final int gt_one_login_checked = 2131034116;
      public static final int gt_one_login_slogan_cm = 2131034117;
      public static final int gt_one_login_slogan_ct = 2131034118;
      public static final int gt_one_login_slogan_cu = 2131034119;
      public static final int gt_one_login_switch_account = 2131034120;
      public static final int gt_one_login_term_agree = 2131034121;
      public static final int gt_one_login_term_connect_1 = 2131034122;
      public static final int gt_one_login_term_connect_2 = 2131034123;
      public static final int gt_one_login_term_connect_3 = 2131034124;
      public static final int gt_one_login_term_connect_4 = 2131034125;
      public static final int gt_one_login_term_disagree = 2131034126;
      public static final int gt_one_login_term_guidelines = 2131034127;
      public static final int gt_one_login_term_name_cm = 2131034128;
      public static final int gt_one_login_term_name_ct = 2131034129;
      public static final int gt_one_login_term_name_cu = 2131034130;
      public static final int gt_one_login_terms_unchecked_toast = 2131034131;
      public static final int gt_one_login_unchecked = 2131034132;
   }

   public static final class style {
      public static final int FullScreenDialogStyle = 2131099648;
      public static final int GtOneLoginDialogTheme = 2131099655;
      public static final int GtOneLoginTheme = 2131099657;
      public static final int prilelor_ActDialog = 2131099649;
      public static final int prilelor_Animation = 2131099650;
      public static final int prilelor_simplepart_ActDialog = 2131099651;
      public static final int gt_dialog_animator_translucent = 2131099656;
      public static final int myCorDialog = 2131099652;
      public static final int sdkAppTheme = 2131099653;
      public static final int sdkSplashTheme = 2131099654;
   }

   public static final class styleable {
      public static final int[] monindicator = new int[]{2131230720, 2131230721, 2131230722};
      public static final int monindicator_circleRadius = 0;
      public static final int monindicator_circleSpacing = 1;
      public static final int monindicator_cycle = 2;
   }

   public static final class xml {
      public static final int network_security_config = 2131165184;
   }
}
