package com.solbevio.mode;

public final class R {
  private R() {}

  public static final class color {
    public static final int bloodglucose_gray=0x7f04001f;
    public static final int blue_color=0x7f040020;
    public static final int bmi_color=0x7f040021;
    public static final int bone_color=0x7f040022;
    public static final int deep_gray=0x7f040037;
    public static final int dialog_text=0x7f040038;
    public static final int fat_color=0x7f04003d;
    public static final int main_color=0x7f040042;
    public static final int muscle_color=0x7f04004f;
    public static final int text_black=0x7f040070;
    public static final int text_gray=0x7f040071;
    public static final int water_color=0x7f040072;
    public static final int weight_color=0x7f040073;
    public static final int white=0x7f040074;
    public static final int white_press=0x7f040075;
    public static final int zhen_color=0x7f040076;

    private color() {}
  }

  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f05004a;
    public static final int activity_vertical_margin=0x7f05004b;
    public static final int commonPaddingTop=0x7f05004c;
    public static final int fiftentDp=0x7f05004f;
    public static final int fiftyDp=0x7f050050;
    public static final int fiveDp=0x7f050051;
    public static final int fortyDp=0x7f050052;
    public static final int headMaginTop=0x7f050053;
    public static final int tenDp=0x7f050072;
    public static final int thirtyDp=0x7f050073;
    public static final int twentyDp=0x7f050074;
    public static final int twoDp=0x7f050075;
    public static final int wifi_qr_text=0x7f050076;

    private dimen() {}
  }

  public static final class mipmap {
    public static final int bg_1=0x7f0a0000;
    public static final int bg_2=0x7f0a0001;
    public static final int bg_3=0x7f0a0002;
    public static final int bg_4=0x7f0a0003;
    public static final int bg_5=0x7f0a0004;
    public static final int bg_6=0x7f0a0005;
    public static final int iv_arrow=0x7f0a0008;
    public static final int logo=0x7f0a0009;
    public static final int marker_icon=0x7f0a000a;
    public static final int tab_chart_nor=0x7f0a000b;
    public static final int tab_chart_prs=0x7f0a000c;
    public static final int tab_his_nor=0x7f0a000d;
    public static final int tab_his_prs=0x7f0a000e;
    public static final int tab_home_nor=0x7f0a000f;
    public static final int tab_home_prs=0x7f0a0010;
    public static final int tab_measure_nor=0x7f0a0011;
    public static final int tab_measure_prs=0x7f0a0012;
    public static final int tab_setting_nor=0x7f0a0013;
    public static final int tab_setting_prs=0x7f0a0014;
    public static final int user_circle_kg=0x7f0a0015;
    public static final int user_circle_lb=0x7f0a0016;
    public static final int user_default_avatar=0x7f0a0017;
    public static final int zhen_icon=0x7f0a0018;

    private mipmap() {}
  }

  public static final class string {
    public static final int add_new_userbean_succeed=0x7f0b001f;
    public static final int app_name=0x7f0b0020;
    public static final int back=0x7f0b0023;
    public static final int birthday_error_tip=0x7f0b0024;
    public static final int bluetooth_not_open=0x7f0b0025;
    public static final int calorie_unit=0x7f0b0026;
    public static final int cancel=0x7f0b0027;
    public static final int chart=0x7f0b0028;
    public static final int chart_from=0x7f0b0029;
    public static final int chart_to=0x7f0b002a;
    public static final int clear=0x7f0b002b;
    public static final int cm_unit=0x7f0b002c;
    public static final int confirm=0x7f0b004b;
    public static final int data_have_save_tip=0x7f0b004c;
    public static final int date=0x7f0b004d;
    public static final int delete_all=0x7f0b004e;
    public static final int detele=0x7f0b004f;
    public static final int end_date_error_tip=0x7f0b0050;
    public static final int history=0x7f0b0051;
    public static final int history_detail=0x7f0b0052;
    public static final int home=0x7f0b0053;
    public static final int home_age=0x7f0b0054;
    public static final int home_analyze=0x7f0b0055;
    public static final int home_bmi=0x7f0b0056;
    public static final int i_agree=0x7f0b0057;
    public static final int impedance_error=0x7f0b0058;
    public static final int inch_unit=0x7f0b0059;
    public static final int kg_unit=0x7f0b005a;
    public static final int lastDataTip=0x7f0b005b;
    public static final int lb_unit=0x7f0b005c;
    public static final int loadMore=0x7f0b005d;
    public static final int login=0x7f0b005e;
    public static final int login_guest=0x7f0b005f;
    public static final int login_new_user=0x7f0b0060;
    public static final int login_not_user_tip=0x7f0b0061;
    public static final int login_welcome=0x7f0b0062;
    public static final int name_cannot_be_null=0x7f0b0063;
    public static final int name_has_already_existed=0x7f0b0064;
    public static final int no=0x7f0b0065;
    public static final int no_chart_data_available=0x7f0b0066;
    public static final int percent_unit=0x7f0b0067;
    public static final int save_succeed=0x7f0b0070;
    public static final int set_birthday=0x7f0b0072;
    public static final int set_choose_gender=0x7f0b0073;
    public static final int set_choose_your_unit=0x7f0b0074;
    public static final int set_female=0x7f0b0075;
    public static final int set_gender=0x7f0b0076;
    public static final int set_guest=0x7f0b0077;
    public static final int set_height=0x7f0b0078;
    public static final int set_height_weight=0x7f0b0079;
    public static final int set_male=0x7f0b007a;
    public static final int set_name=0x7f0b007b;
    public static final int set_newuser=0x7f0b007c;
    public static final int set_save=0x7f0b007d;
    public static final int set_setting=0x7f0b007e;
    public static final int set_unit_cm_kg=0x7f0b007f;
    public static final int set_unit_inch_lb=0x7f0b0080;
    public static final int start_date_error_tip=0x7f0b0081;
    public static final int the_connection_failed=0x7f0b0083;
    public static final int up_to_ten_users_are_allowed=0x7f0b0084;
    public static final int weigh_bmi=0x7f0b0085;
    public static final int weigh_bone=0x7f0b0086;
    public static final int weigh_calorie=0x7f0b0087;
    public static final int weigh_fat=0x7f0b0088;
    public static final int weigh_in=0x7f0b0089;
    public static final int weigh_muscle=0x7f0b008a;
    public static final int weigh_water=0x7f0b008b;
    public static final int weight=0x7f0b008c;
    public static final int weight_data_error=0x7f0b008d;
    public static final int weight_value_not_correct=0x7f0b008e;

    private string() {}
  }

  public static final class style {
    public static final int sliding_translucent=0x7f0c0167;

    private style() {}
  }
}
