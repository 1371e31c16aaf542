package com.pelrovo.clock.digital.electronic;

public final class R {

    public static final class array {
        public static final int action_widget_click = 2131361796;
        public static final int action_widget_click_value = 2131361797;
        public static final int alarm_number_icon = 2131361802;
        public static final int alarm_number_icon_value = 2131361803;
        public static final int background_widget = 2131361798;
        public static final int background_widget_value = 2131361799;
        public static final int fonts_widget = 2131361794;
        public static final int fonts_widget_value = 2131361795;
        public static final int size_text = 2131361800;
        public static final int size_text_value = 2131361801;
        public static final int time_format = 2131361792;
        public static final int time_format_value = 2131361793;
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

    public static final class color {
        public static final int clock_text = 2131034122;
        public static final int clock_text_bkg = 2131034123;
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int common_signin_btn_text_dark = 2131034124;
        public static final int common_signin_btn_text_light = 2131034125;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131296256;
        public static final int activity_vertical_margin = 2131296257;
        public static final int widget_margin = 2131296258;
    }

    public static final class drawable {
        public static final int alarm = 2130837504;
        public static final int background_widget_selector_dark = 2130837505;
        public static final int background_widget_selector_white = 2130837506;
        public static final int common_signin_btn_icon_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_dark = 2130837508;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837509;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837510;
        public static final int common_signin_btn_icon_disabled_light = 2130837511;
        public static final int common_signin_btn_icon_focus_dark = 2130837512;
        public static final int common_signin_btn_icon_focus_light = 2130837513;
        public static final int common_signin_btn_icon_light = 2130837514;
        public static final int common_signin_btn_icon_normal_dark = 2130837515;
        public static final int common_signin_btn_icon_normal_light = 2130837516;
        public static final int common_signin_btn_icon_pressed_dark = 2130837517;
        public static final int common_signin_btn_icon_pressed_light = 2130837518;
        public static final int common_signin_btn_text_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_dark = 2130837520;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837521;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837522;
        public static final int common_signin_btn_text_disabled_light = 2130837523;
        public static final int common_signin_btn_text_focus_dark = 2130837524;
        public static final int common_signin_btn_text_focus_light = 2130837525;
        public static final int common_signin_btn_text_light = 2130837526;
        public static final int common_signin_btn_text_normal_dark = 2130837527;
        public static final int common_signin_btn_text_normal_light = 2130837528;
        public static final int common_signin_btn_text_pressed_dark = 2130837529;
        public static final int common_signin_btn_text_pressed_light = 2130837530;
        public static final int ic_circle = 2130837531;
        public static final int ic_launcher = 2130837532;
        public static final int ic_plusone_medium_off_client = 2130837533;
        public static final int ic_plusone_small_off_client = 2130837534;
        public static final int ic_plusone_standard_off_client = 2130837535;
        public static final int ic_plusone_tall_off_client = 2130837536;
        public static final int ic_table = 2130837537;
        public static final int steklo_10 = 2130837538;
        public static final int steklo_11 = 2130837539;
        public static final int steklo_12 = 2130837540;
        public static final int steklo_13 = 2130837541;
        public static final int steklo_2 = 2130837542;
        public static final int steklo_3 = 2130837543;
        public static final int steklo_4 = 2130837544;
        public static final int steklo_5 = 2130837545;
        public static final int steklo_6 = 2130837546;
        public static final int steklo_7 = 2130837547;
        public static final int steklo_8 = 2130837548;
        public static final int steklo_9 = 2130837549;
        public static final int steklo_pro_14 = 2130837550;
        public static final int steklo_pro_15 = 2130837551;
        public static final int steklo_pro_16 = 2130837552;
        public static final int steklo_pro_17 = 2130837553;
    }

