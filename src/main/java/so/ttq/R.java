package so.ttq;

public final class R {
	private R() {
	
	}
	public static final class anim {
		public static int activity_alpha_action_in = 0x7f01000c;
		public static int activity_alpha_action_out = 0x7f01000d;
		public static int anim_rotate = 0x7f010012;
		public static int animation_chart_point_close = 0x7f010013;
		public static int animation_chart_point_open = 0x7f010014;
		public static int animation_photo_selector_close = 0x7f010015;
		public static int animation_photo_selector_open = 0x7f010016;
		public static int dark_fade_in = 0x7f010023;
		public static int dark_fade_out = 0x7f010024;
		public static int dialog_enter_anim = 0x7f010029;
		public static int dialog_exit_anim = 0x7f01002a;
		public static int interpolator_cycle = 0x7f01002c;
		public static int mus_rotating = 0x7f01003c;
		public static int popup_hide = 0x7f01004d;
		public static int popup_msg_hide = 0x7f01004e;
		public static int popup_msg_show = 0x7f01004f;
		public static int popup_scale_in = 0x7f010050;
		public static int popup_scale_out = 0x7f010051;
		public static int popup_show = 0x7f010052;
		public static int popup_top_hide = 0x7f010053;
		public static int popup_top_show = 0x7f010054;
		public static int popup_view_down = 0x7f010055;
		public static int popup_view_up = 0x7f010056;
		public static int scale_0_1 = 0x7f010057;
		public static int scale_1_0 = 0x7f010058;
		public static int shake_x = 0x7f010059;
		public static int slide_in = 0x7f01005a;
		public static int slide_in_bottom = 0x7f01005b;
		public static int slide_out = 0x7f01005c;
		public static int slide_out_bottom = 0x7f01005d;
		public static int up_in = 0x7f010066;
		public static int up_out = 0x7f010067;
		public static int utai_ble_serach = 0x7f010068;

		private anim() {
		
		}
	
	}
	public static final class animator {
		public static int love_anim = 0x7f020009;

		private animator() {
		
		}
	
	}
	public static final class array {
		public static int aftermeal_message = 0x7f030002;
		public static int alarm_cycles = 0x7f030003;
		public static int alarm_times = 0x7f030004;
		public static int alarm_times_en = 0x7f030005;
		public static int angry_1 = 0x7f030006;
		public static int angry_vip_1 = 0x7f030007;
		public static int angry_vip_3 = 0x7f030008;
		public static int angry_vip_all = 0x7f030009;
		public static int anim_back_home = 0x7f03000a;
		public static int anim_click_bad = 0x7f03000b;
		public static int anim_click_norm = 0x7f03000c;
		public static int anim_enter = 0x7f03000d;
		public static int anim_low_bg_after_eat = 0x7f03000e;
		public static int anim_low_bg_before_sleep = 0x7f03000f;
		public static int anim_low_bg_for_all = 0x7f030010;
		public static int anim_low_bg_limosis_and_before_eat = 0x7f030011;
		public static int anim_low_bg_random = 0x7f030012;
		public static int anim_low_bg_weeHours = 0x7f030013;
		public static int anim_slide_record_1 = 0x7f030014;
		public static int anim_slide_record_14 = 0x7f030015;
		public static int anim_slide_record_30 = 0x7f030016;
		public static int anim_slide_record_7 = 0x7f030017;
		public static int anim_slide_record_90 = 0x7f030018;
		public static int blink_1 = 0x7f030019;
		public static int blink_vip_1 = 0x7f03001a;
		public static int blink_vip_3 = 0x7f03001b;
		public static int blink_vip_all = 0x7f03001c;
		public static int bloodsugar_measurepoint_message = 0x7f03001d;
		public static int classroom_decorate_tabs = 0x7f03001e;
		public static int diray_identification_decsarray = 0x7f03001f;
		public static int diray_identification_decsarray2 = 0x7f030020;
		public static int diray_identification_titlearray = 0x7f030021;
		public static int diray_identification_titlearray2 = 0x7f030022;
		public static int editbasisrate_bar_colors = 0x7f030023;
		public static int editbasisrate_lableback_colors = 0x7f030024;
		public static int editbasisrate_labletext_array = 0x7f030025;
		public static int editbasisrate_point_colors = 0x7f030026;
		public static int encourage_1 = 0x7f030027;
		public static int encourage_2 = 0x7f030028;
		public static int encourage_2_vip_1 = 0x7f030029;
		public static int encourage_2_vip_3 = 0x7f03002a;
		public static int encourage_2_vip_all = 0x7f03002b;
		public static int encourage_vip_1 = 0x7f03002c;
		public static int encourage_vip_3 = 0x7f03002d;
		public static int encourage_vip_all = 0x7f03002e;
		public static int greet_1 = 0x7f030032;
		public static int greet_vip_1 = 0x7f030033;
		public static int greet_vip_3 = 0x7f030034;
		public static int greet_vip_all = 0x7f030035;
		public static int high_bg_adult_after_eat = 0x7f030036;
		public static int high_bg_adult_before_eat = 0x7f030037;
		public static int high_bg_adult_for_all = 0x7f030038;
		public static int high_bg_adult_limosis = 0x7f030039;
		public static int high_bg_adult_random = 0x7f03003a;
		public static int high_bg_adult_weeHours_and_before_sleep = 0x7f03003b;
		public static int high_bg_child_after_eat = 0x7f03003c;
		public static int high_bg_child_before_eat = 0x7f03003d;
		public static int high_bg_child_before_sleep = 0x7f03003e;
		public static int high_bg_child_for_all = 0x7f03003f;
		public static int high_bg_child_limosis = 0x7f030040;
		public static int high_bg_child_random = 0x7f030041;
		public static int high_bg_child_weeHours = 0x7f030042;
		public static int identity_identification_descarray = 0x7f030044;
		public static int identity_identification_titlearray = 0x7f030045;
		public static int importdata_message = 0x7f030046;
		public static int insulintype = 0x7f030047;
		public static int insulintype_message = 0x7f030048;
		public static int m_user_cgms = 0x7f030049;
		public static int m_user_cgms1 = 0x7f03004a;
		public static int m_user_collect_storage_titles = 0x7f03004b;
		public static int m_user_pumps = 0x7f03004c;
		public static int m_user_pumps1 = 0x7f03004d;
		public static int normal_bg_adult_after_eat_high = 0x7f03004e;
		public static int normal_bg_adult_after_eat_low = 0x7f03004f;
		public static int normal_bg_adult_after_eat_middle = 0x7f030050;
		public static int normal_bg_adult_before_sleep_1 = 0x7f030051;
		public static int normal_bg_adult_before_sleep_2 = 0x7f030052;
		public static int normal_bg_adult_before_sleep_3 = 0x7f030053;
		public static int normal_bg_adult_before_sleep_4 = 0x7f030054;
		public static int normal_bg_adult_limosis_and_befor_eat_low = 0x7f030055;
		public static int normal_bg_adult_limosis_and_before_eat_high = 0x7f030056;
		public static int normal_bg_adult_limosis_and_before_eat_middle = 0x7f030057;
		public static int normal_bg_adult_random = 0x7f030058;
		public static int normal_bg_adult_weeHours_high = 0x7f030059;
		public static int normal_bg_adult_weeHours_low = 0x7f03005a;
		public static int normal_bg_child_after_eat_high = 0x7f03005b;
		public static int normal_bg_child_after_eat_low = 0x7f03005c;
		public static int normal_bg_child_after_eat_middle = 0x7f03005d;
		public static int normal_bg_child_before_sleep_high = 0x7f03005e;
		public static int normal_bg_child_before_sleep_low = 0x7f03005f;
		public static int normal_bg_child_before_sleep_middle = 0x7f030060;
		public static int normal_bg_child_limosis_and_before_eat_high = 0x7f030061;
		public static int normal_bg_child_limosis_and_before_eat_low = 0x7f030062;
		public static int normal_bg_child_limosis_and_before_eat_middle = 0x7f030063;
		public static int normal_bg_child_random = 0x7f030064;
		public static int normal_bg_child_weeHours_high = 0x7f030065;
		public static int normal_bg_child_weeHours_low = 0x7f030066;
		public static int normal_bg_child_weeHours_middle = 0x7f030067;
		public static int perfect_info_channel = 0x7f030068;
		public static int plan_message = 0x7f030069;
		public static int search_title = 0x7f03006a;
		public static int sensor_init_contents = 0x7f03006b;
		public static int sensor_init_titles = 0x7f03006c;
		public static int shake_1 = 0x7f03006d;
		public static int shake_vip_1 = 0x7f03006e;
		public static int shake_vip_3 = 0x7f03006f;
		public static int shake_vip_all = 0x7f030070;
		public static int share_search_title = 0x7f030071;
		public static int sharedetail_message1 = 0x7f030072;
		public static int spot_types = 0x7f030073;
		public static int study_search_title = 0x7f030074;
		public static int surprised_1 = 0x7f030075;
		public static int surprised_vip_1 = 0x7f030076;
		public static int surprised_vip_3 = 0x7f030077;
		public static int surprised_vip_all = 0x7f030078;
		public static int tabs_historyrecord = 0x7f030079;
		public static int tabs_holdbloodsugarrecord = 0x7f03007a;
		public static int tells_1 = 0x7f03007b;
		public static int tells_2 = 0x7f03007c;
		public static int tells_2_vip_1 = 0x7f03007d;
		public static int tells_2_vip_3 = 0x7f03007e;
		public static int tells_2_vip_all = 0x7f03007f;
		public static int tells_vip_1 = 0x7f030080;
		public static int tells_vip_3 = 0x7f030081;
		public static int tells_vip_all = 0x7f030082;
		public static int tempbasisinsulin_units = 0x7f030084;
		public static int tempbasisinsulin_units_text = 0x7f030085;

		private array() {
		
		}
	
	}
	public static final class color {
		public static int Blue = 0x7f060000;
		public static int Green = 0x7f060001;
		public static int Orange = 0x7f060002;
		public static int Yellow = 0x7f060003;
		public static int app_black_t_75 = 0x7f06006c;
		public static int app_color_checked_true_blue_false_black = 0x7f06006d;
		public static int app_dominant_hue = 0x7f06006e;
		public static int app_dominant_hue_dark = 0x7f06006f;
		public static int app_fout_blue = 0x7f060070;
		public static int app_fout_gray = 0x7f060071;
		public static int app_fout_white = 0x7f060072;
		public static int app_gray = 0x7f060073;
		public static int app_gray_psd_f_dfdfdf = 0x7f060074;
		public static int app_title_background = 0x7f060075;
		public static int app_title_text = 0x7f060076;
		public static int app_white = 0x7f060077;
		public static int app_windowbackground = 0x7f060078;
		public static int base_background = 0x7f06007e;
		public static int base_background_black = 0x7f06007f;
		public static int base_background_black2 = 0x7f060080;
		public static int base_background_black3 = 0x7f060081;
		public static int base_background_black4 = 0x7f060082;
		public static int base_background_l = 0x7f060083;
		public static int base_background_light_blue = 0x7f060084;
		public static int base_background_white = 0x7f060085;
		public static int base_blue = 0x7f060086;
		public static int base_title_background_transparent = 0x7f060087;
		public static int bg_9cd50c = 0x7f060088;
		public static int bg_edit = 0x7f060089;
		public static int bg_edit_content = 0x7f06008a;
		public static int bg_f7f7f7 = 0x7f06008b;
		public static int bg_ff3302 = 0x7f06008c;
		public static int bg_ffd510 = 0x7f06008d;
		public static int bg_mall_hot_goods = 0x7f06008e;
		public static int bg_sticker1 = 0x7f060090;
		public static int bg_sticker10 = 0x7f060091;
		public static int bg_sticker11 = 0x7f060092;
		public static int bg_sticker2 = 0x7f060093;
		public static int bg_sticker3 = 0x7f060094;
		public static int bg_sticker4 = 0x7f060095;
		public static int bg_sticker5 = 0x7f060096;
		public static int bg_sticker6 = 0x7f060097;
		public static int bg_sticker7 = 0x7f060098;
		public static int bg_sticker8 = 0x7f060099;
		public static int bg_sticker9 = 0x7f06009a;
		public static int black = 0x7f06009c;
		public static int black0 = 0x7f06009d;
		public static int black_text_color = 0x7f06009e;
		public static int button_blue_status_enable = 0x7f0600ad;
		public static int button_blue_status_false = 0x7f0600ae;
		public static int button_blue_status_true = 0x7f0600af;
		public static int button_enabled_false_1 = 0x7f0600b0;
		public static int button_enabled_true_1 = 0x7f0600b1;
		public static int button_orange1 = 0x7f0600b4;
		public static int button_orange2 = 0x7f0600b5;
		public static int button_red_status_false = 0x7f0600b6;
		public static int button_red_status_true = 0x7f0600b7;
		public static int chart_line_01 = 0x7f0600be;
		public static int chart_line_02 = 0x7f0600bf;
		public static int chart_line_03 = 0x7f0600c0;
		public static int chart_line_04 = 0x7f0600c1;
		public static int chart_line_05 = 0x7f0600c2;
		public static int chart_line_06 = 0x7f0600c3;
		public static int chart_line_07 = 0x7f0600c4;
		public static int checkbox_color = 0x7f0600c5;
		public static int classroom_gray_transparent = 0x7f0600c6;
		public static int classroom_gray_transparent_2 = 0x7f0600c7;
		public static int click_true_01 = 0x7f0600c8;
		public static int click_true_02 = 0x7f0600c9;
		public static int colorAccent = 0x7f0600ca;
		public static int colorPrimaryDark = 0x7f0600cc;
		public static int color_000000_A20 = 0x7f0600cd;
		public static int color_000000_A30 = 0x7f0600ce;
		public static int color_000000_A40 = 0x7f0600cf;
		public static int color_000000_A60 = 0x7f0600d0;
		public static int color_000000_A90 = 0x7f0600d2;
		public static int color_002B3E = 0x7f0600d3;
		public static int color_009DAE = 0x7f0600d4;
		public static int color_00A2B3 = 0x7f0600d5;
		public static int color_00A5B7 = 0x7f0600d6;
		public static int color_00A7B9 = 0x7f0600d7;
		public static int color_00B0C6 = 0x7f0600d8;
		public static int color_00B9CD = 0x7f0600d9;
		public static int color_00BFD7 = 0x7f0600da;
		public static int color_00BFD7_A22 = 0x7f0600db;
		public static int color_00C5DA = 0x7f0600dc;
		public static int color_00C7E0 = 0x7f0600dd;
		public static int color_00b67a = 0x7f0600de;
		public static int color_00b9cd = 0x7f0600df;
		public static int color_0195A4 = 0x7f0600e0;
		public static int color_01ABBD = 0x7f0600e1;
		public static int color_01C4D9 = 0x7f0600e2;
		public static int color_028AD9 = 0x7f0600e3;
		public static int color_02C7DB = 0x7f0600e4;
		public static int color_03C1CA = 0x7f0600e5;
		public static int color_07C3D6 = 0x7f0600e8;
		public static int color_0FC1D4 = 0x7f0600ea;
		public static int color_11C8DC = 0x7f0600eb;
		public static int color_13A8B8 = 0x7f0600ec;
		public static int color_181818 = 0x7f0600ef;
		public static int color_1A1A1A = 0x7f0600f0;
		public static int color_1a00b9cd = 0x7f0600f2;
		public static int color_24C8DB = 0x7f0600f5;
		public static int color_272727 = 0x7f0600f8;
		public static int color_292929 = 0x7f0600f9;
		public static int color_30_000000 = 0x7f0600fb;
		public static int color_313131_A35 = 0x7f0600fc;
		public static int color_323232 = 0x7f0600fd;
		public static int color_333333 = 0x7f0600fe;
		public static int color_35384B = 0x7f0600ff;
		public static int color_362C2D = 0x7f060100;
		public static int color_36BBD0 = 0x7f060101;
		public static int color_3DD4E4 = 0x7f060102;
		public static int color_3be3f5 = 0x7f060103;
		public static int color_434443 = 0x7f060107;
		public static int color_442C1F = 0x7f060108;
		public static int color_4AD7DE = 0x7f060109;
		public static int color_4D4D4C = 0x7f06010b;
		public static int color_4D4D4D = 0x7f06010c;
		public static int color_4F4F4F = 0x7f06010d;
		public static int color_4ccedc = 0x7f06010e;
		public static int color_50_000000 = 0x7f06010f;
		public static int color_50_00b9cd = 0x7f060110;
		public static int color_545D5F = 0x7f060113;
		public static int color_565656 = 0x7f060114;
		public static int color_56595E = 0x7f060115;
		public static int color_5A5A5A = 0x7f060117;
		public static int color_60_FFFFFF = 0x7f06011a;
		public static int color_646464 = 0x7f06011b;
		public static int color_65D2DE = 0x7f06011c;
		public static int color_666666 = 0x7f06011d;
		public static int color_676767 = 0x7f06011e;
		public static int color_67BCC8 = 0x7f06011f;
		public static int color_68_FFFFFF = 0x7f060120;
		public static int color_6A686E = 0x7f060121;
		public static int color_6DDBE7 = 0x7f060122;
		public static int color_6aff8a = 0x7f060123;
		public static int color_6effffff = 0x7f060124;
		public static int color_6fe3f0 = 0x7f060125;
		public static int color_717171 = 0x7f060126;
		public static int color_727373 = 0x7f060127;
		public static int color_7ABB06 = 0x7f060129;
		public static int color_7BB7EE = 0x7f06012a;
		public static int color_808080 = 0x7f06012b;
		public static int color_80_FFFFFF = 0x7f06012c;
		public static int color_80e3ed = 0x7f06012d;
		public static int color_888888 = 0x7f06012f;
		public static int color_88ddfbaf = 0x7f060130;
		public static int color_88f9773e = 0x7f060131;
		public static int color_89e3ed = 0x7f060132;
		public static int color_8FBC46 = 0x7f060134;
		public static int color_8ac92f = 0x7f060135;
		public static int color_8c8c8c = 0x7f060136;
		public static int color_8d3be9 = 0x7f060137;
		public static int color_8d8d8d = 0x7f060138;
		public static int color_979C9A = 0x7f060139;
		public static int color_999999 = 0x7f06013b;
		public static int color_9B9B9B = 0x7f06013c;
		public static int color_A4A4A4 = 0x7f06013d;
		public static int color_A4D351 = 0x7f06013e;
		public static int color_A87962 = 0x7f06013f;
		public static int color_A8A8A8 = 0x7f060140;
		public static int color_A9AAB0 = 0x7f060141;
		public static int color_ADADAD = 0x7f060143;
		public static int color_ADB6B8 = 0x7f060144;
		public static int color_B2B2B2 = 0x7f060146;
		public static int color_B3B3B3 = 0x7f060147;
		public static int color_B7F7FF = 0x7f060148;
		public static int color_BABABA = 0x7f060149;
		public static int color_BCBCBC = 0x7f06014a;
		public static int color_BD4602 = 0x7f06014b;
		public static int color_C2C2C2 = 0x7f06014d;
		public static int color_CBCBCB = 0x7f06014e;
		public static int color_CCCCCC = 0x7f060150;
		public static int color_CECECE = 0x7f060151;
		public static int color_D38001 = 0x7f060152;
		public static int color_D6D7D9 = 0x7f060153;
		public static int color_DEDEDE = 0x7f060154;
		public static int color_DEE0DF = 0x7f060155;
		public static int color_DFFAFC = 0x7f060157;
		public static int color_E0A78E = 0x7f060158;
		public static int color_E0E0E0 = 0x7f060159;
		public static int color_E1F8FA = 0x7f06015a;
		public static int color_E38852 = 0x7f06015b;
		public static int color_E3E3E3 = 0x7f06015c;
		public static int color_E5E5E5 = 0x7f06015e;
		public static int color_E65A4D = 0x7f06015f;
		public static int color_E6E6E6 = 0x7f060160;
		public static int color_E76259 = 0x7f060161;
		public static int color_E7F7F9 = 0x7f060162;
		public static int color_E8F7FF = 0x7f060163;
		public static int color_E8FAFC = 0x7f060164;
		public static int color_E91818 = 0x7f060165;
		public static int color_EAFEFF = 0x7f060167;
		public static int color_EBEBEB = 0x7f060168;
		public static int color_EBECED = 0x7f060169;
		public static int color_EBF8FA = 0x7f06016a;
		public static int color_EDEDED = 0x7f06016b;
		public static int color_EDEDF0 = 0x7f06016c;
		public static int color_EDFBFC = 0x7f06016e;
		public static int color_EFF4F4 = 0x7f060172;
		public static int color_F07C6F = 0x7f060174;
		public static int color_F0F0F0 = 0x7f060175;
		public static int color_F0FEFF = 0x7f060176;
		public static int color_F1F5F5 = 0x7f060177;
		public static int color_F2F9F9 = 0x7f060178;
		public static int color_F3970C = 0x7f060179;
		public static int color_F3FAFB = 0x7f06017a;
		public static int color_F3FDFF = 0x7f06017b;
		public static int color_F5F6FB = 0x7f06017e;
		public static int color_F5FAFA = 0x7f06017f;
		public static int color_F5FBFF = 0x7f060180;
		public static int color_F5FCFC = 0x7f060181;
		public static int color_F7AC39 = 0x7f060183;
		public static int color_F7F7F7 = 0x7f060184;
		public static int color_F7F8FA = 0x7f060185;
		public static int color_F7FAFA = 0x7f060186;
		public static int color_F7FCFC = 0x7f060187;
		public static int color_F7FDFE = 0x7f060188;
		public static int color_F84350 = 0x7f060189;
		public static int color_F8B551 = 0x7f06018a;
		public static int color_F8F9FB = 0x7f06018b;
		public static int color_F8FAFB = 0x7f06018c;
		public static int color_F9FCFF = 0x7f06018e;
		public static int color_FA9203 = 0x7f06018f;
		public static int color_FA9D2F = 0x7f060190;
		public static int color_FAA16E = 0x7f060191;
		public static int color_FAF3F0 = 0x7f060192;
		public static int color_FAFAFA = 0x7f060193;
		public static int color_FB558D = 0x7f060194;
		public static int color_FB578D = 0x7f060195;
		public static int color_FB588D = 0x7f060196;
		public static int color_FB9F00 = 0x7f060197;
		public static int color_FBFBFC_A80 = 0x7f060198;
		public static int color_FC9E0F = 0x7f060199;
		public static int color_FCECE8 = 0x7f06019a;
		public static int color_FCF7F5 = 0x7f06019b;
		public static int color_FD3414 = 0x7f06019c;
		public static int color_FDE7CF = 0x7f06019d;
		public static int color_FEFEFE = 0x7f06019e;
		public static int color_FF5439 = 0x7f0601a2;
		public static int color_FF8400 = 0x7f0601a5;
		public static int color_FF8550 = 0x7f0601a6;
		public static int color_FFA88D = 0x7f0601a8;
		public static int color_FFAE21 = 0x7f0601a9;
		public static int color_FFC1B8 = 0x7f0601ab;
		public static int color_FFEBF2 = 0x7f0601ac;
		public static int color_FFECEC = 0x7f0601ad;
		public static int color_FFEDDF = 0x7f0601ae;
		public static int color_FFF7E8 = 0x7f0601af;
		public static int color_FFFAF7 = 0x7f0601b0;
		public static int color_FFFEFE = 0x7f0601b1;
		public static int color_RecordProgress_bg = 0x7f0601b2;
		public static int color_a1c26c = 0x7f0601b3;
		public static int color_bcbcbc = 0x7f0601b4;
		public static int color_blue = 0x7f0601b5;
		public static int color_btn_sign = 0x7f0601b6;
		public static int color_button_organizingdata = 0x7f0601b7;
		public static int color_c1fa9b = 0x7f0601b8;
		public static int color_c7ad00 = 0x7f0601b9;
		public static int color_ccc = 0x7f0601ba;
		public static int color_cde988 = 0x7f0601bb;
		public static int color_d6d6d6 = 0x7f0601bc;
		public static int color_e1e1e1 = 0x7f0601bd;
		public static int color_ebf8fa = 0x7f0601be;
		public static int color_ee5150 = 0x7f0601bf;
		public static int color_eeeeee = 0x7f0601c0;
		public static int color_f14cd8 = 0x7f0601c1;
		public static int color_f5f5f5 = 0x7f0601c2;
		public static int color_f5f8f7 = 0x7f0601c3;
		public static int color_f9773e = 0x7f0601c4;
		public static int color_fc9c3d = 0x7f0601c5;
		public static int color_fd493a = 0x7f0601c6;
		public static int color_ff3a35 = 0x7f0601c7;
		public static int color_ff8777 = 0x7f0601c8;
		public static int color_ffc791 = 0x7f0601c9;
		public static int color_key_textview = 0x7f0601ca;
		public static int color_mood_textview = 0x7f0601cd;
		public static int color_other_1 = 0x7f0601ce;
		public static int color_selector_999999_00a7b9 = 0x7f0601cf;
		public static int color_target_reset = 0x7f0601d0;
		public static int color_text_mall_tab = 0x7f0601d1;
		public static int color_transparent = 0x7f0601d2;
		public static int cp_colorAccent = 0x7f0601db;
		public static int cp_content_bg = 0x7f0601dc;
		public static int cp_divider = 0x7f0601dd;
		public static int cp_gray = 0x7f0601de;
		public static int cp_gray_deep = 0x7f0601df;
		public static int dialog_wheelview_background = 0x7f060207;
		public static int dialog_wheelview_line = 0x7f060208;
		public static int diary_recor_delete = 0x7f060209;
		public static int diary_recor_edit = 0x7f06020a;
		public static int diray_bg = 0x7f06020f;
		public static int diray_blood_sugar_mark_height = 0x7f060210;
		public static int diray_blood_sugar_mark_low = 0x7f060211;
		public static int diray_blood_sugar_mark_none = 0x7f060212;
		public static int diray_blood_sugar_mark_normal = 0x7f060213;
		public static int diray_blood_sugar_mark_wave = 0x7f060214;
		public static int diray_cell_selected = 0x7f060215;
		public static int diray_circleinfo_normal = 0x7f060216;
		public static int diray_devation_great = 0x7f060217;
		public static int diray_devation_low = 0x7f060218;
		public static int diray_devation_none = 0x7f060219;
		public static int diray_devation_not_bg = 0x7f06021a;
		public static int diray_devation_ordinary = 0x7f06021b;
		public static int font_goods_price = 0x7f06023e;
		public static int font_goods_price2 = 0x7f06023f;
		public static int font_goods_title = 0x7f060240;
		public static int fout_color_black = 0x7f060243;
		public static int fout_color_black2 = 0x7f060244;
		public static int fout_color_black3 = 0x7f060245;
		public static int fout_color_blue = 0x7f060246;
		public static int fout_color_blue2 = 0x7f060247;
		public static int fout_color_blue3 = 0x7f060248;
		public static int fout_color_gray = 0x7f060249;
		public static int fout_color_gray2 = 0x7f06024a;
		public static int fout_color_gray3 = 0x7f06024b;
		public static int fout_color_normall = 0x7f06024c;
		public static int fout_color_red = 0x7f06024d;
		public static int fout_color_sign = 0x7f06024e;
		public static int fout_color_white = 0x7f06024f;
		public static int fout_color_yellow = 0x7f060250;
		public static int gray_d1d1d1 = 0x7f060257;
		public static int gray_dash_line_color = 0x7f060258;
		public static int gray_dfdfdf = 0x7f060259;
		public static int gray_text_color = 0x7f06025a;
		public static int grey = 0x7f060262;
		public static int head_icon_border_color = 0x7f060263;
		public static int home_explain_color1 = 0x7f060266;
		public static int home_func_name = 0x7f060267;
		public static int home_nav_selected_text_color = 0x7f060268;
		public static int home_nav_unselected_text_color = 0x7f060269;
		public static int home_pedemoter_color_10_18 = 0x7f06026a;
		public static int home_pedemoter_color_18_22 = 0x7f06026b;
		public static int home_pedemoter_color_22_end = 0x7f06026c;
		public static int home_pedemoter_color_6_10 = 0x7f06026d;
		public static int home_switch_arrow_color = 0x7f060272;
		public static int home_title_color1 = 0x7f060275;
		public static int icon_tab_bg_true = 0x7f06027d;
		public static int line_color = 0x7f06027f;
		public static int line_color2 = 0x7f060280;
		public static int line_color3 = 0x7f060281;
		public static int line_color4 = 0x7f060282;
		public static int line_color_1_before = 0x7f060283;
		public static int line_color_2_before = 0x7f060284;
		public static int line_color_3_before = 0x7f060285;
		public static int line_color_4_before = 0x7f060286;
		public static int line_color_5_before = 0x7f060287;
		public static int line_color_6_before = 0x7f060288;
		public static int line_color_today = 0x7f060289;
		public static int photo_item_bg_false = 0x7f060500;
		public static int photo_item_bg_transparent_false = 0x7f060501;
		public static int photo_item_bg_transparent_true = 0x7f060502;
		public static int photo_item_bg_true = 0x7f060503;
		public static int photo_selector_commit_endable_false = 0x7f060504;
		public static int photo_selector_commit_pressed_false = 0x7f060505;
		public static int photo_selector_commit_pressed_true = 0x7f060506;
		public static int photo_selector_tool_background = 0x7f060507;
		public static int praise_item_default = 0x7f060538;
		public static int praise_item_selector_default = 0x7f060539;
		public static int record_font_gray = 0x7f060545;
		public static int record_item_blue = 0x7f060546;
		public static int record_item_green = 0x7f060547;
		public static int record_item_orange = 0x7f060548;
		public static int record_item_title_gray = 0x7f060549;
		public static int red = 0x7f06054a;
		public static int selector_01c4d9_or_ffffff = 0x7f060552;
		public static int selector_666666_00b9cd = 0x7f060553;
		public static int selector_666666_ffffff = 0x7f060554;
		public static int selector_aitag = 0x7f060555;
		public static int selector_color__gray_to_white_enabled = 0x7f060556;
		public static int selector_color_black_00b9cd = 0x7f060557;
		public static int selector_color_black_white = 0x7f060558;
		public static int selector_color_blue_gray = 0x7f060559;
		public static int selector_color_blue_gray_share = 0x7f06055a;
		public static int selector_color_blue_normall = 0x7f06055b;
		public static int selector_color_blue_white = 0x7f06055c;
		public static int selector_color_course_test_option = 0x7f06055d;
		public static int selector_color_course_test_option_err = 0x7f06055e;
		public static int selector_color_nav_fout_pressed = 0x7f06055f;
		public static int selector_color_nav_fout_selected = 0x7f060560;
		public static int selector_color_nomal_to_white = 0x7f060561;
		public static int selector_color_service_tab_text = 0x7f060562;
		public static int selector_color_service_tab_text_hint = 0x7f060563;
		public static int selector_color_white_to_gray = 0x7f060564;
		public static int selector_color_white_to_transparent = 0x7f060565;
		public static int selector_hardware_bind_status = 0x7f060566;
		public static int selector_pressed_color_blue_white = 0x7f060568;
		public static int selector_share_img = 0x7f060569;
		public static int selector_textcolor_00bcd_999999 = 0x7f06056a;
		public static int shadow = 0x7f06056c;
		public static int sign_arrow_color = 0x7f06056d;
		public static int sign_arrow_color_top = 0x7f06056e;
		public static int sign_bg_color = 0x7f06056f;
		public static int sign_current_total_credit = 0x7f060570;
		public static int sign_daily_chance_text_color = 0x7f060571;
		public static int sign_date_complete = 0x7f060572;
		public static int sign_date_complete_text_color = 0x7f060573;
		public static int sign_date_today = 0x7f060574;
		public static int sign_date_today_text_color = 0x7f060575;
		public static int sign_date_uncomplete = 0x7f060576;
		public static int sign_date_uncomplete_text_color = 0x7f060577;
		public static int sign_duihuan_bg_color = 0x7f060578;
		public static int sign_duihuan_text_color = 0x7f060579;
		public static int sign_go_shopping = 0x7f06057a;
		public static int sign_lucky_guy_nick_name_color = 0x7f06057b;
		public static int sign_lucky_guy_prize_name_color = 0x7f06057c;
		public static int sign_task_item_bg_color = 0x7f06057d;
		public static int sign_task_line_color = 0x7f06057e;
		public static int sign_toolbar_element_end_color = 0x7f06057f;
		public static int sign_toolbar_element_start_color = 0x7f060580;
		public static int sign_total_credit = 0x7f060581;
		public static int sign_total_credit_color = 0x7f060582;
		public static int swipe_background_color = 0x7f060583;
		public static int swipe_color_1 = 0x7f060584;
		public static int swipe_color_2 = 0x7f060585;
		public static int swipe_color_3 = 0x7f060586;
		public static int swipe_color_4 = 0x7f060587;
		public static int table_point = 0x7f06058e;
		public static int tag_text_color = 0x7f06058f;
		public static int target_bg_color = 0x7f060590;
		public static int theme_color = 0x7f060596;
		public static int to_credit_exchange_bt = 0x7f060597;
		public static int v3_cl_00B9CD = 0x7f0605bf;
		public static int v3_cl_565656 = 0x7f0605c0;
		public static int v3_cl_D9D9D9 = 0x7f0605c1;
		public static int v3_cl_FFFFFF = 0x7f0605c2;
		public static int v3_cl_btn_00b9cd = 0x7f0605c3;
		public static int v3_cl_btn_6ddbe7 = 0x7f0605c4;
		public static int v3_cl_def_dogbtn_press_false = 0x7f0605c5;
		public static int v3_cl_def_dogbtn_press_ture = 0x7f0605c6;
		public static int v3_cl_def_line = 0x7f0605c7;
		public static int v3_cl_edt_a9a9a9 = 0x7f0605c8;
		public static int v3_cl_edt_d9d9d9 = 0x7f0605c9;
		public static int v3_clf_blue = 0x7f0605ca;
		public static int v3_clf_gray_dark = 0x7f0605cb;
		public static int v3_clf_white = 0x7f0605cc;
		public static int v3_colorselector_gray_to_blue = 0x7f0605cd;
		public static int widget_foodlib_elementview_carbohydrates = 0x7f0605d0;
		public static int widget_foodlib_elementview_fat = 0x7f0605d1;
		public static int widget_foodlib_elementview_protein = 0x7f0605d2;

	
	}
	public static final class dimen {
		public static int WheelTextSize = 0x7f070004;
		public static int activity_horizontal_margin = 0x7f070056;
		public static int app_actionbar_height = 0x7f070125;
		public static int app_actionbar_menu_size = 0x7f070126;
		public static int app_actionbar_title = 0x7f070127;
		public static int app_toolbar_height = 0x7f070128;
		public static int applib_icon_1 = 0x7f07012a;
		public static int bar_tool_btn_width = 0x7f07012b;
		public static int base_item_line_height = 0x7f07012c;
		public static int base_margin_confine = 0x7f07012d;
		public static int base_margin_confine2 = 0x7f07012e;
		public static int base_margin_confine3 = 0x7f07012f;
		public static int base_margin_v2v = 0x7f070130;
		public static int base_margin_v2v_10dp = 0x7f070131;
		public static int base_margin_v2v_12dp = 0x7f070132;
		public static int base_margin_v2v_4dp = 0x7f070133;
		public static int big_button_height = 0x7f070134;
	
