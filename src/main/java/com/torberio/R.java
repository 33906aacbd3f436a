package com.torberio;

public final class R {
    public static final class dimen {
        public static final int padding_small = 2131361861;
        public static final int padding_medium = 2131361862;
        public static final int padding_large = 2131361863;
    }

    public static final class string {
        public static final int app_name = 2131099694;
        public static final int title_activity_main = 2131099713;
    }

    public static final class style {
        public static final int AppTheme = 2131165184;
        public static final int XMDialogActivity = 2131165467;
        public static final int XMPayFont = 2131165468;
        public static final int XMPayFontBigger = 2131165469;
        public static final int DialogStyle = 2131165470;
        public static final int MyDialogStyle = 2131165471;
        public static final int AudioFileInfoOverlayText = 2131165472;
        public static final int NoticeAudioFileInfoOverlayText = 2131165473;
        public static final int LoginAudioFileInfoOverlayButtonText = 2131165474;
        public static final int XMNewDialog = 2131165475;
    }

    public static final class drawable {
        public static final int detail_function_buy_normal = 2130837655;
        public static final int paylist_content_bg = 2130837733;
        public static final int ic_launcher = 2130837732;
    }

    public static final class layout {
        public static final int pay_list_layout = 2130903274;
        public static final int paylist_item_layout = 2130903275;
        public static final int xm_float_button = 2130903280;
    }

    public static final class id {
        public static final int xm_id_goodsname = 2131559047;
        public static final int xm_id_buy = 2131559048;
        public static final int list_xm_pay = 2131559049;
        public static final int tv_pay_item_name = 2131559050;
        public static final int tv_pay_item_buy = 2131559051;
        public static final int xm_button_float_id = 2131559052;
    }

    public static final class color {
        public static final int xm_color_pay_backgraund = 2131296308;
        public static final int xm_color_pay_text = 2131296309;
        public static final int xm_color_pay_rmb = 2131296310;
        public static final int xm_color_pay_support = 2131296311;
    }
}
