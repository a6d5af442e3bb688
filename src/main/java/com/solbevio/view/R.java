package com.solbevio.view;

public final class R {
    private R() {}

    public static final class anim {
        public static final int alpha_in = 2130771978;
        public static final int alpha_out = 2130771979;
        public static final int anim_boundview = 2130771980;
        public static final int pickerview_dialog_scale_in = 2130771981;
        public static final int pickerview_dialog_scale_out = 2130771982;
        public static final int pickerview_slide_in_bottom = 2130771983;
        public static final int pickerview_slide_out_bottom = 2130771984;
        public static final int popup_enter = 2130771985;
        public static final int slide_left_in = 2130771986;
        public static final int slide_left_out = 2130771987;
        public static final int slide_right_in = 2130771988;
        public static final int slide_right_out = 2130771989;
        public static final int upgrade_alpha_out = 2130771990;

        private anim() {}
    }

    public static final class attr {
        public static final int customtChecked = 2130837591;
        public static final int customtTextSize = 2130837592;
        public static final int customtTypeface = 2130837593;
        public static final int layoutManager = 2130837627;
        public static final int pickerview_dividerColor = 2130837655;
        public static final int pickerview_gravity = 2130837656;
        public static final int pickerview_lineSpacingMultiplier = 2130837657;
        public static final int pickerview_textColorCenter = 2130837658;
        public static final int pickerview_textColorOut = 2130837659;
        public static final int pickerview_textSize = 2130837660;
        public static final int reverseLayout = 2130837673;
        public static final int spanCount = 2130837685;
        public static final int stackFromEnd = 2130837691;

        private attr() {}
    }

    public static final class color {
        public static final int bloodglucose_gray = 2130968607;
        public static final int blue_color = 2130968608;
        public static final int bmi_color = 2130968609;
        public static final int bone_color = 2130968610;
        public static final int deep_gray = 2130968631;
        public static final int dialog_text = 2130968632;
        public static final int fat_color = 2130968637;
        public static final int main_color = 2130968642;
        public static final int muscle_color = 2130968655;
        public static final int pickerview_bgColor_default = 2130968659;
        public static final int pickerview_bgColor_overlay = 2130968660;
        public static final int pickerview_bg_topbar = 2130968661;
        public static final int pickerview_timebtn_nor = 2130968662;
        public static final int pickerview_timebtn_pre = 2130968663;
        public static final int pickerview_topbar_title = 2130968664;
        public static final int pickerview_wheelview_textcolor_center = 2130968665;
        public static final int pickerview_wheelview_textcolor_divider = 2130968666;
        public static final int pickerview_wheelview_textcolor_out = 2130968667;
        public static final int text_black = 2130968688;
        public static final int text_gray = 2130968689;
        public static final int water_color = 2130968690;
        public static final int weight_color = 2130968691;
        public static final int white = 2130968692;
        public static final int white_press = 2130968693;
        public static final int zhen_color = 2130968694;

        private color() {}
    }

    public static final class dimen {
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
        public static final int pickerview_textsize = 2131034221;
        public static final int pickerview_topbar_btn_textsize = 2131034222;
        public static final int pickerview_topbar_height = 2131034223;
        public static final int pickerview_topbar_padding = 2131034224;
        public static final int pickerview_topbar_title_textsize = 2131034225;
        public static final int tenDp = 2131034226;
        public static final int thirtyDp = 2131034227;
        public static final int twentyDp = 2131034228;
        public static final int twoDp = 2131034229;
        public static final int wifi_qr_text = 2131034230;

        private dimen() {}
    }

    public static final class drawable {
        public static final int selector_pickerview_btn = 2131099765;

        private drawable() {}
    }