        public static int dp_1447 = 0x7f070379;
        public static int dp_1448 = 0x7f07037a;
        public static int dp_1449 = 0x7f07037b;
        public static int dp_145 = 0x7f07037c;
        public static int dp_1450 = 0x7f07037d;
        public static int dp_1451 = 0x7f07037e;
        public static int dp_1452 = 0x7f07037f;
        public static int dp_1453 = 0x7f070380;
        public static int dp_1454 = 0x7f070381;
        public static int dp_1455 = 0x7f070382;
        public static int dp_1456 = 0x7f070383;
        public static int dp_1457 = 0x7f070384;
        public static int dp_1458 = 0x7f070385;
        public static int dp_1459 = 0x7f070386;
        public static int dp_146 = 0x7f070387;
        public static int dp_1460 = 0x7f070388;
        public static int dp_1461 = 0x7f070389;
        public static int dp_1462 = 0x7f07038a;
        public static int dp_1463 = 0x7f07038b;
        public static int dp_1464 = 0x7f07038c;
        public static int dp_1465 = 0x7f07038d;
        public static int dp_1466 = 0x7f07038e;
        public static int dp_1467 = 0x7f07038f;
        public static int dp_1468 = 0x7f070390;
        public static int dp_1469 = 0x7f070391;
        public static int dp_147 = 0x7f070392;
        public static int dp_1470 = 0x7f070393;
        public static int dp_1471 = 0x7f070394;
        public static int dp_1472 = 0x7f070395;
        public static int dp_1473 = 0x7f070396;
        public static int dp_1474 = 0x7f070397;
        public static int dp_1475 = 0x7f070398;
        public static int dp_1476 = 0x7f070399;
        public static int dp_1477 = 0x7f07039a;
        public static int dp_1478 = 0x7f07039b;
        public static int dp_1479 = 0x7f07039c;
        public static int dp_148 = 0x7f07039d;
        public static int dp_1480 = 0x7f07039e;
        public static int dp_1481 = 0x7f07039f;
        public static int dp_1482 = 0x7f0703a0;
        public static int dp_1483 = 0x7f0703a1;
        public static int dp_1484 = 0x7f0703a2;
        public static int dp_1485 = 0x7f0703a3;
        public static int dp_1486 = 0x7f0703a4;
        public static int dp_1487 = 0x7f0703a5;
        public static int dp_1488 = 0x7f0703a6;
        public static int dp_1489 = 0x7f0703a7;
        public static int dp_149 = 0x7f0703a8;
        public static int dp_1490 = 0x7f0703a9;
        public static int dp_1491 = 0x7f0703aa;
        public static int dp_1492 = 0x7f0703ab;
        public static int dp_1493 = 0x7f0703ac;
        public static int dp_1494 = 0x7f0703ad;
        public static int dp_1495 = 0x7f0703ae;
        public static int dp_1496 = 0x7f0703af;
        public static int dp_1497 = 0x7f0703b0;
        public static int dp_1498 = 0x7f0703b1;
        public static int dp_1499 = 0x7f0703b2;
        public static int dp_15 = 0x7f0703b3;
        public static int dp_150 = 0x7f0703b4;
        public static int dp_1500 = 0x7f0703b5;
        public static int dp_1501 = 0x7f0703b6;
        public static int dp_1502 = 0x7f0703b7;
        public static int dp_1503 = 0x7f0703b8;
        public static int dp_1504 = 0x7f0703b9;
        public static int dp_1505 = 0x7f0703ba;
        public static int dp_1506 = 0x7f0703bb;
        public static int dp_1507 = 0x7f0703bc;
        public static int dp_1508 = 0x7f0703bd;
        public static int dp_1509 = 0x7f0703be;
        public static int dp_151 = 0x7f0703bf;
        public static int dp_1510 = 0x7f0703c0;
        public static int dp_1511 = 0x7f0703c1;
        public static int dp_1512 = 0x7f0703c2;
        public static int dp_1513 = 0x7f0703c3;
        public static int dp_1514 = 0x7f0703c4;
        public static int dp_1515 = 0x7f0703c5;
        public static int dp_1516 = 0x7f0703c6;
        public static int dp_1517 = 0x7f0703c7;
        public static int dp_1518 = 0x7f0703c8;
        public static int dp_1519 = 0x7f0703c9;
        public static int dp_152 = 0x7f0703ca;
        public static int dp_1520 = 0x7f0703cb;
        public static int dp_1521 = 0x7f0703cc;
        public static int dp_1522 = 0x7f0703cd;
        public static int dp_1523 = 0x7f0703ce;
        public static int dp_1524 = 0x7f0703cf;
        public static int dp_1525 = 0x7f0703d0;
        public static int dp_1526 = 0x7f0703d1;
        public static int dp_1527 = 0x7f0703d2;
        public static int dp_1528 = 0x7f0703d3;
        public static int dp_1529 = 0x7f0703d4;
        public static int dp_153 = 0x7f0703d5;
        public static int dp_1530 = 0x7f0703d6;
        public static int dp_1531 = 0x7f0703d7;
        public static int dp_1532 = 0x7f0703d8;
        public static int dp_1533 = 0x7f0703d9;
        public static int dp_1534 = 0x7f0703da;
        public static int dp_1535 = 0x7f0703db;
        public static int dp_1536 = 0x7f0703dc;
        public static int dp_1537 = 0x7f0703dd;
        public static int dp_1538 = 0x7f0703de;
        public static int dp_1539 = 0x7f0703df;
        public static int dp_154 = 0x7f0703e0;
        public static int dp_1540 = 0x7f0703e1;
        public static int dp_1541 = 0x7f0703e2;
        public static int dp_1542 = 0x7f0703e3;
        public static int dp_1543 = 0x7f0703e4;
        public static int dp_1544 = 0x7f0703e5;
        public static int dp_1545 = 0x7f0703e6;
        public static int dp_1546 = 0x7f0703e7;
        public static int dp_1547 = 0x7f0703e8;
        public static int dp_1548 = 0x7f0703e9;
        public static int dp_1549 = 0x7f0703ea;
        public static int dp_155 = 0x7f0703eb;
        public static int dp_1550 = 0x7f0703ec;
        public static int dp_1551 = 0x7f0703ed;
        public static int dp_1552 = 0x7f0703ee;
        public static int dp_1553 = 0x7f0703ef;
        public static int dp_1554 = 0x7f0703f0;
        public static int dp_1555 = 0x7f0703f1;
        public static int dp_1556 = 0x7f0703f2;
        public static int dp_1557 = 0x7f0703f3;
        public static int dp_1558 = 0x7f0703f4;
        public static int dp_1559 = 0x7f0703f5;
        public static int dp_156 = 0x7f0703f6;
        public static int dp_1560 = 0x7f0703f7;
        public static int dp_1561 = 0x7f0703f8;
        public static int dp_1562 = 0x7f0703f9;
        public static int dp_1563 = 0x7f0703fa;
        public static int dp_1564 = 0x7f0703fb;
        public static int dp_1565 = 0x7f0703fc;
        public static int dp_1566 = 0x7f0703fd;
        public static int dp_1567 = 0x7f0703fe;
        public static int dp_1568 = 0x7f0703ff;
        public static int dp_1569 = 0x7f070400;
        public static int dp_157 = 0x7f070401;
        public static int dp_1570 = 0x7f070402;
        public static int dp_1571 = 0x7f070403;
        public static int dp_1572 = 0x7f070404;
        public static int dp_1573 = 0x7f070405;
        public static int dp_1574 = 0x7f070406;
        public static int dp_1575 = 0x7f070407;
        public static int dp_1576 = 0x7f070408;
        public static int dp_1577 = 0x7f070409;
        public static int dp_1578 = 0x7f07040a;
        public static int dp_1579 = 0x7f07040b;
        public static int dp_158 = 0x7f07040c;
        public static int dp_1580 = 0x7f07040d;
        public static int dp_1581 = 0x7f07040e;
        public static int dp_1582 = 0x7f07040f;
        public static int dp_1583 = 0x7f070410;
        public static int dp_1584 = 0x7f070411;
        public static int dp_1585 = 0x7f070412;
        public static int dp_1586 = 0x7f070413;
        public static int dp_1587 = 0x7f070414;
        public static int dp_1588 = 0x7f070415;
        public static int dp_1589 = 0x7f070416;
        public static int dp_159 = 0x7f070417;
        public static int dp_1590 = 0x7f070418;
        public static int dp_1591 = 0x7f070419;
        public static int dp_1592 = 0x7f07041a;
        public static int dp_1593 = 0x7f07041b;
        public static int dp_1594 = 0x7f07041c;
        public static int dp_1595 = 0x7f07041d;
        public static int dp_1596 = 0x7f07041e;
        public static int dp_1597 = 0x7f07041f;
        public static int dp_1598 = 0x7f070420;
        public static int dp_1599 = 0x7f070421;
        public static int dp_16 = 0x7f070422;
        public static int dp_160 = 0x7f070423;
        public static int dp_161 = 0x7f070424;
        public static int dp_162 = 0x7f070425;
        public static int dp_163 = 0x7f070426;
        public static int dp_164 = 0x7f070427;
        public static int dp_1640 = 0x7f070428;
        public static int dp_165 = 0x7f070429;
        public static int dp_166 = 0x7f07042a;
        public static int dp_1664 = 0x7f07042b;
        public static int dp_167 = 0x7f07042c;
        public static int dp_168 = 0x7f07042d;
        public static int dp_169 = 0x7f07042e;
        public static int dp_17 = 0x7f07042f;
        public static int dp_170 = 0x7f070430;
        public static int dp_1700 = 0x7f070431;
        public static int dp_171 = 0x7f070432;
        public static int dp_172 = 0x7f070433;
        public static int dp_173 = 0x7f070434;
        public static int dp_174 = 0x7f070435;
        public static int dp_175 = 0x7f070436;
        public static int dp_176 = 0x7f070437;
        public static int dp_177 = 0x7f070438;
        public static int dp_178 = 0x7f070439;
        public static int dp_179 = 0x7f07043a;
        public static int dp_18 = 0x7f07043b;
        public static int dp_180 = 0x7f07043c;
        public static int dp_1800 = 0x7f07043d;
        public static int dp_181 = 0x7f07043e;
        public static int dp_182 = 0x7f07043f;
        public static int dp_1821 = 0x7f070440;
        public static int dp_183 = 0x7f070441;
        public static int dp_184 = 0x7f070442;
        public static int dp_185 = 0x7f070443;
        public static int dp_186 = 0x7f070444;
        public static int dp_1860 = 0x7f070445;
        public static int dp_187 = 0x7f070446;
        public static int dp_1870 = 0x7f070447;
        public static int dp_188 = 0x7f070448;
        public static int dp_1880 = 0x7f070449;
        public static int dp_189 = 0x7f07044a;
        public static int dp_19 = 0x7f07044b;
        public static int dp_190 = 0x7f07044c;
        public static int dp_191 = 0x7f07044d;
        public static int dp_192 = 0x7f07044e;
        public static int dp_1920 = 0x7f07044f;
        public static int dp_193 = 0x7f070450;
        public static int dp_194 = 0x7f070451;
        public static int dp_1940 = 0x7f070452;
        public static int dp_195 = 0x7f070453;
        public static int dp_196 = 0x7f070454;
        public static int dp_197 = 0x7f070455;
        public static int dp_198 = 0x7f070456;
        public static int dp_199 = 0x7f070457;
        public static int dp_2 = 0x7f070458;
        public static int dp_20 = 0x7f070459;
        public static int dp_200 = 0x7f07045a;
        public static int dp_201 = 0x7f07045b;
        public static int dp_202 = 0x7f07045c;
        public static int dp_203 = 0x7f07045d;
        public static int dp_204 = 0x7f07045e;
        public static int dp_2044 = 0x7f07045f;
        public static int dp_205 = 0x7f070460;
        public static int dp_206 = 0x7f070461;
        public static int dp_207 = 0x7f070462;
        public static int dp_208 = 0x7f070463;
        public static int dp_209 = 0x7f070464;
        public static int dp_21 = 0x7f070465;
        public static int dp_210 = 0x7f070466;
        public static int dp_2104 = 0x7f070467;
        public static int dp_211 = 0x7f070468;
        public static int dp_212 = 0x7f070469;
        public static int dp_213 = 0x7f07046a;
        public static int dp_214 = 0x7f07046b;
        public static int dp_215 = 0x7f07046c;
        public static int dp_216 = 0x7f07046d;
        public static int dp_217 = 0x7f07046e;
        public static int dp_218 = 0x7f07046f;
        public static int dp_2188 = 0x7f070470;
        public static int dp_219 = 0x7f070471;
        public static int dp_22 = 0x7f070472;
        public static int dp_220 = 0x7f070473;
        public static int dp_2204 = 0x7f070474;
        public static int dp_221 = 0x7f070475;
        public static int dp_222 = 0x7f070476;
        public static int dp_223 = 0x7f070477;
        public static int dp_224 = 0x7f070478;
        public static int dp_225 = 0x7f070479;
        public static int dp_226 = 0x7f07047a;
        public static int dp_227 = 0x7f07047b;
        public static int dp_228 = 0x7f07047c;
        public static int dp_2280 = 0x7f07047d;
        public static int dp_229 = 0x7f07047e;
        public static int dp_23 = 0x7f07047f;
        public static int dp_230 = 0x7f070480;
        public static int dp_231 = 0x7f070481;
        public static int dp_232 = 0x7f070482;
        public static int dp_2324 = 0x7f070483;
        public static int dp_233 = 0x7f070484;
        public static int dp_234 = 0x7f070485;
        public static int dp_235 = 0x7f070486;
        public static int dp_236 = 0x7f070487;
        public static int dp_237 = 0x7f070488;
        public static int dp_238 = 0x7f070489;
        public static int dp_239 = 0x7f07048a;
        public static int dp_24 = 0x7f07048b;
        public static int dp_240 = 0x7f07048c;
        public static int dp_241 = 0x7f07048d;
        public static int dp_242 = 0x7f07048e;
        public static int dp_243 = 0x7f07048f;
        public static int dp_244 = 0x7f070490;
        public static int dp_245 = 0x7f070491;
        public static int dp_246 = 0x7f070492;
        public static int dp_247 = 0x7f070493;
        public static int dp_248 = 0x7f070494;
        public static int dp_249 = 0x7f070495;
        public static int dp_25 = 0x7f070496;
        public static int dp_250 = 0x7f070497;
        public static int dp_251 = 0x7f070498;
        public static int dp_252 = 0x7f070499;
        public static int dp_253 = 0x7f07049a;
        public static int dp_254 = 0x7f07049b;
        public static int dp_255 = 0x7f07049c;
        public static int dp_256 = 0x7f07049d;
        public static int dp_2560 = 0x7f07049e;
        public static int dp_257 = 0x7f07049f;
        public static int dp_258 = 0x7f0704a0;
        public static int dp_259 = 0x7f0704a1;
        public static int dp_26 = 0x7f0704a2;
        public static int dp_260 = 0x7f0704a3;
        public static int dp_261 = 0x7f0704a4;
        public static int dp_262 = 0x7f0704a5;
        public static int dp_263 = 0x7f0704a6;
        public static int dp_264 = 0x7f0704a7;
        public static int dp_265 = 0x7f0704a8;
        public static int dp_266 = 0x7f0704a9;
        public static int dp_267 = 0x7f0704aa;
        public static int dp_268 = 0x7f0704ab;
        public static int dp_269 = 0x7f0704ac;
        public static int dp_27 = 0x7f0704ad;
        public static int dp_270 = 0x7f0704ae;
        public static int dp_271 = 0x7f0704af;
        public static int dp_272 = 0x7f0704b0;
        public static int dp_273 = 0x7f0704b1;
        public static int dp_274 = 0x7f0704b2;
        public static int dp_275 = 0x7f0704b3;
        public static int dp_276 = 0x7f0704b4;
        public static int dp_277 = 0x7f0704b5;
        public static int dp_278 = 0x7f0704b6;
        public static int dp_279 = 0x7f0704b7;
        public static int dp_28 = 0x7f0704b8;
        public static int dp_280 = 0x7f0704b9;
        public static int dp_281 = 0x7f0704ba;
        public static int dp_282 = 0x7f0704bb;
        public static int dp_283 = 0x7f0704bc;
        public static int dp_284 = 0x7f0704bd;
        public static int dp_285 = 0x7f0704be;
        public static int dp_286 = 0x7f0704bf;
        public static int dp_287 = 0x7f0704c0;
        public static int dp_288 = 0x7f0704c1;
        public static int dp_289 = 0x7f0704c2;
        public static int dp_29 = 0x7f0704c3;
        public static int dp_290 = 0x7f0704c4;
        public static int dp_291 = 0x7f0704c5;
        public static int dp_292 = 0x7f0704c6;
        public static int dp_293 = 0x7f0704c7;
        public static int dp_294 = 0x7f0704c8;
        public static int dp_295 = 0x7f0704c9;
        public static int dp_296 = 0x7f0704ca;
        public static int dp_297 = 0x7f0704cb;
        public static int dp_298 = 0x7f0704cc;
        public static int dp_299 = 0x7f0704cd;
        public static int dp_3 = 0x7f0704ce;
        public static int dp_30 = 0x7f0704cf;
        public static int dp_300 = 0x7f0704d0;
        public static int dp_301 = 0x7f0704d1;
        public static int dp_302 = 0x7f0704d2;
        public static int dp_303 = 0x7f0704d3;
        public static int dp_304 = 0x7f0704d4;
        public static int dp_305 = 0x7f0704d5;
        public static int dp_306 = 0x7f0704d6;
        public static int dp_307 = 0x7f0704d7;
        public static int dp_308 = 0x7f0704d8;
        public static int dp_309 = 0x7f0704d9;
        public static int dp_31 = 0x7f0704da;
        public static int dp_310 = 0x7f0704db;
        public static int dp_311 = 0x7f0704dc;
        public static int dp_312 = 0x7f0704dd;
        public static int dp_313 = 0x7f0704de;
        public static int dp_314 = 0x7f0704df;
        public static int dp_315 = 0x7f0704e0;
        public static int dp_316 = 0x7f0704e1;
        public static int dp_317 = 0x7f0704e2;
        public static int dp_318 = 0x7f0704e3;
        public static int dp_319 = 0x7f0704e4;
        public static int dp_32 = 0x7f0704e5;
        public static int dp_320 = 0x7f0704e6;
        public static int dp_321 = 0x7f0704e7;
        public static int dp_322 = 0x7f0704e8;
        public static int dp_323 = 0x7f0704e9;
        public static int dp_324 = 0x7f0704ea;
        public static int dp_325 = 0x7f0704eb;
        public static int dp_326 = 0x7f0704ec;
        public static int dp_327 = 0x7f0704ed;
        public static int dp_328 = 0x7f0704ee;
        public static int dp_329 = 0x7f0704ef;
        public static int dp_33 = 0x7f0704f0;
        public static int dp_330 = 0x7f0704f1;
        public static int dp_331 = 0x7f0704f2;
        public static int dp_332 = 0x7f0704f3;
        public static int dp_333 = 0x7f0704f4;
        public static int dp_334 = 0x7f0704f5;
        public static int dp_335 = 0x7f0704f6;
        public static int dp_336 = 0x7f0704f7;
        public static int dp_337 = 0x7f0704f8;
        public static int dp_338 = 0x7f0704f9;
        public static int dp_339 = 0x7f0704fa;
        public static int dp_34 = 0x7f0704fb;
        public static int dp_340 = 0x7f0704fc;
        public static int dp_341 = 0x7f0704fd;
        public static int dp_342 = 0x7f0704fe;
        public static int dp_343 = 0x7f0704ff;
        public static int dp_344 = 0x7f070500;
        public static int dp_345 = 0x7f070501;
        public static int dp_346 = 0x7f070502;
        public static int dp_347 = 0x7f070503;
        public static int dp_348 = 0x7f070504;
        public static int dp_349 = 0x7f070505;
        public static int dp_35 = 0x7f070506;
        public static int dp_350 = 0x7f070507;
        public static int dp_351 = 0x7f070508;
        public static int dp_352 = 0x7f070509;
        public static int dp_353 = 0x7f07050a;
        public static int dp_354 = 0x7f07050b;
        public static int dp_355 = 0x7f07050c;
        public static int dp_356 = 0x7f07050d;
        public static int dp_357 = 0x7f07050e;
        public static int dp_358 = 0x7f07050f;
        public static int dp_359 = 0x7f070510;
        public static int dp_36 = 0x7f070511;
        public static int dp_360 = 0x7f070512;
        public static int dp_361 = 0x7f070513;
        public static int dp_362 = 0x7f070514;
        public static int dp_363 = 0x7f070515;
        public static int dp_364 = 0x7f070516;
        public static int dp_365 = 0x7f070517;
        public static int dp_366 = 0x7f070518;
        public static int dp_367 = 0x7f070519;
        public static int dp_368 = 0x7f07051a;
        public static int dp_369 = 0x7f07051b;
        public static int dp_37 = 0x7f07051c;
        public static int dp_370 = 0x7f07051d;
        public static int dp_371 = 0x7f07051e;
        public static int dp_372 = 0x7f07051f;
        public static int dp_373 = 0x7f070520;
        public static int dp_374 = 0x7f070521;
        public static int dp_375 = 0x7f070522;
        public static int dp_376 = 0x7f070523;
        public static int dp_377 = 0x7f070524;
        public static int dp_378 = 0x7f070525;
        public static int dp_379 = 0x7f070526;
        public static int dp_38 = 0x7f070527;
        public static int dp_380 = 0x7f070528;
        public static int dp_381 = 0x7f070529;
        public static int dp_382 = 0x7f07052a;
        public static int dp_383 = 0x7f07052b;
        public static int dp_384 = 0x7f07052c;
        public static int dp_385 = 0x7f07052d;
        public static int dp_386 = 0x7f07052e;
        public static int dp_387 = 0x7f07052f;
        public static int dp_388 = 0x7f070530;
        public static int dp_389 = 0x7f070531;
        public static int dp_39 = 0x7f070532;
        public static int dp_390 = 0x7f070533;
        public static int dp_391 = 0x7f070534;
        public static int dp_392 = 0x7f070535;
        public static int dp_393 = 0x7f070536;
        public static int dp_394 = 0x7f070537;
        public static int dp_395 = 0x7f070538;
        public static int dp_396 = 0x7f070539;
        public static int dp_397 = 0x7f07053a;
        public static int dp_398 = 0x7f07053b;
        public static int dp_399 = 0x7f07053c;
        public static int dp_4 = 0x7f07053d;
        public static int dp_40 = 0x7f07053e;
        public static int dp_400 = 0x7f07053f;
        public static int dp_401 = 0x7f070540;
        public static int dp_402 = 0x7f070541;
        public static int dp_403 = 0x7f070542;
        public static int dp_404 = 0x7f070543;
        public static int dp_405 = 0x7f070544;
        public static int dp_406 = 0x7f070545;
        public static int dp_407 = 0x7f070546;
        public static int dp_408 = 0x7f070547;
        public static int dp_409 = 0x7f070548;
        public static int dp_41 = 0x7f070549;
        public static int dp_410 = 0x7f07054a;
        public static int dp_411 = 0x7f07054b;
        public static int dp_412 = 0x7f07054c;
        public static int dp_413 = 0x7f07054d;
        public static int dp_414 = 0x7f07054e;
        public static int dp_415 = 0x7f07054f;
        public static int dp_416 = 0x7f070550;
        public static int dp_417 = 0x7f070551;
        public static int dp_418 = 0x7f070552;
        public static int dp_419 = 0x7f070553;
        public static int dp_42 = 0x7f070554;
        public static int dp_420 = 0x7f070555;
        public static int dp_421 = 0x7f070556;
        public static int dp_422 = 0x7f070557;
        public static int dp_423 = 0x7f070558;
        public static int dp_424 = 0x7f070559;
        public static int dp_425 = 0x7f07055a;
        public static int dp_426 = 0x7f07055b;
        public static int dp_427 = 0x7f07055c;
        public static int dp_428 = 0x7f07055d;
        public static int dp_429 = 0x7f07055e;
        public static int dp_43 = 0x7f07055f;
        public static int dp_430 = 0x7f070560;
        public static int dp_431 = 0x7f070561;
        public static int dp_432 = 0x7f070562;
        public static int dp_433 = 0x7f070563;
        public static int dp_434 = 0x7f070564;
        public static int dp_435 = 0x7f070565;
        public static int dp_436 = 0x7f070566;
        public static int dp_437 = 0x7f070567;
        public static int dp_438 = 0x7f070568;
        public static int dp_439 = 0x7f070569;
        public static int dp_44 = 0x7f07056a;
        public static int dp_440 = 0x7f07056b;
        public static int dp_441 = 0x7f07056c;
        public static int dp_442 = 0x7f07056d;
        public static int dp_443 = 0x7f07056e;
        public static int dp_444 = 0x7f07056f;
        public static int dp_445 = 0x7f070570;
        public static int dp_446 = 0x7f070571;
        public static int dp_447 = 0x7f070572;
        public static int dp_448 = 0x7f070573;
        public static int dp_449 = 0x7f070574;
        public static int dp_45 = 0x7f070575;
        public static int dp_450 = 0x7f070576;
        public static int dp_451 = 0x7f070577;
        public static int dp_452 = 0x7f070578;
        public static int dp_453 = 0x7f070579;
        public static int dp_454 = 0x7f07057a;
        public static int dp_455 = 0x7f07057b;
        public static int dp_456 = 0x7f07057c;
        public static int dp_457 = 0x7f07057d;
        public static int dp_458 = 0x7f07057e;
        public static int dp_459 = 0x7f07057f;
        public static int dp_46 = 0x7f070580;
        public static int dp_460 = 0x7f070581;
        public static int dp_461 = 0x7f070582;
        public static int dp_462 = 0x7f070583;
        public static int dp_463 = 0x7f070584;
        public static int dp_464 = 0x7f070585;
        public static int dp_465 = 0x7f070586;
        public static int dp_466 = 0x7f070587;
        public static int dp_467 = 0x7f070588;
        public static int dp_468 = 0x7f070589;
        public static int dp_469 = 0x7f07058a;
        public static int dp_47 = 0x7f07058b;
        public static int dp_470 = 0x7f07058c;
        public static int dp_471 = 0x7f07058d;
        public static int dp_472 = 0x7f07058e;
        public static int dp_473 = 0x7f07058f;
    
