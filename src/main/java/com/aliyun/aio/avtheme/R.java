package com.aliyun.aio.avtheme;

public final class R {
    private R() {
    }

    public static final class color {

        public static int bg_medium = 2131099791;

        public static int bg_weak = 2131099803;

        public static int border_infrared = 2131099809;

        public static int border_medium = 2131099810;

        public static int border_strong = 2131099811;

        public static int border_ultraweak = 2131099812;

        public static int border_weak = 2131099813;

        public static int colourful_border_strong = 2131100115;

        public static int colourful_border_weak = 2131100116;

        public static int colourful_fg_strong = 2131100117;

        public static int colourful_fill_strong = 2131100118;

        public static int colourful_fill_strong_a30 = 2131100119;

        public static int colourful_fill_ultrastrong = 2131100120;

        public static int colourful_ic_strong = 2131100121;

        public static int colourful_text_strong = 2131100122;

        public static int fg_strong = 2131100216;

        public static int fill_infrared = 2131100217;

        public static int fill_medium = 2131100218;

        public static int fill_strong = 2131100219;

        public static int fill_ultraweak = 2131100220;

        public static int fill_weak = 2131100221;

        public static int ic_strong = 2131100278;

        public static int ic_ultraweak = 2131100279;

        public static int ic_weak = 2131100280;

        public static int text_infrared = 2131101073;

        public static int text_medium = 2131101074;

        public static int text_strong = 2131101075;

        public static int text_ultraweak = 2131101076;

        public static int text_weak = 2131101077;

        public static int tsp_fill_medium = 2131101088;

        public static int tsp_fill_weak = 2131101089;

        private color() {
        }
    }

    public static final class drawable {

        public static int ic_actionbar_more = 2131231585;

        public static int ic_av_action_bar_back = 2131231600;

        public static int ic_av_action_bar_black_back = 2131231601;

        public static int ic_av_actionbar_close = 2131231602;

        public static int ic_av_actionbar_nav_collaps = 2131231603;

        public static int ic_av_actionbar_nav_expand = 2131231604;

        public static int ic_av_arrow_right = 2131231605;

        public static int ic_clip_enhance_brightness = 2131231636;

        public static int ic_clip_enhance_contrast = 2131231637;

        public static int ic_clip_enhance_saturation = 2131231638;

        public static int ic_clip_enhance_sharpness = 2131231639;

        public static int ic_clip_enhance_vignetting = 2131231640;

        public static int ic_clip_transition_circle = 2131231641;

        public static int ic_clip_transition_fade = 2131231642;

        public static int ic_clip_transition_fivestar = 2131231643;

        public static int ic_clip_transition_shutter = 2131231644;

        public static int ic_clip_transition_translate_down = 2131231645;

        public static int ic_clip_transition_translate_left = 2131231646;

        public static int ic_clip_transition_translate_right = 2131231647;

        public static int ic_clip_transition_translate_up = 2131231648;

        public static int ic_editor_ae_bigdevil = 2131231661;

        public static int ic_editor_ae_dialect = 2131231662;

        public static int ic_editor_ae_echo = 2131231663;

        public static int ic_editor_ae_ktv = 2131231664;

        public static int ic_editor_ae_lolita = 2131231665;

        public static int ic_editor_ae_minions = 2131231666;

        public static int ic_editor_ae_robot = 2131231667;

        public static int ic_editor_ae_uncle = 2131231668;

        public static int ic_editor_clip_reset = 2131231669;

        public static int ic_editor_sub_panel_reset = 2131231670;

        public static int ic_home_card_press_bord = 2131231674;

        public static int ic_live_bendi = 2131231684;

        public static int ic_live_interact = 2131231685;

        public static int ic_live_push = 2131231686;

        public static int ic_live_scan = 2131231687;

        public static int ic_main_grid_item_chakan = 2131231691;

        public static int ic_main_grid_item_chakan2 = 2131231692;

        public static int ic_main_live = 2131231693;

        public static int ic_main_more = 2131231694;

        public static int ic_main_player = 2131231695;

        public static int ic_main_ugsv = 2131231696;

        public static int ic_media_selected_close = 2131231697;

        public static int ic_pk_interact = 2131231720;

        public static int ic_player_chenjin = 2131231722;

        public static int ic_player_laliu = 2131231723;

        public static int ic_player_luping = 2131231724;

        public static int ic_player_quanping = 2131231725;

        public static int ic_player_xinxi = 2131231726;

        public static int ic_player_zidingyi = 2131231727;

        public static int ic_ugsv_editor = 2131231754;

        public static int ic_ugsv_editor_select_bg = 2131231755;

        public static int ic_ugsv_mix_recorder = 2131231756;

        public static int ic_ugsv_more = 2131231757;

        public static int ic_ugsv_music_download = 2131231758;

        public static int ic_ugsv_music_placeholder = 2131231759;

        public static int ic_ugsv_music_reset = 2131231760;

        public static int ic_ugsv_music_reset_disabled = 2131231761;

        public static int ic_ugsv_music_yinfu = 2131231762;

        public static int ic_ugsv_recorder = 2131231763;

        public static int ic_ugsv_template = 2131231764;

        public static int ic_ugsv_videocrop = 2131231765;

        public static int ugsv_editor_clip_check = 2131232947;

        public static int ugsv_editor_clip_uncheck = 2131232948;

        public static int ugsv_video_filter_reset = 2131232955;

        public static int ugsv_video_filter_seleted = 2131232956;

        private drawable() {
        }
    }

    public static final class style {

        public static int AVAppTheme = 2132017155;

        public static int AVBaseTheme = 2132017156;

        private style() {
        }
    }
}