    public static final class id {
        public static final int LinearLayout1 = 2131099661;
        public static final int TextView01 = 2131099667;
        public static final int action_buyApp = 2131099673;
        public static final int action_exit = 2131099675;
        public static final int action_settings = 2131099674;
        public static final int background = 2131099671;
        public static final int banner = 2131099669;
        public static final int colorPicker = 2131099656;
        public static final int colorTable = 2131099657;
        public static final int hybrid = 2131099652;
        public static final int imageFlash = 2131099672;
        public static final int imageSwitcher = 2131099658;
        public static final int imageTest = 2131099664;
        public static final int layoutWidget = 2131099670;
        public static final int linearLayoutBackground = 2131099663;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int ratingBar = 2131099668;
        public static final int runSettings = 2131099666;
        public static final int satellite = 2131099650;
        public static final int seekBar1 = 2131099660;
        public static final int seekBarAplha = 2131099654;
        public static final int terrain = 2131099651;
        public static final int textAlpha = 2131099653;
        public static final int textTransparency = 2131099659;
        public static final int textView1 = 2131099662;
        public static final int textView2 = 2131099665;
        public static final int viewSwitcher = 2131099655;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int act_alpha = 2130903040;
        public static final int act_color = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int settings = 2130903043;
        public static final int widget = 2130903044;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }

    public static final class string {
        public static final int action_buyApp = 2131165217;
        public static final int action_exit = 2131165212;
        public static final int action_settings = 2131165211;
        public static final int action_widget_click_summary = 2131165220;
        public static final int action_widget_click_title = 2131165221;
        public static final int alarm_number_icon_summary = 2131165253;
        public static final int alarm_number_icon_title = 2131165254;
        public static final int alpha_summary = 2131165257;
        public static final int alpha_title = 2131165258;
        public static final int app_name = 2131165210;
        public static final int auth_client_needs_enabling_title = 2131165205;
        public static final int auth_client_needs_installation_title = 2131165206;
        public static final int auth_client_needs_update_title = 2131165207;
        public static final int auth_client_play_services_err_notification_msg = 2131165208;
        public static final int auth_client_requested_by_msg = 2131165209;
        public static final int auth_client_using_bad_version_title = 2131165204;
        public static final int background_summary = 2131165222;
        public static final int background_title = 2131165223;
        public static final int color_alarm_summary = 2131165251;
        public static final int color_alarm_title = 2131165252;
        public static final int color_date_summary = 2131165236;
        public static final int color_date_title = 2131165237;
        public static final int color_day_week_summary = 2131165240;
        public static final int color_day_week_title = 2131165241;
        public static final int color_time_summary = 2131165231;
        public static final int color_time_title = 2131165232;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165195;
        public static final int common_google_play_services_network_error_text = 2131165194;
        public static final int common_google_play_services_network_error_title = 2131165193;
        public static final int common_google_play_services_unknown_issue = 2131165197;
        public static final int common_google_play_services_unsupported_date_text = 2131165200;
        public static final int common_google_play_services_unsupported_text = 2131165199;
        public static final int common_google_play_services_unsupported_title = 2131165198;
        public static final int common_google_play_services_update_button = 2131165201;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int fonts_summary = 2131165224;
        public static final int fonts_title = 2131165225;
        public static final int format_time_summary = 2131165229;
        public static final int format_time_title = 2131165230;
        public static final int general_alarm_title = 2131165248;
        public static final int general_date_title = 2131165233;
        public static final int general_time_title = 2131165226;
        public static final int general_title = 2131165219;
        public static final int install_widget = 2131165215;
        public static final int preview = 2131165214;
        public static final int review = 2131165216;
        public static final int scaling_summary = 2131165256;
        public static final int scaling_title = 2131165255;
        public static final int show_alarm_summary = 2131165249;
        public static final int show_alarm_title = 2131165250;
        public static final int show_date_summary = 2131165234;
        public static final int show_date_title = 2131165235;
        public static final int show_day_week_summary = 2131165238;
        public static final int show_day_week_title = 2131165239;
        public static final int show_second_summary = 2131165227;
        public static final int show_second_title = 2131165228;
        public static final int size_date = 2131165244;
        public static final int size_date_summary = 2131165245;
        public static final int size_day_week = 2131165246;
        public static final int size_day_week_summary = 2131165247;
        public static final int size_time = 2131165242;
        public static final int size_time_summary = 2131165243;
        public static final int transparency = 2131165218;
        public static final int widget_name = 2131165213;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976,
                2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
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
    }

    public static final class xml {
        public static final int widget_metadata = 2130968576;
    }
}