        public static int dp_474=0x7f070590;
        public static int dp_475=0x7f070591;
        public static int dp_476=0x7f070592;
        public static int dp_477=0x7f070593;
        public static int dp_478=0x7f070594;
        public static int dp_479=0x7f070595;
        public static int dp_48=0x7f070596;
        public static int dp_480=0x7f070597;
        public static int dp_481=0x7f070598;
        public static int dp_482=0x7f070599;
        public static int dp_483=0x7f07059a;
        public static int dp_484=0x7f07059b;
        public static int dp_485=0x7f07059c;
        public static int dp_486=0x7f07059d;
        public static int dp_487=0x7f07059e;
        public static int dp_488=0x7f07059f;
        public static int dp_489=0x7f0705a0;
        public static int dp_49=0x7f0705a1;
        public static int dp_490=0x7f0705a2;
        public static int dp_491=0x7f0705a3;
        public static int dp_492=0x7f0705a4;
        public static int dp_493=0x7f0705a5;
        public static int dp_494=0x7f0705a6;
        public static int dp_495=0x7f0705a7;
        public static int dp_496=0x7f0705a8;
        public static int dp_497=0x7f0705a9;
        public static int dp_498=0x7f0705aa;
        public static int dp_499=0x7f0705ab;
        public static int dp_5=0x7f0705ac;
        public static int dp_50=0x7f0705ad;
        public static int dp_500=0x7f0705ae;
        public static int dp_501=0x7f0705af;
        public static int dp_502=0x7f0705b0;
        public static int dp_503=0x7f0705b1;
        public static int dp_504=0x7f0705b2;
        public static int dp_505=0x7f0705b3;
        public static int dp_506=0x7f0705b4;
        public static int dp_507=0x7f0705b5;
        public static int dp_508=0x7f0705b6;
        public static int dp_509=0x7f0705b7;
        public static int dp_51=0x7f0705b8;
        public static int dp_510=0x7f0705b9;
        public static int dp_511=0x7f0705ba;
        public static int dp_512=0x7f0705bb;
        public static int dp_513=0x7f0705bc;
        public static int dp_514=0x7f0705bd;
        public static int dp_515=0x7f0705be;
        public static int dp_516=0x7f0705bf;
        public static int dp_517=0x7f0705c0;
        public static int dp_518=0x7f0705c1;
        public static int dp_519=0x7f0705c2;
        public static int dp_52=0x7f0705c3;
        public static int dp_520=0x7f0705c4;
        public static int dp_521=0x7f0705c5;
        public static int dp_522=0x7f0705c6;
        public static int dp_523=0x7f0705c7;
        public static int dp_524=0x7f0705c8;
        public static int dp_525=0x7f0705c9;
        public static int dp_526=0x7f0705ca;
        public static int dp_527=0x7f0705cb;
        public static int dp_528=0x7f0705cc;
        public static int dp_529=0x7f0705cd;
        public static int dp_53=0x7f0705ce;
        public static int dp_530=0x7f0705cf;
        public static int dp_531=0x7f0705d0;
        public static int dp_532=0x7f0705d1;
        public static int dp_533=0x7f0705d2;
        public static int dp_534=0x7f0705d3;
        public static int dp_535=0x7f0705d4;
        public static int dp_536=0x7f0705d5;
        public static int dp_537=0x7f0705d6;
        public static int dp_538=0x7f0705d7;
        public static int dp_539=0x7f0705d8;
        public static int dp_54=0x7f0705d9;
        public static int dp_540=0x7f0705da;
        public static int dp_541=0x7f0705db;
        public static int dp_542=0x7f0705dc;
        public static int dp_543=0x7f0705dd;
        public static int dp_544=0x7f0705de;
        public static int dp_545=0x7f0705df;
        public static int dp_546=0x7f0705e0;
        public static int dp_547=0x7f0705e1;
        public static int dp_548=0x7f0705e2;
        public static int dp_549=0x7f0705e3;
        public static int dp_55=0x7f0705e4;
        public static int dp_550=0x7f0705e5;
        public static int dp_551=0x7f0705e6;
        public static int dp_552=0x7f0705e7;
        public static int dp_553=0x7f0705e8;
        public static int dp_554=0x7f0705e9;
        public static int dp_555=0x7f0705ea;
        public static int dp_556=0x7f0705eb;
        public static int dp_557=0x7f0705ec;
        public static int dp_558=0x7f0705ed;
        public static int dp_559=0x7f0705ee;
        public static int dp_56=0x7f0705ef;
        public static int dp_560=0x7f0705f0;
        public static int dp_561=0x7f0705f1;
        public static int dp_562=0x7f0705f2;
        public static int dp_563=0x7f0705f3;
        public static int dp_564=0x7f0705f4;
        public static int dp_565=0x7f0705f5;
        public static int dp_566=0x7f0705f6;
        public static int dp_567=0x7f0705f7;
        public static int dp_568=0x7f0705f8;
        public static int dp_569=0x7f0705f9;
        public static int dp_57=0x7f0705fa;
        public static int dp_570=0x7f0705fb;
        public static int dp_571=0x7f0705fc;
        public static int dp_572=0x7f0705fd;
        public static int dp_573=0x7f0705fe;
        public static int dp_574=0x7f0705ff;
        public static int dp_575=0x7f070600;
        public static int dp_576=0x7f070601;
        public static int dp_577=0x7f070602;
        public static int dp_578=0x7f070603;
        public static int dp_579=0x7f070604;
        public static int dp_58=0x7f070605;
        public static int dp_580=0x7f070606;
        public static int dp_581=0x7f070607;
        public static int dp_582=0x7f070608;
        public static int dp_583=0x7f070609;
        public static int dp_584=0x7f07060a;
        public static int dp_585=0x7f07060b;
        public static int dp_586=0x7f07060c;
        public static int dp_587=0x7f07060d;
        public static int dp_588=0x7f07060e;
        public static int dp_589=0x7f07060f;
        public static int dp_59=0x7f070610;
        public static int dp_590=0x7f070611;
        public static int dp_591=0x7f070612;
        public static int dp_592=0x7f070613;
        public static int dp_593=0x7f070614;
        public static int dp_594=0x7f070615;
        public static int dp_595=0x7f070616;
        public static int dp_596=0x7f070617;
        public static int dp_597=0x7f070618;
        public static int dp_598=0x7f070619;
        public static int dp_599=0x7f07061a;
        public static int dp_6=0x7f07061b;
        public static int dp_60=0x7f07061c;
        public static int dp_600=0x7f07061d;
        public static int dp_601=0x7f07061e;
        public static int dp_602=0x7f07061f;
        public static int dp_603=0x7f070620;
        public static int dp_604=0x7f070621;
        public static int dp_605=0x7f070622;
        public static int dp_606=0x7f070623;
        public static int dp_607=0x7f070624;
        public static int dp_608=0x7f070625;
        public static int dp_609=0x7f070626;
        public static int dp_61=0x7f070627;
        public static int dp_610=0x7f070628;
        public static int dp_611=0x7f070629;
        public static int dp_612=0x7f07062a;
        public static int dp_613=0x7f07062b;
        public static int dp_614=0x7f07062c;
        public static int dp_615=0x7f07062d;
        public static int dp_616=0x7f07062e;
        public static int dp_617=0x7f07062f;
        public static int dp_618=0x7f070630;
        public static int dp_619=0x7f070631;
        public static int dp_62=0x7f070632;
        public static int dp_620=0x7f070633;
        public static int dp_621=0x7f070634;
        public static int dp_622=0x7f070635;
        public static int dp_623=0x7f070636;
        public static int dp_624=0x7f070637;
        public static int dp_625=0x7f070638;
        public static int dp_626=0x7f070639;
        public static int dp_627=0x7f07063a;
        public static int dp_628=0x7f07063b;
        public static int dp_629=0x7f07063c;
        public static int dp_63=0x7f07063d;
        public static int dp_630=0x7f07063e;
        public static int dp_631=0x7f07063f;
        public static int dp_632=0x7f070640;
        public static int dp_633=0x7f070641;
        public static int dp_634=0x7f070642;
        public static int dp_635=0x7f070643;
        public static int dp_636=0x7f070644;
        public static int dp_637=0x7f070645;
        public static int dp_638=0x7f070646;
        public static int dp_639=0x7f070647;
        public static int dp_64=0x7f070648;
        public static int dp_640=0x7f070649;
        public static int dp_641=0x7f07064a;
        public static int dp_642=0x7f07064b;
        public static int dp_643=0x7f07064c;
        public static int dp_644=0x7f07064d;
        public static int dp_645=0x7f07064e;
        public static int dp_646=0x7f07064f;
        public static int dp_647=0x7f070650;
        public static int dp_648=0x7f070651;
        public static int dp_649=0x7f070652;
        public static int dp_65=0x7f070653;
        public static int dp_650=0x7f070654;
        public static int dp_651=0x7f070655;
        public static int dp_652=0x7f070656;
        public static int dp_653=0x7f070657;
        public static int dp_654=0x7f070658;
        public static int dp_655=0x7f070659;
        public static int dp_656=0x7f07065a;
        public static int dp_657=0x7f07065b;
        public static int dp_658=0x7f07065c;
        public static int dp_659=0x7f07065d;
        public static int dp_66=0x7f07065e;
        public static int dp_660=0x7f07065f;
        public static int dp_661=0x7f070660;
        public static int dp_662=0x7f070661;
        public static int dp_663=0x7f070662;
        public static int dp_664=0x7f070663;
        public static int dp_665=0x7f070664;
        public static int dp_666=0x7f070665;
        public static int dp_667=0x7f070666;
        public static int dp_668=0x7f070667;
        public static int dp_669=0x7f070668;
        public static int dp_67=0x7f070669;
        public static int dp_670=0x7f07066a;
        public static int dp_671=0x7f07066b;
        public static int dp_672=0x7f07066c;
        public static int dp_673=0x7f07066d;
        public static int dp_674=0x7f07066e;
        public static int dp_675=0x7f07066f;
        public static int dp_676=0x7f070670;
        public static int dp_677=0x7f070671;
        public static int dp_678=0x7f070672;
        public static int dp_679=0x7f070673;
        public static int dp_68=0x7f070674;
        public static int dp_680=0x7f070675;
        public static int dp_681=0x7f070676;
        public static int dp_682=0x7f070677;
        public static int dp_683=0x7f070678;
        public static int dp_684=0x7f070679;
        public static int dp_685=0x7f07067a;
        public static int dp_686=0x7f07067b;
        public static int dp_687=0x7f07067c;
        public static int dp_688=0x7f07067d;
        public static int dp_689=0x7f07067e;
        public static int dp_69=0x7f07067f;
        public static int dp_690=0x7f070680;
        public static int dp_691=0x7f070681;
        public static int dp_692=0x7f070682;
        public static int dp_693=0x7f070683;
        public static int dp_694=0x7f070684;
        public static int dp_695=0x7f070685;
        public static int dp_696=0x7f070686;
        public static int dp_697=0x7f070687;
        public static int dp_698=0x7f070688;
        public static int dp_699=0x7f070689;
        public static int dp_7=0x7f07068a;
        public static int dp_70=0x7f07068b;
        public static int dp_700=0x7f07068c;
        public static int dp_701=0x7f07068d;
        public static int dp_702=0x7f07068e;
        public static int dp_703=0x7f07068f;
        public static int dp_704=0x7f070690;
        public static int dp_705=0x7f070691;
        public static int dp_706=0x7f070692;
        public static int dp_707=0x7f070693;
        public static int dp_708=0x7f070694;
        public static int dp_709=0x7f070695;
        public static int dp_71=0x7f070696;
        public static int dp_710=0x7f070697;
        public static int dp_711=0x7f070698;
        public static int dp_712=0x7f070699;
        public static int dp_713=0x7f07069a;
        public static int dp_714=0x7f07069b;
        public static int dp_715=0x7f07069c;
        public static int dp_716=0x7f07069d;
        public static int dp_717=0x7f07069e;
        public static int dp_718=0x7f07069f;
        public static int dp_719=0x7f0706a0;
        public static int dp_72=0x7f0706a1;
        public static int dp_720=0x7f0706a2;
        public static int dp_721=0x7f0706a3;
        public static int dp_722=0x7f0706a4;
        public static int dp_723=0x7f0706a5;
        public static int dp_724=0x7f0706a6;
        public static int dp_725=0x7f0706a7;
        public static int dp_726=0x7f0706a8;
        public static int dp_727=0x7f0706a9;
        public static int dp_728=0x7f0706aa;
        public static int dp_729=0x7f0706ab;
        public static int dp_73=0x7f0706ac;
        public static int dp_730=0x7f0706ad;
        public static int dp_731=0x7f0706ae;
        public static int dp_732=0x7f0706af;
        public static int dp_733=0x7f0706b0;
        public static int dp_734=0x7f0706b1;
        public static int dp_735=0x7f0706b2;
        public static int dp_736=0x7f0706b3;
        public static int dp_737=0x7f0706b4;
        public static int dp_738=0x7f0706b5;
        public static int dp_739=0x7f0706b6;
        public static int dp_74=0x7f0706b7;
        public static int dp_740=0x7f0706b8;
        public static int dp_741=0x7f0706b9;
        public static int dp_742=0x7f0706ba;
        public static int dp_743=0x7f0706bb;
        public static int dp_744=0x7f0706bc;
        public static int dp_745=0x7f0706bd;
        public static int dp_746=0x7f0706be;
        public static int dp_747=0x7f0706bf;
        public static int dp_748=0x7f0706c0;
        public static int dp_749=0x7f0706c1;
        public static int dp_75=0x7f0706c2;
        public static int dp_750=0x7f0706c3;
        public static int dp_751=0x7f0706c4;
        public static int dp_752=0x7f0706c5;
        public static int dp_753=0x7f0706c6;
        public static int dp_754=0x7f0706c7;
        public static int dp_755=0x7f0706c8;
        public static int dp_756=0x7f0706c9;
        public static int dp_757=0x7f0706ca;
        public static int dp_758=0x7f0706cb;
        public static int dp_759=0x7f0706cc;
        public static int dp_76=0x7f0706cd;
        public static int dp_760=0x7f0706ce;
        public static int dp_761=0x7f0706cf;
        public static int dp_762=0x7f0706d0;
        public static int dp_763=0x7f0706d1;
        public static int dp_764=0x7f0706d2;
        public static int dp_765=0x7f0706d3;
        public static int dp_766=0x7f0706d4;
        public static int dp_767=0x7f0706d5;
        public static int dp_768=0x7f0706d6;
        public static int dp_769=0x7f0706d7;
        public static int dp_77=0x7f0706d8;
        public static int dp_770=0x7f0706d9;
        public static int dp_771=0x7f0706da;
        public static int dp_772=0x7f0706db;
        public static int dp_773=0x7f0706dc;
        public static int dp_774=0x7f0706dd;
        public static int dp_775=0x7f0706de;
        public static int dp_776=0x7f0706df;
        public static int dp_777=0x7f0706e0;
        public static int dp_778=0x7f0706e1;
        public static int dp_779=0x7f0706e2;
        public static int dp_78=0x7f0706e3;
        public static int dp_780=0x7f0706e4;
        public static int dp_781=0x7f0706e5;
        public static int dp_782=0x7f0706e6;
        public static int dp_783=0x7f0706e7;
        public static int dp_784=0x7f0706e8;
        public static int dp_785=0x7f0706e9;
        public static int dp_786=0x7f0706ea;
        public static int dp_787=0x7f0706eb;
        public static int dp_788=0x7f0706ec;
        public static int dp_789=0x7f0706ed;
        public static int dp_79=0x7f0706ee;
        public static int dp_790=0x7f0706ef;
        public static int dp_791=0x7f0706f0;
        public static int dp_792=0x7f0706f1;
        public static int dp_793=0x7f0706f2;
        public static int dp_794=0x7f0706f3;
        public static int dp_795=0x7f0706f4;
        public static int dp_796=0x7f0706f5;
        public static int dp_797=0x7f0706f6;
        public static int dp_798=0x7f0706f7;
        public static int dp_799=0x7f0706f8;
        public static int dp_8=0x7f0706f9;
        public static int dp_80=0x7f0706fa;
        public static int dp_800=0x7f0706fb;
        public static int dp_801=0x7f0706fc;
        public static int dp_802=0x7f0706fd;
        public static int dp_803=0x7f0706fe;
        public static int dp_804=0x7f0706ff;
        public static int dp_805=0x7f070700;
        public static int dp_806=0x7f070701;
        public static int dp_807=0x7f070702;
        public static int dp_808=0x7f070703;
        public static int dp_809=0x7f070704;
        public static int dp_81=0x7f070705;
        public static int dp_810=0x7f070706;
        public static int dp_811=0x7f070707;
        public static int dp_812=0x7f070708;
        public static int dp_813=0x7f070709;
        public static int dp_814=0x7f07070a;
        public static int dp_815=0x7f07070b;
        public static int dp_816=0x7f07070c;
        public static int dp_817=0x7f07070d;
        public static int dp_818=0x7f07070e;
        public static int dp_819=0x7f07070f;
        public static int dp_82=0x7f070710;
        public static int dp_820=0x7f070711;
        public static int dp_821=0x7f070712;
        public static int dp_822=0x7f070713;
        public static int dp_823=0x7f070714;
        public static int dp_824=0x7f070715;
        public static int dp_825=0x7f070716;
        public static int dp_826=0x7f070717;
        public static int dp_827=0x7f070718;
        public static int dp_828=0x7f070719;
        public static int dp_829=0x7f07071a;
        public static int dp_83=0x7f07071b;
        public static int dp_830=0x7f07071c;
        public static int dp_831=0x7f07071d;
        public static int dp_832=0x7f07071e;
        public static int dp_833=0x7f07071f;
        public static int dp_834=0x7f070720;
        public static int dp_835=0x7f070721;
        public static int dp_836=0x7f070722;
        public static int dp_837=0x7f070723;
        public static int dp_838=0x7f070724;
        public static int dp_839=0x7f070725;
        public static int dp_84=0x7f070726;
        public static int dp_840=0x7f070727;
        public static int dp_841=0x7f070728;
        public static int dp_842=0x7f070729;
        public static int dp_843=0x7f07072a;
        public static int dp_844=0x7f07072b;
        public static int dp_845=0x7f07072c;
        public static int dp_846=0x7f07072d;
        public static int dp_847=0x7f07072e;
        public static int dp_848=0x7f07072f;
        public static int dp_849=0x7f070730;
        public static int dp_85=0x7f070731;
        public static int dp_850=0x7f070732;
        public static int dp_851=0x7f070733;
        public static int dp_852=0x7f070734;
        public static int dp_853=0x7f070735;
        public static int dp_854=0x7f070736;
        public static int dp_855=0x7f070737;
        public static int dp_856=0x7f070738;
        public static int dp_857=0x7f070739;
        public static int dp_858=0x7f07073a;
        public static int dp_859=0x7f07073b;
        public static int dp_86=0x7f07073c;
        public static int dp_860=0x7f07073d;
        public static int dp_861=0x7f07073e;
        public static int dp_862=0x7f07073f;
        public static int dp_863=0x7f070740;
        public static int dp_864=0x7f070741;
        public static int dp_865=0x7f070742;
        public static int dp_866=0x7f070743;
        public static int dp_867=0x7f070744;
        public static int dp_868=0x7f070745;
        public static int dp_869=0x7f070746;
        public static int dp_87=0x7f070747;
        public static int dp_870=0x7f070748;
        public static int dp_871=0x7f070749;
        public static int dp_872=0x7f07074a;
        public static int dp_873=0x7f07074b;
        public static int dp_874=0x7f07074c;
        public static int dp_875=0x7f07074d;
        public static int dp_876=0x7f07074e;
        public static int dp_877=0x7f07074f;
        public static int dp_878=0x7f070750;
        public static int dp_879=0x7f070751;
        public static int dp_88=0x7f070752;
        public static int dp_880=0x7f070753;
        public static int dp_881=0x7f070754;
        public static int dp_882=0x7f070755;
        public static int dp_883=0x7f070756;
        public static int dp_884=0x7f070757;
        public static int dp_885=0x7f070758;
        public static int dp_886=0x7f070759;
        public static int dp_887=0x7f07075a;
        public static int dp_888=0x7f07075b;
        public static int dp_889=0x7f07075c;
        public static int dp_89=0x7f07075d;
        public static int dp_890=0x7f07075e;
        public static int dp_891=0x7f07075f;
        public static int dp_892=0x7f070760;
        public static int dp_893=0x7f070761;
        public static int dp_894=0x7f070762;
        public static int dp_895=0x7f070763;
        public static int dp_896=0x7f070764;
        public static int dp_897=0x7f070765;
        public static int dp_898=0x7f070766;
        public static int dp_899=0x7f070767;
        public static int dp_9=0x7f070768;
        public static int dp_90=0x7f070769;
        public static int dp_900=0x7f07076a;
        public static int dp_901=0x7f07076b;
        public static int dp_902=0x7f07076c;
        public static int dp_903=0x7f07076d;
        public static int dp_904=0x7f07076e;
        public static int dp_905=0x7f07076f;
        public static int dp_906=0x7f070770;
        public static int dp_907=0x7f070771;
        public static int dp_908=0x7f070772;
        public static int dp_909=0x7f070773;
        public static int dp_91=0x7f070774;
        public static int dp_910=0x7f070775;
        public static int dp_911=0x7f070776;
        public static int dp_912=0x7f070777;
        public static int dp_913=0x7f070778;
        public static int dp_914=0x7f070779;
        public static int dp_915=0x7f07077a;
        public static int dp_916=0x7f07077b;
        public static int dp_917=0x7f07077c;
        public static int dp_918=0x7f07077d;
        public static int dp_919=0x7f07077e;
        public static int dp_92=0x7f07077f;
        public static int dp_920=0x7f070780;
        public static int dp_921=0x7f070781;
        public static int dp_922=0x7f070782;
        public static int dp_923=0x7f070783;
        public static int dp_924=0x7f070784;
        public static int dp_925=0x7f070785;
        public static int dp_926=0x7f070786;
        public static int dp_927=0x7f070787;
        public static int dp_928=0x7f070788;
        public static int dp_929=0x7f070789;
        public static int dp_93=0x7f07078a;
        public static int dp_930=0x7f07078b;
        public static int dp_931=0x7f07078c;
        public static int dp_932=0x7f07078d;
        public static int dp_933=0x7f07078e;
        public static int dp_934=0x7f07078f;
        public static int dp_935=0x7f070790;
        public static int dp_936=0x7f070791;
        public static int dp_937=0x7f070792;
        public static int dp_938=0x7f070793;
        public static int dp_939=0x7f070794;
        public static int dp_94=0x7f070795;
        public static int dp_940=0x7f070796;
        public static int dp_941=0x7f070797;
        public static int dp_942=0x7f070798;
        public static int dp_943=0x7f070799;
        public static int dp_944=0x7f07079a;
        public static int dp_945=0x7f07079b;
        public static int dp_946=0x7f07079c;
        public static int dp_947=0x7f07079d;
        public static int dp_948=0x7f07079e;
        public static int dp_949=0x7f07079f;
        public static int dp_95=0x7f0707a0;
        public static int dp_950=0x7f0707a1;
        public static int dp_951=0x7f0707a2;
        public static int dp_952=0x7f0707a3;
        public static int dp_953=0x7f0707a4;
        public static int dp_954=0x7f0707a5;
        public static int dp_955=0x7f0707a6;
        public static int dp_956=0x7f0707a7;
        public static int dp_957=0x7f0707a8;
        public static int dp_958=0x7f0707a9;
        public static int dp_959=0x7f0707aa;
        public static int dp_96=0x7f0707ab;
        public static int dp_960=0x7f0707ac;
        public static int dp_961=0x7f0707ad;
        public static int dp_962=0x7f0707ae;
        public static int dp_963=0x7f0707af;
        public static int dp_964=0x7f0707b0;
    
	}
	public static final class drawable {
        public static int img_title_diray_last_button=0x7f080569;//0x7f080569
        public static int img_title_diray_next_button=0x7f08056a;//0x7f08056a
        public static int img_title_message=0x7f08056b;//0x7f08056b
        public static int img_toggle_icon=0x7f08056c;//0x7f08056c
        public static int img_tupian=0x7f08056d;//0x7f08056d
        public static int img_w_bubble_my_status_false=0x7f08056e;//0x7f08056e
        public static int img_w_bubble_my_status_true=0x7f08056f;//0x7f08056f
        public static int img_xiaolian=0x7f080570;//0x7f080570
        public static int indicator_normal=0x7f080571;//0x7f080571
        public static int indicator_selected=0x7f080572;//0x7f080572
        public static int insulin_calc_exp=0x7f080573;//0x7f080573
        public static int iocn_foodlib_cookbook_op=0x7f080574;//0x7f080574
        public static int iocn_sweet_1=0x7f080575;//0x7f080575
        public static int item_fout_color=0x7f080578;//0x7f080578
        public static int items_group_background1=0x7f080579;//0x7f080579
        public static int items_group_background2=0x7f08057a;//0x7f08057a
        public static int items_group_background4=0x7f08057b;//0x7f08057b
        public static int key_delete=0x7f08057c;//0x7f08057c
        public static int keyboard_add=0x7f08057d;//0x7f08057d
        public static int keyboard_close=0x7f08057e;//0x7f08057e
        public static int kl_injection_btn=0x7f08057f;//0x7f08057f
        public static int line_mall_coupon=0x7f080580;//0x7f080580
        public static int listen_blue=0x7f080581;//0x7f080581
        public static int listen_gray=0x7f080582;//0x7f080582
        public static int live_bg=0x7f080583;//0x7f080583
        public static int live_bg_support=0x7f080584;//0x7f080584
        public static int live_comments_q_c=0x7f080585;//0x7f080585
        public static int live_comments_q_o=0x7f080586;//0x7f080586
        public static int live_input_bg=0x7f080587;//0x7f080587
        public static int live_input_more=0x7f080588;//0x7f080588
        public static int live_input_voice=0x7f080589;//0x7f080589
        public static int live_play_loction=0x7f08058a;//0x7f08058a
        public static int loading_state4_1=0x7f08058b;//0x7f08058b
        public static int lock_off=0x7f08058c;//0x7f08058c
        public static int lock_on=0x7f08058d;//0x7f08058d
        public static int login_phone=0x7f08058e;//0x7f08058e
        public static int login_qq=0x7f08058f;//0x7f08058f
        public static int login_wechat=0x7f080590;//0x7f080590
        public static int logo108=0x7f080591;//0x7f080591
        public static int logo_step_share=0x7f080592;//0x7f080592
        public static int m_user_bg_vip_layout=0x7f08059f;//0x7f08059f
        public static int m_user_bg_vip_layout2=0x7f0805a0;//0x7f0805a0
        public static int m_user_btn_vip=0x7f0805a1;//0x7f0805a1
        public static int m_user_btn_vip_ttq=0x7f0805a2;//0x7f0805a2
        public static int m_user_ic_archives=0x7f0805a3;//0x7f0805a3
        public static int m_user_ic_article_notification=0x7f0805a4;//0x7f0805a4
        public static int m_user_ic_bglimit=0x7f0805a5;//0x7f0805a5
        public static int m_user_ic_cgm=0x7f0805a6;//0x7f0805a6
        public static int m_user_ic_comment_await=0x7f0805a7;//0x7f0805a7
        public static int m_user_ic_cureplan=0x7f0805a8;//0x7f0805a8
        public static int m_user_ic_day_summary=0x7f0805a9;//0x7f0805a9
        public static int m_user_ic_device=0x7f0805aa;//0x7f0805aa
        public static int m_user_ic_dzgl=0x7f0805ab;//0x7f0805ab
        public static int m_user_ic_hydd=0x7f0805ac;//0x7f0805ac
        public static int m_user_ic_kcdd=0x7f0805ad;//0x7f0805ad
        public static int m_user_ic_kinsfolk_linked=0x7f0805ae;//0x7f0805ae
        public static int m_user_ic_my_prize=0x7f0805af;//0x7f0805af
        public static int m_user_ic_pay_await=0x7f0805b0;//0x7f0805b0
        public static int m_user_ic_pump=0x7f0805b1;//0x7f0805b1
        public static int m_user_ic_receiving_await=0x7f0805b2;//0x7f0805b2
        public static int m_user_ic_recipel=0x7f0805b3;//0x7f0805b3
        public static int m_user_ic_recommend=0x7f0805b4;//0x7f0805b4
        public static int m_user_ic_report_bg=0x7f0805b5;//0x7f0805b5
        public static int m_user_ic_report_nutrition=0x7f0805b6;//0x7f0805b6
        public static int m_user_ic_scdd=0x7f0805b7;//0x7f0805b7
        public static int m_user_ic_service_center=0x7f0805b8;//0x7f0805b8
        public static int m_user_ic_settings=0x7f0805b9;//0x7f0805b9
        public static int m_user_ic_shipments_await=0x7f0805ba;//0x7f0805ba
        public static int m_user_ic_system_notification=0x7f0805bb;//0x7f0805bb
        public static int m_user_ic_visit_doc=0x7f0805bc;//0x7f0805bc
        public static int mall_good_nomore=0x7f0805bd;//0x7f0805bd
        public static int mall_good_ratingbar=0x7f0805be;//0x7f0805be
        public static int mall_good_spell_close=0x7f0805bf;//0x7f0805bf
        public static int mall_goodcar_null=0x7f0805c0;//0x7f0805c0
        public static int mall_home_appbar_bg=0x7f0805c1;//0x7f0805c1
        public static int mall_home_appbar_bg_gz=0x7f0805c2;//0x7f0805c2
        public static int mall_home_appbar_dian=0x7f0805c3;//0x7f0805c3
        public static int mall_home_asc=0x7f0805c4;//0x7f0805c4
        public static int mall_home_desc=0x7f0805c5;//0x7f0805c5
        public static int mall_home_icon_free_card=0x7f0805c6;//0x7f0805c6
        public static int mall_home_icon_kefu=0x7f0805c7;//0x7f0805c7
        public static int mall_home_icon_ordel=0x7f0805c8;//0x7f0805c8
        public static int mall_home_icon_quan=0x7f0805c9;//0x7f0805c9
        public static int mall_home_icon_review=0x7f0805ca;//0x7f0805ca
        public static int mall_home_icon_tab_more=0x7f0805cb;//0x7f0805cb
        public static int mall_home_icon_tab_no=0x7f0805cc;//0x7f0805cc
        public static int mall_home_icon_vip=0x7f0805cd;//0x7f0805cd
        public static int mall_home_price=0x7f0805ce;//0x7f0805ce
        public static int mall_home_tab_bg_n=0x7f0805cf;//0x7f0805cf
        public static int mall_home_tab_bg_u=0x7f0805d0;//0x7f0805d0
        public static int mall_no_adress=0x7f0805d1;//0x7f0805d1
        public static int mall_no_goods=0x7f0805d2;//0x7f0805d2
        public static int mall_no_order=0x7f0805d3;//0x7f0805d3
        public static int mall_no_search=0x7f0805d4;//0x7f0805d4
        public static int mall_vip_bg_add=0x7f0805d5;//0x7f0805d5
        public static int mall_vip_bg_up=0x7f0805d6;//0x7f0805d6
        public static int mall_vip_line=0x7f0805d7;//0x7f0805d7
        public static int mall_vip_progress=0x7f0805d8;//0x7f0805d8
        public static int mall_vip_progressindicate=0x7f0805d9;//0x7f0805d9
        public static int menu_course_share=0x7f0805e4;//0x7f0805e4
        public static int menu_icon_explain=0x7f0805e5;//0x7f0805e5
        public static int menu_landchart=0x7f0805e6;//0x7f0805e6
        public static int menu_push=0x7f0805e7;//0x7f0805e7
        public static int menu_scan_img=0x7f0805e8;//0x7f0805e8
        public static int menu_setup=0x7f0805e9;//0x7f0805e9
        public static int monitor_guide_ok=0x7f0805ea;//0x7f0805ea
        public static int my_integral_bg=0x7f080610;//0x7f080610
        public static int myorder_button_bg=0x7f080611;//0x7f080611
        public static int myorder_button_bg_red=0x7f080612;//0x7f080612
        public static int no_alert=0x7f080614;//0x7f080614
        public static int no_data_shaer=0x7f080616;//0x7f080616
        public static int no_match_record=0x7f080617;//0x7f080617
        public static int no_more_load_common=0x7f080618;//0x7f080618
        public static int no_more_to_load=0x7f080619;//0x7f080619
        public static int notify_blue_point=0x7f080626;//0x7f080626
        public static int notify_purple_rectangle=0x7f080628;//0x7f080628
        public static int notify_red_point=0x7f080629;//0x7f080629
        public static int order_adress=0x7f08062c;//0x7f08062c
        public static int order_icon=0x7f08062d;//0x7f08062d
        public static int order_pay=0x7f08062e;//0x7f08062e
        public static int pbr_anim=0x7f08062f;//0x7f08062f
        public static int pg_pinglun=0x7f080630;//0x7f080630
        public static int picture_unselected=0x7f08067c;//0x7f08067c
        public static int pictures_selected=0x7f080683;//0x7f080683
        public static int plate_nutrition_n=0x7f080684;//0x7f080684
        public static int plate_nutrition_u=0x7f080685;//0x7f080685
        public static int point_poi=0x7f080686;//0x7f080686
        public static int pop_center=0x7f080687;//0x7f080687
        public static int pop_down_center=0x7f080688;//0x7f080688
        public static int pop_down_left=0x7f080689;//0x7f080689
        public static int pop_down_right=0x7f08068a;//0x7f08068a
        public static int pop_left=0x7f08068b;//0x7f08068b
        public static int pop_left_center=0x7f08068c;//0x7f08068c
        public static int pop_right=0x7f08068d;//0x7f08068d
        public static int pp_luijing=0x7f08068e;//0x7f08068e
        public static int pp_luijing_h=0x7f08068f;//0x7f08068f
        public static int pp_tiezhi=0x7f080690;//0x7f080690
        public static int pp_tiezhi_h=0x7f080691;//0x7f080691
        public static int pp_util=0x7f080692;//0x7f080692
        public static int pp_util_h=0x7f080693;//0x7f080693
        public static int progress_short_video=0x7f080694;//0x7f080694
        public static int progress_web=0x7f080695;//0x7f080695
        public static int ptr_rotate_arrow=0x7f080696;//0x7f080696
        public static int qrcode_default_grid_scan_line=0x7f080697;//0x7f080697
        public static int radio_group_selector=0x7f080699;//0x7f080699
        public static int radio_group_textcolor_selector=0x7f08069a;//0x7f08069a
        public static int ratingbar_h=0x7f08069c;//0x7f08069c
        public static int ratingbar_n=0x7f08069d;//0x7f08069d
        public static int rc_audio_toggle=0x7f08069e;//0x7f08069e
        public static int rc_audio_toggle_hover=0x7f08069f;//0x7f08069f
        public static int rc_emotion_toggle=0x7f0806a0;//0x7f0806a0
        public static int rc_emotion_toggle_hover=0x7f0806a1;//0x7f0806a1
        public static int rc_ext_plugin_toggle=0x7f0806a2;//0x7f0806a2
        public static int rc_ext_plugin_toggle_hover=0x7f0806a3;//0x7f0806a3
        public static int rc_keyboard=0x7f0806a4;//0x7f0806a4
        public static int rc_keyboard_hover=0x7f0806a5;//0x7f0806a5
        public static int record_blue=0x7f0806a6;//0x7f0806a6
        public static int record_delete=0x7f0806a7;//0x7f0806a7
        public static int record_edit=0x7f0806a8;//0x7f0806a8
        public static int record_feedback_blue=0x7f0806a9;//0x7f0806a9
        public static int record_feedback_gray=0x7f0806aa;//0x7f0806aa
        public static int record_gray=0x7f0806ab;//0x7f0806ab
        public static int record_icon_alarm=0x7f0806ac;//0x7f0806ac
        public static int record_icon_bg=0x7f0806ad;//0x7f0806ad
        public static int record_icon_calc=0x7f0806ae;//0x7f0806ae
        public static int record_icon_cho=0x7f0806af;//0x7f0806af
        public static int record_icon_drug=0x7f0806b0;//0x7f0806b0
        public static int record_icon_food=0x7f0806b1;//0x7f0806b1
        public static int record_icon_hide=0x7f0806b2;//0x7f0806b2
        public static int record_icon_insulin=0x7f0806b3;//0x7f0806b3
        public static int record_icon_memo=0x7f0806b4;//0x7f0806b4
        public static int record_icon_photo=0x7f0806b5;//0x7f0806b5
        public static int record_icon_photo_small=0x7f0806b6;//0x7f0806b6
        public static int record_icon_plate=0x7f0806b7;//0x7f0806b7
        public static int record_icon_show=0x7f0806b8;//0x7f0806b8
        public static int record_icon_sort=0x7f0806b9;//0x7f0806b9
        public static int record_icon_sport=0x7f0806ba;//0x7f0806ba
        public static int record_icon_tempbasis=0x7f0806bb;//0x7f0806bb
        public static int record_icon_time=0x7f0806bc;//0x7f0806bc
        public static int record_item_custom_blue=0x7f0806bd;//0x7f0806bd
        public static int record_item_custom_gray=0x7f0806be;//0x7f0806be
        public static int record_item_show_all_blue=0x7f0806bf;//0x7f0806bf
        public static int record_item_show_all_gray=0x7f0806c0;//0x7f0806c0
        public static int record_photo_empty=0x7f0806c1;//0x7f0806c1
        public static int record_point_1=0x7f0806c2;//0x7f0806c2
        public static int record_point_2=0x7f0806c3;//0x7f0806c3
        public static int record_point_3=0x7f0806c4;//0x7f0806c4
        public static int record_point_4=0x7f0806c5;//0x7f0806c5
        public static int record_point_5=0x7f0806c6;//0x7f0806c6
        public static int record_point_6=0x7f0806c7;//0x7f0806c7
        public static int record_point_7=0x7f0806c8;//0x7f0806c8
        public static int red_arrows=0x7f0806c9;//0x7f0806c9
        public static int remove_from_food=0x7f0806ca;//0x7f0806ca
        public static int reward_icon=0x7f0806cb;//0x7f0806cb
        public static int reward_selector=0x7f0806cc;//0x7f0806cc
        public static int right_arrow=0x7f0806cd;//0x7f0806cd
        public static int right_arrow2=0x7f0806ce;//0x7f0806ce
        public static int s_m_battery=0x7f0806cf;//0x7f0806cf
        public static int s_m_battery_gray=0x7f0806d0;//0x7f0806d0
        public static int s_m_dixuetang=0x7f0806d1;//0x7f0806d1
        public static int s_m_dixuetang_gray=0x7f0806d2;//0x7f0806d2
        public static int s_m_duguan=0x7f0806d3;//0x7f0806d3
        public static int s_m_duguan_gray=0x7f0806d4;//0x7f0806d4
        public static int s_m_gaoxuetang=0x7f0806d5;//0x7f0806d5
        public static int s_m_gaoxuetang_gray=0x7f0806d6;//0x7f0806d6
        public static int s_m_hejiu=0x7f0806d7;//0x7f0806d7
        public static int s_m_hejiu_gray=0x7f0806d8;//0x7f0806d8
        public static int s_m_huanguanlu=0x7f0806d9;//0x7f0806d9
        public static int s_m_huanguanlu_gray=0x7f0806da;//0x7f0806da
        public static int s_m_huanyao=0x7f0806db;//0x7f0806db
        public static int s_m_huanyao_gray=0x7f0806dc;//0x7f0806dc
        public static int s_m_jingqi=0x7f0806dd;//0x7f0806dd
        public static int s_m_jingqi_gray=0x7f0806de;//0x7f0806de
        public static int s_m_jinzhang=0x7f0806df;//0x7f0806df
        public static int s_m_jinzhang_gray=0x7f0806e0;//0x7f0806e0
        public static int s_m_jiuzheng=0x7f0806e1;//0x7f0806e1
        public static int s_m_jiuzheng_gray=0x7f0806e2;//0x7f0806e2
        public static int s_m_juhui=0x7f0806e3;//0x7f0806e3
        public static int s_m_juhui_gray=0x7f0806e4;//0x7f0806e4
        public static int s_m_kaixin=0x7f0806e5;//0x7f0806e5
        public static int s_m_kaixin_gray=0x7f0806e6;//0x7f0806e6
        public static int s_m_kuaican=0x7f0806e7;//0x7f0806e7
        public static int s_m_kuaican_gray=0x7f0806e8;//0x7f0806e8
        public static int s_m_part=0x7f0806e9;//0x7f0806e9
        public static int s_m_part_gray=0x7f0806ea;//0x7f0806ea
        public static int s_m_pijuan=0x7f0806eb;//0x7f0806eb
        public static int s_m_pijuan_gray=0x7f0806ec;//0x7f0806ec
        public static int s_m_shangxin=0x7f0806ed;//0x7f0806ed
        public static int s_m_shangxin_gray=0x7f0806ee;//0x7f0806ee
        public static int s_m_shengbing=0x7f0806ef;//0x7f0806ef
        public static int s_m_shengbing_gray=0x7f0806f0;//0x7f0806f0
        public static int s_m_shengqi=0x7f0806f1;//0x7f0806f1
        public static int s_m_shengqi_gray=0x7f0806f2;//0x7f0806f2
        public static int s_m_shimian=0x7f0806f3;//0x7f0806f3
        public static int s_m_shimian_gray=0x7f0806f4;//0x7f0806f4
        public static int s_m_xiujia=0x7f0806f5;//0x7f0806f5
        public static int s_m_xiujia_gray=0x7f0806f6;//0x7f0806f6
        public static int s_m_yali=0x7f0806f7;//0x7f0806f7
        public static int s_m_yali_gray=0x7f0806f8;//0x7f0806f8
        public static int s_m_yundong=0x7f0806f9;//0x7f0806f9
        public static int s_m_yundong_gray=0x7f0806fa;//0x7f0806fa
        public static int scan_icon_scanline=0x7f0806fb;//0x7f0806fb
        public static int se_img_link_n=0x7f0806fc;//0x7f0806fc
        public static int search_btn_magnifying=0x7f0806fd;//0x7f0806fd
        public static int search_btn_recommend_n=0x7f0806fe;//0x7f0806fe
        public static int search_btn_shoucang=0x7f0806ff;//0x7f0806ff
        public static int search_btn_shoucang_h=0x7f080700;//0x7f080700
        public static int search_content_bg=0x7f080701;//0x7f080701
        public static int search_content_button=0x7f080702;//0x7f080702
        public static int search_icon_appoint=0x7f080703;//0x7f080703
        public static int search_icon_course=0x7f080704;//0x7f080704
        public static int search_icon_fm=0x7f080705;//0x7f080705
        public static int search_icon_food=0x7f080706;//0x7f080706
        public static int search_icon_goods=0x7f080707;//0x7f080707
        public static int search_icon_jiangtang=0x7f080708;//0x7f080708
        public static int search_icon_tangquan=0x7f080709;//0x7f080709
        public static int search_icon_user=0x7f08070a;//0x7f08070a
        public static int search_icon_video=0x7f08070b;//0x7f08070b
        public static int search_icon_wenzhang=0x7f08070c;//0x7f08070c
        public static int search_lishi=0x7f08070d;//0x7f08070d
        public static int search_mall_content_bg=0x7f08070e;//0x7f08070e
        public static int search_nodata=0x7f08070f;//0x7f08070f
        public static int search_share_link_n=0x7f080710;//0x7f080710
        public static int select_course_test_cor=0x7f080713;//0x7f080713
        public static int select_course_test_err=0x7f080714;//0x7f080714
        public static int selected1=0x7f080715;//0x7f080715
        public static int selector_00bfd7_bt=0x7f080716;//0x7f080716
        public static int selector_aimodel_bg=0x7f080717;//0x7f080717
        public static int selector_aitag=0x7f080718;//0x7f080718
        public static int selector_anim_sound=0x7f080719;//0x7f080719
        public static int selector_bg_eff4f4_dffafc=0x7f08071a;//0x7f08071a
        public static int selector_bg_service_l=0x7f08071b;//0x7f08071b
        public static int selector_bg_white_blue=0x7f08071c;//0x7f08071c
        public static int selector_ble_connect_status=0x7f08071d;//0x7f08071d
        public static int selector_blue_background=0x7f08071e;//0x7f08071e
        public static int selector_blue_course=0x7f08071f;//0x7f08071f
        public static int selector_blue_gray_background=0x7f080720;//0x7f080720
        public static int selector_blue_white=0x7f080721;//0x7f080721
        public static int selector_blue_white_circle=0x7f080722;//0x7f080722
        public static int selector_border_white_background=0x7f080723;//0x7f080723
        public static int selector_bottom_title_bg=0x7f080724;//0x7f080724
        public static int selector_btn_collect=0x7f080725;//0x7f080725
        public static int selector_button_blue_blue2_r5=0x7f080726;//0x7f080726
        public static int selector_button_blue_blue3_r5=0x7f080727;//0x7f080727
        public static int selector_button_gray_background=0x7f080728;//0x7f080728
        public static int selector_button_graytogray2=0x7f080729;//0x7f080729
        public static int selector_button_graytogray2_2=0x7f08072a;//0x7f08072a
        public static int selector_button_red_background=0x7f08072b;//0x7f08072b
        public static int selector_button_write2blue_01=0x7f08072c;//0x7f08072c
        public static int selector_chat_send_enable=0x7f08072d;//0x7f08072d
        public static int selector_color_share_title_bg=0x7f08072e;//0x7f08072e
        public static int selector_color_share_title_bg2=0x7f08072f;//0x7f08072f
        public static int selector_color_study_title_bg=0x7f080730;//0x7f080730
        public static int selector_d9d9d9_00b9cd_r2=0x7f080731;//0x7f080731
        public static int selector_device_state=0x7f080732;//0x7f080732
        public static int selector_dialog_article_btn=0x7f080733;//0x7f080733
        public static int selector_dialog_btn_white2gray=0x7f080734;//0x7f080734
        public static int selector_doctor_score=0x7f080735;//0x7f080735
        public static int selector_e1f8fa_or_01c4d9_r14=0x7f080736;//0x7f080736
        public static int selector_e6e6e6_00b9cd_box=0x7f080737;//0x7f080737
        public static int selector_ebebeb_00b9cd_r5=0x7f080738;//0x7f080738
        public static int selector_edit_basis_rate_btn=0x7f080739;//0x7f080739
        public static int selector_editrecord_white2gary_selected=0x7f08073a;//0x7f08073a
        public static int selector_enable_01c4d9_or_cbcbcb_r20=0x7f08073b;//0x7f08073b
        public static int selector_f5f5f5_00b9cd_r16=0x7f08073c;//0x7f08073c
        public static int selector_gender=0x7f08073d;//0x7f08073d
        public static int selector_gesture_part=0x7f08073e;//0x7f08073e
        public static int selector_gray_background=0x7f08073f;//0x7f08073f
        public static int selector_hardware_bind_status=0x7f080740;//0x7f080740
        public static int selector_ic_select=0x7f080741;//0x7f080741
        public static int selector_ic_selected=0x7f080742;//0x7f080742
        public static int selector_icon_foucs_btn=0x7f080743;//0x7f080743
        public static int selector_icon_item=0x7f080744;//0x7f080744
        public static int selector_icon_jiuyi=0x7f080745;//0x7f080745
        public static int selector_icon_tab=0x7f080746;//0x7f080746
        public static int selector_icon_wenyi=0x7f080747;//0x7f080747
        public static int selector_live_comments_switch_button=0x7f080748;//0x7f080748
        public static int selector_mall_bill=0x7f080749;//0x7f080749
        public static int selector_mall_evaluation=0x7f08074a;//0x7f08074a
        public static int selector_my_bubble_blue=0x7f08074b;//0x7f08074b
        public static int selector_my_bubble_white=0x7f08074c;//0x7f08074c
        public static int selector_my_change_data=0x7f08074d;//0x7f08074d
        public static int selector_myicon_item=0x7f08074e;//0x7f08074e
        public static int selector_myicon_tab=0x7f08074f;//0x7f08074f
        public static int selector_orange_background=0x7f080750;//0x7f080750
        public static int selector_oreder_button_blue_background=0x7f080751;//0x7f080751
        public static int selector_oreder_button_gray_background=0x7f080752;//0x7f080752
        public static int selector_oreder_button_red_background=0x7f080753;//0x7f080753
        public static int selector_perfect_info_channel_bg=0x7f080754;//0x7f080754
        public static int selector_photo_item=0x7f080755;//0x7f080755
        public static int selector_photo_multiple_selector=0x7f080756;//0x7f080756
        public static int selector_photo_selctor_dir_item=0x7f080757;//0x7f080757
        public static int selector_photo_selector_commit=0x7f080758;//0x7f080758
        public static int selector_policy_check=0x7f08075a;//0x7f08075a
        public static int selector_pp_luijing=0x7f08075b;//0x7f08075b
        public static int selector_pp_tiezhi=0x7f08075c;//0x7f08075c
        public static int selector_pp_util=0x7f08075d;//0x7f08075d
        public static int selector_radio_refund=0x7f08075e;//0x7f08075e
        public static int selector_radio_report=0x7f08075f;//0x7f08075f
        public static int selector_record_item_custom=0x7f080760;//0x7f080760
        public static int selector_record_item_feedback=0x7f080761;//0x7f080761
        public static int selector_record_item_show_all=0x7f080762;//0x7f080762
        public static int selector_red_background=0x7f080763;//0x7f080763
        public static int selector_red_riad_background=0x7f080764;//0x7f080764
        public static int selector_select_identity=0x7f080765;//0x7f080765
        public static int selector_select_identity_input=0x7f080766;//0x7f080766
        public static int selector_service_center_tag_bg=0x7f080767;//0x7f080767
        public static int selector_service_left_tag_bg=0x7f080768;//0x7f080768
        public static int selector_service_right_tag_bg=0x7f080769;//0x7f080769
        public static int selector_share=0x7f08076a;//0x7f08076a
        public static int selector_share_long=0x7f08076b;//0x7f08076b
        public static int selector_share_short=0x7f08076c;//0x7f08076c
        public static int selector_share_tag_bg=0x7f08076d;//0x7f08076d
        public static int selector_share_tag_title_index=0x7f08076e;//0x7f08076e
        public static int selector_share_title_bg=0x7f08076f;//0x7f08076f
        public static int selector_topic=0x7f080770;//0x7f080770
        public static int selector_verify_status=0x7f080771;//0x7f080771
        public static int selector_white_background=0x7f080772;//0x7f080772
        public static int selector_your_bubble_white=0x7f080773;//0x7f080773
        public static int service_customer=0x7f080774;//0x7f080774
        public static int service_online=0x7f080775;//0x7f080775
        public static int service_phone=0x7f080776;//0x7f080776
        public static int service_see=0x7f080777;//0x7f080777
        public static int service_tag_bg=0x7f080778;//0x7f080778
        public static int service_text_color=0x7f080779;//0x7f080779
        public static int shape_00b9cd_r16=0x7f08077a;//0x7f08077a
        public static int shape_00b9cd_r5=0x7f08077b;//0x7f08077b
        public static int shape_00bfd7_r20=0x7f08077c;//0x7f08077c
        public static int shape_00c5da_r16=0x7f08077d;//0x7f08077d
        public static int shape_01c4d9_r20=0x7f08077e;//0x7f08077e
        public static int shape_01c4d9_r22=0x7f08077f;//0x7f08077f
        public static int shape_03c1ca_r3=0x7f080780;//0x7f080780
        public static int shape_181818_r18=0x7f080781;//0x7f080781
        public static int shape_56595e_r1=0x7f080782;//0x7f080782
        public static int shape_add_fz_background=0x7f080783;//0x7f080783
        public static int shape_appupdate_progress=0x7f080784;//0x7f080784
        public static int shape_bg_chat_evaluate=0x7f080785;//0x7f080785
        public static int shape_bg_my_course_gray=0x7f080786;//0x7f080786
        public static int shape_bg_right_sidebar=0x7f080787;//0x7f080787
        public static int shape_bg_service_blue_l=0x7f080788;//0x7f080788
        public static int shape_bg_service_white_l=0x7f080789;//0x7f080789
        public static int shape_bg_sign_duihuan=0x7f08078a;//0x7f08078a
        public static int shape_bg_to_credit_exchange_bt=0x7f08078b;//0x7f08078b
        public static int shape_black_a20=0x7f08078c;//0x7f08078c
        public static int shape_black_a20_r10=0x7f08078d;//0x7f08078d
        public static int shape_black_a60_r5=0x7f08078e;//0x7f08078e
        public static int shape_bottom_dialog_bg=0x7f08078f;//0x7f08078f
        public static int shape_bottom_dialog_bg_f5f5f5=0x7f080790;//0x7f080790
        public static int shape_box_e5e5e5_r8=0x7f080791;//0x7f080791
        public static int shape_cancel=0x7f080792;//0x7f080792
        public static int shape_chart_line_01=0x7f080794;//0x7f080794
        public static int shape_chart_line_02=0x7f080795;//0x7f080795
        public static int shape_chart_line_03=0x7f080796;//0x7f080796
        public static int shape_chart_line_04=0x7f080797;//0x7f080797
        public static int shape_chart_line_05=0x7f080798;//0x7f080798
        public static int shape_chart_line_06=0x7f080799;//0x7f080799
        public static int shape_chart_line_07=0x7f08079a;//0x7f08079a
        public static int shape_chat_edit_bg=0x7f08079b;//0x7f08079b
        public static int shape_chat_pop_from=0x7f08079c;//0x7f08079c
        public static int shape_chat_pop_to=0x7f08079d;//0x7f08079d
        public static int shape_circle_01c4d9=0x7f08079e;//0x7f08079e
        public static int shape_circle_black=0x7f08079f;//0x7f08079f
        public static int shape_circle_blue=0x7f0807a0;//0x7f0807a0
        public static int shape_circle_gray=0x7f0807a1;//0x7f0807a1
        public static int shape_circle_indicator=0x7f0807a2;//0x7f0807a2
        public static int shape_circle_normall=0x7f0807a3;//0x7f0807a3
        public static int shape_circle_pop=0x7f0807a4;//0x7f0807a4
        public static int shape_circle_white=0x7f0807a5;//0x7f0807a5
        public static int shape_confirm=0x7f0807a6;//0x7f0807a6
        public static int shape_course_circle_white=0x7f0807a7;//0x7f0807a7
        public static int shape_course_round_blue=0x7f0807a8;//0x7f0807a8
        public static int shape_course_round_border_blue=0x7f0807a9;//0x7f0807a9
        public static int shape_course_round_gray=0x7f0807aa;//0x7f0807aa
        public static int shape_d6d7d9_r1=0x7f0807ab;//0x7f0807ab
        public static int shape_dffafc_r9=0x7f0807ac;//0x7f0807ac
        public static int shape_divider_help=0x7f0807ad;//0x7f0807ad
        public static int shape_ebebeb_r5=0x7f0807ae;//0x7f0807ae
        public static int shape_ebf8fa_radius5=0x7f0807af;//0x7f0807af
        public static int shape_edf5f5_r5=0x7f0807b0;//0x7f0807b0
        public static int shape_edf5f5f5_r5=0x7f0807b1;//0x7f0807b1
        public static int shape_editbaseinfo_content_bg=0x7f0807b2;//0x7f0807b2
        public static int shape_editbaseinfo_title_bg=0x7f0807b3;//0x7f0807b3
        public static int shape_eff4f4_r24=0x7f0807b4;//0x7f0807b4
        public static int shape_f0feff_r5=0x7f0807b5;//0x7f0807b5
        public static int shape_f3fdff_radius5=0x7f0807b6;//0x7f0807b6
        public static int shape_f4f4f4_r15=0x7f0807b7;//0x7f0807b7
        public static int shape_f4f4f4_r18=0x7f0807b8;//0x7f0807b8
        public static int shape_f5f5f5_r16=0x7f0807b9;//0x7f0807b9
        public static int shape_f5f5f5_r24=0x7f0807ba;//0x7f0807ba
        public static int shape_f5f5f5_topr10=0x7f0807bb;//0x7f0807bb
        public static int shape_f5f6fb_r5=0x7f0807bc;//0x7f0807bc
        public static int shape_f7f7f7_r8=0x7f0807bd;//0x7f0807bd
        public static int shape_f7f7f7_radius5=0x7f0807be;//0x7f0807be
        public static int shape_f7f8fa_r18=0x7f0807bf;//0x7f0807bf
        public static int shape_f7fafa_r12=0x7f0807c0;//0x7f0807c0
        public static int shape_f7fafa_r22=0x7f0807c1;//0x7f0807c1
        public static int shape_f7fafa_r5=0x7f0807c2;//0x7f0807c2
        public static int shape_fafafa_topr5=0x7f0807c3;//0x7f0807c3
        public static int shape_fbfbfc_radius5=0x7f0807c4;//0x7f0807c4
        public static int shape_fd3414_r20=0x7f0807c5;//0x7f0807c5
    
	}
	public static final class id {
        public static int courseVideList=0x7f0a03a2;
        public static int course_class_banner=0x7f0a03a3;
        public static int course_recyclerview=0x7f0a03a4;
        public static int cover=0x7f0a03a5;
        public static int cpv_view=0x7f0a03a6;
        public static int crop_image=0x7f0a03a8;
        public static int ctv_monitor=0x7f0a03aa;
        public static int cv_call=0x7f0a03b0;
        public static int cvp_banner=0x7f0a03b1;
        public static int data_layout=0x7f0a03b3;
        public static int date=0x7f0a03b4;
        public static int day_summary_list=0x7f0a03b7;
        public static int day_task=0x7f0a03b8;
        public static int delete=0x7f0a03bf;
        public static int deleteIv=0x7f0a03c0;
        public static int delete_layout=0x7f0a03c1;
        public static int desc1=0x7f0a03c4;
        public static int desc2=0x7f0a03c5;
        public static int description=0x7f0a03c6;
        public static int designation_image=0x7f0a03cc;
        public static int diagnosis_date=0x7f0a03cd;
        public static int diagnosis_date_group=0x7f0a03ce;
        public static int diary_fgmt_toggle1=0x7f0a03d0;
        public static int dinner_icrSub=0x7f0a03d2;
        public static int dinner_icrSub_group=0x7f0a03d3;
        public static int diray_fgmt_avg_sugar_click=0x7f0a03d4;
        public static int diray_fgmt_avg_sugar_freestyle=0x7f0a03d5;
        public static int diray_fgmt_avg_sugar_normall=0x7f0a03d6;
        public static int diray_fgmt_avg_sugar_viewanimator=0x7f0a03d7;
        public static int diray_fgmt_counts_click=0x7f0a03d8;
        public static int diray_fgmt_counts_freestyle=0x7f0a03d9;
        public static int diray_fgmt_counts_normall=0x7f0a03da;
        public static int diray_fgmt_counts_viewanimator=0x7f0a03db;
        public static int diray_fgmt_qualified_click=0x7f0a03dc;
        public static int diray_fgmt_qualified_freestyle=0x7f0a03dd;
        public static int diray_fgmt_qualified_normall=0x7f0a03de;
        public static int diray_fgmt_qualified_viewanimator=0x7f0a03df;
        public static int diray_fgmt_viewanimator=0x7f0a03e0;
        public static int diray_fgmt_wave_click=0x7f0a03e1;
        public static int diray_fgmt_wave_freestyle=0x7f0a03e2;
        public static int diray_fgmt_wave_normall=0x7f0a03e3;
        public static int diray_fgmt_wave_viewanimator=0x7f0a03e4;
        public static int disease_type=0x7f0a03ee;
        public static int disease_type_group=0x7f0a03ef;
        public static int dlg_btns=0x7f0a03f1;
        public static int dlg_cancal=0x7f0a03f2;
        public static int dlg_cancel_btn=0x7f0a03f3;
        public static int dlg_commit=0x7f0a03f4;
        public static int dlg_edit=0x7f0a03f5;
        public static int dlg_ok_btn=0x7f0a03f6;
        public static int dlg_play_start=0x7f0a03f7;
        public static int dlg_play_stop=0x7f0a03f8;
        public static int dlg_record_start=0x7f0a03f9;
        public static int dlg_record_stop=0x7f0a03fa;
        public static int dlg_recyclerview=0x7f0a03fb;
        public static int dlg_time=0x7f0a03fc;
        public static int download_progress_layout=0x7f0a03fd;
        public static int download_progress_layout_parent=0x7f0a03fe;
        public static int drawable_overlay=0x7f0a0409;
        public static int drawable_textoverlay=0x7f0a040a;
        public static int draweeView=0x7f0a040b;
        public static int drawing_view_container=0x7f0a040c;
        public static int durable=0x7f0a040f;
        public static int dyv_live=0x7f0a0411;
        public static int eList=0x7f0a0412;
        public static int ed_devices_id=0x7f0a0417;
        public static int ed_value=0x7f0a0418;
        public static int ed_weight=0x7f0a0419;
        public static int edit=0x7f0a041b;
        public static int editAiComment=0x7f0a041c;
        public static int editGroup=0x7f0a041d;
        public static int editTool=0x7f0a041f;
        public static int edit_parent_layout=0x7f0a0420;
        public static int edit_pwd_new=0x7f0a0421;
        public static int edit_pwd_new_repeat=0x7f0a0422;
        public static int edit_pwd_old=0x7f0a0423;
        public static int edit_send=0x7f0a0425;
        public static int edit_send_btn_switch=0x7f0a0426;
        public static int edittext_deletetext=0x7f0a0428;
        public static int edittext_search=0x7f0a0429;
        public static int edittext_search_context=0x7f0a042a;
        public static int edittool_emoji_list=0x7f0a042b;
        public static int effect_area=0x7f0a042c;
        public static int effect_image=0x7f0a042d;
        public static int ek_bar=0x7f0a042e;
        public static int electronMedical=0x7f0a0430;
        public static int electronMedicalBig=0x7f0a0431;
        public static int electronMedicalIcon=0x7f0a0432;
        public static int electronMedicalProgress=0x7f0a0433;
        public static int electronMedicalTitleBig=0x7f0a0434;
        public static int emojiGroup=0x7f0a0436;
        public static int emojiList=0x7f0a0437;
        public static int emoji_iv=0x7f0a0438;
        public static int emoji_lin_num=0x7f0a0439;
        public static int emoji_viewpager=0x7f0a043a;
        public static int empty=0x7f0a043b;
        public static int emptyLayout=0x7f0a043c;
        public static int emptyTipsText=0x7f0a043d;
        public static int emptyWebView=0x7f0a043e;
        public static int empty_ip=0x7f0a043f;
        public static int empty_layout=0x7f0a0440;
        public static int empty_net_layout=0x7f0a0441;
        public static int empty_refresh=0x7f0a0442;
        public static int empty_text=0x7f0a0443;
        public static int empty_text_thinking_layout=0x7f0a0444;
        public static int empty_thinking_image=0x7f0a0445;
        public static int empty_thinking_text=0x7f0a0446;
        public static int empty_view=0x7f0a0447;
        public static int essay_img=0x7f0a0450;
        public static int essay_img2=0x7f0a0451;
        public static int et=0x7f0a0452;
        public static int et_address_info=0x7f0a0453;
        public static int et_bolus=0x7f0a0454;
        public static int et_calculate_a1c=0x7f0a0455;
        public static int et_calculate_age=0x7f0a0456;
        public static int et_calculate_carbon=0x7f0a0457;
        public static int et_calculate_carbon_ratio=0x7f0a0458;
        public static int et_calculate_height=0x7f0a0459;
        public static int et_calculate_icr_wc=0x7f0a045a;
        public static int et_calculate_icr_yc=0x7f0a045b;
        public static int et_calculate_icr_zc=0x7f0a045c;
        public static int et_calculate_insulin=0x7f0a045d;
        public static int et_calculate_isf=0x7f0a045e;
        public static int et_calculate_ratio=0x7f0a045f;
        public static int et_calculate_sugar=0x7f0a0460;
        public static int et_calculate_sugar_target=0x7f0a0461;
        public static int et_calculate_tdd=0x7f0a0462;
        public static int et_calculate_time=0x7f0a0463;
        public static int et_calculate_tsf=0x7f0a0464;
        public static int et_calculate_weight=0x7f0a0465;
        public static int et_call_number=0x7f0a0466;
        public static int et_channel=0x7f0a0467;
        public static int et_chat=0x7f0a0468;
        public static int et_content=0x7f0a0469;
        public static int et_input=0x7f0a046a;
        public static int et_leave_word=0x7f0a046b;
        public static int et_name=0x7f0a046c;
        public static int et_other=0x7f0a046d;
        public static int et_perfect_name=0x7f0a046e;
        public static int et_search=0x7f0a046f;
        public static int et_text=0x7f0a0470;
        public static int et_value=0x7f0a0471;
        public static int et_work=0x7f0a0472;
        public static int ett_hospital=0x7f0a0473;
        public static int ev_select_content=0x7f0a0474;
        public static int ex_header=0x7f0a0475;
        public static int exp_content=0x7f0a0477;
        public static int exp_novice=0x7f0a0478;
        public static int exp_veteran=0x7f0a0479;
        public static int expand_layout=0x7f0a047b;
        public static int expandable_listview=0x7f0a047c;
        public static int explain_chlid_baserate=0x7f0a047e;
        public static int expression_list=0x7f0a047f;
        public static int extra_voice_btn=0x7f0a0480;
        public static int f_aliyun_acionbar_root=0x7f0a0481;
        public static int f_aliyun_buffer_imv=0x7f0a0482;
        public static int f_aliyun_buffer_root=0x7f0a0483;
        public static int f_aliyun_buffer_tv=0x7f0a0484;
        public static int f_aliyun_click_placeholder_v=0x7f0a0485;
        public static int f_aliyun_controls_play_btn=0x7f0a0486;
        public static int f_aliyun_controls_progressbar=0x7f0a0487;
        public static int f_aliyun_controls_root=0x7f0a0488;
        public static int f_aliyun_play_back_btn=0x7f0a0489;
        public static int f_aliyun_play_btn=0x7f0a048a;
        public static int f_aliyun_play_frame=0x7f0a048b;
        public static int f_aliyun_play_menu_group=0x7f0a048c;
        public static int f_aliyun_play_time_tv=0x7f0a048d;
        public static int f_aliyun_surfaceview=0x7f0a048e;
        public static int f_aliyun_switch_vh_btn=0x7f0a048f;
        public static int f_aliyun_total_time_tv=0x7f0a0490;
        public static int f_alyun_shrink_btn=0x7f0a0491;
        public static int f_anthology_btn=0x7f0a0492;
        public static int f_multiples_btn=0x7f0a0493;
        public static int fasting_blood_glucose=0x7f0a0495;
        public static int fc_view=0x7f0a0496;
        public static int female=0x7f0a0497;
        public static int fileToolGroup=0x7f0a0498;
        public static int filing_num=0x7f0a0499;
        public static int filter_name=0x7f0a04a1;
        public static int finish_btn=0x7f0a04a2;
        public static int fl_1=0x7f0a04af;
        public static int fl_2=0x7f0a04b0;
        public static int fl_3=0x7f0a04b1;
        public static int fl_4=0x7f0a04b2;
        public static int fl_5=0x7f0a04b3;
        public static int fl_6=0x7f0a04b4;
        public static int fl_all_label=0x7f0a04b5;
        public static int fl_common=0x7f0a04b6;
        public static int fl_container=0x7f0a04b7;
        public static int fl_content=0x7f0a04b8;
        public static int fl_d=0x7f0a04b9;
        public static int fl_home_post=0x7f0a04ba;
        public static int fl_img=0x7f0a04bb;
        public static int fl_search=0x7f0a04bc;
        public static int fl_top=0x7f0a04bd;
        public static int fl_user=0x7f0a04be;
        public static int fl_video_content=0x7f0a04bf;
        public static int flowlayout=0x7f0a04c4;
        public static int flt_alarm_root=0x7f0a04c5;
        public static int flt_bg=0x7f0a04c6;
        public static int flt_frg=0x7f0a04c7;
        public static int flt_holder_select_container=0x7f0a04c8;
        public static int flt_item_holder=0x7f0a04c9;
        public static int flt_selector_contanier=0x7f0a04ca;
        public static int fm_root=0x7f0a04cb;
        public static int food_img2=0x7f0a04cd;
        public static int food_name2=0x7f0a04ce;
        public static int food_sm2=0x7f0a04cf;
        public static int food_sm4=0x7f0a04d0;
        public static int foreground=0x7f0a04d1;
        public static int foreground_imv=0x7f0a04d2;
        public static int foreground_state_tv=0x7f0a04d3;
        public static int foreground_value_tv=0x7f0a04d4;
        public static int foucsAndHasContent=0x7f0a04d6;
        public static int fra_ceshi=0x7f0a04d7;
        public static int fragment_article_content=0x7f0a04d8;
        public static int fragment_community=0x7f0a04d9;
        public static int fragment_container=0x7f0a04da;
        public static int fragment_edit=0x7f0a04dc;
        public static int fragment_study_content=0x7f0a04dd;
        public static int fragment_top_anim=0x7f0a04de;
        public static int from_info=0x7f0a04e0;
        public static int front=0x7f0a04e1;
        public static int fullscreen=0x7f0a04e5;
        public static int function_list=0x7f0a04e8;
        public static int functional_areas_layout=0x7f0a04e9;
        public static int gd=0x7f0a04f0;
        public static int gd_add=0x7f0a04f1;
        public static int gender_female=0x7f0a04f2;
        public static int gender_male=0x7f0a04f3;
        public static int give_course_img=0x7f0a04f7;
        public static int global_space=0x7f0a04f9;
        public static int goto_complete=0x7f0a04fb;
        public static int gpuimage=0x7f0a04fc;
        public static int grid_view_emoji=0x7f0a04ff;
        public static int gridview_hot_city=0x7f0a0500;
        public static int guardian_brother=0x7f0a0504;
        public static int guardian_daughter=0x7f0a0505;
        public static int guardian_details=0x7f0a0506;
        public static int guardian_father=0x7f0a0507;
        public static int guardian_mather=0x7f0a0508;
        public static int guardian_other=0x7f0a0509;
        public static int guardian_sister=0x7f0a050a;
        public static int guardian_son=0x7f0a050b;
        public static int gui_ji=0x7f0a050c;
        public static int gui_ji_dgjk=0x7f0a050d;
        public static int gui_ji_qx=0x7f0a050e;
        public static int guide_lottie=0x7f0a050f;
        public static int guiji_layout=0x7f0a0510;
        public static int gv_emotion=0x7f0a0511;
        public static int gv_reply=0x7f0a0512;
        public static int gvw_remind_time=0x7f0a0513;
        public static int hardware_add_match_btn=0x7f0a0515;
        public static int hardware_bannar=0x7f0a0516;
        public static int hardware_base_total_tv=0x7f0a0517;
        public static int hardware_baserate_total_tv=0x7f0a0518;
        public static int hardware_big_total_tv=0x7f0a0519;
        public static int hardware_bigvalue_total_tv=0x7f0a051a;
        public static int hardware_btn=0x7f0a051b;
        public static int hardware_buy_btn=0x7f0a051c;
        public static int hardware_cancel_btn=0x7f0a051d;
        public static int hardware_chart=0x7f0a051e;
        public static int hardware_date_last_btn=0x7f0a051f;
        public static int hardware_date_next_btn=0x7f0a0520;
        public static int hardware_date_tv=0x7f0a0521;
        public static int hardware_frame=0x7f0a0522;
        public static int hardware_imv=0x7f0a0523;
        public static int hardware_injection_title=0x7f0a0524;
        public static int hardware_item_icon_imv=0x7f0a0525;
        public static int hardware_item_icon_imv_group=0x7f0a0526;
        public static int hardware_item_recyclerview=0x7f0a0527;
        public static int hardware_item_state_tv=0x7f0a0528;
        public static int hardware_item_subtitle_tv=0x7f0a0529;
        public static int hardware_item_title_tv=0x7f0a052a;
        public static int hardware_lable1=0x7f0a052b;
        public static int hardware_lable2=0x7f0a052c;
        public static int hardware_lable3=0x7f0a052d;
        public static int hardware_layout=0x7f0a052e;
        public static int hardware_line=0x7f0a052f;
        public static int hardware_load_data_btn=0x7f0a0530;
        public static int hardware_num_tv=0x7f0a0531;
        public static int hardware_ok_btn=0x7f0a0532;
        public static int hardware_recyclerview=0x7f0a0533;
        public static int hardware_state_tv=0x7f0a0534;
        public static int hardware_title_tv=0x7f0a0535;
        public static int hardware_value_tv=0x7f0a0536;
        public static int hardware_viewpager2=0x7f0a0537;
        public static int head=0x7f0a0538;
        public static int height=0x7f0a053a;
        public static int height_group=0x7f0a053b;
        public static int hfl_func=0x7f0a053c;
        public static int high_and_low_blood_sugar=0x7f0a053f;
        public static int hintTv=0x7f0a0541;
        public static int history_layout=0x7f0a0542;
        public static int history_search_recyclerview=0x7f0a0543;
        public static int history_search_recyclerview2=0x7f0a0544;
        public static int history_title=0x7f0a0545;
        public static int home_bg=0x7f0a0548;
        public static int home_sugar_statics=0x7f0a0549;
        public static int home_view_group=0x7f0a054a;
        public static int horizontal=0x7f0a054c;
        public static int hr_carbon=0x7f0a054f;
        public static int hr_carbon_ratio=0x7f0a0550;
        public static int hr_isf=0x7f0a0551;
        public static int hr_sugar=0x7f0a0552;
        public static int hr_sugar_target=0x7f0a0553;
        public static int hs_widget=0x7f0a0554;
        public static int hsv_toolbar=0x7f0a0555;
        public static int hsv_view=0x7f0a0556;
        public static int ib_leave_word_del=0x7f0a0559;
        public static int ib_new_people=0x7f0a055a;
        public static int icPlayAnim=0x7f0a055b;
        public static int ic_arrow=0x7f0a055c;
        public static int ic_head=0x7f0a055e;
        public static int ic_level=0x7f0a055f;
        public static int ic_more=0x7f0a0560;
        public static int ic_my_shop_level=0x7f0a0561;
        public static int ic_not_data=0x7f0a0562;
        public static int ic_reply_head=0x7f0a0563;
        public static int ic_reply_like=0x7f0a0564;
        public static int ic_reply_reward=0x7f0a0565;
        public static int ic_sign_list_left_arrow=0x7f0a0566;
        public static int ic_sign_list_right_arrow=0x7f0a0567;
        public static int ic_star=0x7f0a0568;
        public static int ic_video_play=0x7f0a0569;
        public static int icon=0x7f0a056a;
        public static int icon1=0x7f0a056b;
        public static int icon2=0x7f0a056c;
        public static int icon_ns=0x7f0a056e;
        public static int id_PagerSlidingTab=0x7f0a056f;
        public static int id_PagerSlidingTabStrip=0x7f0a0570;
        public static int id_account_message_base_info_item=0x7f0a0571;
        public static int id_account_message_delivery_address_item=0x7f0a0572;
        public static int id_account_message_frame=0x7f0a0573;
        public static int id_account_message_head_icon=0x7f0a0574;
        public static int id_account_message_head_icon_item=0x7f0a0575;
        public static int id_account_message_identity=0x7f0a0576;
        public static int id_account_message_identity_item=0x7f0a0577;
        public static int id_account_message_nickname=0x7f0a0578;
        public static int id_account_message_nickname_item=0x7f0a0579;
        public static int id_account_message_phone_number=0x7f0a057a;
        public static int id_account_message_phone_number_item=0x7f0a057b;
        public static int id_account_message_security_item=0x7f0a057c;
        public static int id_account_message_signature=0x7f0a057d;
        public static int id_account_message_signature_item=0x7f0a057e;
        public static int id_add_adress=0x7f0a057f;
        public static int id_add_phrase=0x7f0a0580;
        public static int id_appbar=0x7f0a0581;
        public static int id_appbar_atme=0x7f0a0582;
        public static int id_appbar_atme_notify_count=0x7f0a0583;
        public static int id_appbar_car=0x7f0a0584;
        public static int id_appbar_date=0x7f0a0585;
        public static int id_appbar_date_chart=0x7f0a0586;
        public static int id_appbar_date_group=0x7f0a0587;
        public static int id_appbar_date_last=0x7f0a0588;
        public static int id_appbar_date_next=0x7f0a0589;
        public static int id_appbar_foucsed_notify_count=0x7f0a058a;
        public static int id_appbar_goodcar_notify_count=0x7f0a058b;
        public static int id_appbar_home_title=0x7f0a058c;
        public static int id_appbar_huanjiao_notify_count=0x7f0a058d;
        public static int id_appbar_info=0x7f0a058e;
        public static int id_appbar_message_count=0x7f0a058f;
        public static int id_appbar_mobile=0x7f0a0590;
        public static int id_appbar_notify_count=0x7f0a0591;
        public static int id_appbar_signin=0x7f0a0592;
        public static int id_appbar_sub_title=0x7f0a0593;
        public static int id_appbar_subtitle=0x7f0a0594;
        public static int id_appbar_tab_article=0x7f0a0595;
        public static int id_appbar_tab_detailsa=0x7f0a0596;
        public static int id_appbar_tab_evaluate=0x7f0a0597;
        public static int id_appbar_tab_foucsshare=0x7f0a0598;
        public static int id_appbar_tab_goods=0x7f0a0599;
        public static int id_appbar_tab_group=0x7f0a059a;
        public static int id_appbar_tab_help=0x7f0a059b;
        public static int id_appbar_tab_lecture=0x7f0a059c;
        public static int id_appbar_tab_newshare=0x7f0a059d;
        public static int id_appbar_tab_nice=0x7f0a059e;
        public static int id_appbar_tab_patient_edu=0x7f0a059f;
        public static int id_appbar_tab_reply=0x7f0a05a0;
        public static int id_appbar_tab_siftshare=0x7f0a05a1;
        public static int id_appbar_tab_study=0x7f0a05a2;
        public static int id_appbar_text=0x7f0a05a3;
        public static int id_appbar_title=0x7f0a05a4;
        public static int id_article_notify=0x7f0a05a5;
        public static int id_atme_help_notify_count=0x7f0a05a6;
        public static int id_atme_nice_notify_count=0x7f0a05a7;
        public static int id_autolayout=0x7f0a05a8;
        public static int id_banner=0x7f0a05a9;
        public static int id_bar=0x7f0a05aa;
        public static int id_bar_foucsed_notify_count=0x7f0a05ab;
        public static int id_bloodpiechart=0x7f0a05ac;
        public static int id_bloodpiecolumnarchart=0x7f0a05ad;
        public static int id_bloodwavecolumnarchart=0x7f0a05ae;
        public static int id_bottom_find_friend=0x7f0a05af;
        public static int id_bt_go_jifen_mall=0x7f0a05b0;
        public static int id_button=0x7f0a05b1;
        public static int id_button_01=0x7f0a05b2;
        public static int id_button_02=0x7f0a05b3;
        public static int id_button_03=0x7f0a05b4;
        public static int id_button_commit=0x7f0a05b5;
        public static int id_button_history=0x7f0a05b6;
        public static int id_button_question=0x7f0a05b7;
        public static int id_button_question_tv=0x7f0a05b8;
        public static int id_button_redeem=0x7f0a05b9;
        public static int id_button_save=0x7f0a05ba;
        public static int id_button_share=0x7f0a05bb;
        public static int id_button_submit=0x7f0a05bc;
        public static int id_button_to_up=0x7f0a05bd;
        public static int id_chart_01=0x7f0a05be;
        public static int id_chart_saccharify=0x7f0a05bf;
        public static int id_chec_all=0x7f0a05c0;
        public static int id_check_add=0x7f0a05c1;
        public static int id_checkbox=0x7f0a05c2;
        public static int id_checkbox_01=0x7f0a05c3;
        public static int id_checkbox_02=0x7f0a05c4;
        public static int id_conversation_list=0x7f0a05c5;
        public static int id_conversation_notify_count=0x7f0a05c6;
        public static int id_coupon_condition=0x7f0a05c7;
        public static int id_coupon_hint=0x7f0a05c8;
        public static int id_coupon_time=0x7f0a05c9;
        public static int id_coupon_unit=0x7f0a05ca;
        public static int id_coupon_value=0x7f0a05cb;
        public static int id_course_viewpager=0x7f0a05cc;
        public static int id_custom_edittext=0x7f0a05cd;
        public static int id_custom_group=0x7f0a05ce;
        public static int id_custom_imagebutton=0x7f0a05cf;
        public static int id_custom_imageview=0x7f0a05d0;
        public static int id_custom_textview_01=0x7f0a05d1;
        public static int id_custom_textview_02=0x7f0a05d2;
        public static int id_custom_textview_03=0x7f0a05d3;
        public static int id_customspinnar_01=0x7f0a05d4;
        public static int id_customspinnar_02=0x7f0a05d5;
        public static int id_customspinnar_03=0x7f0a05d6;
        public static int id_daily_chance=0x7f0a05d7;
        public static int id_daily_prize_name=0x7f0a05d8;
        public static int id_daily_root=0x7f0a05d9;
        public static int id_dialog=0x7f0a05da;
        public static int id_dialog_again_test=0x7f0a05db;
        public static int id_dialog_button_cancel=0x7f0a05dc;
        public static int id_dialog_button_commit=0x7f0a05dd;
        public static int id_dialog_cancal=0x7f0a05de;
        public static int id_dialog_commit=0x7f0a05df;
        public static int id_dialog_detail=0x7f0a05e0;
        public static int id_dialog_edittext_01=0x7f0a05e1;
        public static int id_dialog_free_card=0x7f0a05e2;
        public static int id_dialog_history=0x7f0a05e3;
        public static int id_dialog_kefu=0x7f0a05e4;
        public static int id_dialog_mess_notify_count=0x7f0a05e5;
        public static int id_dialog_ordel=0x7f0a05e6;
        public static int id_dialog_ordel_notify_count=0x7f0a05e7;
        public static int id_dialog_quan=0x7f0a05e8;
        public static int id_dialog_quan_notify_count=0x7f0a05e9;
        public static int id_dialog_review=0x7f0a05ea;
        public static int id_dialog_stop_test=0x7f0a05eb;
        public static int id_dialog_textview_01=0x7f0a05ec;
        public static int id_dialog_textview_02=0x7f0a05ed;
        public static int id_dialog_textview_03=0x7f0a05ee;
        public static int id_dialog_title=0x7f0a05ef;
        public static int id_dialog_verification_code_edit=0x7f0a05f0;
        public static int id_dialog_verification_code_image=0x7f0a05f1;
        public static int id_dialog_vip=0x7f0a05f2;
        public static int id_dialog_wait_hint=0x7f0a05f3;
        public static int id_dialog_wheelview_01=0x7f0a05f4;
        public static int id_dialog_wheelview_02=0x7f0a05f5;
        public static int id_dialog_wheelview_03=0x7f0a05f6;
        public static int id_dialog_wheelview_04=0x7f0a05f7;
        public static int id_dialog_wheelview_05=0x7f0a05f8;
        public static int id_dialog_wheelview_06=0x7f0a05f9;
    
