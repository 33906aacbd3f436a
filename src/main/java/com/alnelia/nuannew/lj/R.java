package com.alnelia.nuannew.lj;

public final class R {

    public static final class anim {
        public static final int push_bottom_in = 2130968576;
        public static final int push_bottom_in2 = 2130968577;
        public static final int push_bottom_out = 2130968578;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int bgwhite = 2131296256;
    }

    public static final class drawable {
        public static final int auth_follow_cb_chd = 2130837504;
        public static final int auth_follow_cb_unc = 2130837505;
        public static final int auth_title_back = 2130837506;
        public static final int back_popup = 2130837507;
        public static final int btn_back_nor = 2130837508;
        public static final int btn_bugreport_sure_button = 2130837509;
        public static final int btn_cancel = 2130837510;
        public static final int btn_cancel_back = 2130837511;
        public static final int btn_cancel_h = 2130837512;
        public static final int btn_confirm = 2130837513;
        public static final int btn_confirm_h = 2130837514;
        public static final int btn_input_cancel = 2130837515;
        public static final int btn_input_confirm = 2130837516;
        public static final int btn_style_alert_dialog_background = 2130837517;
        public static final int btn_style_alert_dialog_button = 2130837518;
        public static final int btn_style_alert_dialog_button_normal = 2130837519;
        public static final int btn_style_alert_dialog_button_pressed = 2130837520;
        public static final int btn_style_alert_dialog_cancel = 2130837521;
        public static final int btn_style_alert_dialog_cancel_normal = 2130837522;
        public static final int btn_style_alert_dialog_special = 2130837523;
        public static final int btn_style_alert_dialog_special_normal = 2130837524;
        public static final int btn_style_alert_dialog_special_pressed = 2130837525;
        public static final int contact = 2130837526;
        public static final int edittext_back = 2130837527;
        public static final int gray_point = 2130837528;
        public static final int icon = 2130837529;
        public static final int img_cancel = 2130837530;
        public static final int index = 2130837531;
        public static final int share_tb_back = 2130837532;
        public static final int share_vp_back = 2130837533;
        public static final int ssdk_auth_title_back = 2130837534;
        public static final int ssdk_back_arr = 2130837535;
        public static final int ssdk_logo = 2130837536;
        public static final int ssdk_title_div = 2130837537;
        public static final int sure = 2130837538;
        public static final int sureoff = 2130837539;
        public static final int title_back = 2130837540;
        public static final int title_shadow = 2130837541;
        public static final int white_point = 2130837542;
    }

    public static final class id {
        public static final int VideoView = 2131558419;
        public static final int btn_cancel = 2131558408;
        public static final int btn_cleancach = 2131558416;
        public static final int btn_exportdb = 2131558417;
        public static final int btn_nettest = 2131558418;
        public static final int btn_take_laiwang = 2131558405;
        public static final int btn_take_pic = 2131558404;
        public static final int btn_take_wechat = 2131558407;
        public static final int btn_take_weibo = 2131558406;
        public static final int bugreport_layout = 2131558400;
        public static final int button1 = 2131558414;
        public static final int button2 = 2131558415;
        public static final int button_back = 2131558420;
        public static final int cancel = 2131558401;
        public static final int editText1 = 2131558413;
        public static final int layoutBottom = 2131558412;
        public static final int layoutLeft = 2131558410;
        public static final int layoutRight = 2131558411;
        public static final int layoutTop = 2131558409;
        public static final int pop_layout = 2131558402;
        public static final int textView1 = 2131558403;
        public static final int webView1 = 2131558421;
    }

    public static final class layout {
        public static final int activity_report = 2130903040;
        public static final int alert_dialog = 2130903041;
        public static final int coverlayout = 2130903042;
        public static final int index = 2130903043;
        public static final int intputlayout = 2130903044;
        public static final int option_dialog = 2130903045;
        public static final int videoview = 2130903046;
        public static final int webviewlayout = 2130903047;
    }

    public static final class raw {
        public static final int start = 2131034112;
    }

    public static final class string {
        public static final int app_name = 2131099694;
        public static final int cancel = 2131099651;
        public static final int com_crashlytics_android_build_id = 2131099648;
        public static final int douban = 2131099683;
        public static final int dropbox = 2131099693;
        public static final int email = 2131099678;
        public static final int evernote = 2131099685;
        public static final int facebook = 2131099674;
        public static final int finish = 2131099652;
        public static final int flickr = 2131099691;
        public static final int foursquare = 2131099688;
        public static final int google_plus_client_inavailable = 2131099666;
        public static final int googleplus = 2131099687;
        public static final int kaixin = 2131099677;
        public static final int linkedin = 2131099686;
        public static final int list_friends = 2131099660;
        public static final int multi_share = 2131099656;
        public static final int neteasemicroblog = 2131099682;
        public static final int package_name = 2131099649;
        public static final int pinterest = 2131099690;
        public static final int pinterest_client_inavailable = 2131099668;
        public static final int qq = 2131099689;
        public static final int qq_client_inavailable = 2131099667;
        public static final int qzone = 2131099671;
        public static final int renren = 2131099676;
        public static final int select_one_plat_at_least = 2131099659;
        public static final int send = 2131099650;
        public static final int share = 2131099655;
        public static final int share_canceled = 2131099658;
        public static final int share_completed = 2131099657;
        public static final int share_failed = 2131099661;
        public static final int share_to = 2131099654;
        public static final int sharing = 2131099653;
        public static final int shortmessage = 2131099679;
        public static final int sinaweibo = 2131099669;
        public static final int sohumicroblog = 2131099680;
        public static final int sohusuishenkan = 2131099681;
        public static final int tencentweibo = 2131099670;
        public static final int tumblr = 2131099692;
        public static final int twitter = 2131099675;
        public static final int website = 2131099663;
        public static final int wechat = 2131099672;
        public static final int wechat_client_inavailable = 2131099665;
        public static final int wechatmoments = 2131099673;
        public static final int weibo_oauth_regiseter = 2131099662;
        public static final int weibo_upload_content = 2131099664;
        public static final int youdao = 2131099684;
    }

    public static final class style {
        public static final int AnimBottom = 2131165185;
        public static final int AppTheme = 2131165184;
        public static final int PopupAnimation = 2131165186;
    }
}
