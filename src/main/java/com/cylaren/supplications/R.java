package com.cylaren.supplications;

public final class R {

    public static final class array {
        public static final int pager_effects = 2131361792;
    }

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131230720;
        public static final int ga_reportUncaughtExceptions = 2131230721;
    }

    public static final class color {
        public static final int bottom_color = 2130968587;
        public static final int bottom_tab_color = 2130968594;
        public static final int brown_color = 2130968588;
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968599;
        public static final int common_signin_btn_text_light = 2130968600;
        public static final int detail_heading_color = 2130968592;
        public static final int fact_text_color = 2130968597;
        public static final int font_color = 2130968591;
        public static final int holo_blue = 2130968598;
        public static final int info_heading_color = 2130968593;
        public static final int main_list_color = 2130968596;
        public static final int paid_color = 2130968595;
        public static final int share_bottom_color = 2130968590;
        public static final int share_top_color = 2130968589;
        public static final int top_color = 2130968586;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
    }

    public static final class drawable {
        public static final int active_star = 2130837504;
        public static final int background = 2130837505;
        public static final int blue_gradient = 2130837506;
        public static final int button_blank_active = 2130837507;
        public static final int button_blank_default = 2130837508;
        public static final int button_gradient = 2130837509;
        public static final int buy_active = 2130837510;
        public static final int buy_default = 2130837511;
        public static final int common_signin_btn_icon_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_dark = 2130837513;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837514;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837515;
        public static final int common_signin_btn_icon_disabled_light = 2130837516;
        public static final int common_signin_btn_icon_focus_dark = 2130837517;
        public static final int common_signin_btn_icon_focus_light = 2130837518;
        public static final int common_signin_btn_icon_light = 2130837519;
        public static final int common_signin_btn_icon_normal_dark = 2130837520;
        public static final int common_signin_btn_icon_normal_light = 2130837521;
        public static final int common_signin_btn_icon_pressed_dark = 2130837522;
        public static final int common_signin_btn_icon_pressed_light = 2130837523;
        public static final int common_signin_btn_text_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_dark = 2130837525;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837526;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837527;
        public static final int common_signin_btn_text_disabled_light = 2130837528;
        public static final int common_signin_btn_text_focus_dark = 2130837529;
        public static final int common_signin_btn_text_focus_light = 2130837530;
        public static final int common_signin_btn_text_light = 2130837531;
        public static final int common_signin_btn_text_normal_dark = 2130837532;
        public static final int common_signin_btn_text_normal_light = 2130837533;
        public static final int common_signin_btn_text_pressed_dark = 2130837534;
        public static final int common_signin_btn_text_pressed_light = 2130837535;
        public static final int custom_button = 2130837536;
        public static final int custom_share_button = 2130837537;
        public static final int default_star = 2130837538;
        public static final int f_a = 2130837539;
        public static final int f_d = 2130837540;
        public static final int facebook = 2130837541;
        public static final int font_left_active = 2130837542;
        public static final int font_left_default = 2130837543;
        public static final int font_right_active = 2130837544;
        public static final int font_right_default = 2130837545;
        public static final int homescreen_list_image_1 = 2130837546;
        public static final int homescreen_list_image_3 = 2130837547;
        public static final int homescreen_list_image_4 = 2130837548;
        public static final int homescreen_list_image_5 = 2130837549;
        public static final int homescreenbg = 2130837550;
        public static final int ic_launcher = 2130837551;
        public static final int ic_menu_favorite = 2130837552;
        public static final int ic_menu_home = 2130837553;
        public static final int ic_menu_recent = 2130837554;
        public static final int ic_menu_share = 2130837555;
        public static final int ic_menu_upgrade = 2130837556;
        public static final int ic_plusone_medium_off_client = 2130837557;
        public static final int ic_plusone_small_off_client = 2130837558;
        public static final int ic_plusone_standard_off_client = 2130837559;
        public static final int ic_plusone_tall_off_client = 2130837560;
        public static final int info_bottom_pannel = 2130837561;
        public static final int info_icon = 2130837562;
        public static final int info_top_pannel = 2130837563;
        public static final int layout_gradient = 2130837564;
        public static final int line = 2130837565;
        public static final int list_motif = 2130837566;
        public static final int list_selector = 2130837567;
        public static final int mail_active = 2130837568;
        public static final int mail_default = 2130837569;
        public static final int menu_separator = 2130837570;
        public static final int navigation = 2130837571;
        public static final int next = 2130837572;
        public static final int next_active = 2130837573;
        public static final int next_default = 2130837574;
        public static final int previous = 2130837575;
        public static final int previous_active = 2130837576;
        public static final int previous_default = 2130837577;
        public static final int rounded_edit_text = 2130837578;
        public static final int splash = 2130837579;
        public static final int stop_button = 2130837580;
        public static final int t_a = 2130837581;
        public static final int t_d = 2130837582;
        public static final int tab_bar = 2130837583;
        public static final int title_bg = 2130837584;
        public static final int twitter = 2130837585;
    }

    public static final class id {
        public static final int action_settings = 2131034181;
        public static final int adsdtechtextView2 = 2131034139;
        public static final int adsdtechtextView3 = 2131034140;
        public static final int arabicContent = 2131034174;
        public static final int arabicTitle = 2131034173;
        public static final int bigFontButton = 2131034149;
        public static final int bottom = 2131034155;
        public static final int bottomMediaLinearLayout = 2131034151;
        public static final int buttonNext = 2131034146;
        public static final int buttonPrev = 2131034145;
        public static final int buyButtonImageView = 2131034163;
        public static final int customViewPager = 2131034150;
        public static final int darAppsTextView = 2131034127;
        public static final int darEmailImageView = 2131034124;
        public static final int darFacebookImageView = 2131034126;
        public static final int darLinearLayout = 2131034122;
        public static final int darSiteTextView = 2131034123;
        public static final int darTwitterImageView = 2131034125;
        public static final int designtextView1 = 2131034129;
        public static final int dialogTitle = 2131034158;
        public static final int dtLinearLayout = 2131034131;
        public static final int dtechAppsTextView = 2131034136;
        public static final int dtechEmailImageView = 2131034133;
        public static final int dtechFacebookImageView = 2131034135;
        public static final int dtechSiteTextView = 2131034132;
        public static final int dtechTwitterImageView = 2131034134;
        public static final int dtechtextView2 = 2131034130;
        public static final int hybrid = 2131034116;
        public static final int infoAboutTextView = 2131034118;
        public static final int infoBottomRelativeLayout = 2131034137;
        public static final int infoCopyRightTextView = 2131034141;
        public static final int infoMiddleRelativeLayout = 2131034128;
        public static final int infoToplinearLayout = 2131034117;
        public static final int infotopRelativeLayout = 2131034119;
        public static final int linearLayoutDetailContent = 2131034171;
        public static final int mainBannerLinearLayout = 2131034154;
        public static final int mainFullAdsLinearLayout = 2131034167;
        public static final int mainMenuItemTextView = 2131034169;
        public static final int mainmenuItemContainer = 2131034168;
        public static final int mediaLearnButton = 2131034153;
        public static final int mediaPlayButton = 2131034152;
        public static final int menu_favorite = 2131034183;
        public static final int menu_home = 2131034182;
        public static final int menu_info = 2131034184;
        public static final int menu_recent = 2131034185;
        public static final int menu_share = 2131034186;
        public static final int menu_upgrade = 2131034187;
        public static final int none = 2131034112;
        public static final int normal = 2131034113;
        public static final int pagerScrollView = 2131034170;
        public static final int paidAmountTextView = 2131034165;
        public static final int paidLinearLayout = 2131034164;
        public static final int paidOnlyTextView = 2131034166;
        public static final int pricingtextView1 = 2131034138;
        public static final int protextView1 = 2131034120;
        public static final int relativeLayout1 = 2131034157;
        public static final int satellite = 2131034114;
        public static final int searchSubMenuAutoCompleteTextView = 2131034160;
        public static final int shareTitle = 2131034156;
        public static final int sharebutton = 2131034159;
        public static final int smallFontButton = 2131034148;
        public static final int subMenuCountTextView = 2131034180;
        public static final int subMenuItemBookmarkImageView = 2131034179;
        public static final int subMenuItemMotifImageView = 2131034177;
        public static final int subMenuItemNameTextView = 2131034178;
        public static final int subMenuTitle = 2131034143;
        public static final int supplicationTitle = 2131034172;
        public static final int terrain = 2131034115;
        public static final int textView1 = 2131034147;
        public static final int textView2 = 2131034121;
        public static final int titleLayout = 2131034142;
        public static final int topControlLinearLayout = 2131034144;
        public static final int translationContent = 2131034176;
        public static final int translationTitle = 2131034175;
        public static final int upgradeButton = 2131034161;
        public static final int upgradeTitle = 2131034162;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int about_dialog_layout = 2130903040;
        public static final int activity_detail = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_share = 2130903043;
        public static final int activity_splash_screen = 2130903044;
        public static final int activity_sub_menu_list = 2130903045;
        public static final int activity_upgrage = 2130903046;
        public static final int ad_view = 2130903047;
        public static final int app_view = 2130903048;
        public static final int email_view = 2130903049;
        public static final int fad_view = 2130903050;
        public static final int fb_view = 2130903051;
        public static final int main_menu_item = 2130903052;
        public static final int pager_custom_layout = 2130903053;
        public static final int site_view = 2130903054;
        public static final int sub_menu_list_item = 2130903055;
        public static final int tab_separator_view = 2130903056;
        public static final int tw_view = 2130903057;
    }

    public static final class menu {
        public static final int detail = 2131492864;
        public static final int main = 2131492865;
        public static final int share = 2131492866;
        public static final int splash_screen = 2131492867;
        public static final int sub_menu_list = 2131492868;
        public static final int upgrage = 2131492869;
    }

    public static final class string {
        public static final int AWS_API_KEY = 2131099729;
        public static final int AWS_API_SEC_KEY = 2131099730;
        public static final int FLURRY_API_KEY = 2131099731;
        public static final int GOOGLE_ANALYTIC_ID = 2131099734;
        public static final int SubMenuAutoCompleteTextViewValue = 2131099685;
        public static final int about_app = 2131099715;
        public static final int action_settings = 2131099678;
        public static final int app_copy_right = 2131099716;
        public static final int app_id = 2131099677;
        public static final int app_name = 2131099676;
        public static final int arabic = 2131099690;
        public static final int audio_learn_text = 2131099728;
        public static final int audio_play_text = 2131099727;
        public static final int auth_client_needs_enabling_title = 2131099669;
        public static final int auth_client_needs_installation_title = 2131099670;
        public static final int auth_client_needs_update_title = 2131099671;
        public static final int auth_client_play_services_err_notification_msg = 2131099672;
        public static final int auth_client_requested_by_msg = 2131099673;
        public static final int auth_client_using_bad_version_title = 2131099668;
        public static final int button_next = 2131099689;
        public static final int button_prev = 2131099688;
        public static final int buy = 2131099708;
        public static final int chooseOption = 2131099704;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099659;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099657;
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int common_google_play_services_unsupported_date_text = 2131099664;
        public static final int common_google_play_services_unsupported_text = 2131099663;
        public static final int common_google_play_services_unsupported_title = 2131099662;
        public static final int common_google_play_services_update_button = 2131099665;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int contactus_error = 2131099713;
        public static final int detail_Title = 2131099679;
        public static final int font_text = 2131099712;
        public static final int ga_appName = 2131099675;
        public static final int ga_trackingId = 2131099674;
        public static final int image_desc = 2131099714;
        public static final int info_dar_text = 2131099719;
        public static final int info_dar_title = 2131099718;
        public static final int info_dt_text = 2131099721;
        public static final int info_dt_title = 2131099720;
        public static final int info_price_text = 2131099724;
        public static final int info_price_text_1 = 2131099725;
        public static final int info_price_title = 2131099717;
        public static final int info_site_app = 2131099723;
        public static final int info_site_text = 2131099722;
        public static final int menu_favorite = 2131099696;
        public static final int menu_home = 2131099695;
        public static final int menu_info = 2131099697;
        public static final int menu_recent = 2131099699;
        public static final int menu_share = 2131099698;
        public static final int menu_string_1 = 2131099680;
        public static final int menu_string_2 = 2131099681;
        public static final int menu_string_3 = 2131099682;
        public static final int menu_string_4 = 2131099683;
        public static final int menu_upgrade = 2131099700;
        public static final int paid_only = 2131099732;
        public static final int paid_text = 2131099733;
        public static final int pause = 2131099693;
        public static final int play = 2131099692;
        public static final int publicKey = 2131099709;
        public static final int sample = 2131099686;
        public static final int search = 2131099694;
        public static final int share_title = 2131099702;
        public static final int supplication_title = 2131099711;
        public static final int title_activity_detail = 2131099687;
        public static final int title_activity_info = 2131099726;
        public static final int title_activity_share = 2131099701;
        public static final int title_activity_sub_menu_list = 2131099684;
        public static final int title_activity_upgrage = 2131099705;
        public static final int translation = 2131099691;
        public static final int upgradeDetail = 2131099707;
        public static final int upgrade_button_text = 2131099710;
        public static final int upgrade_title = 2131099703;
        public static final int utp = 2131099706;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427329;
        public static final int AppTheme = 2131427330;
        public static final int CustomButton = 2131427331;
        public static final int myApplicationCustomTheme = 2131427328;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] MapAttrs = {R.attr.mapType, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.uiCompass, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
    }
}
