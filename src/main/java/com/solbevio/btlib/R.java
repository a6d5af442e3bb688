package com.solbevio.btlib;

public final class R {
    private R() {}

    public static final class style {
        private style() {}

        public static final int AppBaseTheme = 2131492868;
        public static final int AppTheme = 2131492869;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_main = 2131296287;
    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 2131034186;
        public static final int activity_vertical_margin = 2131034187;
    }
}
