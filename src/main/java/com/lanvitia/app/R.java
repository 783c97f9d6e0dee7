package com.lanvitia.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int ic_launcher_background = 2131099758;
        public static int splash_background = 2131100600;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_foreground = 2131230891;
        public static int ic_shortcut_add = 2131230901;
        public static int ic_shortcut_scan = 2131230902;
        public static int splash = 2131230977;
        public static int widget_background = 2131230981;
        public static int widget_button = 2131230982;
    }

    public static final class id {
        private id() {}
        public static int FirstFragment = 2131296261;
        public static int SecondFragment = 2131296270;
        public static int action_FirstFragment_to_SecondFragment = 2131296311;
        public static int action_SecondFragment_to_FirstFragment = 2131296312;
        public static int nav_graph = 2131296594;
        public static int widget_add = 2131296812;
        public static int widget_headline = 2131296813;
        public static int widget_owe = 2131296814;
        public static int widget_owed = 2131296815;
        public static int widget_root = 2131296816;
        public static int widget_scan = 2131296817;
    }

    public static final class layout {
        private layout() {}
        public static int activity_main = 2131492895;
        public static int widget_balance = 2131492983;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class navigation {
        private navigation() {}
        public static int nav_graph = 2131689472;
    }

    public static final class string {
        private string() {}
        public static int app_name = 2131820572;
        public static int custom_url_scheme = 2131820609;
        public static int package_name = 2131820744;
        public static int shortcut_add_long = 2131820756;
        public static int shortcut_scan_long = 2131820757;
        public static int title_activity_main = 2131820762;
        public static int widget_add = 2131820763;
        public static int widget_description = 2131820764;
        public static int widget_empty = 2131820765;
        public static int widget_label = 2131820766;
        public static int widget_scan = 2131820767;
    }

    public static final class style {
        private style() {}
        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886093;
        public static int AppTheme_NoActionBarLaunch = 2131886094;
    }

    public static final class xml {
        private xml() {}
        public static int balance_widget_info = 2132017152;
        public static int config = 2132017153;
        public static int file_paths = 2132017154;
        public static int shortcuts = 2132017160;
    }
}
