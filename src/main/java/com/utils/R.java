package com.utils;

public final class R {

    public static final class drawable {
        public static final int error_page = 2130837648;

        public static final int moxie_client_banner_back = 2130837727;

        public static final int moxie_client_banner_back_black = 2130837728;

        public static final int moxie_client_banner_back_old = 2130837729;

        public static final int moxie_client_banner_refresh = 2130837730;

        public static final int moxie_client_banner_refresh_black = 2130837731;

        public static final int moxie_client_onlinebank_ok = 2130837732;

        public static final int moxie_client_onlinebank_time = 2130837733;

        public static final int moxie_client_progress_horizontal_progress = 2130837734;

        public static final int moxie_client_search_city_edittext_delete = 2130837735;

        public static final int moxie_client_sidebar_bg = 2130837736;

        public static final int moxie_mailimport_bg_gray_left_bottom_corner_5dip = 2130837737;

        public static final int moxie_mailimport_bg_gray_right_bottom_corner_5dip = 2130837738;

        public static final int moxie_mailimport_bg_white_left_bottom_corner_5dip = 2130837739;

        public static final int moxie_mailimport_bg_white_right_bottom_corner_5dip = 2130837740;

        public static final int moxie_mailimport_bg_white_top_corner_5dip = 2130837741;

        public static final int moxie_mailimport_btn_left_button_dialog = 2130837742;

        public static final int moxie_mailimport_btn_right_button_dialog = 2130837743;

        public static final int moxie_mailimport_custom_progress = 2130837744;

        public static final int moxie_mailimport_icon_net_error = 2130837745;

        public static final int moxie_mailimport_progress_bg = 2130837746;
    }

    public static final class layout {
        public static final int moxie_client_activity_main = 2130968766;

        public static final int moxie_client_common_title = 2130968767;

        public static final int moxie_client_dialog_input_verify_code = 2130968768;

        public static final int moxie_client_fragment_import_result = 2130968769;

        public static final int moxie_client_fragment_screen_capture = 2130968770;

        public static final int moxie_client_fragment_webview = 2130968771;

        public static final int moxie_client_view_result_item = 2130968772;

        public static final int moxie_error= 2130968773;

    }

    public static final class id {

        public static final int DynamicWave = 2131755873;
        public static final int ll_error = 2131755888 ;

        public static final int EditText_Verify_Code = 2131755864;

        public static final int ImageView_Verify_Code = 2131755866;

        public static final int ListView_Result = 2131755876;

        public static final int MoxieClientTitleLayout = 2131755852;

        public static final int Moxie_Client_ImageView_Left = 2131755860;

        public static final int Moxie_Client_ImageView_Right = 2131755863;

        public static final int Moxie_Client_RelativeLayout_Title = 2131755857;

        public static final int Moxie_Client_RelativeLayout_Title_Left = 2131755859;

        public static final int Moxie_Client_RelativeLayout_Title_Right = 2131755862;

        public static final int RelativeLayout_Content = 2131755877;

        public static final int RelativeLayout_Verify_Place = 2131755865;

        public static final int TextView_Left_Button = 2131755868;

        public static final int TextView_Mail_Name = 2131755872;

        public static final int TextView_Right_Button = 2131755869;

        public static final int TextView_Title = 2131755858;

        public static final int TextView_Verify_Loading = 2131755867;

        public static final int ImageView_Bg = 2131755880;
        public static final int custom_txt = 2131755875;

        public static final int CustomWebView_Main = 2131755878;

        public static final int customTextLayout = 2131755874;

        public static final int linear_bottom = 2131755879;

        public static final int moxieAccount = 2131755871;

        public static final int ImageView_NetError= 2131755883;

        public static final int moxieWave = 2131755870;

        public static final int moxie_client_actionbar_left_text = 2131755861;

        public static final int moxie_client_fragment_agreement = 2131755854;

        public static final int moxie_client_fragment_importing = 2131755855;

        public static final int moxie_client_fragment_main = 2131755853;

        public static final int RelativeLayout_NetError = 2131755882;

        public static final int ProgressBar_Main = 2131755881;

        public static final int TextView_NetError= 2131755884;

        public static final int ImageView_Result= 2131755886;

        public static final int TextView_Result= 2131755887;

        public static final int third_party_view_container = 2131755856;

        public static final int webview_top_progressbar = 2131755885;
    }



    public static final class string {
        public static final int app_name = 2131296277;
        public static final int moxie_client_actionbar_left_text = 2131296458;

        public static final int moxie_client_alipay_webview_title = 2131296459;

        public static final int moxie_client_btn_cancel = 2131296460;

        public static final int moxie_client_btn_submit = 2131296461;

        public static final int moxie_client_email_box_choose_title = 2131296462;

        public static final int moxie_client_email_result_title = 2131296463;

        public static final int moxie_client_email_verify_loading = 2131296464;

        public static final int moxie_client_email_webview_title = 2131296465;

        public static final int moxie_client_jingdong_webview_title = 2131296466;

        public static final int moxie_client_linkedin_webview_title = 2131296467;

        public static final int moxie_client_qzone_webview_title = 2131296468;

        public static final int moxie_client_taobao_webview_title = 2131296469;

        public static final int moxie_error = 2131296470;

    }

    public static final class style {
        public static final int MoxieSDKLoadingDialog = 2131427569;
    }

    public static final class color {
        public static final int background = 2131689481;

        public static final int moxie_mailimport_color_blue = 2131689557;

        public static final int moxie_mailimport_color_button_pressed_gray = 2131689558;

        public static final int moxie_mailimport_color_gray_1 = 2131689559;

        public static final int moxie_mailimport_color_gray_2 = 2131689560;

        public static final int moxie_mailimport_color_gray_3 = 2131689561;

        public static final int moxie_mailimport_color_gray_4 = 2131689562;

        public static final int moxie_mailimport_color_gray_5 = 2131689563;

        public static final int moxie_mailimport_color_transparent = 2131689564;

        public static final int moxie_mailimport_color_white = 2131689565;

        public static final int moxie_mailimport_main_blue_title = 2131689566;
    }
}
