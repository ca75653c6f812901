package com.cynovia.project;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034149;
        public static int purple_200 = 2131034207;
        public static int purple_500 = 2131034208;
        public static int purple_700 = 2131034209;
        public static int teal_200 = 2131034222;
        public static int teal_700 = 2131034223;
        public static int white = 2131034226;

        private color() {}
    }

    public static final class drawable {
        public static int shell_bg_rc_gradient_theme_15 = 2131165604;
        public static int shell_bg_rc_gradient_theme_s1_theme_light_rt_5_rb_5 = 2131165605;
        public static int shell_bg_rc_solid_white_s1_theme_brown_15 = 2131165607;
        public static int shell_bg_rc_solid_white_s1_theme_brown_5 = 2131165608;
        public static int shell_bg_rc_white_s1_theme_brown_lb_5_rb_5 = 2131165612;
        public static int shell_game_bg = 2131165614;
        public static int shell_game_bg_land = 2131165615;
        public static int shell_health_bg = 2131165616;
        public static int shell_health_bg_land = 2131165617;
        public static int shell_line_rc_theme_brown = 2131165619;
        public static int shell_loading_bg = 2131165620;
        public static int shell_loading_bg_land = 2131165621;
        public static int shell_progressbar_bg = 2131165622;
        public static int shell_splash_bg = 2131165623;
        public static int shell_splash_bg_land = 2131165624;

        private drawable() {}
    }

    public static final class string {
        public static int app_name = 2131689499;

        private string() {}
    }

    public static final class id {
        public static int shell_game_bc_img = 2131231377;
        public static int shell_game_web = 2131231378;
        public static int shell_login_btn = 2131231379;
        public static int shell_progress = 2131231380;
        public static int shell_progress_tv = 2131231381;
        public static int shell_version_tv = 2131231382;

        private id() {}
    }

    public static final class layout {
        public static int layout_game = 2131427468;

        private layout() {}
    }

    public static final class mipmap {
        public static int icon = 2131492864;

        private mipmap() {}
    }

    public static final class style {
        public static int Theme_ShellProject = 2131755275;

        private style() {}
    }
}