        public static int id_photo_selector_frame = 0x7f0a07c0;
        public static int id_photo_selector_imageview = 0x7f0a07c1;
        public static int id_photo_selector_item_dir_image = 0x7f0a07c2;
        public static int id_photo_selector_item_dir_selected = 0x7f0a07c3;
        public static int id_photo_selector_item_dir_subtitle = 0x7f0a07c4;
        public static int id_photo_selector_item_dir_title = 0x7f0a07c5;
        public static int id_photo_selector_pager_tool_check = 0x7f0a07c6;
        public static int id_photo_selector_pager_tool_layout = 0x7f0a07c7;
        public static int id_photo_selector_pager_viewpager = 0x7f0a07c8;
        public static int id_photo_selector_recyclerview = 0x7f0a07c9;
        public static int id_photo_selector_selected_textview = 0x7f0a07ca;
        public static int id_photo_selector_tool_layout = 0x7f0a07cb;
        public static int id_play_statue = 0x7f0a07cc;
        public static int id_pull_scroll = 0x7f0a07cd;
        public static int id_radio_button = 0x7f0a07ce;
        public static int id_radio_button1 = 0x7f0a07cf;
        public static int id_radiogroup = 0x7f0a07d0;
        public static int id_radiogroup_01 = 0x7f0a07d1;
        public static int id_radiogroup_02 = 0x7f0a07d2;
        public static int id_rangeseekbar_01 = 0x7f0a07d3;
        public static int id_rangeseekbar_02 = 0x7f0a07d4;
        public static int id_rangeseekbar_03 = 0x7f0a07d5;
        public static int id_rangeseekbar_04 = 0x7f0a07d6;
        public static int id_ratingbar = 0x7f0a07d7;
        public static int id_ratingbar_all = 0x7f0a07d8;
        public static int id_ratingbar_all_ = 0x7f0a07d9;
        public static int id_record = 0x7f0a07da;
        public static int id_record_bg_llt = 0x7f0a07db;
        public static int id_record_cho_llt = 0x7f0a07dc;
        public static int id_record_drug_llt = 0x7f0a07dd;
        public static int id_record_fast_insulin_llt = 0x7f0a07de;
        public static int id_record_food_llt = 0x7f0a07df;
        public static int id_record_insulin_llt = 0x7f0a07e0;
        public static int id_record_memo_llt = 0x7f0a07e1;
        public static int id_record_modify_insulin_llt = 0x7f0a07e2;
        public static int id_record_mood_llt = 0x7f0a07e3;
        public static int id_record_photo_llt = 0x7f0a07e4;
        public static int id_record_sport_llt = 0x7f0a07e5;
        public static int id_recyclerview = 0x7f0a07e7;
        public static int id_recyclerview_1 = 0x7f0a07e8;
        public static int id_recyclerview_2 = 0x7f0a07e9;
        public static int id_recyclerview_article = 0x7f0a07ea;
        public static int id_recyclerview_course = 0x7f0a07eb;
        public static int id_recyclerview_element = 0x7f0a07ec;
        public static int id_recyclerview_good = 0x7f0a07ed;
        public static int id_recyclerview_help = 0x7f0a07ee;
        public static int id_recyclerview_history = 0x7f0a07ef;
        public static int id_recyclerview_live = 0x7f0a07f0;
        public static int id_recyclerview_refresh = 0x7f0a07f1;
        public static int id_recyclerview_spell = 0x7f0a07f2;
        public static int id_refreshlayout_01 = 0x7f0a07f3;
        public static int id_refreshlayout_02 = 0x7f0a07f4;
        public static int id_register_account_account_edit = 0x7f0a07f5;
        public static int id_register_account_agreement_click = 0x7f0a07f6;
        public static int id_register_account_back = 0x7f0a07f7;
        public static int id_register_account_invitation_code_edit = 0x7f0a07f8;
        public static int id_register_account_password_edit = 0x7f0a07f9;
        public static int id_register_account_sms_code_click = 0x7f0a07fa;
        public static int id_register_account_sms_code_edit = 0x7f0a07fb;
        public static int id_register_account_submit = 0x7f0a07fc;
        public static int id_reply_content = 0x7f0a07fd;
        public static int id_reply_count = 0x7f0a07fe;
        public static int id_reply_list = 0x7f0a07ff;
        public static int id_rl_01 = 0x7f0a0800;
        public static int id_rl_02 = 0x7f0a0801;
        public static int id_rl_03 = 0x7f0a0802;
        public static int id_rl_04 = 0x7f0a0803;
        public static int id_rl_05 = 0x7f0a0804;
        public static int id_rl_06 = 0x7f0a0805;
        public static int id_rv_user_img = 0x7f0a0806;
        public static int id_score_view = 0x7f0a0807;
        public static int id_scrollview = 0x7f0a0808;
        public static int id_scrollview_01 = 0x7f0a0809;
        public static int id_service_notify_hint = 0x7f0a080a;
        public static int id_share_detial_img_back = 0x7f0a080b;
        public static int id_share_frame = 0x7f0a080c;
        public static int id_share_notify_hint = 0x7f0a080d;
        public static int id_share_title = 0x7f0a080e;
        public static int id_slide_view = 0x7f0a080f;
        public static int id_study_notify_hint = 0x7f0a0810;
        public static int id_swipelayout = 0x7f0a0811;
        public static int id_switchbutton_01 = 0x7f0a0812;
        public static int id_switcher_01 = 0x7f0a0813;
        public static int id_system_notify = 0x7f0a0814;
        public static int id_tab_chat = 0x7f0a0815;
        public static int id_tab_foucsshare = 0x7f0a0816;
        public static int id_tab_group = 0x7f0a0817;
        public static int id_tab_log = 0x7f0a0818;
        public static int id_tab_more = 0x7f0a0819;
        public static int id_tab_newshare = 0x7f0a081a;
        public static int id_tab_record = 0x7f0a081b;
        public static int id_tab_siftshare = 0x7f0a081c;
        public static int id_tablayout_01 = 0x7f0a081d;
        public static int id_tag_pageset = 0x7f0a081e;
        public static int id_tagflow = 0x7f0a081f;
        public static int id_text_age = 0x7f0a0820;
        public static int id_text_genderview = 0x7f0a0821;
        public static int id_text_identity = 0x7f0a0822;
        public static int id_text_plan = 0x7f0a0823;
        public static int id_textview = 0x7f0a0824;
        public static int id_textview_01 = 0x7f0a0825;
        public static int id_textview_01_1 = 0x7f0a0826;
        public static int id_textview_02 = 0x7f0a0827;
        public static int id_textview_02_1 = 0x7f0a0828;
        public static int id_textview_03 = 0x7f0a0829;
        public static int id_textview_03_1 = 0x7f0a082a;
        public static int id_textview_04 = 0x7f0a082b;
        public static int id_textview_04_1 = 0x7f0a082c;
        public static int id_textview_05 = 0x7f0a082d;
        public static int id_textview_05_1 = 0x7f0a082e;
        public static int id_textview_06 = 0x7f0a082f;
        public static int id_textview_07 = 0x7f0a0830;
        public static int id_textview_08 = 0x7f0a0831;
        public static int id_textview_09 = 0x7f0a0832;
        public static int id_textview_10 = 0x7f0a0833;
        public static int id_textview_11 = 0x7f0a0834;
        public static int id_textview_12 = 0x7f0a0835;
        public static int id_textview_13 = 0x7f0a0836;
        public static int id_textview_14 = 0x7f0a0837;
        public static int id_textview_15 = 0x7f0a0838;
        public static int id_textview_16 = 0x7f0a0839;
        public static int id_textview_17 = 0x7f0a083a;
        public static int id_textview_18 = 0x7f0a083b;
        public static int id_textview_20 = 0x7f0a083c;
        public static int id_textview_21 = 0x7f0a083d;
        public static int id_textview_22 = 0x7f0a083e;
        public static int id_textview_23 = 0x7f0a083f;
        public static int id_textview_24 = 0x7f0a0840;
        public static int id_textview_all = 0x7f0a0841;
        public static int id_textview_blu_name = 0x7f0a0842;
        public static int id_textview_bs = 0x7f0a0843;
        public static int id_textview_bt1 = 0x7f0a0844;
        public static int id_textview_bt2 = 0x7f0a0845;
        public static int id_textview_bt3 = 0x7f0a0846;
        public static int id_textview_cho = 0x7f0a0847;
        public static int id_textview_clearing = 0x7f0a0848;
        public static int id_textview_content = 0x7f0a0849;
        public static int id_textview_date = 0x7f0a084a;
        public static int id_textview_date1 = 0x7f0a084b;
        public static int id_textview_energy = 0x7f0a084c;
        public static int id_textview_energy1 = 0x7f0a084d;
        public static int id_textview_eq = 0x7f0a084e;
        public static int id_textview_gi = 0x7f0a084f;
        public static int id_textview_gl = 0x7f0a0850;
        public static int id_textview_hint = 0x7f0a0851;
        public static int id_textview_hot = 0x7f0a0852;
        public static int id_textview_mileage = 0x7f0a0853;
        public static int id_textview_mileage1 = 0x7f0a0854;
        public static int id_textview_more = 0x7f0a0855;
        public static int id_textview_name = 0x7f0a0856;
        public static int id_textview_no_s = 0x7f0a0857;
        public static int id_textview_op_carbon = 0x7f0a0858;
        public static int id_textview_price = 0x7f0a0859;
        public static int id_textview_rank = 0x7f0a085a;
        public static int id_textview_rank1 = 0x7f0a085b;
        public static int id_textview_reply = 0x7f0a085c;
        public static int id_textview_reply_content = 0x7f0a085d;
        public static int id_textview_reply_part = 0x7f0a085e;
        public static int id_textview_review_num = 0x7f0a085f;
        public static int id_textview_review_num_ = 0x7f0a0860;
        public static int id_textview_role = 0x7f0a0861;
        public static int id_textview_saccharify = 0x7f0a0862;
        public static int id_textview_score = 0x7f0a0863;
        public static int id_textview_sept = 0x7f0a0864;
        public static int id_textview_status = 0x7f0a0865;
        public static int id_textview_step_num = 0x7f0a0866;
        public static int id_textview_tag = 0x7f0a0867;
        public static int id_textview_tag_ = 0x7f0a0868;
        public static int id_textview_tag_1 = 0x7f0a0869;
        public static int id_textview_tag_hint = 0x7f0a086a;
        public static int id_textview_tag_hint1 = 0x7f0a086b;
        public static int id_textview_time = 0x7f0a086c;
        public static int id_textview_titel_1 = 0x7f0a086d;
        public static int id_textview_title = 0x7f0a086e;
        public static int id_textview_total = 0x7f0a086f;
        public static int id_textview_total_t = 0x7f0a0870;
        public static int id_textview_up = 0x7f0a0871;
        public static int id_textview_use = 0x7f0a0872;
        public static int id_textview_value_max = 0x7f0a0873;
        public static int id_textview_weight = 0x7f0a0874;
        public static int id_title = 0x7f0a0875;
        public static int id_toolbar = 0x7f0a0876;
        public static int id_toolbar_left = 0x7f0a0877;
        public static int id_toolbar_right = 0x7f0a0878;
        public static int id_toolbar_title_textview_01 = 0x7f0a0879;
        public static int id_tv_add = 0x7f0a087a;
        public static int id_tv_bgdata = 0x7f0a087b;
        public static int id_tv_bind = 0x7f0a087c;
        public static int id_tv_comment = 0x7f0a087d;
        public static int id_tv_commit = 0x7f0a087e;
        public static int id_tv_comtent = 0x7f0a087f;
        public static int id_tv_consult_details = 0x7f0a0880;
        public static int id_tv_content = 0x7f0a0881;
        public static int id_tv_count = 0x7f0a0882;
        public static int id_tv_del = 0x7f0a0883;
        public static int id_tv_edit = 0x7f0a0884;
        public static int id_tv_element_name = 0x7f0a0885;
        public static int id_tv_element_value = 0x7f0a0886;
        public static int id_tv_go_mall = 0x7f0a0887;
        public static int id_tv_go_spell = 0x7f0a0888;
        public static int id_tv_group = 0x7f0a0889;
        public static int id_tv_help_title = 0x7f0a088a;
        public static int id_tv_integral = 0x7f0a088b;
        public static int id_tv_linqu = 0x7f0a088c;
        public static int id_tv_menu = 0x7f0a088d;
        public static int id_tv_more = 0x7f0a088e;
        public static int id_tv_name = 0x7f0a088f;
        public static int id_tv_nav_aidoctor = 0x7f0a0890;
        public static int id_tv_nav_home = 0x7f0a0891;
        public static int id_tv_nav_mall = 0x7f0a0892;
        public static int id_tv_nav_service = 0x7f0a0893;
        public static int id_tv_nav_share = 0x7f0a0894;
        public static int id_tv_nav_study = 0x7f0a0895;
        public static int id_tv_nice = 0x7f0a0896;
        public static int id_tv_point = 0x7f0a0897;
        public static int id_tv_reward = 0x7f0a0898;
        public static int id_tv_search_hot = 0x7f0a0899;
        public static int id_tv_sn = 0x7f0a089a;
        public static int id_tv_spell_all = 0x7f0a089b;
        public static int id_tv_spell_num = 0x7f0a089c;
        public static int id_tv_spell_time = 0x7f0a089d;
        public static int id_tv_summary = 0x7f0a089e;
        public static int id_tv_tab_1 = 0x7f0a089f;
        public static int id_tv_tab_2 = 0x7f0a08a0;
        public static int id_tv_tab_3 = 0x7f0a08a1;
        public static int id_tv_tab_chat = 0x7f0a08a2;
        public static int id_tv_tab_foucsshare = 0x7f0a08a3;
        public static int id_tv_tab_log = 0x7f0a08a4;
        public static int id_tv_tab_newshare = 0x7f0a08a5;
        public static int id_tv_tab_record = 0x7f0a08a6;
        public static int id_tv_tab_siftshare = 0x7f0a08a7;
        public static int id_tv_time = 0x7f0a08a8;
        public static int id_tv_title = 0x7f0a08a9;
        public static int id_tv_type = 0x7f0a08aa;
        public static int id_tv_unbind = 0x7f0a08ab;
        public static int id_tv_usr = 0x7f0a08ac;
        public static int id_tv_value = 0x7f0a08ad;
        public static int id_tv_vip_discount = 0x7f0a08ae;
        public static int id_tv_vip_name = 0x7f0a08af;
        public static int id_tv_vip_value = 0x7f0a08b0;
        public static int id_tvmore = 0x7f0a08b1;
        public static int id_tvw_age = 0x7f0a08b2;
        public static int id_tvw_blood_result = 0x7f0a08b3;
        public static int id_tvw_hint = 0x7f0a08b4;
        public static int id_tvw_hint_year = 0x7f0a08b5;
        public static int id_tvw_nickname = 0x7f0a08b6;
        public static int id_tvw_update = 0x7f0a08b7;
        public static int id_validity = 0x7f0a08b8;
        public static int id_view = 0x7f0a08b9;
        public static int id_view_01 = 0x7f0a08ba;
        public static int id_view_02 = 0x7f0a08bb;
        public static int id_view_03 = 0x7f0a08bc;
        public static int id_view_flipper = 0x7f0a08bd;
        public static int id_viewpager = 0x7f0a08be;
        public static int id_viewpager_01 = 0x7f0a08bf;
        public static int id_vip_level = 0x7f0a08c0;
        public static int id_web_hint_commit = 0x7f0a08c1;
        public static int id_web_hint_textview = 0x7f0a08c2;
        public static int id_web_log = 0x7f0a08c3;
        public static int id_webh5_frame = 0x7f0a08c4;
        public static int id_webview = 0x7f0a08c5;
        public static int id_webview_01 = 0x7f0a08c6;
        public static int idradiobutton_01 = 0x7f0a08c7;
        public static int idradiobutton_02 = 0x7f0a08c8;
        public static int idradiobutton_03 = 0x7f0a08c9;
        public static int idradiobutton_04 = 0x7f0a08ca;
        public static int image = 0x7f0a08ce;
        public static int imageIv = 0x7f0a08cf;
        public static int imageList = 0x7f0a08d0;
        public static int imageView = 0x7f0a08d1;
        public static int imageView1 = 0x7f0a08d2;
        public static int image_content = 0x7f0a08d3;
        public static int image_del_view = 0x7f0a08d4;
        public static int image_ic = 0x7f0a08d6;
        public static int image_indicator = 0x7f0a08d7;
        public static int image_view = 0x7f0a08da;
        public static int img = 0x7f0a08e0;
        public static int img_aidoctor = 0x7f0a08e1;
        public static int img_anim = 0x7f0a08e2;
        public static int img_back = 0x7f0a08e3;
        public static int img_bt = 0x7f0a08e4;
        public static int img_bt_chart_share = 0x7f0a08e5;
        public static int img_bt_show = 0x7f0a08e6;
        public static int img_class_banner = 0x7f0a08e7;
        public static int img_course_banner = 0x7f0a08e8;
        public static int img_course_banner_bg = 0x7f0a08e9;
        public static int img_course_buy = 0x7f0a08ea;
        public static int img_course_class_action = 0x7f0a08eb;
        public static int img_course_item_banner = 0x7f0a08ec;
        public static int img_course_list = 0x7f0a08ed;
        public static int img_course_lock = 0x7f0a08ee;
        public static int img_course_my = 0x7f0a08ef;
        public static int img_course_test = 0x7f0a08f0;
        public static int img_course_test_hint = 0x7f0a08f1;
        public static int img_course_test_last = 0x7f0a08f2;
        public static int img_course_test_next = 0x7f0a08f3;
        public static int img_deiete = 0x7f0a08f4;
        public static int img_deiete_01 = 0x7f0a08f5;
        public static int img_deiete_02 = 0x7f0a08f6;
        public static int img_deiete_03 = 0x7f0a08f7;
        public static int img_delete = 0x7f0a08f8;
        public static int img_doctor_avatar = 0x7f0a08f9;
        public static int img_good_2 = 0x7f0a08fa;
        public static int img_good_3 = 0x7f0a08fb;
        public static int img_hospital = 0x7f0a08fc;
        public static int img_icon = 0x7f0a08fd;
        public static int img_iplayer_zoom = 0x7f0a08fe;
        public static int img_iv = 0x7f0a08ff;
        public static int img_left = 0x7f0a0900;
        public static int img_mall_close = 0x7f0a0901;
        public static int img_member_icon = 0x7f0a0902;
        public static int img_op = 0x7f0a0903;
        public static int img_op_delAdd = 0x7f0a0904;
        public static int img_or_video_list = 0x7f0a0905;
        public static int img_right = 0x7f0a0906;
        public static int img_search = 0x7f0a0907;
        public static int img_sex2 = 0x7f0a0908;
        public static int img_signin_draw = 0x7f0a0909;
        public static int img_tag = 0x7f0a090a;
        public static int img_zan = 0x7f0a090b;
        public static int img_zoom = 0x7f0a090c;
        public static int imv = 0x7f0a0911;
        public static int imv_help_hbalc = 0x7f0a0912;
        public static int imv_title_right = 0x7f0a0913;
        public static int include_element_layout = 0x7f0a0914;
        public static int include_explain = 0x7f0a0915;
        public static int indexBar = 0x7f0a0918;
        public static int indicator = 0x7f0a0919;
        public static int infoContent = 0x7f0a091e;
        public static int infoObjectiveContent = 0x7f0a091f;
        public static int infoScenarioContent = 0x7f0a0920;
        public static int infoSituationContent = 0x7f0a0921;
        public static int info_layout = 0x7f0a0922;
        public static int input_account = 0x7f0a0923;
        public static int input_authcode = 0x7f0a0924;
        public static int input_avatar_icon = 0x7f0a0925;
        public static int input_avatar_title = 0x7f0a0926;
        public static int input_code = 0x7f0a0927;
        public static int input_comments_view = 0x7f0a0928;
        public static int input_comments_view_layout = 0x7f0a0929;
        public static int input_other_insulin = 0x7f0a092a;
        public static int input_patient_phone = 0x7f0a092b;
        public static int input_phone = 0x7f0a092c;
        public static int insulin_isfSub = 0x7f0a092e;
        public static int insulin_isfSub_group = 0x7f0a092f;
        public static int insulin_isfdtSub = 0x7f0a0930;
        public static int insulin_isfdtSub_group = 0x7f0a0931;
        public static int insulin_list = 0x7f0a0932;
        public static int insulin_type = 0x7f0a0933;
        public static int insulin_type1 = 0x7f0a0934;
        public static int insulin_type1_group = 0x7f0a0935;
        public static int insulin_type1_title = 0x7f0a0936;
        public static int insulin_type2 = 0x7f0a0937;
        public static int insulin_type2_group = 0x7f0a0938;
        public static int insulin_type2_title = 0x7f0a0939;
        public static int insulin_type_content = 0x7f0a093a;
        public static int integral = 0x7f0a093b;
        public static int invitation = 0x7f0a093d;
        public static int invitationLayout = 0x7f0a093e;
        public static int item_articlemutuallylist_content = 0x7f0a0943;
        public static int item_articlemutuallylist_icon = 0x7f0a0944;
        public static int item_articlemutuallylist_identity = 0x7f0a0945;
        public static int item_articlemutuallylist_info1 = 0x7f0a0946;
        public static int item_articlemutuallylist_info2 = 0x7f0a0947;
        public static int item_articlemutuallylist_nickname = 0x7f0a0948;
        public static int item_articlemutuallylist_reply = 0x7f0a0949;
        public static int item_articlemutuallylist_title = 0x7f0a094a;
        public static int item_close = 0x7f0a094b;
        public static int item_content = 0x7f0a094c;
        public static int item_image = 0x7f0a094d;
        public static int item_imv = 0x7f0a094e;
        public static int item_oral_drug = 0x7f0a094f;
        public static int item_preview = 0x7f0a0950;
        public static int item_sharesignin_bglayout = 0x7f0a0951;
        public static int item_tv = 0x7f0a0953;
        public static int item_voicelive_barrage_icon = 0x7f0a0954;
        public static int item_voicelive_barrage_text = 0x7f0a0955;
        public static int items = 0x7f0a0956;
        public static int itv_reply = 0x7f0a0957;
        public static int iv1 = 0x7f0a0958;
        public static int iv2 = 0x7f0a0959;
        public static int iv3 = 0x7f0a095a;
        public static int iv4 = 0x7f0a095b;
        public static int iv5 = 0x7f0a095c;
        public static int iv6 = 0x7f0a095d;
        public static int iv7 = 0x7f0a095e;
        public static int iv8 = 0x7f0a095f;
        public static int iv_01 = 0x7f0a0966;
        public static int iv_02 = 0x7f0a0967;
        public static int iv_activity = 0x7f0a0968;
        public static int iv_add = 0x7f0a0969;
        public static int iv_ai_advert = 0x7f0a096a;
        public static int iv_anim_event = 0x7f0a096b;
        public static int iv_arrow = 0x7f0a096c;
        public static int iv_avatar = 0x7f0a096d;
        public static int iv_banner_view = 0x7f0a096e;
        public static int iv_base_rate_time = 0x7f0a096f;
        public static int iv_base_rate_value = 0x7f0a0970;
        public static int iv_bind_success = 0x7f0a0972;
        public static int iv_block = 0x7f0a0973;
        public static int iv_calculate_a1c = 0x7f0a0974;
        public static int iv_calculate_age = 0x7f0a0975;
        public static int iv_calculate_carbon = 0x7f0a0976;
        public static int iv_calculate_carbon_ratio = 0x7f0a0977;
        public static int iv_calculate_head = 0x7f0a0978;
        public static int iv_calculate_height = 0x7f0a0979;
        public static int iv_calculate_icr = 0x7f0a097a;
        public static int iv_calculate_icr_wc = 0x7f0a097b;
        public static int iv_calculate_icr_yc = 0x7f0a097c;
        public static int iv_calculate_icr_zc = 0x7f0a097d;
        public static int iv_calculate_insulin = 0x7f0a097e;
        public static int iv_calculate_isf = 0x7f0a097f;
        public static int iv_calculate_ratio = 0x7f0a0980;
        public static int iv_calculate_sugar = 0x7f0a0981;
        public static int iv_calculate_sugar_target = 0x7f0a0982;
        public static int iv_calculate_tdd = 0x7f0a0983;
        public static int iv_calculate_time = 0x7f0a0984;
        public static int iv_calculate_weight = 0x7f0a0985;
        public static int iv_call = 0x7f0a0986;
        public static int iv_call_msg_receive_read = 0x7f0a0987;
        public static int iv_call_msg_receive_unread = 0x7f0a0988;
        public static int iv_cancel_status = 0x7f0a0989;
        public static int iv_chat_anim = 0x7f0a098a;
        public static int iv_chat_article_img = 0x7f0a098b;
        public static int iv_chat_content = 0x7f0a098c;
        public static int iv_chat_fail = 0x7f0a098d;
        public static int iv_chat_file = 0x7f0a098e;
        public static int iv_chat_head = 0x7f0a098f;
        public static int iv_chat_link = 0x7f0a0990;
        public static int iv_chat_shop = 0x7f0a0991;
        public static int iv_chat_video = 0x7f0a0992;
        public static int iv_child = 0x7f0a0993;
        public static int iv_clear = 0x7f0a0994;
        public static int iv_close = 0x7f0a0995;
        public static int iv_connect_state = 0x7f0a0996;
        public static int iv_consult_suspension = 0x7f0a0997;
        public static int iv_course_detail_play = 0x7f0a0998;
        public static int iv_del = 0x7f0a099a;
        public static int iv_discern_head = 0x7f0a099e;
        public static int iv_doctor_service = 0x7f0a099f;
        public static int iv_download_loading = 0x7f0a09a1;
        public static int iv_emoji1 = 0x7f0a09a2;
        public static int iv_emoji2 = 0x7f0a09a3;
        public static int iv_emoji3 = 0x7f0a09a4;
        public static int iv_emoji4 = 0x7f0a09a5;
        public static int iv_emoji5 = 0x7f0a09a6;
        public static int iv_emoji6 = 0x7f0a09a7;
        public static int iv_emoticon = 0x7f0a09a8;
        public static int iv_empty = 0x7f0a09a9;
        public static int iv_finish = 0x7f0a09aa;
        public static int iv_flash = 0x7f0a09ab;
        public static int iv_fm_head = 0x7f0a09ac;
        public static int iv_fm_play = 0x7f0a09ad;
        public static int iv_func_img = 0x7f0a09ae;
        public static int iv_func_indicator = 0x7f0a09af;
        public static int iv_func_name = 0x7f0a09b0;
        public static int iv_g1 = 0x7f0a09b1;
        public static int iv_g2 = 0x7f0a09b2;
        public static int iv_g3 = 0x7f0a09b3;
        public static int iv_g4 = 0x7f0a09b4;
        public static int iv_g5 = 0x7f0a09b5;
        public static int iv_g6 = 0x7f0a09b6;
        public static int iv_g7 = 0x7f0a09b7;
        public static int iv_gallery = 0x7f0a09b8;
        public static int iv_hardware_balance_head = 0x7f0a09b9;
        public static int iv_head = 0x7f0a09ba;
        public static int iv_history_delete = 0x7f0a09bb;
        public static int iv_home_article = 0x7f0a09bc;
        public static int iv_home_course = 0x7f0a09bd;
        public static int iv_home_doctor = 0x7f0a09be;
        public static int iv_home_doctor_state = 0x7f0a09bf;
        public static int iv_home_shop = 0x7f0a09c0;
        public static int iv_home_top = 0x7f0a09c1;
        public static int iv_home_user_welfare = 0x7f0a09c2;
    
	}
	public static final class raw {
        public static int angry_sound_1=2131886080;

