package com.aliyun.ugsv.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int alivc_slide_in_from_bottom = 2130771982;
        public static int alivc_slide_out_to_bottom = 2130771983;

        private anim() {
        }
    }

    public static final class attr {
        public static int LoadingStyle = 2130968577;
        public static int bnb_anim = 2130968869;
        public static int bnb_layoutId = 2130968870;
        public static int bnb_scale_ratio = 2130968871;
        public static int bnb_selectedColor = 2130968872;
        public static int bnb_unSelectedColor = 2130968873;
        public static int hasShadow = 2130969377;
        public static int isOpened = 2130969493;
        public static int loading_view_size = 2130969731;
        public static int npv_AlternativeHint = 2130969915;
        public static int npv_AlternativeTextArrayWithMeasureHint = 2130969916;
        public static int npv_AlternativeTextArrayWithoutMeasureHint = 2130969917;
        public static int npv_DividerColor = 2130969918;
        public static int npv_DividerHeight = 2130969919;
        public static int npv_DividerMarginLeft = 2130969920;
        public static int npv_DividerMarginRight = 2130969921;
        public static int npv_EmptyItemHint = 2130969922;
        public static int npv_HintText = 2130969923;
        public static int npv_ItemPaddingHorizental = 2130969924;
        public static int npv_ItemPaddingVertical = 2130969925;
        public static int npv_MarginEndOfHint = 2130969926;
        public static int npv_MarginStartOfHint = 2130969927;
        public static int npv_MaxValue = 2130969928;
        public static int npv_MinValue = 2130969929;
        public static int npv_ShowCount = 2130969930;
        public static int npv_ShowDivider = 2130969931;
        public static int npv_TextArray = 2130969932;
        public static int npv_TextColorHint = 2130969933;
        public static int npv_TextColorNormal = 2130969934;
        public static int npv_TextColorSelected = 2130969935;
        public static int npv_TextSizeHint = 2130969936;
        public static int npv_TextSizeNormal = 2130969937;
        public static int npv_TextSizeSelected = 2130969938;
        public static int npv_WrapSelectorWheel = 2130969939;
        public static int offColor = 2130969942;
        public static int offColorDark = 2130969943;
        public static int primaryColor = 2130970067;
        public static int primaryColorDark = 2130970068;
        public static int ratioAspect = 2130970190;
        public static int roundHeight = 2130970232;
        public static int roundWidth = 2130970234;
        public static int shadowColor = 2130970267;

        private attr() {
        }
    }

    public static final class color {
        public static int alivc_common_bg_black = 2131099680;
        public static int alivc_common_bg_black_alpha_30 = 2131099681;
        public static int alivc_common_bg_black_alpha_40 = 2131099682;
        public static int alivc_common_bg_black_alpha_50 = 2131099683;
        public static int alivc_common_bg_black_alpha_60 = 2131099684;
        public static int alivc_common_bg_black_alpha_70 = 2131099685;
        public static int alivc_common_bg_black_alpha_80 = 2131099686;
        public static int alivc_common_bg_black_alpha_90 = 2131099687;
        public static int alivc_common_bg_cyan = 2131099688;
        public static int alivc_common_bg_cyan_light = 2131099689;
        public static int alivc_common_bg_gray_bright = 2131099690;
        public static int alivc_common_bg_gray_darker = 2131099691;
        public static int alivc_common_bg_gray_light = 2131099692;
        public static int alivc_common_bg_orange = 2131099693;
        public static int alivc_common_bg_pink = 2131099694;
        public static int alivc_common_bg_red = 2131099695;
        public static int alivc_common_bg_red_darker = 2131099696;
        public static int alivc_common_bg_transparent = 2131099697;
        public static int alivc_common_bg_white = 2131099698;
        public static int alivc_common_bg_white_alpha_10 = 2131099699;
        public static int alivc_common_bg_white_alpha_15 = 2131099700;
        public static int alivc_common_bg_white_alpha_20 = 2131099701;
        public static int alivc_common_bg_white_alpha_30 = 2131099702;
        public static int alivc_common_bg_white_alpha_40 = 2131099703;
        public static int alivc_common_bg_white_alpha_50 = 2131099704;
        public static int alivc_common_bg_white_alpha_60 = 2131099705;
        public static int alivc_common_bg_white_bright = 2131099706;
        public static int alivc_common_bg_white_gray = 2131099707;
        public static int alivc_common_cyan_light = 2131099708;
        public static int alivc_common_font_black = 2131099709;
        public static int alivc_common_font_black_alpha_30 = 2131099710;
        public static int alivc_common_font_black_alpha_70 = 2131099711;
        public static int alivc_common_font_cyan_light = 2131099712;
        public static int alivc_common_font_gray_333 = 2131099713;
        public static int alivc_common_font_gray_333333 = 2131099714;
        public static int alivc_common_font_gray_75 = 2131099715;
        public static int alivc_common_font_gray_999 = 2131099716;
        public static int alivc_common_font_gray_darker = 2131099717;
        public static int alivc_common_font_gray_light = 2131099718;
        public static int alivc_common_font_red = 2131099719;
        public static int alivc_common_font_red_wine = 2131099720;
        public static int alivc_common_font_white = 2131099721;
        public static int alivc_common_font_white_alpha_50 = 2131099722;
        public static int alivc_common_font_white_light = 2131099723;
        public static int alivc_common_gray_999 = 2131099724;
        public static int alivc_common_line_cyan_light = 2131099725;
        public static int alivc_common_line_gray_bright = 2131099726;
        public static int alivc_common_line_gray_darker = 2131099727;
        public static int alivc_common_line_gray_light = 2131099728;
        public static int alivc_common_line_red = 2131099729;
        public static int alivc_common_line_white_alpha_30 = 2131099730;
        public static int alivc_common_theme_primary = 2131099731;
        public static int alivc_common_theme_primary_alpha_50 = 2131099732;
        public static int alivc_common_theme_primary_dark = 2131099733;
        public static int alivc_common_theme_primary_darker = 2131099734;
        public static int alivc_common_theme_primary_light = 2131099735;
        public static int alivc_common_theme_primary_light_alpha_90 = 2131099736;
        public static int alivc_common_white = 2131099737;

        private color() {
        }
    }

    public static final class dimen {
        public static int alivc_common_alert_dialog_h = 2131165272;
        public static int alivc_common_alert_dialog_h_no_icon = 2131165273;
        public static int alivc_common_alert_dialog_w = 2131165274;
        public static int alivc_common_font_10 = 2131165275;
        public static int alivc_common_font_11 = 2131165276;
        public static int alivc_common_font_12 = 2131165277;
        public static int alivc_common_font_13 = 2131165278;
        public static int alivc_common_font_14 = 2131165279;
        public static int alivc_common_font_15 = 2131165280;
        public static int alivc_common_font_16 = 2131165281;
        public static int alivc_common_font_17 = 2131165282;
        public static int alivc_common_font_18 = 2131165283;
        public static int alivc_common_font_20 = 2131165284;
        public static int alivc_common_font_22 = 2131165285;
        public static int alivc_common_font_25 = 2131165286;
        public static int alivc_common_font_28 = 2131165287;
        public static int alivc_common_font_29 = 2131165288;
        public static int alivc_common_font_32 = 2131165289;
        public static int alivc_common_font_7 = 2131165290;
        public static int alivc_common_font_8 = 2131165291;
        public static int alivc_common_height_cv_150 = 2131165292;
        public static int alivc_common_height_group_100 = 2131165293;
        public static int alivc_common_height_group_12 = 2131165294;
        public static int alivc_common_height_group_120 = 2131165295;
        public static int alivc_common_height_group_135 = 2131165296;
        public static int alivc_common_height_group_140 = 2131165297;
        public static int alivc_common_height_group_15 = 2131165298;
        public static int alivc_common_height_group_150 = 2131165299;
        public static int alivc_common_height_group_153 = 2131165300;
        public static int alivc_common_height_group_160 = 2131165301;
        public static int alivc_common_height_group_180 = 2131165302;
        public static int alivc_common_height_group_20 = 2131165303;
        public static int alivc_common_height_group_200 = 2131165304;
        public static int alivc_common_height_group_210 = 2131165305;
        public static int alivc_common_height_group_240 = 2131165306;
        public static int alivc_common_height_group_250 = 2131165307;
        public static int alivc_common_height_group_30 = 2131165308;
        public static int alivc_common_height_group_32 = 2131165309;
        public static int alivc_common_height_group_36 = 2131165310;
        public static int alivc_common_height_group_38 = 2131165311;
        public static int alivc_common_height_group_40 = 2131165312;
        public static int alivc_common_height_group_44 = 2131165313;
        public static int alivc_common_height_group_45 = 2131165314;
        public static int alivc_common_height_group_48 = 2131165315;
        public static int alivc_common_height_group_50 = 2131165316;
        public static int alivc_common_height_group_60 = 2131165317;
        public static int alivc_common_height_group_68 = 2131165318;
        public static int alivc_common_height_group_70 = 2131165319;
        public static int alivc_common_height_group_80 = 2131165320;
        public static int alivc_common_height_group_85 = 2131165321;
        public static int alivc_common_height_icon_104 = 2131165322;
        public static int alivc_common_height_icon_13 = 2131165323;
        public static int alivc_common_height_icon_15 = 2131165324;
        public static int alivc_common_height_icon_24 = 2131165325;
        public static int alivc_common_height_icon_36 = 2131165326;
        public static int alivc_common_height_icon_40 = 2131165327;
        public static int alivc_common_height_icon_68 = 2131165328;
        public static int alivc_common_height_icon_85 = 2131165329;
        public static int alivc_common_height_progress_2 = 2131165330;
        public static int alivc_common_height_progress_25 = 2131165331;
        public static int alivc_common_height_rbtn_25 = 2131165332;
        public static int alivc_common_height_tittle_48 = 2131165333;
        public static int alivc_common_height_tittle_54 = 2131165334;
        public static int alivc_common_height_tittle_60 = 2131165335;
        public static int alivc_common_height_tittle_64 = 2131165336;
        public static int alivc_common_height_tv_100 = 2131165337;
        public static int alivc_common_height_tv_20 = 2131165338;
        public static int alivc_common_height_tv_22 = 2131165339;
        public static int alivc_common_height_tv_24 = 2131165340;
        public static int alivc_common_height_tv_30 = 2131165341;
        public static int alivc_common_height_tv_44 = 2131165342;
        public static int alivc_common_height_tv_45 = 2131165343;
        public static int alivc_common_height_tv_50 = 2131165344;
        public static int alivc_common_keyline_15 = 2131165345;
        public static int alivc_common_keyline_20 = 2131165346;
        public static int alivc_common_keyline_32 = 2131165347;
        public static int alivc_common_keyline_tittle_bar_left = 2131165348;
        public static int alivc_common_keyline_tittle_bar_right = 2131165349;
        public static int alivc_common_line_1_5 = 2131165350;
        public static int alivc_common_line_1dp = 2131165351;
        public static int alivc_common_line_1px = 2131165352;
        public static int alivc_common_line_2dp = 2131165353;
        public static int alivc_common_line_3dp = 2131165354;
        public static int alivc_common_margin_10 = 2131165355;
        public static int alivc_common_margin_100 = 2131165356;
        public static int alivc_common_margin_12 = 2131165357;
        public static int alivc_common_margin_130 = 2131165358;
        public static int alivc_common_margin_14 = 2131165359;
        public static int alivc_common_margin_142 = 2131165360;
        public static int alivc_common_margin_15 = 2131165361;
        public static int alivc_common_margin_16 = 2131165362;
        public static int alivc_common_margin_17 = 2131165363;
        public static int alivc_common_margin_175 = 2131165364;
        public static int alivc_common_margin_18 = 2131165365;
        public static int alivc_common_margin_2 = 2131165366;
        public static int alivc_common_margin_20 = 2131165367;
        public static int alivc_common_margin_21 = 2131165368;
        public static int alivc_common_margin_22 = 2131165369;
        public static int alivc_common_margin_25 = 2131165370;
        public static int alivc_common_margin_28 = 2131165371;
        public static int alivc_common_margin_3 = 2131165372;
        public static int alivc_common_margin_30 = 2131165373;
        public static int alivc_common_margin_34 = 2131165374;
        public static int alivc_common_margin_36 = 2131165375;
        public static int alivc_common_margin_37 = 2131165376;
        public static int alivc_common_margin_38 = 2131165377;
        public static int alivc_common_margin_4 = 2131165378;
        public static int alivc_common_margin_40 = 2131165379;
        public static int alivc_common_margin_43 = 2131165380;
        public static int alivc_common_margin_45 = 2131165381;
        public static int alivc_common_margin_48 = 2131165382;
        public static int alivc_common_margin_5 = 2131165383;
        public static int alivc_common_margin_50 = 2131165384;
        public static int alivc_common_margin_55 = 2131165385;
        public static int alivc_common_margin_6 = 2131165386;
        public static int alivc_common_margin_60 = 2131165387;
        public static int alivc_common_margin_64 = 2131165388;
        public static int alivc_common_margin_74 = 2131165389;
        public static int alivc_common_margin_8 = 2131165390;
        public static int alivc_common_margin_85 = 2131165391;
        public static int alivc_common_margin_88 = 2131165392;
        public static int alivc_common_margin_94 = 2131165393;
        public static int alivc_common_margin_N10 = 2131165394;
        public static int alivc_common_padding_1 = 2131165395;
        public static int alivc_common_padding_10 = 2131165396;
        public static int alivc_common_padding_12 = 2131165397;
        public static int alivc_common_padding_13 = 2131165398;
        public static int alivc_common_padding_14 = 2131165399;
        public static int alivc_common_padding_15 = 2131165400;
        public static int alivc_common_padding_16 = 2131165401;
        public static int alivc_common_padding_16_5 = 2131165402;
        public static int alivc_common_padding_18 = 2131165403;
        public static int alivc_common_padding_2 = 2131165404;
        public static int alivc_common_padding_20 = 2131165405;
        public static int alivc_common_padding_25 = 2131165406;
        public static int alivc_common_padding_26 = 2131165407;
        public static int alivc_common_padding_32 = 2131165408;
        public static int alivc_common_padding_4 = 2131165409;
        public static int alivc_common_padding_5 = 2131165410;
        public static int alivc_common_padding_50 = 2131165411;
        public static int alivc_common_padding_6 = 2131165412;
        public static int alivc_common_padding_6_5 = 2131165413;
        public static int alivc_common_padding_7 = 2131165414;
        public static int alivc_common_padding_8 = 2131165415;
        public static int alivc_common_padding_9 = 2131165416;
        public static int alivc_common_radius_1 = 2131165417;
        public static int alivc_common_radius_12 = 2131165418;
        public static int alivc_common_radius_14 = 2131165419;
        public static int alivc_common_radius_16_5 = 2131165420;
        public static int alivc_common_radius_2 = 2131165421;
        public static int alivc_common_radius_20 = 2131165422;
        public static int alivc_common_radius_22_5 = 2131165423;
        public static int alivc_common_radius_25 = 2131165424;
        public static int alivc_common_radius_2_5 = 2131165425;
        public static int alivc_common_radius_3 = 2131165426;
        public static int alivc_common_radius_4 = 2131165427;
        public static int alivc_common_radius_5 = 2131165428;
        public static int alivc_common_radius_6 = 2131165429;
        public static int alivc_common_size_group_40 = 2131165430;
        public static int alivc_common_size_group_50 = 2131165431;
        public static int alivc_common_size_group_60 = 2131165432;
        public static int alivc_common_size_group_72 = 2131165433;
        public static int alivc_common_size_icon_10 = 2131165434;
        public static int alivc_common_size_icon_100 = 2131165435;
        public static int alivc_common_size_icon_12 = 2131165436;
        public static int alivc_common_size_icon_120 = 2131165437;
        public static int alivc_common_size_icon_14 = 2131165438;
        public static int alivc_common_size_icon_15 = 2131165439;
        public static int alivc_common_size_icon_20 = 2131165440;
        public static int alivc_common_size_icon_24 = 2131165441;
        public static int alivc_common_size_icon_25 = 2131165442;
        public static int alivc_common_size_icon_28 = 2131165443;
        public static int alivc_common_size_icon_32 = 2131165444;
        public static int alivc_common_size_icon_339 = 2131165445;
        public static int alivc_common_size_icon_35 = 2131165446;
        public static int alivc_common_size_icon_37 = 2131165447;
        public static int alivc_common_size_icon_40 = 2131165448;
        public static int alivc_common_size_icon_42 = 2131165449;
        public static int alivc_common_size_icon_44 = 2131165450;
        public static int alivc_common_size_icon_48 = 2131165451;
        public static int alivc_common_size_icon_5 = 2131165452;
        public static int alivc_common_size_icon_50 = 2131165453;
        public static int alivc_common_size_icon_53 = 2131165454;
        public static int alivc_common_size_icon_60 = 2131165455;
        public static int alivc_common_size_icon_70 = 2131165456;
        public static int alivc_common_size_icon_80 = 2131165457;
        public static int alivc_common_size_icon_87 = 2131165458;
        public static int alivc_common_size_icon_90 = 2131165459;
        public static int alivc_common_size_progress_28 = 2131165460;
        public static int alivc_common_size_progress_40 = 2131165461;
        public static int alivc_common_size_progress_80 = 2131165462;
        public static int alivc_common_width_btn_100 = 2131165463;
        public static int alivc_common_width_group_246 = 2131165464;
        public static int alivc_common_width_group_300 = 2131165465;
        public static int alivc_common_width_group_82 = 2131165466;
        public static int alivc_common_width_icon_120 = 2131165467;
        public static int alivc_common_width_icon_17 = 2131165468;
        public static int alivc_common_width_icon_200 = 2131165469;
        public static int alivc_common_width_icon_44 = 2131165470;
        public static int alivc_common_width_progress_200 = 2131165471;
        public static int alivc_common_width_progress_70 = 2131165472;
        public static int alivc_common_width_tv_111 = 2131165473;
        public static int alivc_common_width_tv_60 = 2131165474;
        public static int alivc_common_width_tv_70 = 2131165475;
        public static int alivc_common_width_tv_80 = 2131165476;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int alivc_commen_dialog_progress_background_shape = 2131230850;
        public static int alivc_common_dialog_circle_progress_background = 2131230851;
        public static int alivc_common_rv_divider_gray_vertical = 2131230852;
        public static int alivc_dialog_bg = 2131230861;
        public static int alivc_dialog_bg_translucent = 2131230862;

        private drawable() {
        }
    }

    public static final class id {
        public static int alivc_common_dialog_recyclerview = 2131361914;
        public static int alivc_tv_cancel = 2131361916;
        public static int alivc_tv_name = 2131361917;
        public static int alivc_tv_sure = 2131361918;
        public static int alivc_wheelView_dialog = 2131361919;
        public static int bnb_item_badge = 2131362342;
        public static int bnb_item_icon = 2131362343;
        public static int bnb_item_text = 2131362344;
        public static int contentWrap = 2131362700;
        public static int iv_dialog_icon = 2131364252;
        public static int iv_dialog_progress = 2131364253;
        public static int load_more_load_end_view = 2131364573;
        public static int load_more_load_fail_view = 2131364574;
        public static int load_more_loading_view = 2131364575;
        public static int loading_progress = 2131364578;
        public static int loading_text = 2131364579;
        public static int pb_dialog_progress = 2131364976;
        public static int tv_cancel = 2131365765;
        public static int tv_confirm = 2131365791;
        public static int tv_dialog_message = 2131365855;
        public static int tv_dialog_progress = 2131365856;
        public static int tv_dialog_title = 2131365857;
        public static int tv_prompt = 2131366012;

        private id() {
        }
    }

    public static final class layout {
        public static int alivc_common_dialog_alert_custom = 2131558631;
        public static int alivc_common_dialog_circle_progress = 2131558632;
        public static int alivc_common_dialog_progress = 2131558633;
        public static int alivc_common_dialog_rv_selector_item = 2131558634;
        public static int alivc_common_dialog_tip = 2131558635;
        public static int alivc_common_dialogfragment_selector = 2131558636;
        public static int alivc_common_dialogfragment_wheelview = 2131558637;
        public static int alivc_quick_view_load_more = 2131558650;
        public static int dialog_alert_custom = 2131558884;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int alivc_common_icon_circle_progress = 2131755008;
        public static int icon_delete_tips = 2131755399;

        private mipmap() {
        }
    }

    public static final class string {
        public static int alivc_common_cancel = 2131951925;
        public static int alivc_common_confirm = 2131951926;
        public static int alivc_common_creating_video_remind = 2131951927;
        public static int alivc_common_device_memory_not_enough = 2131951928;
        public static int alivc_common_download = 2131951929;
        public static int alivc_common_loading = 2131951930;
        public static int alivc_common_loading_end = 2131951931;
        public static int alivc_common_no_camera_permission = 2131951932;
        public static int alivc_common_no_free_memory = 2131951933;
        public static int alivc_common_no_permission = 2131951934;
        public static int alivc_common_no_read_external_storage_permission = 2131951935;
        public static int alivc_common_no_read_phone_state_permission = 2131951936;
        public static int alivc_common_no_record_audio_permission = 2131951937;
        public static int alivc_common_no_record_bluetooth_permission = 2131951938;
        public static int alivc_common_no_write_external_storage_permission = 2131951939;
        public static int alivc_common_note = 2131951940;
        public static int alivc_common_operate_fail = 2131951941;
        public static int alivc_common_operate_success = 2131951942;
        public static int aliyun_common_cancel = 2131952040;
        public static int aliyun_common_confirm = 2131952041;
        public static int aliyun_common_update_app = 2131952042;
        public static int aliyun_common_updating = 2131952043;

        private string() {
        }
    }

    public static final class style {
        public static int CustomDialogStyle = 2132017481;
        public static int Dialog = 2132017484;
        public static int Dialog_Animation = 2132017485;
        public static int TipDialog = 2132017999;

        private style() {
        }
    }

    public static final class styleable {
        public static int BottomNavigationBar_bnb_anim = 0;
        public static int BottomNavigationBar_bnb_layoutId = 1;
        public static int BottomNavigationBar_bnb_scale_ratio = 2;
        public static int BottomNavigationBar_bnb_selectedColor = 3;
        public static int BottomNavigationBar_bnb_unSelectedColor = 4;
        public static int LoadingView_android_color = 0;
        public static int LoadingView_loading_view_size = 1;
        public static int QuViewRoundAngleImageView_roundHeight = 0;
        public static int QuViewRoundAngleImageView_roundWidth = 1;
        public static int SwitchButton_hasShadow = 0;
        public static int SwitchButton_isOpened = 1;
        public static int SwitchButton_offColor = 2;
        public static int SwitchButton_offColorDark = 3;
        public static int SwitchButton_primaryColor = 4;
        public static int SwitchButton_primaryColorDark = 5;
        public static int SwitchButton_ratioAspect = 6;
        public static int SwitchButton_shadowColor = 7;
        public static int WheelView_android_gravity = 0;
        public static int WheelView_npv_AlternativeHint = 1;
        public static int WheelView_npv_AlternativeTextArrayWithMeasureHint = 2;
        public static int WheelView_npv_AlternativeTextArrayWithoutMeasureHint = 3;
        public static int WheelView_npv_DividerColor = 4;
        public static int WheelView_npv_DividerHeight = 5;
        public static int WheelView_npv_DividerMarginLeft = 6;
        public static int WheelView_npv_DividerMarginRight = 7;
        public static int WheelView_npv_EmptyItemHint = 8;
        public static int WheelView_npv_HintText = 9;
        public static int WheelView_npv_ItemPaddingHorizental = 10;
        public static int WheelView_npv_ItemPaddingVertical = 11;
        public static int WheelView_npv_MarginEndOfHint = 12;
        public static int WheelView_npv_MarginStartOfHint = 13;
        public static int WheelView_npv_MaxValue = 14;
        public static int WheelView_npv_MinValue = 15;
        public static int WheelView_npv_ShowCount = 16;
        public static int WheelView_npv_ShowDivider = 17;
        public static int WheelView_npv_TextArray = 18;
        public static int WheelView_npv_TextColorHint = 19;
        public static int WheelView_npv_TextColorNormal = 20;
        public static int WheelView_npv_TextColorSelected = 21;
        public static int WheelView_npv_TextSizeHint = 22;
        public static int WheelView_npv_TextSizeNormal = 23;
        public static int WheelView_npv_TextSizeSelected = 24;
        public static int WheelView_npv_WrapSelectorWheel = 25;
        public static int WheelView_wv_autoFitTextSize = 26;
        public static int WheelView_wv_curtainColor = 27;
        public static int WheelView_wv_curved = 28;
        public static int WheelView_wv_curvedArcDirection = 29;
        public static int WheelView_wv_curvedArcDirectionFactor = 30;
        public static int WheelView_wv_cyclic = 31;
        public static int WheelView_wv_dividerColor = 32;
        public static int WheelView_wv_dividerHeight = 33;
        public static int WheelView_wv_dividerOffsetY = 34;
        public static int WheelView_wv_dividerPadding = 35;
        public static int WheelView_wv_dividerType = 36;
        public static int WheelView_wv_isShowCurtain = 37;
        public static int WheelView_wv_leftText = 38;
        public static int WheelView_wv_leftTextColor = 39;
        public static int WheelView_wv_leftTextGravity = 40;
        public static int WheelView_wv_leftTextMarginRight = 41;
        public static int WheelView_wv_leftTextSize = 42;
        public static int WheelView_wv_lineSpacing = 43;
        public static int WheelView_wv_maxSelectedPosition = 44;
        public static int WheelView_wv_minSelectedPosition = 45;
        public static int WheelView_wv_minTextSize = 46;
        public static int WheelView_wv_normalTextColor = 47;
        public static int WheelView_wv_refractRatio = 48;
        public static int WheelView_wv_rightText = 49;
        public static int WheelView_wv_rightTextColor = 50;
        public static int WheelView_wv_rightTextGravity = 51;
        public static int WheelView_wv_rightTextMarginLeft = 52;
        public static int WheelView_wv_rightTextSize = 53;
        public static int WheelView_wv_selectedPosition = 54;
        public static int WheelView_wv_selectedTextColor = 55;
        public static int WheelView_wv_showDivider = 56;
        public static int WheelView_wv_textAlign = 57;
        public static int WheelView_wv_textPadding = 58;
        public static int WheelView_wv_textPaddingLeft = 59;
        public static int WheelView_wv_textPaddingRight = 60;
        public static int WheelView_wv_textSize = 61;
        public static int WheelView_wv_visibleItems = 62;
        public static int[] BottomNavigationBar = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873};
        public static int[] LoadingView = new int[]{16843173, 2130969731};
        public static int[] QuViewRoundAngleImageView = new int[]{2130970232, 2130970234};
        public static int[] SwitchButton = new int[]{2130969377, 2130969493, 2130969942, 2130969943, 2130970067, 2130970068, 2130970190, 2130970267};
        public static int[] WheelView = new int[]{16842927, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936, 2130969937, 2130969938, 2130969939, 2130970751, 2130970752, 2130970753, 2130970754, 2130970755, 2130970756, 2130970757, 2130970758, 2130970759, 2130970760, 2130970761, 2130970762, 2130970763, 2130970764, 2130970765, 2130970766, 2130970767, 2130970768, 2130970769, 2130970770, 2130970771, 2130970772, 2130970773, 2130970774, 2130970775, 2130970776, 2130970777, 2130970778, 2130970779, 2130970780, 2130970781, 2130970782, 2130970783, 2130970784, 2130970785, 2130970786, 2130970787};

        private styleable() {
        }
    }

    public static final class xml {
        public static int provider_paths = 2132148228;

        private xml() {
        }
    }
}
