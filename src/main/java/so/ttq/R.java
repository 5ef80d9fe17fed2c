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

	
}