        public static int angry_sound_2=2131886081;

        public static int encourage1_sound_1=2131886082;

        public static int encourage1_sound_2=2131886083;

        public static int encourage1_sound_3=2131886084;

        public static int encourage1_sound_4=2131886085;

        public static int encourage1_sound_5=2131886086;

        public static int encourage2_sound_1=2131886087;

        public static int encourage2_sound_2=2131886088;

        public static int encourage2_sound_3=2131886089;

        public static int encourage2_sound_4=2131886090;

        public static int greet_sound_1=2131886091;

        public static int high_bg_alert=2131886092;

        public static int low_bg_alert=2131886093;

        public static int message_sound=2131886094;

        public static int record_sound=2131886096;

        public static int refresh_sound=2131886097;

        public static int shake_sound_1=2131886098;

        public static int shake_sound_2=2131886099;

        public static int splash_sound=2131886100;

        public static int suprize_sound_1=2131886101;

        public static int suprize_sound_2=2131886102;

        public static int suprize_sound_3=2131886103;

        public static int suprize_sound_4=2131886104;

        public static int suprize_sound_5=2131886105;

        public static int suprize_sound_6=2131886106;

        public static int suprize_sound_7=2131886107;

        public static int suprize_sound_8=2131886108;

        public static int suprize_sound_9=2131886109;

