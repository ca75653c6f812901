package com.cynovia.base;

public final class R {


    public static final class drawable {
        public static final int shell_arrow_down = 2131165600;
        public static final int shell_arrow_left = 2131165601;
        public static final int shell_arrow_right = 2131165602;
        public static final int shell_arrow_up = 2131165603;
        public static final int shell_bg_rc_red_50 = 2131165606;
        public static final int shell_bg_rc_white_lb_10_rt_10 = 2131165609;
        public static final int shell_bg_rc_white_rb_10_rt_10 = 2131165610;
        public static final int shell_dialog_bg = 2131165613;
        public static final int shell_hide_floaty_eye = 2131165618;
    }

    public static final class id {
        public static final int shell_close_img = 2131231376;
        public static final int shell_web = 2131231383;
    }

    public static final class layout {
        public static final int layout_float_main = 2131427467;
    }

    public static final class string {
        public static final int hide_float_view_tips = 2131689517;
    }
}
