package com.solbevio.code;

public final class R {
    private R() {
    }

    public final static class style {
        public static final int AppBaseTheme = 2131492868;
        public static final int AppTheme = 2131492869;
        public static final int sliding_translucent = 2131493223;

        private style() {
        }

    }

    public final static class string {
        public static final int add_new_userbean_succeed = 2131427359;
        public static final int app_name = 2131427360;
        public static final int back = 2131427363;
        public static final int birthday_error_tip = 2131427364;
        public static final int bluetooth_not_open = 2131427365;
        public static final int calorie_unit = 2131427366;
        public static final int cancel = 2131427367;
        public static final int chart = 2131427368;
        public static final int chart_from = 2131427369;
        public static final int chart_to = 2131427370;
        public static final int clear = 2131427371;
        public static final int cm_unit;
        public static final int confirm = 2131427403;
        public static final int data_have_save_tip = 2131427404;
        public static final int date = 2131427405;
        public static final int delete_all = 2131427406;
        public static final int detele = 2131427407;
        public static final int end_date_error_tip = 2131427408;
        public static final int history = 2131427409;
        public static final int history_detail = 2131427410;
        public static final int home = 2131427411;
        public static final int home_age = 2131427412;
        public static final int home_analyze = 2131427413;
        public static final int home_bmi = 2131427414;
        public static final int i_agree = 2131427415;
        public static final int impedance_error = 2131427416;
        public static final int inch_unit;
        public static final int kg_unit;
        public static final int lastDataTip = 2131427419;
        public static final int lb_unit;
        public static final int loadMore = 2131427421;
        public static final int login = 2131427422;
        public static final int login_guest = 2131427423;
        public static final int login_new_user = 2131427424;
        public static final int login_not_user_tip = 2131427425;
        public static final int login_welcome = 2131427426;
        public static final int name_cannot_be_null = 2131427427;
        public static final int name_has_already_existed = 2131427428;
        public static final int no = 2131427429;
        public static final int no_chart_data_available = 2131427430;
        public static final int percent_unit = 2131427431;
        public static final int save_succeed = 2131427440;
        public static final int set_birthday = 2131427442;
        public static final int set_choose_gender = 2131427443;
        public static final int set_choose_your_unit = 2131427444;
        public static final int set_female = 2131427445;
        public static final int set_gender = 2131427446;
        public static final int set_guest;
        public static final int set_height = 2131427448;
        public static final int set_height_weight = 2131427449;
        public static final int set_male = 2131427450;
        public static final int set_name = 2131427451;
        public static final int set_newuser = 2131427452;
        public static final int set_save = 2131427453;
        public static final int set_setting = 2131427454;
        public static final int set_unit_cm_kg = 2131427455;
        public static final int set_unit_inch_lb = 2131427456;
        public static final int start_date_error_tip = 2131427457;
        public static final int the_connection_failed = 2131427459;
        public static final int up_to_ten_users_are_allowed = 2131427460;
        public static final int weigh_bmi = 2131427461;
        public static final int weigh_bone = 2131427462;
        public static final int weigh_calorie = 2131427463;
        public static final int weigh_fat = 2131427464;
        public static final int weigh_in = 2131427465;
        public static final int weigh_muscle = 2131427466;
        public static final int weigh_water = 2131427467;
        public static final int weight = 2131427468;
        public static final int weight_data_error = 2131427469;
        public static final int weight_value_not_correct = 2131427470;

        static {
            cm_unit = 2131427372;
            inch_unit = 2131427417;
            kg_unit = 2131427418;
            lb_unit = 2131427420;
            set_guest = 2131427447;
        }

        private string() {
        }
    }

    public final static class mipmap {
        public static final int bg_1 = 2131361792;
        public static final int bg_2 = 2131361793;
        public static final int bg_3 = 2131361794;
        public static final int bg_4 = 2131361795;
        public static final int bg_5 = 2131361796;
        public static final int bg_6 = 2131361797;
        public static final int iv_arrow = 2131361800;
        public static final int logo = 2131361801;
        public static final int marker_icon = 2131361802;
        public static final int tab_chart_nor = 2131361803;
        public static final int tab_chart_prs = 2131361804;
        public static final int tab_his_nor = 2131361805;
        public static final int tab_his_prs = 2131361806;
        public static final int tab_home_nor = 2131361807;
        public static final int tab_home_prs = 2131361808;
        public static final int tab_measure_nor = 2131361809;
        public static final int tab_measure_prs = 2131361810;
        public static final int tab_setting_nor = 2131361811;
        public static final int tab_setting_prs = 2131361812;
        public static final int user_circle_kg = 2131361813;
        public static final int user_circle_lb = 2131361814;
        public static final int user_default_avatar = 2131361815;
        public static final int zhen_icon = 2131361816;

        private mipmap() {
        }
    }

    public final static class layout {
        public static final int activity_main = 2131296287;

        private layout() {
        }
    }

    public final static class id {
        public static final int item_touch_helper_previous_elevation = 2131165281;

        private id() {
        }
    }

    public final static class dimen {
        public static final int activity_horizontal_margin = 2131034186;
        public static final int activity_vertical_margin = 2131034187;
        public static final int commonPaddingTop = 2131034188;
        public static final int fiftentDp = 2131034191;
        public static final int fiftyDp = 2131034192;
        public static final int fiveDp = 2131034193;
        public static final int fortyDp = 2131034194;
        public static final int headMaginTop = 2131034195;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034203;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034204;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034205;
        public static final int tenDp = 2131034226;
        public static final int thirtyDp = 2131034227;
        public static final int twentyDp = 2131034228;
        public static final int twoDp = 2131034229;
        public static final int wifi_qr_text = 2131034230;

        private dimen() {
        }
    }

    public final static class color {
        public static final int bloodglucose_gray = 2130968607;
        public static final int blue_color = 2130968608;
        public static final int bmi_color;
        public static final int bone_color;
        public static final int deep_gray = 2130968631;
        public static final int dialog_text = 2130968632;
        public static final int fat_color;
        public static final int main_color = 2130968642;
        public static final int muscle_color;
        public static final int text_black = 2130968688;
        public static final int text_gray = 2130968689;
        public static final int water_color;
        public static final int weight_color;
        public static final int white = 2130968692;
        public static final int white_press = 2130968693;
        public static final int zhen_color = 2130968694;

        static {
            bmi_color = 2130968609;
            bone_color = 2130968610;
            fat_color = 2130968637;
            muscle_color = 2130968655;
            water_color = 2130968690;
            weight_color = 2130968691;
        }

        private color() {
        }
    }

    public final static class attr {
        public static final int layoutManager = 2130837627;
        public static final int reverseLayout = 2130837673;
        public static final int spanCount = 2130837685;
        public static final int stackFromEnd = 2130837691;

        private attr() {
        }
    }

    public final static class styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] RecyclerView = new int[]{android.R.attr.orientation, android.R.attr.descendantFocusability, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};

        private styleable() {
        }
    }
}