        public static int tells_1and2_sound=2131886110;

        public static int tells_sound_1=2131886111;

        public static int tells_sound_2=2131886112;

        public static int tells_sound_3=2131886113;

        public static int video_aiguide4=2131886114;

        public static int video_aiguide5=2131886115;

    
	}
	public static final class string {
        public static int aaps_china=2131951638;
    
        public static int cho_calc_modify_cho_guide = 0x7f1303ae;
        public static int cho_contain = 0x7f1303af;
        public static int cho_ratio = 0x7f1303b0;
        public static int cho_total = 0x7f1303b1;
        public static int choose_device = 0x7f1303b3;
        public static int classroom_answer_format = 0x7f1303b4;
        public static int classroom_bestow = 0x7f1303b5;
        public static int classroom_discuss = 0x7f1303b6;
        public static int classroom_identity_audience = 0x7f1303b7;
        public static int classroom_identity_lecturer = 0x7f1303b8;
        public static int classroom_identity_presenter = 0x7f1303b9;
        public static int classroom_item_undefined = 0x7f1303ba;
        public static int classroom_live_buttets_btn = 0x7f1303bb;
        public static int classroom_live_edit_hint = 0x7f1303bc;
        public static int classroom_live_end = 0x7f1303bd;
        public static int classroom_live_index_btn = 0x7f1303be;
        public static int classroom_live_linking = 0x7f1303bf;
        public static int classroom_live_msg_to_the_up = 0x7f1303c0;
        public static int classroom_live_prepare_end = 0x7f1303c1;
        public static int classroom_live_prepare_start = 0x7f1303c2;
        public static int classroom_live_send_btn = 0x7f1303c3;
        public static int classroom_live_state_end = 0x7f1303c4;
        public static int classroom_live_state_end_subtitle = 0x7f1303c5;
        public static int classroom_live_state_init = 0x7f1303c6;
        public static int classroom_live_state_init_subtitle = 0x7f1303c7;
        public static int classroom_live_state_start = 0x7f1303c8;
        public static int classroom_live_state_start_subtitle_format = 0x7f1303c9;
        public static int classroom_msg_withdraw = 0x7f1303ca;
        public static int classroom_ppt_index_format = 0x7f1303cb;
        public static int classroom_reply_fromat = 0x7f1303cc;
        public static int classroom_replycount_fromat = 0x7f1303cd;
        public static int classroom_replycount_fromat2 = 0x7f1303ce;
        public static int classroom_reward_format = 0x7f1303cf;
        public static int classroom_reward_point_format = 0x7f1303d0;
        public static int classroom_title_collect = 0x7f1303d1;
        public static int classroom_title_file = 0x7f1303d2;
        public static int click_enter_food_name = 0x7f1303d5;
        public static int clicksearchkey = 0x7f1303d6;
        public static int cloud_active = 0x7f1303d7;
        public static int collect_num = 0x7f1303d8;
        public static int collection = 0x7f1303d9;
        public static int commodity = 0x7f1303db;
        public static int common_anthology = 0x7f1303dc;
        public static int common_cancel = 0x7f1303dd;
        public static int common_clear_history = 0x7f1303de;
        public static int common_close = 0x7f1303df;
        public static int common_collapse = 0x7f1303e0;
        public static int common_confirm = 0x7f1303e1;
        public static int common_delete = 0x7f1303e2;
        public static int common_expand = 0x7f1303e3;
        public static int common_load = 0x7f1303e4;
        public static int common_more = 0x7f1303e5;
        public static int common_multiples = 0x7f1303e6;
        public static int common_no_more = 0x7f1303e7;
        public static int common_not_read = 0x7f1303e8;
        public static int common_open = 0x7f1303e9;
        public static int common_photo = 0x7f1303ea;
        public static int common_re_edit = 0x7f1303eb;
        public static int common_read = 0x7f1303ec;
        public static int common_reload = 0x7f1303ed;
        public static int common_the_very_bottom = 0x7f1303ee;
        public static int common_unbind_success = 0x7f1303ef;
        public static int common_web_link = 0x7f1303f0;
        public static int common_weekday_name_pattern = 0x7f1303f1;
        public static int community_comments_format = 0x7f1303f2;
        public static int community_likeit_format = 0x7f1303f3;
        public static int community_reward_format = 0x7f1303f4;
        public static int completion_progress = 0x7f1303f5;
        public static int complication_message_00 = 0x7f1303f6;
        public static int complication_message_01 = 0x7f1303f7;
        public static int complication_message_02 = 0x7f1303f8;
        public static int confirm = 0x7f1303f9;
        public static int confirm_clearCache = 0x7f1303fa;
        public static int confirm_delete_share = 0x7f1303fb;
        public static int confirm_delete_share_content = 0x7f1303fc;
        public static int connect_failed = 0x7f130400;
        public static int connect_success = 0x7f130401;
        public static int consultation_time = 0x7f130404;
        public static int continuous_check_in = 0x7f130405;
        public static int copy_successfully = 0x7f130406;
        public static int course = 0x7f130409;
        public static int course_banner = 0x7f13040a;
        public static int course_introduction = 0x7f13040b;
        public static int cp_hint_search_box = 0x7f13040c;
        public static int cp_hot_city = 0x7f13040d;
        public static int cp_located_city = 0x7f13040e;
        public static int cp_located_error = 0x7f13040f;
        public static int cp_located_failed = 0x7f130410;
        public static int cp_locating = 0x7f130411;
        public static int cp_nothing_found = 0x7f130412;
        public static int create_image = 0x7f130413;
        public static int creation_time = 0x7f130414;
        public static int crop__pick_error = 0x7f130415;
        public static int crop__saving = 0x7f130416;
        public static int crop__wait = 0x7f130417;
        public static int cube_ptr_hours_ago = 0x7f130418;
        public static int cube_ptr_last_update = 0x7f130419;
        public static int cube_ptr_minutes_ago = 0x7f13041a;
        public static int cube_ptr_pull_down = 0x7f13041b;
        public static int cube_ptr_pull_down_to_refresh = 0x7f13041c;
        public static int cube_ptr_refresh_complete = 0x7f13041d;
        public static int cube_ptr_refreshing = 0x7f13041e;
        public static int cube_ptr_release_to_refresh = 0x7f13041f;
        public static int cube_ptr_seconds_ago = 0x7f130420;
        public static int cur_bg = 0x7f130421;
        public static int curation = 0x7f130422;
        public static int current_role = 0x7f130423;
        public static int current_total_credit = 0x7f130424;
        public static int curves = 0x7f130425;
        public static int customer_service_list = 0x7f130427;
        public static int customer_service_tips = 0x7f130428;
        public static int daily_news = 0x7f130429;
        public static int daily_task_food = 0x7f13042a;
        public static int daily_task_listen = 0x7f13042b;
        public static int daily_task_record = 0x7f13042c;
        public static int daily_task_share = 0x7f13042d;
        public static int data = 0x7f13042e;
        public static int data_syncing = 0x7f13042f;
        public static int daughter = 0x7f130431;
        public static int designed_for_love = 0x7f13043a;
        public static int device_init = 0x7f13043d;
        public static int device_normal = 0x7f13043e;
        public static int dialog_button_message_01 = 0x7f13043f;
        public static int dialog_button_message_02 = 0x7f130440;
        public static int dialog_button_message_03 = 0x7f130441;
        public static int dialog_button_message_04 = 0x7f130442;
        public static int dialog_button_message_05 = 0x7f130443;
        public static int dialog_button_message_06 = 0x7f130444;
        public static int dialog_title_address = 0x7f130445;
        public static int dialog_title_basisinsulin = 0x7f130446;
        public static int dialog_title_birthday = 0x7f130447;
        public static int dialog_title_bloodsugar = 0x7f130448;
        public static int dialog_title_complication = 0x7f130449;
        public static int dialog_title_confirmtime = 0x7f13044a;
        public static int dialog_title_date = 0x7f13044b;
        public static int dialog_title_datetime = 0x7f13044c;
        public static int dialog_title_empty = 0x7f13044d;
        public static int dialog_title_fastinginsulin = 0x7f13044e;
        public static int dialog_title_gender = 0x7f13044f;
        public static int dialog_title_height = 0x7f130450;
        public static int dialog_title_heredity = 0x7f130451;
        public static int dialog_title_hint = 0x7f130452;
        public static int dialog_title_identity = 0x7f130453;
        public static int dialog_title_labour = 0x7f130454;
        public static int dialog_title_premiinsulin = 0x7f130455;
        public static int dialog_title_tempbasisinsulin = 0x7f130456;
        public static int dialog_title_time = 0x7f130457;
        public static int dialog_title_weight = 0x7f130458;
        public static int diray_circle_node_bloodsugar_bottom = 0x7f13045a;
        public static int diray_circle_node_bloodsugar_top = 0x7f13045b;
        public static int diray_circle_node_cho = 0x7f13045c;
        public static int diray_circle_node_fastinginsulin_bottom = 0x7f13045d;
        public static int diray_circle_node_fastinginsulin_top = 0x7f13045e;
        public static int diray_circle_node_food_bottom = 0x7f13045f;
        public static int diray_circle_node_food_top = 0x7f130460;
        public static int diray_circle_node_icon_bottom = 0x7f130461;
        public static int diray_circle_node_icon_top = 0x7f130462;
        public static int diray_circle_node_meal_bottom = 0x7f130463;
        public static int diray_circle_node_meal_top = 0x7f130464;
        public static int diray_circle_node_memo_bottom = 0x7f130465;
        public static int diray_circle_node_memo_top = 0x7f130466;
        public static int diray_circle_node_premix_bottom = 0x7f130467;
        public static int diray_circle_node_premix_top = 0x7f130468;
        public static int diray_circle_node_pump_bottom = 0x7f130469;
        public static int diray_circle_node_pump_top = 0x7f13046a;
        public static int diray_circle_node_sprot_bottom = 0x7f13046b;
        public static int diray_circle_node_sprot_top = 0x7f13046c;
        public static int diray_deviation_mark_great = 0x7f13046d;
        public static int diray_deviation_mark_hint = 0x7f13046e;
        public static int diray_deviation_mark_low = 0x7f13046f;
        public static int diray_deviation_mark_none = 0x7f130470;
        public static int diray_deviation_mark_ordinary = 0x7f130471;
        public static int diray_guide1 = 0x7f130472;
        public static int diray_guide2 = 0x7f130473;
        public static int diray_guide3 = 0x7f130474;
        public static int diray_record_delete_remind = 0x7f130475;
        public static int diray_week_message_fri = 0x7f130476;
        public static int diray_week_message_mon = 0x7f130477;
        public static int diray_week_message_sat = 0x7f130478;
        public static int diray_week_message_sun = 0x7f130479;
        public static int diray_week_message_thu = 0x7f13047a;
        public static int diray_week_message_tue = 0x7f13047b;
        public static int diray_week_message_wed = 0x7f13047c;
        public static int do_not_click_repeatedly = 0x7f13047e;
        public static int do_not_report_yourself = 0x7f13047f;
        public static int doctor_new_01 = 0x7f130480;
        public static int doctor_new_02 = 0x7f130481;
        public static int doctor_new_03 = 0x7f130482;
        public static int doctor_new_04 = 0x7f130483;
        public static int doctor_new_05 = 0x7f130484;
        public static int doctor_new_06 = 0x7f130485;
        public static int doctor_new_07 = 0x7f130486;
        public static int doctor_new_08 = 0x7f130487;
        public static int doctor_new_09 = 0x7f130488;
        public static int doctor_new_10 = 0x7f130489;
        public static int doctor_new_11 = 0x7f13048a;
        public static int doctor_new_12 = 0x7f13048b;
        public static int doctor_new_13 = 0x7f13048c;
        public static int doctor_new_14 = 0x7f13048d;
        public static int doctors_recommend = 0x7f13048e;
        public static int download_process = 0x7f13048f;
        public static int drag_the_slider_to_the_right_to_fill_the_puzzle = 0x7f130490;
        public static int drifting_saccharification = 0x7f130491;
        public static int drop = 0x7f130492;
        public static int drop_alert_remind = 0x7f130493;
        public static int drop_insert_remind = 0x7f130494;
        public static int drop_sort_remind = 0x7f130495;
        public static int dy_bg = 0x7f130496;
        public static int dynamic_blood_glucose = 0x7f130497;
        public static int edit = 0x7f130498;
        public static int edit_basis_rate_bar_units = 0x7f130499;
        public static int edit_basis_rate_dialog_cancal_01 = 0x7f13049a;
        public static int edit_basis_rate_dialog_cancal_02 = 0x7f13049b;
        public static int edit_basis_rate_dialog_commit_01 = 0x7f13049c;
        public static int edit_basis_rate_dialog_commit_02 = 0x7f13049d;
        public static int edit_basis_rate_dialog_content = 0x7f13049e;
        public static int edit_basis_rate_dialog_content_01 = 0x7f13049f;
        public static int edit_basis_rate_dialog_content_02 = 0x7f1304a0;
        public static int edit_basis_rate_item_btn_01 = 0x7f1304a1;
        public static int edit_basis_rate_item_unit = 0x7f1304a2;
        public static int edit_basis_rate_menu_save = 0x7f1304a3;
        public static int edit_basis_rate_menu_share = 0x7f1304a4;
        public static int edit_basis_rate_switchbutton_display_last = 0x7f1304a5;
        public static int edit_basis_rate_switchbutton_switchover_1h = 0x7f1304a6;
        public static int edit_basis_rate_switchbutton_switchover_30m = 0x7f1304a7;
        public static int edit_basis_rate_title = 0x7f1304a8;
        public static int edit_basis_rate_title_01 = 0x7f1304a9;
        public static int edit_basis_rate_title_02 = 0x7f1304aa;
        public static int edit_basis_rate_total_rate = 0x7f1304ab;
        public static int edit_basis_rate_total_units = 0x7f1304ac;
        public static int edit_basisinsulin = 0x7f1304ad;
        public static int edit_bloodsugar = 0x7f1304ae;
        public static int edit_fastinginsulin = 0x7f1304af;
        public static int edit_final = 0x7f1304b0;
        public static int edit_fooddesc = 0x7f1304b1;
        public static int edit_loadagain = 0x7f1304b2;
        public static int edit_loading = 0x7f1304b3;
        public static int edit_memo = 0x7f1304b4;
        public static int edit_message_account = 0x7f1304b5;
        public static int edit_message_account_new = 0x7f1304b6;
        public static int edit_message_changemobile = 0x7f1304b7;
        public static int edit_message_code = 0x7f1304b8;
        public static int edit_message_newpassword = 0x7f1304b9;
        public static int edit_message_newpassword_too = 0x7f1304ba;
        public static int edit_message_password = 0x7f1304bb;
        public static int edit_message_sms_code = 0x7f1304bc;
        public static int edit_modifyinsulin = 0x7f1304bd;
        public static int edit_neterror = 0x7f1304be;
        public static int edit_no_record = 0x7f1304bf;
        public static int edit_premixinsulin = 0x7f1304c0;
        public static int edit_reply_hint = 0x7f1304c1;
        public static int edit_sendshare = 0x7f1304c2;
        public static int edit_sportdesc = 0x7f1304c3;
        public static int editrecord_title_01 = 0x7f1304c4;
        public static int editrecord_title_02 = 0x7f1304c5;
        public static int editrecord_title_03 = 0x7f1304c6;
        public static int editrecord_title_04 = 0x7f1304c7;
        public static int editrecord_title_05 = 0x7f1304c8;
        public static int editrecord_title_06 = 0x7f1304c9;
        public static int editrecord_unit_01 = 0x7f1304ca;
        public static int editrecord_unit_02 = 0x7f1304cb;
        public static int editrecord_unit_03 = 0x7f1304cc;
        public static int enter_a_common_phrase = 0x7f1304d1;
        public static int enter_the_note_information = 0x7f1304d8;
        public static int error_bluetooth_not_supported = 0x7f1304db;
        public static int estimated_time = 0x7f1304e9;
        public static int every_day_is_settled = 0x7f1304eb;
        public static int everyone_is_searching = 0x7f1304ec;
        public static int exchange = 0x7f1304ee;
        public static int expand_details = 0x7f1304ef;
        public static int experience_now = 0x7f1304f0;
        public static int export = 0x7f1304f1;
        public static int f_aliyun_video_buffer_format = 0x7f1304f3;
        public static int failed_to_convert_text = 0x7f1304f6;
        public static int father = 0x7f1304f7;
        public static int file = 0x7f1304f9;
        public static int file_types_are_not_supported = 0x7f1304fa;
        public static int fill_in_the_patient_information = 0x7f1304fb;
        public static int finger_sugar = 0x7f1304fc;
        public static int follow_the_system = 0x7f1304fd;
        public static int food_guide11 = 0x7f1304fe;
        public static int food_guide22 = 0x7f1304ff;
        public static int food_not_identified = 0x7f130511;
        public static int foodlib_ai = 0x7f130512;
        public static int foodlib_compute = 0x7f130513;
        public static int foodlib_food = 0x7f130514;
        public static int foodlib_food_plate_search = 0x7f130515;
        public static int foodlib_foodlist = 0x7f130516;
        public static int foodlib_insulin_compute = 0x7f130517;
        public static int foodlib_select_plate = 0x7f130518;
        public static int footprint_01 = 0x7f130519;
        public static int free_draw = 0x7f13052f;
        public static int friend_recommend = 0x7f130530;
        public static int from_age = 0x7f130532;
        public static int from_bmi = 0x7f130533;
        public static int from_height = 0x7f130534;
        public static int from_min = 0x7f130535;
        public static int from_weight = 0x7f130536;
        public static int from_zhang = 0x7f130537;
        public static int fromdata_insulin = 0x7f130538;
        public static int fromdata_insulin_time1 = 0x7f130539;
        public static int fromdata_insulin_time2 = 0x7f13053a;
        public static int fromdata_insulin_time3 = 0x7f13053b;
        public static int fromdata_insulin_time4 = 0x7f13053c;
        public static int fromdata_mpoint_00 = 0x7f13053d;
        public static int fromdata_mpoint_01 = 0x7f13053e;
        public static int fromdata_mpoint_02 = 0x7f13053f;
        public static int fromdata_mpoint_03 = 0x7f130540;
        public static int fromdata_mpoint_04 = 0x7f130541;
        public static int fromdata_mpoint_05 = 0x7f130542;
        public static int fromdata_mpoint_06 = 0x7f130543;
        public static int fromdata_mpoint_07 = 0x7f130544;
        public static int fromdata_mpoint_08 = 0x7f130545;
        public static int gender_female = 0x7f130547;
        public static int gender_male = 0x7f130548;
        public static int gender_what = 0x7f130549;
        public static int getting_the_base_rate_data_please_try_again_later = 0x7f13054b;
        public static int give_love = 0x7f13054c;
        public static int go_bind = 0x7f130558;
        public static int go_to_participate = 0x7f130559;
        public static int gui_ji_bind = 0x7f13055b;
        public static int gui_ji_gs3_bind = 0x7f13055c;
        public static int gui_ji_qinxiang_bind = 0x7f13055d;
        public static int guidance_button_into = 0x7f13055e;
        public static int guidance_button_skip = 0x7f13055f;
        public static int guiji = 0x7f130560;
        public static int guiji_dgjk = 0x7f130561;
        public static int guiji_qx = 0x7f130562;
        public static int hardware_1xzxdlzyxty_desc = 0x7f130564;
        public static int hardware_1xzxdlzyxty_title = 0x7f130565;
        public static int hardware_alarm_record = 0x7f130566;
        public static int hardware_base_rate_record = 0x7f130567;
        public static int hardware_big = 0x7f130568;
        public static int hardware_bind_device = 0x7f130569;
        public static int hardware_color_card = 0x7f13056a;
        public static int hardware_day_total_record = 0x7f13056b;
        public static int hardware_detection_record = 0x7f13056c;
        public static int hardware_device_list = 0x7f13056d;
        public static int hardware_dtxty_desc = 0x7f13056e;
        public static int hardware_dtxty_title = 0x7f13056f;
        public static int hardware_format_baserate_total = 0x7f130570;
        public static int hardware_format_big_delayed = 0x7f130571;
        public static int hardware_format_bigvalue_total = 0x7f130572;
        public static int hardware_format_state_bind = 0x7f130573;
        public static int hardware_go_buy_device = 0x7f130574;
        public static int hardware_immediately_scan = 0x7f130575;
        public static int hardware_injection = 0x7f130576;
        public static int hardware_injection_records = 0x7f130577;
        public static int hardware_injection_restrictions = 0x7f130578;
        public static int hardware_injection_title = 0x7f130579;
        public static int hardware_kl_innopen_title = 0x7f13057a;
        public static int hardware_kl_pan_desc = 0x7f13057b;
        public static int hardware_kllb_desc = 0x7f13057c;
        public static int hardware_kllb_title = 0x7f13057d;
        public static int hardware_lable_big = 0x7f13057e;
        public static int hardware_lable_num = 0x7f13057f;
        public static int hardware_lable_rate = 0x7f130580;
        public static int hardware_lable_time = 0x7f130581;
        public static int hardware_large_dose_record = 0x7f130582;
        public static int hardware_load_from_device = 0x7f130583;
        public static int hardware_ndfszjc_desc = 0x7f130584;
        public static int hardware_ndfszjc_title = 0x7f130585;
        public static int hardware_ns_title = 0x7f130586;
        public static int hardware_product_introduce = 0x7f130587;
        public static int hardware_rate = 0x7f130588;
        public static int hardware_restart_timer = 0x7f130589;
        public static int hardware_scan = 0x7f13058a;
        public static int hardware_scxty_desc = 0x7f13058b;
        public static int hardware_scxty_title = 0x7f13058c;
        public static int hardware_smdndtxty_desc = 0x7f13058d;
        public static int hardware_smdndtxty_title = 0x7f13058e;
        public static int hardware_state_bind = 0x7f13058f;
        public static int hardware_state_detect = 0x7f130590;
        public static int hardware_test_paper_timer = 0x7f130591;
        public static int hardware_test_paper_timer_tips = 0x7f130592;
        public static int hardware_test_paper_use_tips = 0x7f130593;
        public static int hardware_title = 0x7f130594;
        public static int hardware_title_choose_history = 0x7f130595;
        public static int hardware_unbind_device = 0x7f130596;
        public static int hardware_wcxty_desc = 0x7f130597;
        public static int hardware_wcxty_title = 0x7f130598;
        public static int hardware_weizhen_pan_desc = 0x7f130599;
        public static int hardware_weizhen_pan_title = 0x7f13059a;
        public static int hardware_wttb_add_match = 0x7f13059b;
        public static int hardware_wttb_data_match_title = 0x7f13059c;
        public static int hardware_wttb_desc = 0x7f13059d;
        public static int hardware_wttb_title = 0x7f13059e;
        public static int hardware_znswc_desc = 0x7f13059f;
        public static int hardware_znswc_title = 0x7f1305a0;
        public static int hardware_ztsb_desc = 0x7f1305a1;
        public static int hardware_ztsb_title = 0x7f1305a2;
        public static int have_sign = 0x7f1305a3;
        public static int heredity_message_00 = 0x7f1305a6;
        public static int heredity_message_01 = 0x7f1305a7;
        public static int heredity_message_02 = 0x7f1305a8;
        public static int high_current_suffix = 0x7f1305ab;
        public static int hint_please_input_exchange_code = 0x7f1305ad;
        public static int hint_signature = 0x7f1305ae;
        public static int history = 0x7f1305c3;
        public static int hold_down_to_speak = 0x7f1305e7;
        public static int home_func_item1 = 0x7f1305f1;
        public static int home_func_item10 = 0x7f1305f2;
        public static int home_func_item11 = 0x7f1305f3;
        public static int home_func_item12 = 0x7f1305f4;
        public static int home_func_item13 = 0x7f1305f5;
        public static int home_func_item14 = 0x7f1305f6;
        public static int home_func_item15 = 0x7f1305f7;
        public static int home_func_item16 = 0x7f1305f8;
        public static int home_func_item17 = 0x7f1305f9;
        public static int home_func_item18 = 0x7f1305fa;
        public static int home_func_item19 = 0x7f1305fb;
        public static int home_func_item2 = 0x7f1305fc;
        public static int home_func_item20 = 0x7f1305fd;
        public static int home_func_item3 = 0x7f1305fe;
        public static int home_func_item4 = 0x7f1305ff;
        public static int home_func_item5 = 0x7f130600;
        public static int home_func_item6 = 0x7f130601;
        public static int home_func_item7 = 0x7f130602;
        public static int home_func_item8 = 0x7f130603;
        public static int home_func_item9 = 0x7f130604;
        public static int home_guide_desc = 0x7f130605;
        public static int home_new_01 = 0x7f13060a;
        public static int home_new_02 = 0x7f13060b;
        public static int home_new_03 = 0x7f13060c;
        public static int home_new_04 = 0x7f13060d;
        public static int home_new_05 = 0x7f13060e;
        public static int home_new_06 = 0x7f13060f;
        public static int home_new_07 = 0x7f130610;
        public static int home_new_08 = 0x7f130611;
        public static int home_new_09 = 0x7f130612;
        public static int home_new_10 = 0x7f130613;
        public static int home_new_11 = 0x7f130614;
        public static int home_new_12 = 0x7f130615;
        public static int home_new_13 = 0x7f130616;
        public static int home_new_14 = 0x7f130617;
        public static int home_new_15 = 0x7f130618;
        public static int home_new_16 = 0x7f130619;
        public static int home_new_17 = 0x7f13061a;
        public static int home_new_18 = 0x7f13061b;
        public static int home_new_19 = 0x7f13061c;
        public static int home_new_20 = 0x7f13061d;
        public static int home_new_21 = 0x7f13061e;
        public static int home_new_22 = 0x7f13061f;
        public static int home_new_23 = 0x7f130620;
        public static int home_new_24 = 0x7f130621;
        public static int home_new_25 = 0x7f130622;
        public static int home_new_26 = 0x7f130623;
        public static int icon_collect = 0x7f13062d;
        public static int icon_fans = 0x7f13062f;
        public static int icon_foucs = 0x7f130630;
        public static int icon_foucs_btn_false_he = 0x7f130631;
    