    public static final class id {
        public static final int CONDL = 2131165184;
        public static final int CONDM = 2131165185;
        public static final int EX = 2131165186;
        public static final int HVCN = 2131165187;
        public static final int LT = 2131165188;
        public static final int LTEX = 2131165189;
        public static final int PROL = 2131165190;
        public static final int PROR = 2131165191;
        public static final int btnCancel = 2131165230;
        public static final int btnSubmit = 2131165231;
        public static final int center = 2131165236;
        public static final int content_container = 2131165245;
        public static final int day = 2131165248;
        public static final int hour = 2131165272;
        public static final int item_touch_helper_previous_elevation = 2131165281;
        public static final int left = 2131165283;
        public static final int min = 2131165293;
        public static final int month = 2131165294;
        public static final int options1 = 2131165308;
        public static final int options2 = 2131165309;
        public static final int options3 = 2131165310;
        public static final int optionspicker = 2131165311;
        public static final int outmost_container = 2131165312;
        public static final int pull_to_refresh_load_progress = 2131165316;
        public static final int pull_to_refresh_loadmore_text = 2131165317;
        public static final int right = 2131165320;
        public static final int rv_topbar = 2131165326;
        public static final int second = 2131165342;
        public static final int timepicker = 2131165366;
        public static final int tvTitle = 2131165376;
        public static final int year = 2131165392;

        private id() {}
    }

    public static final class integer {
        public static final int animation_default_duration = 2131230722;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_main = 2131296287;
        public static final int include_pickerview_topbar = 2131296299;
        public static final int layout_basepickerview = 2131296301;
        public static final int listview_footer = 2131296302;
        public static final int pickerview_options = 2131296319;
        public static final int pickerview_time = 2131296320;

        private layout() {}
    }

    public static final class mipmap {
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

        private mipmap() {}
    }

    public static final class string {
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
        public static final int cm_unit = 2131427372;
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
        public static final int inch_unit = 2131427417;
        public static final int kg_unit = 2131427418;
        public static final int lastDataTip = 2131427419;
        public static final int lb_unit = 2131427420;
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
        public static final int pickerview_cancel = 2131427432;
        public static final int pickerview_day = 2131427433;
        public static final int pickerview_hours = 2131427434;
        public static final int pickerview_minutes = 2131427435;
        public static final int pickerview_month = 2131427436;
        public static final int pickerview_seconds = 2131427437;
        public static final int pickerview_submit = 2131427438;
        public static final int pickerview_year = 2131427439;
        public static final int save_succeed = 2131427440;
        public static final int set_birthday = 2131427442;
        public static final int set_choose_gender = 2131427443;
        public static final int set_choose_your_unit = 2131427444;
        public static final int set_female = 2131427445;
        public static final int set_gender = 2131427446;
        public static final int set_guest = 2131427447;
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

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492868;
        public static final int AppTheme = 2131492869;
        public static final int custom_dialog2 = 2131493217;
        public static final int dialog_keyboard_style = 2131493218;
        public static final int dialog_style = 2131493219;
        public static final int pickerview_dialogAnim = 2131493221;
        public static final int popwindow_anim_style = 2131493222;
        public static final int sliding_translucent = 2131493223;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CustomTextView = {2130837591, 2130837592, 2130837593};
        public static final int CustomTextView_customtChecked = 0;
        public static final int CustomTextView_customtTextSize = 1;
        public static final int CustomTextView_customtTypeface = 2;
        public static final int[] RecyclerView = {16842948, 16842993, 2130837627, 2130837673, 2130837685, 2130837691};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] pickerview = {2130837655, 2130837656, 2130837657, 2130837658, 2130837659, 2130837660};
        public static final int pickerview_pickerview_dividerColor = 0;
        public static final int pickerview_pickerview_gravity = 1;
        public static final int pickerview_pickerview_lineSpacingMultiplier = 2;
        public static final int pickerview_pickerview_textColorCenter = 3;
        public static final int pickerview_pickerview_textColorOut = 4;
        public static final int pickerview_pickerview_textSize = 5;

        private styleable() {}
    }
}
