package com.zennerel.channel.alenew;

public final class R {
    public static final class xml {
        public static final int network_security_config = 2131886083;
    }

    public static final class layout {
        public static final int float_webview = 2131427711;
        public static final int float_webview_new = 2131427712;
        public static final int floating_menu = 2131427713;
    }

    public static final class id {
        public static final int content_wrap = 2131232130;
        public static final int float_liearLayout = 2131232164;
        public static final int float_webview_new = 2131232165;
        public static final int floating_menu_div = 2131232167;
    }
}