        public static int title_insulincalc = 2131954617;
        public static int title_insulintype = 2131954618;
        public static int title_message_double_newpassword = 2131954619;
        public static int title_message_newpassword = 2131954620;
        public static int title_myCollect = 2131954621;
        public static int title_myfans = 2131954622;
        public static int title_myfans_of_ta = 2131954623;
        public static int title_myfoucs = 2131954624;
        public static int title_myfoucs_of_ta = 2131954625;
        public static int title_myshare = 2131954626;
        public static int title_myshare_of_ta = 2131954627;
        public static int title_plan = 2131954628;
        public static int title_select_address = 2131954629;
        public static int title_select_yy = 2131954630;
        public static int title_shareCollect = 2131954631;
        public static int title_sharedetail = 2131954632;
        public static int title_sharedetail_nice = 2131954633;
        public static int title_sharedetail_num = 2131954634;
        public static int title_topic_detail = 2131954635;
        public static int title_user_data = 2131954636;
        public static int title_user_data2 = 2131954637;
        public static int title_voice = 2131954638;
        public static int titok = 2131954639;
        public static int to_add = 2131954640;
        public static int to_complete = 2131954641;
        public static int to_evaluate = 2131954642;
        public static int toast_birthday_height_dtime = 2131954643;
        public static int toast_dtime_under_birthday = 2131954645;
        public static int toast_measurepoint_message = 2131954646;
        public static int today = 2131954649;
        public static int today2 = 2131954650;
        public static int today_bg = 2131954651;
        public static int today_sign_success_point = 2131954652;
        public static int today_sign_success_tips = 2131954653;
        public static int topic_discuss_count_pattern = 2131954654;
        public static int topic_has_close = 2131954655;
        public static int topic_read_count_pattern = 2131954656;
        public static int topic_to_say = 2131954657;
        public static int total = 2131954658;
        public static int transfer_to_labor = 2131954660;
        public static int transfer_to_labor_fromat_seconds = 2131954661;
        public static int ttq_app_name = 2131954664;
        public static int ttq_fm_01 = 2131954665;
        public static int ttq_fm_02 = 2131954666;
        public static int ttq_fm_03 = 2131954667;
        public static int ttq_fm_04 = 2131954668;
        public static int ttq_iplay_videoinfo = 2131954669;
        public static int ttqglucometer_title = 2131954670;
        public static int ttqhwhistory_title = 2131954671;
        public static int ttqscan_title = 2131954672;
        public static int type1_famous_doctor = 2131954673;
        public static int unbind_device = 2131954691;
        public static int unbinding_is_successful = 2131954692;
        public static int unit_1 = 2131954693;
        public static int unit_2 = 2131954694;
        public static int unit_3 = 2131954695;
        public static int unit_cm = 2131954697;
        public static int unit_kg = 2131954701;
        public static int unit_pian = 2131954709;
        public static int unit_unit = 2131954713;
        public static int unknown_device = 2131954714;
        public static int untie_account = 2131954717;
        public static int update_failed = 2131954718;
        public static int upload_a_image = 2131954722;
        public static int upload_a_video = 2131954723;
        public static int upload_images_or_videos = 2131954724;
        public static int utai_ble_is_link = 2131954727;
        public static int utai_ble_search = 2131954728;
        public static int utai_ble_title = 2131954729;
        public static int v3_about_copyright_1 = 2131954730;
        public static int v3_about_copyright_2 = 2131954731;
        public static int v3_about_item_evaluate = 2131954732;
        public static int v3_about_item_useragreement = 2131954733;
        public static int v3_about_new_version = 2131954734;
        public static int v3_about_privacy = 2131954735;
        public static int v3_about_title = 2131954736;
        public static int v3_account_length_error = 2131954737;
        public static int v3_altermobile_password_error = 2131954738;
        public static int v3_altermobile_smscode_error = 2131954739;
        public static int v3_altermobile_title = 2131954740;
        public static int v3_alternickname_edit_hint = 2131954741;
        public static int v3_alternickname_hint_empty = 2131954742;
        public static int v3_alternickname_save = 2131954743;
        public static int v3_alternickname_text_hint = 2131954744;
        public static int v3_alternickname_title = 2131954745;
        public static int v3_alterpassword_button_submit = 2131954746;
        public static int v3_alterpassword_edit_new_hint = 2131954747;
        public static int v3_alterpassword_edit_old = 2131954748;
        public static int v3_alterpassword_edit_old_hint = 2131954749;
        public static int v3_alterpassword_edit_repeat_hint = 2131954750;
        public static int v3_alterpassword_hint_inconformity = 2131954751;
        public static int v3_alterpassword_hint_new_empty = 2131954752;
        public static int v3_alterpassword_hint_new_lengtherror = 2131954753;
        public static int v3_alterpassword_hint_old_empty = 2131954754;
        public static int v3_alterpassword_hint_old_lengtherror = 2131954755;
        public static int v3_alterpassword_hint_reset_login = 2131954756;
        public static int v3_alterpassword_tips = 2131954757;
        public static int v3_alterpassword_title = 2131954758;
        public static int v3_alterpassword_title_new = 2131954759;
        public static int v3_altersignature_edit_hint = 2131954760;
        public static int v3_altersignature_save = 2131954761;
        public static int v3_altersignature_tips = 2131954762;
        public static int v3_altersignature_title = 2131954763;
        public static int v3_applysmsbutton_countdowning = 2131954764;
        public static int v3_applysmsbutton_countdownready = 2131954765;
        public static int v3_bindmobile_btn_commit = 2131954766;
        public static int v3_bindmobile_mobile_hint = 2131954767;
        public static int v3_bindmobile_referrer_hint = 2131954768;
        public static int v3_bindmobile_smscode_hint = 2131954769;
        public static int v3_bindmobile_smscode_hint2 = 2131954770;
        public static int v3_bindmobile_title = 2131954771;
        public static int v3_dialog_button_cancal = 2131954772;
        public static int v3_dialog_button_confirm = 2131954773;
        public static int v3_dialog_title_hint = 2131954774;
        public static int v3_editbaseinfo_age = 2131954775;
        public static int v3_editbaseinfo_birthday = 2131954776;
        public static int v3_editbaseinfo_confirmedtime = 2131954777;
        public static int v3_editbaseinfo_finish = 2131954778;
        public static int v3_editbaseinfo_gender = 2131954779;
        public static int v3_editbaseinfo_hint1 = 2131954780;
        public static int v3_editbaseinfo_hint2 = 2131954781;
        public static int v3_editbaseinfo_identity = 2131954782;
        public static int v3_editbaseinfo_insulinPlan = 2131954783;
        public static int v3_editbaseinfo_insulinTypes = 2131954784;
        public static int v3_editbaseinfo_name = 2131954785;
        public static int v3_editbaseinfo_num = 2131954786;
        public static int v3_editbaseinfo_title = 2131954787;
        public static int v3_editbaseinfo_type = 2131954788;
        public static int v3_editbaseinfo_type_tips = 2131954789;
        public static int v3_editbaseinfo_work = 2131954790;
        public static int v3_feedback_button_submit = 2131954791;
        public static int v3_feedback_content_empty = 2131954792;
        public static int v3_feedback_edit_hint = 2131954793;
        public static int v3_feedback_text_hint = 2131954794;
        public static int v3_feedback_title = 2131954795;
        public static int v3_gesturelock_alterpassword_draw_unluck = 2131954796;
        public static int v3_gesturelock_alterpassword_draw_unluck_again = 2131954797;
        public static int v3_gesturelock_alterpassword_error_length = 2131954798;
        public static int v3_gesturelock_alterpassword_error_password = 2131954799;
        public static int v3_gesturelock_alterpassword_title = 2131954800;
        public static int v3_gesturelock_alterpassword_touching = 2131954801;
        public static int v3_gesturelock_failure_dialog_content = 2131954802;
        public static int v3_gesturelock_forget_dialog_content = 2131954803;
        public static int v3_gesturelock_guidance_button = 2131954804;
        public static int v3_gesturelock_guidance_desc = 2131954805;
        public static int v3_gesturelock_guidance_title = 2131954806;
        public static int v3_gesturelock_lock_draw_please = 2131954807;
        public static int v3_gesturelock_lock_error_count = 2131954808;
        public static int v3_gesturelock_lock_forgetpassword = 2131954809;
        public static int v3_gesturelock_lock_hint = 2131954810;
        public static int v3_gesturelock_reset_dialog_commit = 2131954811;
        public static int v3_gesturelock_reset_dialog_title = 2131954812;
        public static int v3_gesturelock_settings_item_alterpassword = 2131954813;
        public static int v3_gesturelock_settings_item_toggle = 2131954814;
        public static int v3_gesturelock_settings_title = 2131954815;
        public static int v3_gesturelock_unlock_failure_dialog_content = 2131954816;
        public static int v3_gesturelock_unlock_failure_dialog_title = 2131954817;
        public static int v3_login_btn_cancal = 2131954818;
        public static int v3_login_btn_forgetpassword = 2131954819;
        public static int v3_login_btn_login = 2131954820;
        public static int v3_login_btn_register = 2131954821;
        public static int v3_login_tv_athorize_desc = 2131954822;
        public static int v3_password_length_error = 2131954823;
        public static int v3_privatesettings_gesture_close = 2131954824;
        public static int v3_privatesettings_gesture_none = 2131954825;
        public static int v3_privatesettings_gesture_open = 2131954826;
        public static int v3_privatesettings_item_gesture = 2131954827;
        public static int v3_privatesettings_title = 2131954828;
        public static int v3_settings_item_aboutttq = 2131954829;
        public static int v3_settings_item_alterpassword = 2131954830;
        public static int v3_settings_item_clearcache = 2131954831;
        public static int v3_settings_item_exit = 2131954832;
        public static int v3_settings_item_feedback = 2131954833;
        public static int v3_settings_item_privatesettings = 2131954834;
        public static int v3_settings_item_sdksharemanifest = 2131954835;
        public static int v3_settings_item_userinfomanifest = 2131954836;
        public static int v3_settings_item_vocalitysettings = 2131954837;
        public static int v3_settings_title = 2131954838;
        public static int v3_signin_dialog_info = 2131954839;
        public static int v3_useragreement_title = 2131954840;
        public static int v3_vocalitysettings_disturb_start_format = 2131954841;
        public static int v3_vocalitysettings_disturb_sustain_format = 2131954842;
        public static int v3_vocalitysettings_disturb_title_format_1 = 2131954843;
        public static int v3_vocalitysettings_disturb_title_format_2 = 2131954844;
        public static int v3_vocalitysettings_item_homeanimtion = 2131954845;
        public static int v3_vocalitysettings_item_pushmessage = 2131954846;
        public static int v3_vocalitysettings_item_system = 2131954847;
        public static int v3_vocalitysettings_item_vibration = 2131954848;
        public static int v3_vocalitysettings_title = 2131954849;
        public static int verification_code_login = 2131954851;
        public static int verification_completed = 2131954852;
        public static int verification_failed = 2131954853;
        public static int verification_failed_please_reverify = 2131954854;
        public static int version_btn_commit = 2131954856;
        public static int version_btn_install = 2131954857;
        public static int verson_low = 2131954858;
        public static int video = 2131954859;
        public static int view_historical_coupons = 2131954860;
        public static int voicelessons_alter_menu_save = 2131954861;
        public static int voicelessons_edit_item_banner = 2131954862;
        public static int voicelessons_edit_item_issue_desc = 2131954863;
        public static int voicelessons_edit_item_issue_name = 2131954864;
        public static int voicelessons_edit_item_issue_parts = 2131954865;
        public static int voicelessons_edit_item_start_time = 2131954866;
        public static int voicelessons_edit_item_teachers = 2131954867;
        public static int voicelessons_edit_item_teachers_desc = 2131954868;
        public static int voicelessons_edit_menu_send = 2131954869;
        public static int voicelessons_edit_title = 2131954870;
        public static int voicelessons_live_dialog_comments_lookProblem = 2131954871;
        public static int voicelessons_live_dialog_setting_down = 2131954872;
        public static int voicelessons_live_dialog_setting_introduce = 2131954873;
        public static int voicelessons_live_dialog_setting_live_start = 2131954874;
        public static int voicelessons_live_dialog_setting_live_stop = 2131954875;
        public static int voicelessons_live_dialog_setting_play = 2131954876;
        public static int voicelessons_live_dialog_setting_shutup = 2131954877;
        public static int voicelessons_live_dialog_setting_top = 2131954878;
        public static int voicelessons_live_end = 2131954879;
        public static int voicelessons_live_fgmt_end = 2131954880;
        public static int voicelessons_live_fgmt_idle = 2131954881;
        public static int voicelessons_live_fgmt_start = 2131954882;
        public static int voicelessons_live_identity_audience = 2131954883;
        public static int voicelessons_live_identity_compere = 2131954884;
        public static int voicelessons_live_identity_teacher = 2131954885;
        public static int voicelessons_live_idle = 2131954886;
        public static int voicelessons_live_input_hint = 2131954887;
        public static int voicelessons_live_start = 2131954888;
        public static int voicelessons_unread = 2131954889;
        public static int volt_value = 2131954890;
        public static int we_chat = 2131954891;
        public static int we_chat_f = 2131954892;
        public static int web_comment = 2131954893;
        public static int web_send_share_01 = 2131954894;
        public static int web_send_share_02 = 2131954895;
        public static int web_send_share_03 = 2131954896;
        public static int web_send_share_04 = 2131954897;
        public static int web_url = 2131954898;
        public static int webh5_level_desc = 2131954899;
        public static int webh5_shopping = 2131954900;
        public static int wechat_group = 2131954901;
        public static int wechat_official_account = 2131954902;
        public static int week2_bg = 2131954903;
        public static int week_bg = 2131954904;
        public static int wei_tai_bind = 2131954905;
        public static int whether_to_save_pictures_to_albums = 2131954907;
        public static int widget_comments = 2131954908;
        public static int widget_foodlib_element_format = 2131954909;
        public static int widget_foodlib_total_carbohydrates_format = 2131954910;
        public static int widget_foodlib_total_energy_format = 2131954911;
        public static int widget_foodlib_total_fat_format = 2131954912;
        public static int widget_foodlib_total_protein_format = 2131954913;
        public static int widget_foodlib_total_weight_format = 2131954914;
        public static int widget_foodlib_unit_g_format = 2131954915;
        public static int widget_like_it = 2131954916;
        public static int widget_reward = 2131954917;
        public static int winnow = 2131954918;
        public static int yesterday = 2131954921;
        public static int you_can_also_enter200_words = 2131954922;
        public static int you_have_sign_continaul = 2131954923;
        public static int yuwell = 2131954924;
        public static int yuwell_bind = 2131954925;
        public static int yuwell_setting = 2131954926;
        public static int zh_cn = 2131954927;
        public static int zh_hk = 2131954928;
        public static int zhihu = 2131954929;
        public static int zhuanti = 2131954930;

        private string() {
        }
    
	}
	public static final class mipmap {
        public static int bg_bind_patient=2131755053;

        public static int bg_bottom_cover_up=2131755054;

        public static int bg_chat_care=2131755055;

        public static int bg_chat_common=2131755056;

        public static int bg_chat_recommend_action=2131755057;

        public static int bg_chat_recommend_action_care=2131755058;

        public static int bg_chat_system_recommend=2131755059;

        public static int bg_chat_user_privacy_dialog=2131755060;

        public static int bg_continuous_sign=2131755061;

        public static int bg_day_task_selected=2131755062;

        public static int bg_day_task_unselected=2131755063;

        public static int bg_ev_renwu=2131755064;

        public static int bg_guide=2131755065;

        public static int bg_login_head=2131755066;

        public static int bg_new_renwu=2131755067;

        public static int bg_newcomer_task_selected=2131755068;

        public static int bg_newcomer_task_unselected=2131755069;

        public static int bg_picker_cover=2131755070;

        public static int bg_pop_form_action=2131755071;

        public static int bg_pop_to_action=2131755072;

        public static int bg_record_voice=2131755073;

        public static int bg_share_img_long=2131755074;

        public static int bg_share_img_short=2131755075;

        public static int bg_sign_date=2131755076;

        public static int bg_sign_top=2131755077;

        public static int bg_tianjin=2131755078;

        public static int gif_short_video_follow=2131755079;

        public static int guide_image1=2131755080;

        public static int guide_image1_hk=2131755081;

        public static int guide_image2=2131755082;

        public static int guide_image2_hk=2131755083;

        public static int guide_image3=2131755084;

        public static int guide_image3_hk=2131755085;

        public static int guide_image4=2131755086;

        public static int guide_image4_hk=2131755087;

        public static int guide_image5=2131755088;

        public static int guide_image5_hk=2131755089;

        public static int guide_indicator1=2131755090;

        public static int guide_indicator2=2131755091;

        public static int guide_indicator3=2131755092;

        public static int guide_indicator4=2131755093;

        public static int guide_title1=2131755094;

        public static int guide_title1_hk=2131755095;

        public static int guide_title2=2131755096;

        public static int guide_title2_hk=2131755097;

        public static int guide_title3=2131755098;

        public static int guide_title3_hk=2131755099;

        public static int guide_title4=2131755100;

        public static int guide_title4_hk=2131755101;

        public static int guide_title5=2131755102;

        public static int guide_title5_hk=2131755103;

        public static int hardware_ic_history=2131755104;

        public static int hardware_ic_refresh=2131755105;

        public static int ic_add_bg=2131755106;

        public static int ic_ai_bad=2131755107;

        public static int ic_ai_bad_select=2131755108;

        public static int ic_ai_bad_title=2131755109;

        public static int ic_ai_copy=2131755110;

        public static int ic_ai_good=2131755111;

        public static int ic_ai_good_select=2131755112;

        public static int ic_ai_quote_voice=2131755113;

        public static int ic_ai_stop=2131755114;

        public static int ic_aidex2=2131755115;

        public static int ic_aimode_speed=2131755116;

        public static int ic_aimode_speed2=2131755117;

        public static int ic_aimode_tink=2131755118;

        public static int ic_aimode_tink2=2131755119;

        public static int ic_aitext_loading=2131755120;

        public static int ic_alarm=2131755121;

        public static int ic_app_man=2131755122;

        public static int ic_app_man_blank=2131755123;

        public static int ic_app_woman=2131755124;

        public static int ic_app_woman_blank=2131755125;

        public static int ic_array_del=2131755126;

        public static int ic_arrow=2131755127;

        public static int ic_arrow_right=2131755128;

        public static int ic_arrow_right1=2131755129;

        public static int ic_arrow_right2=2131755130;

        public static int ic_ask=2131755131;

        public static int ic_back2=2131755132;

        public static int ic_banner=2131755133;

        public static int ic_bg_search_more=2131755134;

        public static int ic_bg_yuwell_bind=2131755135;

        public static int ic_bind_cgm=2131755136;

        public static int ic_bind_cgm_big=2131755137;

        public static int ic_block_blue=2131755138;

        public static int ic_block_red=2131755139;

        public static int ic_block_white=2131755140;

        public static int ic_bluetooth=2131755141;

        public static int ic_bottom_dialog_close=2131755142;

        public static int ic_calculate_01=2131755143;

        public static int ic_calculate_02=2131755144;

        public static int ic_calculate_03=2131755145;

        public static int ic_calculate_04=2131755146;

        public static int ic_calculate_05=2131755147;

        public static int ic_calculate_06=2131755148;

        public static int ic_calculate_07=2131755149;

        public static int ic_calculate_08=2131755150;

        public static int ic_calculate_09=2131755151;

        public static int ic_calculate_slider=2131755152;

        public static int ic_callphone_big=2131755153;

        public static int ic_cancel_01=2131755154;

        public static int ic_cancel_02=2131755155;

        public static int ic_cancel_03=2131755156;

        public static int ic_cgm_aidex2=2131755157;

        public static int ic_cgm_guiji_gs1=2131755158;

        public static int ic_cgm_guiji_gs3=2131755159;

        public static int ic_cgm_guiji_qinxiang=2131755160;

        public static int ic_cgm_ns=2131755161;

        public static int ic_cgm_ot=2131755162;

        public static int ic_cgm_sino=2131755163;

        public static int ic_cgm_wt=2131755164;

        public static int ic_cgm_wt_watch=2131755165;

        public static int ic_cgm_yuwell=2131755166;

        public static int ic_chat_advert_01=2131755167;

        public static int ic_chat_ai_model_quick=2131755168;

        public static int ic_chat_ai_model_think=2131755169;

        public static int ic_chat_callphone=2131755170;

        public static int ic_chat_camera=2131755171;

        public static int ic_chat_close_tool=2131755172;

        public static int ic_chat_collection=2131755173;

        public static int ic_chat_emoji=2131755174;

        public static int ic_chat_emoji_delete=2131755175;

        public static int ic_chat_file=2131755176;

        public static int ic_chat_keyboard=2131755177;

        public static int ic_chat_long_click=2131755178;

        public static int ic_chat_more=2131755179;

        public static int ic_chat_more_cgm=2131755180;

        public static int ic_chat_more_electron_medical=2131755181;

        public static int ic_chat_more_invitation=2131755182;

        public static int ic_chat_more_privacy=2131755183;

        public static int ic_chat_more_report=2131755184;

        public static int ic_chat_photo=2131755185;

        public static int ic_chat_send=2131755186;

        public static int ic_chat_send_fail=2131755187;

        public static int ic_chat_send_unable=2131755188;

        public static int ic_chat_switch_room=2131755189;

        public static int ic_chat_tool=2131755190;

        public static int ic_chat_video_play=2131755191;

        public static int ic_chat_voice=2131755192;

        public static int ic_chat_voice_add=2131755193;

        public static int ic_chat_voice_anim_01=2131755194;

        public static int ic_chat_voice_anim_02=2131755195;

        public static int ic_chat_voice_anim_03=2131755196;

        public static int ic_chat_voice_anim_11=2131755197;

        public static int ic_chat_voice_anim_12=2131755198;

        public static int ic_chat_voice_anim_13=2131755199;

        public static int ic_check=2131755200;

        public static int ic_check_select=2131755201;

        public static int ic_clear=2131755202;

        public static int ic_close=2131755203;

        public static int ic_close2=2131755204;

        public static int ic_close3=2131755205;

        public static int ic_close4=2131755206;

        public static int ic_close5=2131755207;

        public static int ic_collect_package_head=2131755208;

        public static int ic_community_01=2131755209;

        public static int ic_community_02=2131755210;

        public static int ic_community_03=2131755211;

        public static int ic_connect_failed=2131755212;

        public static int ic_connect_success=2131755213;

        public static int ic_cxz=2131755214;

        public static int ic_date=2131755215;

        public static int ic_delete_search_history=2131755216;

        public static int ic_doctor_01=2131755217;

        public static int ic_doctor_02=2131755218;

        public static int ic_doctor_03=2131755219;

        public static int ic_doctor_04=2131755220;

        public static int ic_dynamic_blood_sugar=2131755221;

        public static int ic_edit_image_close=2131755222;

        public static int ic_electron_medical=2131755223;

        public static int ic_electron_medical_big=2131755224;

        public static int ic_empty=2131755225;

        public static int ic_empty_data=2131755226;

        public static int ic_error=2131755227;

        public static int ic_eye_close=2131755228;

        public static int ic_eye_open=2131755229;

        public static int ic_female=2131755230;

        public static int ic_fm_01=2131755231;

        public static int ic_fm_02=2131755232;

        public static int ic_fm_03=2131755233;

        public static int ic_fm_04=2131755234;

        public static int ic_fm_05=2131755235;

        public static int ic_fm_collect_1=2131755236;

        public static int ic_fm_collect_2=2131755237;

        public static int ic_fm_start=2131755238;

        public static int ic_fm_thumb_01=2131755239;

        public static int ic_fm_thumb_02=2131755240;

        public static int ic_free_style_libre=2131755241;

        public static int ic_home_banner_01=2131755242;

        public static int ic_home_banner_02=2131755243;

        public static int ic_home_banner_03=2131755244;

        public static int ic_home_new_01=2131755245;

        public static int ic_home_new_02=2131755246;

        public static int ic_home_new_03=2131755247;

        public static int ic_home_new_04=2131755248;

        public static int ic_home_new_05=2131755249;

        public static int ic_home_new_06=2131755250;

        public static int ic_home_new_07=2131755251;

        public static int ic_home_new_08=2131755252;

        public static int ic_home_new_09=2131755253;

        public static int ic_home_new_10=2131755254;

        public static int ic_home_new_11=2131755255;

        public static int ic_home_new_kf=2131755256;

        public static int ic_home_new_open=2131755257;

        public static int ic_home_new_stow=2131755258;

        public static int ic_hook=2131755259;

        public static int ic_jifen=2131755260;

        public static int ic_le_beng=2131755261;

        public static int ic_like_select=2131755262;

        public static int ic_like_unselect=2131755263;

        public static int ic_lp=2131755264;

        public static int ic_ls_bo=2131755265;

        public static int ic_ls_hr=2131755266;

        public static int ic_ls_step=2131755267;

        public static int ic_ly=2131755268;

        public static int ic_male=2131755269;

        public static int ic_me_partake=2131755270;

        public static int ic_more=2131755271;

        public static int ic_more2=2131755272;

        public static int ic_no_address=2131755273;

        public static int ic_no_blood=2131755274;

        public static int ic_no_data=2131755275;

        public static int ic_not_record_data=2131755276;

        public static int ic_ns_bind=2131755277;

        public static int ic_old_dynamic_blood_sugar=2131755278;

        public static int ic_ottai=2131755279;

        public static int ic_perfect_advance_fail=2131755280;

        public static int ic_perfect_advance_review=2131755281;

        public static int ic_perfect_advance_success=2131755282;

        public static int ic_perfect_new_01=2131755283;

        public static int ic_perfect_new_02=2131755284;

        public static int ic_perfect_new_03=2131755285;

        public static int ic_perfect_new_04=2131755286;

        public static int ic_perfect_new_05=2131755287;

        public static int ic_perfect_new_06=2131755288;

        public static int ic_perfect_new_07=2131755289;

        public static int ic_perfect_new_08=2131755290;

        public static int ic_pic=2131755291;

        public static int ic_play=2131755292;

        public static int ic_private=2131755293;

        public static int ic_recommend_tag_articles=2131755294;

        public static int ic_recommend_tag_commodity=2131755295;

        public static int ic_recommend_tag_course=2131755296;

        public static int ic_recommend_tag_lecture=2131755297;

        public static int ic_refresh=2131755298;

        public static int ic_refresh2=2131755299;

        public static int ic_refresh_small=2131755300;

        public static int ic_right=2131755301;

        public static int ic_right1=2131755302;

        public static int ic_right_ask=2131755303;

        public static int ic_satisfaction1_n=2131755304;

        public static int ic_satisfaction1_y=2131755305;

        public static int ic_satisfaction2_n=2131755306;

        public static int ic_satisfaction2_y=2131755307;

        public static int ic_satisfaction3_n=2131755308;

        public static int ic_satisfaction3_y=2131755309;

        public static int ic_scale_indicator=2131755310;

        public static int ic_scan=2131755311;

        public static int ic_search=2131755312;

        public static int ic_search_hisotry_delete=2131755313;

        public static int ic_select=2131755314;

        public static int ic_select_gender=2131755315;

        public static int ic_selected=2131755316;

        public static int ic_selected2=2131755317;

        public static int ic_selector=2131755318;

        public static int ic_share_long0=2131755319;

        public static int ic_share_long1=2131755320;

        public static int ic_share_msg_01=2131755321;

        public static int ic_share_msg_02=2131755322;

        public static int ic_share_msg_03=2131755323;

        public static int ic_share_msg_04=2131755324;

        public static int ic_share_msg_05=2131755325;

        public static int ic_share_msg_06=2131755326;

        public static int ic_share_msg_07=2131755327;

        public static int ic_share_msg_08=2131755328;

        public static int ic_share_short0=2131755329;

        public static int ic_share_short1=2131755330;

        public static int ic_share_topic=2131755331;

        public static int ic_short_list_like=2131755332;

        public static int ic_short_list_play_icon=2131755333;

        public static int ic_short_list_unlike=2131755334;

        public static int ic_sign=2131755335;

        public static int ic_sign_back=2131755336;

        public static int ic_sign_bg=2131755337;

        public static int ic_sign_coin=2131755338;

        public static int ic_sign_coin_complete=2131755339;

        public static int ic_sign_coin_repair=2131755340;

        public static int ic_sign_list_left_arrow=2131755341;

        public static int ic_sign_list_right_arrow=2131755342;

        public static int ic_sino=2131755343;

        public static int ic_sino_not_data=2131755344;

        public static int ic_sino_refresh_data=2131755345;

        public static int ic_spring=2131755346;

        public static int ic_star=2131755347;

        public static int ic_success=2131755348;

        public static int ic_success2=2131755349;

        public static int ic_sugar=2131755350;

        public static int ic_sv_add_follow=2131755351;

        public static int ic_sv_collection=2131755352;

        public static int ic_sv_comment_at=2131755353;

        public static int ic_sv_comment_collection=2131755354;

        public static int ic_sv_comment_expression=2131755355;

        public static int ic_sv_comment_img=2131755356;

        public static int ic_sv_comment_link=2131755357;

        public static int ic_sv_comments=2131755358;

        public static int ic_sv_fragment_play=2131755359;

        public static int ic_sv_like=2131755360;

        public static int ic_sv_reward=2131755361;

        public static int ic_sv_share=2131755362;

        public static int ic_sv_un_collection=2131755363;

        public static int ic_sv_un_like=2131755364;

        public static int ic_sxm=2131755365;

        public static int ic_thinking_close=2131755366;

        public static int ic_thinking_complete=2131755367;

        public static int ic_thinking_open=2131755368;

        public static int ic_tianjin_article=2131755369;

        public static int ic_tianjin_auditorium=2131755370;

        public static int ic_tianjin_cgm=2131755371;

        public static int ic_tianjin_course=2131755372;

        public static int ic_tips=2131755373;

        public static int ic_title_return=2131755374;

        public static int ic_turn_artificial=2131755375;

        public static int ic_turn_artificial_unable=2131755376;

        public static int ic_unfolding=2131755377;

        public static int ic_unselect=2131755378;

        public static int ic_unselect_gender=2131755379;

        public static int ic_unselected=2131755380;

        public static int ic_unselected2=2131755381;

        public static int ic_user_clear=2131755382;

        public static int ic_user_pic=2131755383;

        public static int ic_user_setting=2131755384;

        public static int ic_verify_error=2131755385;

        public static int ic_verify_success=2131755386;

        public static int ic_version=2131755387;

        public static int ic_video_category=2131755388;

        public static int ic_video_play=2131755389;

        public static int ic_video_sign_window_bg=2131755390;

        public static int ic_violation=2131755391;

        public static int ic_vip_price=2131755392;

        public static int ic_visit=2131755393;

        public static int ic_wei_tai=2131755394;

        public static int ic_wxj=2131755395;

        public static int icon_add=2131755396;

        public static int icon_anonymity=2131755397;

        public static int icon_daily_lucky=2131755398;

        public static int icon_ev_renwu_b=2131755400;

        public static int icon_ev_renwu_w=2131755401;

        public static int icon_love=2131755402;

        public static int icon_new_renwu_b=2131755403;

        public static int icon_new_renwu_w=2131755404;

        public static int icon_renwu_add=2131755405;

        public static int icon_renwu_buy=2131755406;

        public static int icon_renwu_edit_icon=2131755407;

        public static int icon_renwu_focice=2131755408;

        public static int icon_renwu_jiantang=2131755409;

        public static int icon_renwu_ni_share=2131755410;

        public static int icon_renwu_nice=2131755411;

        public static int icon_renwu_nickname=2131755412;

        public static int icon_renwu_pingjia=2131755413;

        public static int icon_renwu_send_pinglu=2131755414;

        public static int icon_renwu_sendshare=2131755415;

        public static int icon_renwu_serch_food=2131755416;

        public static int icon_renwu_sign=2131755417;

        public static int img=2131755418;

        public static int img_day_summary_empty=2131755419;

        public static int img_edit_info_top_ip=2131755420;

        public static int img_empty_placeholder=2131755421;

        public static int img_get_course_success=2131755422;

        public static int img_innopen_operation=2131755423;

        public static int img_loading=2131755424;

        public static int img_lucky_draw=2131755425;

        public static int img_lucky_draw_go=2131755426;

        public static int img_main_nav_shadow=2131755427;

        public static int img_modify_pwd_title=2131755428;

        public static int img_modify_pwd_title_hk=2131755429;

        public static int img_nav_aidoctor_status_false=2131755430;

        public static int img_new_user_post_remind=2131755431;

        public static int img_newpwd_title=2131755432;

        public static int img_newpwd_title_hk=2131755433;

        public static int img_not_network=2131755434;

        public static int img_novice_give_courses=2131755435;

        public static int img_place=2131755436;

        public static int img_pop_arrow=2131755437;

        public static int img_register_title=2131755438;

        public static int img_register_title_hk=2131755439;

        public static int img_registration_gifts_pkg=2131755440;

        public static int img_sv_not_comment=2131755441;

        public static int img_update_dialog_head=2131755442;

        public static int img_veteran_give_courses=2131755443;

        public static int rc_audio_toggle=2131755447;

        public static int rc_emotion_toggle=2131755448;

        public static int rc_ext_plugin_toggle=2131755449;

        public static int rc_keyboard=2131755450;

        public static int refresh_loading01=2131755451;

        public static int refresh_loading02=2131755452;

        public static int refresh_loading03=2131755453;

        public static int refresh_loading04=2131755454;

        public static int refresh_loading05=2131755455;

        public static int refresh_loading06=2131755456;

        public static int refresh_loading07=2131755457;

        public static int refresh_loading08=2131755458;

        public static int refresh_loading09=2131755459;

        public static int refresh_loading10=2131755460;

        public static int refresh_loading11=2131755461;

        public static int refresh_loading12=2131755462;

        public static int signin_banner=2131755463;

        public static int signin_banner2=2131755464;

        public static int signin_banner3=2131755465;

        public static int signin_icon_draw=2131755466;

        public static int signin_integral_bg=2131755467;

        public static int signin_integral_red_arr=2131755468;

        public static int ttq_ic_launcher=2131755469;

    
	}
	public static final class style {
        public static int AccountMessage_Item_normall = 2132017159;
        public static int AiDoctorGuideDialog = 2132017161;
        public static int Animation_PopupWindow_Chart = 2132017174;
        public static int Animation_PopupWindow_PhotoSelector_Dir = 2132017175;
        public static int Animator_Theme_App = 2132017176;
        public static int AppDlgTheme = 2132017177;
        public static int AppDlgThemeNew = 2132017180;
        public static int AppDlgTheme_Await = 2132017178;
        public static int AppDlgTheme_Bottom = 2132017179;
        public static int AppTheme = 2132017181;
        public static int AppTheme_Button = 2132017182;
        public static int AppTheme_Style_AlertTextView = 2132017183;
        public static int AppTheme_Style_AppBarLayout = 2132017184;
        public static int AppTheme_Style_TitleTextView = 2132017185;
        public static int AppTheme_Style_TitleTextView_White = 2132017186;
        public static int AppTheme_Style_Toolbar = 2132017187;
        public static int AppUpdateProgressStyle = 2132017188;
        public static int Base_Main_Theme_App = 2132017197;
        public static int Base_Sub_Theme_App = 2132017201;
        public static int Base_Theme_App = 2132017255;
        public static int BottomDialogAnimation = 2132017474;
        public static int CommunityTheme_commentsEdit = 2132017478;
        public static int CustomDatePickerDialog = 2132017480;
        public static int CustomProgressDialog = 2132017482;
        public static int DarkAnimation = 2132017483;
        public static int Dialog = 2132017484;
        public static int DialogBasis = 2132017487;
        public static int Dialog_Basis = 2132017486;
        public static int Dialog_Progress = 2132017488;
        public static int Dialog_Selector_Animcation = 2132017489;
        public static int Dialog_Selector_Base = 2132017490;
        public static int FullScreenDialog = 2132017491;
        public static int IPlayer_course_progress_horizontal = 2132017492;
        public static int IPlayer_progress_horizontal = 2132017493;
        public static int ImageTranslucentTheme = 2132017494;
        public static int Into_VoiceLessons_Edit = 2132017495;
        public static int ItemBasis = 2132017499;
        public static int Item_Settings_Into = 2132017496;
        public static int Item_Settings_Layout = 2132017497;
        public static int Item_Settings_Title = 2132017498;
        public static int Item_VoiceLessons_Edit = 2132017500;
        public static int Layout_VoiceLessons_Rel = 2132017501;
        public static int Line_Voicelessons_Edit = 2132017502;
        public static int Main_Theme = 2132017503;
        public static int MenuTextStyle = 2132017526;
        public static int MyCheckBox = 2132017527;
        public static int MyCustomTabLayout = 2132017528;
        public static int OverFlowMenuButton = 2132017531;
        public static int PageStyle_Dialog = 2132017532;
        public static int PageStyle_ShareSignin = 2132017533;
        public static int PageStyle_Upload = 2132017534;
        public static int PageStyle_Video = 2132017535;
        public static int Style_AccountMessage_item = 2132017640;
        public static int Style_Icon_item = 2132017641;
        public static int Style_Icon_tab = 2132017642;
        public static int Style_myIcon_item = 2132017643;
        public static int Style_myIcon_tab = 2132017644;
        public static int SubTitle_VoiceLessons_Edit = 2132017647;
        public static int Sub_Immerse_Theme = 2132017645;
        public static int Sub_Normall_Theme = 2132017646;
        public static int Switch_App = 2132017648;
        public static int TM_Immerse_Theme = 2132017649;
        public static int TabLayout_App = 2132017650;
        public static int Theme_App_ClassRoomLive = 2132017776;
        public static int Theme_App_LiveNavigation = 2132017777;
        public static int Theme_Light_NoTitle_Dialog = 2132017806;
        public static int Theme_Light_NoTitle_NoShadow_Dialog = 2132017807;
        public static int Theme_TTQ_Dialog_Base = 2132017882;
        public static int Theme_TTQ_Dialog_Full = 2132017883;
        public static int Title_VoiceLessons_Edit = 2132018000;
        public static int TransparencyTheme = 2132018003;
        public static int Welcome = 2132018004;
        public static int appStyle_baseTitle = 2132018383;
        public static int appStyle_title = 2132018384;
        public static int app_dlgStyle_Normall = 2132018385;
        public static int app_dlgStyle_Sign = 2132018386;
        public static int consult_evaluate_rating_bar = 2132018387;
        public static int dialog = 2132018389;
        public static int dialog_activity_custom_Base = 2132018390;
        public static int dialog_entirely_custom_Base = 2132018391;
        public static int evaluate_rating_bar = 2132018392;
        public static int good_rating_bar = 2132018393;
        public static int hbalcEditText = 2132018394;
        public static int picture_default_style = 2132018398;
        public static int popup_anim_style = 2132018399;
        public static int popup_top_anim_style = 2132018400;
        public static int popup_view_anim_style = 2132018401;
        public static int popup_view_top_anim_style = 2132018402;
        public static int transparent = 2132018404;

        private style() {
        }
    
	}
	public static final class styleable {
        public static int BaseRuleView_rule_view_height = 0x00000000;
        public static int BaseRuleView_rule_view_height_max = 0x00000001;
        public static int BaseRuleView_rule_view_margin = 0x00000002;
        public static int BaseRuleView_rule_view_max = 0x00000003;
        public static int BaseRuleView_rule_view_max_f = 0x00000004;
        public static int BaseRuleView_rule_view_min = 0x00000005;
        public static int BaseRuleView_rule_view_min_f = 0x00000006;
        public static int BaseRuleView_rule_view_unit = 0x00000007;
        public static int BaseScaleView_lf_scale_view_height = 0x00000000;
        public static int BaseScaleView_lf_scale_view_margin = 0x00000001;
        public static int BaseScaleView_lf_scale_view_max = 0x00000002;
        public static int BaseScaleView_lf_scale_view_min = 0x00000003;
        public static int CircleImageView_border_color = 0x00000000;
        public static int CircleImageView_border_width = 0x00000001;
        public static int CircleImageView_civ_border_color = 0x00000002;
        public static int CircleImageView_civ_border_overlay = 0x00000003;
        public static int CircleImageView_civ_border_width = 0x00000004;
        public static int CircleImageView_civ_circle_background_color = 0x00000005;
        public static int CircleInfoView_BottomTextSize = 0x00000000;
        public static int CircleInfoView_hasLine = 0x00000001;
        public static int CircleInfoView_width2screenRate = 0x00000002;
        public static int CircleSeekBar_android_thumb = 0x00000000;
        public static int CircleSeekBar_progress_background = 0x00000001;
        public static int CircleSeekBar_progress_front = 0x00000002;
        public static int CircleSeekBar_progress_max = 0x00000003;
        public static int CircleSeekBar_progress_text_color = 0x00000004;
        public static int CircleSeekBar_progress_text_size = 0x00000005;
        public static int CircleSeekBar_progress_text_stroke_width = 0x00000006;
        public static int CircleSeekBar_progress_width = 0x00000007;
        public static int CircleSeekBar_show_progress_text = 0x00000008;
        public static int CommonToolbar_backImage = 0x00000000;
        public static int CommonToolbar_bgColor = 0x00000001;
        public static int CommonToolbar_goneBack = 0x00000002;
        public static int CommonToolbar_marginStatusBar = 0x00000003;
        public static int CommonToolbar_rightImage = 0x00000004;
        public static int CommonToolbar_title = 0x00000005;
        public static int CropImageView_highlightColor = 0x00000000;
        public static int CropImageView_showCircle = 0x00000001;
        public static int CropImageView_showHandles = 0x00000002;
        public static int CropImageView_showThirds = 0x00000003;
        public static int CustomEdit_editTextSize = 0x00000000;
        public static int CustomEdit_hint = 0x00000001;
        public static int CustomEdit_hintTextColor = 0x00000002;
        public static int CustomEdit_iconDrawable = 0x00000003;
        public static int CustomEdit_tailIconDrawable = 0x00000004;
        public static int CustomEdit_tailIconMode = 0x00000005;
        public static int CustomSpinnar_popupwindowHeight = 0x00000000;
        public static int EditBasisRateChartView_animationEnabled = 0x00000000;
        public static int EditBasisRateChartView_barColorArray = 0x00000001;
        public static int EditBasisRateChartView_barCount = 0x00000002;
        public static int EditBasisRateChartView_barMaxValue = 0x00000003;
    
        public static int background_selector_pre_21_bl_selected_solid_color = 10;
        public static int background_selector_pre_21_bl_selected_stroke_color = 11;
        public static int background_selector_pre_21_bl_unCheckable_solid_color = 12;
        public static int background_selector_pre_21_bl_unCheckable_stroke_color = 13;
        public static int background_selector_pre_21_bl_unChecked_solid_color = 14;
        public static int background_selector_pre_21_bl_unChecked_stroke_color = 15;
        public static int background_selector_pre_21_bl_unEnabled_solid_color = 16;
        public static int background_selector_pre_21_bl_unEnabled_stroke_color = 17;
        public static int background_selector_pre_21_bl_unFocused_solid_color = 18;
        public static int background_selector_pre_21_bl_unFocused_stroke_color = 19;
        public static int background_selector_pre_21_bl_unPressed_solid_color = 20;
        public static int background_selector_pre_21_bl_unPressed_stroke_color = 21;
        public static int background_selector_pre_21_bl_unSelected_solid_color = 22;
        public static int background_selector_pre_21_bl_unSelected_stroke_color = 23;

        public static int bl_anim_bl_anim_auto_start = 0;
        public static int bl_anim_bl_duration = 1;
        public static int bl_anim_bl_duration_item0 = 2;
        public static int bl_anim_bl_duration_item1 = 3;
        public static int bl_anim_bl_duration_item10 = 4;
        public static int bl_anim_bl_duration_item11 = 5;
        public static int bl_anim_bl_duration_item12 = 6;
        public static int bl_anim_bl_duration_item13 = 7;
        public static int bl_anim_bl_duration_item14 = 8;
        public static int bl_anim_bl_duration_item2 = 9;
        public static int bl_anim_bl_duration_item3 = 10;
        public static int bl_anim_bl_duration_item4 = 11;
        public static int bl_anim_bl_duration_item5 = 12;
        public static int bl_anim_bl_duration_item6 = 13;
        public static int bl_anim_bl_duration_item7 = 14;
        public static int bl_anim_bl_duration_item8 = 15;
        public static int bl_anim_bl_duration_item9 = 16;
        public static int bl_anim_bl_frame_drawable_item0 = 17;
        public static int bl_anim_bl_frame_drawable_item1 = 18;
        public static int bl_anim_bl_frame_drawable_item10 = 19;
        public static int bl_anim_bl_frame_drawable_item11 = 20;
        public static int bl_anim_bl_frame_drawable_item12 = 21;
        public static int bl_anim_bl_frame_drawable_item13 = 22;
        public static int bl_anim_bl_frame_drawable_item14 = 23;
        public static int bl_anim_bl_frame_drawable_item2 = 24;
        public static int bl_anim_bl_frame_drawable_item3 = 25;
        public static int bl_anim_bl_frame_drawable_item4 = 26;
        public static int bl_anim_bl_frame_drawable_item5 = 27;
        public static int bl_anim_bl_frame_drawable_item6 = 28;
        public static int bl_anim_bl_frame_drawable_item7 = 29;
        public static int bl_anim_bl_frame_drawable_item8 = 30;
        public static int bl_anim_bl_frame_drawable_item9 = 31;
        public static int bl_anim_bl_oneshot = 32;

        public static int bl_other_bl_function = 0;
        public static int bl_other_bl_position = 1;

        public static int dailyTask_icon_gray = 0;
        public static int dailyTask_icon_light = 1;
        public static int dailyTask_isLight = 2;
        public static int dailyTask_text = 3;

        public static int ratioViewGroup_left2screen = 0;
        public static int ratioViewGroup_right2screen = 1;
        public static int ratioViewGroup_width2height = 2;
        public static int ratioViewGroup_width2screen = 3;

        public static int sColumnarChart_bgcolor = 0;
        public static int sColumnarChart_isScroll = 1;
        public static int sColumnarChart_linecolor = 2;
        public static int sColumnarChart_xinterval = 3;
        public static int sColumnarChart_xtextcolor = 4;
        public static int sColumnarChart_xylinecolor = 5;
        public static int sColumnarChart_xylinewidth = 6;
        public static int sColumnarChart_xytextsize = 7;
        public static int sColumnarChart_ytextcolor = 8;

        public static int searchedit_imagewidth = 0;
        public static int searchedit_textColor = 1;
        public static int searchedit_textSize = 2;

        public static int text_selector_bl_activated_textColor = 0;
        public static int text_selector_bl_active_textColor = 1;
        public static int text_selector_bl_checkable_textColor = 2;
        public static int text_selector_bl_checked_textColor = 3;
        public static int text_selector_bl_enabled_textColor = 4;
        public static int text_selector_bl_expanded_textColor = 5;
        public static int text_selector_bl_focused_textColor = 6;
        public static int text_selector_bl_pressed_textColor = 7;
        public static int text_selector_bl_selected_textColor = 8;
        public static int text_selector_bl_unActivated_textColor = 9;
        public static int text_selector_bl_unActive_textColor = 10;
        public static int text_selector_bl_unCheckable_textColor = 11;
        public static int text_selector_bl_unChecked_textColor = 12;
        public static int text_selector_bl_unEnabled_textColor = 13;
        public static int text_selector_bl_unExpanded_textColor = 14;
        public static int text_selector_bl_unFocused_textColor = 15;
        public static int text_selector_bl_unPressed_textColor = 16;
        public static int text_selector_bl_unSelected_textColor = 17;

        public static int title_attrs_is_left = 0;
        public static int title_attrs_left_icon = 1;
        public static int title_attrs_right_icon = 2;
        public static int title_attrs_right_text = 3;
        public static int title_attrs_title_bg = 4;
        public static int title_attrs_title_color = 5;
        public static int title_attrs_title_name = 6;

        public static int[] BaseRuleView = {2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242, 2130970243, 2130970244};
        public static int[] BaseScaleView = {2130969702, 2130969703, 2130969704, 2130969705};
        public static int[] CircleImageView = {2130968877, 2130968878, 2130969002, 2130969003, 2130969004, 2130969005};
        public static int[] CircleInfoView = {2130968576, 2130969376, 2130970740};
        public static int[] CircleSeekBar = {16843074, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970305};
        public static int[] CommonToolbar = {2130968670, 2130968726, 2130969371, 2130969764, 2130970208, 2130970591};
        public static int[] CropImageView = {2130969390, 2130970288, 2130970294, 2130970301};
        public static int[] CustomEdit = {2130969216, 2130969391, 2130969395, 2130969424, 2130970484, 2130970485};
        public static int[] CustomSpinnar = {2130970058};
        public static int[] EditBasisRateChartView = {2130968645, 2130968703, 2130968704, 2130968706, 2130968707, 2130969193, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130970048, 2130970049, 2130970050, 2130970051, 2130970052};
        public static int[] EmoticonsIndicatorView = {2130968867, 2130968868};
        public static int[] ExpandableTextView = {2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252};
        public static int[] GenderView = {2130969367};
        public static int[] GestureLockView = {2130968924, 2130969136, 2130969485, 2130969710, 2130969713, 2130969820, 2130969975, 2130969976, 2130969977};
        public static int[] IdentityView = {2130969539};
        public static int[] IndexBar = {2130969451, 2130969452};
        public static int[] MZBannerView = {2130968926, 2130969453, 2130969462, 2130969463, 2130969464, 2130969465, 2130969843, 2130969953};
        public static int[] Matrix4ImageView = {2130969448, 2130970327, 2130970328};
        public static int[] AlvorioCameraBridge = {2130968925, 2130970303};
        public static int[] NotifyCountTextView = {2130969817, 2130969914};
        public static int[] PagerSlidingTabStrip = {2130970085, 2130970086, 2130970087, 2130970088, 2130970090, 2130970091, 2130970092, 2130970093, 2130970094, 2130970095, 2130970096, 2130970554};
        public static int[] PointView = {2130969497, 2130970047, 2130970432};
        public static int[] PraiseListView = {2130969574, 2130969575};
        public static int[] PtrClassicHeader = {2130970105};
        public static int[] PtrFrameLayout = {2130970097, 2130970098, 2130970099, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104};
        public static int[] QRCodeView = {2130970106, 2130970107, 2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119, 2130970120, 2130970121, 2130970122, 2130970123, 2130970124, 2130970125, 2130970126, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140};
        public static int[] RectVariableFrameLayout = {2130968582, 2130968583, 2130968584};
        public static int[] RecyclerViewBannerBase = {2130968578, 2130968659, 2130969457, 2130969459, 2130969460, 2130969461, 2130969466, 2130969468, 2130969469, 2130969484, 2130970295};
        public static int[] RecyclerViewPager = {2130970245, 2130970246, 2130970247};
        public static int[] RoundedImageView = {16843037, 2130969130, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228};
        public static int[] SSTCalendarView = {2130968946, 2130968947};
        public static int[] SSTChartView = {2130968954, 2130968955, 2130968956, 2130968957};
        public static int[] SSTGraphicsView = {2130968650, 2130968651, 2130969097};
        public static int[] SafeEditorTextView = {16843783, 2130969701, 2130970322};
        public static int[] SlidingMenu = {2130968723, 2130968724, 2130968725, 2130969291, 2130969292, 2130969857, 2130970263, 2130970264, 2130970268, 2130970269, 2130970629, 2130970630, 2130970696, 2130970697};
        public static int[] SpecialFrameLayout = {2130969944, 2130970186};
        public static int[] SpecialHorizontalLinearLayout = {2130969496};
        public static int[] SquareFrameLayout = {2130970199};
        public static int[] StickyListHeadersListView = {16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, 2130969378, 2130969486, 2130970431};
        public static int[] StickyScrollView = {2130970434, 2130970435};
        public static int[] SwipeBackLayout = {2130969212, 2130969213, 2130970270, 2130970271, 2130970272};
        public static int[] SwipeFlingAdapterView = {2130969832, 2130969850, 2130970230, 2130970793};
        public static int[] TagFlowLayout = {2130968667, 2130969372, 2130969831};
        public static int[] TierLayout = {2130968885, 2130968886, 2130968949, 2130968950, 2130969191, 2130970625, 2130970626};
        public static int[] TwinklingRefreshLayout = {2130970632, 2130970633, 2130970634, 2130970635, 2130970636, 2130970637, 2130970638, 2130970639, 2130970640, 2130970641, 2130970642, 2130970643, 2130970644, 2130970645, 2130970646, 2130970647, 2130970648, 2130970649};
        public static int[] UserIconImageLayout = {2130968882, 2130968883, 2130968888, 2130968889, 2130969358, 2130969359, 2130969360, 2130969361, 2130969363, 2130969364};
        public static int[] WaitingDots = {2130968668, 2130969187, 2130969576, 2130969989};
        public static int[] background = {2130968732, 2130968733, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968762, 2130968763, 2130968769, 2130968770, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968810, 2130968811, 2130968812, 2130968813, 2130968817, 2130968818, 2130968820, 2130968821, 2130968823, 2130968824, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968838, 2130968839, 2130968843, 2130968844, 2130968847, 2130968848, 2130968854, 2130968855, 2130968858, 2130968859, 2130968862, 2130968863};
        public static int[] background_button_drawable = {2130968735, 2130968841};
        public static int[] background_multi_selector = {2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802};
        public static int[] background_multi_selector_text = {2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808};
        public static int[] background_press = {2130968815, 2130968865};
        public static int[] background_selector = {2130968731, 2130968736, 2130968761, 2130968766, 2130968767, 2130968768, 2130968816, 2130968822, 2130968837, 2130968842, 2130968846, 2130968851, 2130968852, 2130968853, 2130968857, 2130968861};
        public static int[] background_selector_pre_21 = {2130968732, 2130968733, 2130968737, 2130968738, 2130968762, 2130968763, 2130968769, 2130968770, 2130968817, 2130968818, 2130968823, 2130968824, 2130968838, 2130968839, 2130968843, 2130968844, 2130968847, 2130968848, 2130968854, 2130968855, 2130968858, 2130968859, 2130968862, 2130968863};
        public static int[] bl_anim = {2130968730, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968809};
        public static int[] bl_other = {2130968787, 2130968814};
        public static int[] dailyTask = {2130969432, 2130969433, 2130969487, 2130970490};
        public static int[] ratioViewGroup = {2130969696, 2130970206, 2130970738, 2130970739};
        public static int[] sColumnarChart = {2130968727, 2130969494, 2130969715, 2130970788, 2130970789, 2130970790, 2130970791, 2130970792, 2130970797};
        public static int[] searchedit = {2130969446, 2130970534, 2130970555};
        public static int[] text_selector = {2130968728, 2130968729, 2130968734, 2130968739, 2130968764, 2130968765, 2130968771, 2130968819, 2130968825, 2130968835, 2130968836, 2130968840, 2130968845, 2130968849, 2130968850, 2130968856, 2130968860, 2130968864};
        public static int[] title_attrs = {2130969499, 2130969700, 2130970211, 2130970212, 2130970607, 2130970608, 2130970610};

    
	}
	public static final class xml {
        public static int backup_rules = 2132148224;
        public static int file_paths = 2132148225;
        public static int local_config = 2132148226;
        public static int network_security_config = 2132148227;
        public static int record_keys = 2132148229;

    
	}
}
