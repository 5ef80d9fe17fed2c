package androidx.lifecycle.extensions;

public final class R {
    private R() {}

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772011;

        private anim() {}
    }

    public static final class attr {
        public static int alpha = 2130968638;
        public static int font = 2130969343;
        public static int fontProviderAuthority = 2130969345;
        public static int fontProviderCerts = 2130969346;
        public static int fontProviderFetchStrategy = 2130969347;
        public static int fontProviderFetchTimeout = 2130969348;
        public static int fontProviderPackage = 2130969349;
        public static int fontProviderQuery = 2130969350;
        public static int fontStyle = 2130969352;
        public static int fontVariationSettings = 2130969353;
        public static int fontWeight = 2130969354;
        public static int ttcIndex = 2130970671;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100922;
        public static int notification_icon_bg_color = 2131100923;
        public static int ripple_material_light = 2131101005;
        public static int secondary_text_default_material_light = 2131101007;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165511;
        public static int compat_button_inset_vertical_material = 2131165512;
        public static int compat_button_padding_horizontal_material = 2131165513;
        public static int compat_button_padding_vertical_material = 2131165514;
        public static int compat_control_corner_material = 2131165515;
        public static int compat_notification_large_icon_max_height = 2131165516;
        public static int compat_notification_large_icon_max_width = 2131165517;
        public static int notification_action_icon_size = 2131167879;
        public static int notification_action_text_size = 2131167880;
        public static int notification_big_circle_margin = 2131167881;
        public static int notification_content_margin_start = 2131167882;
        public static int notification_large_icon_height = 2131167883;
        public static int notification_large_icon_width = 2131167884;
        public static int notification_main_column_padding_top = 2131167885;
        public static int notification_media_narrow_margin = 2131167886;
        public static int notification_right_icon_size = 2131167887;
        public static int notification_right_side_padding_top = 2131167888;
        public static int notification_small_icon_background_padding = 2131167889;
        public static int notification_small_icon_size_as_large = 2131167890;
        public static int notification_subtext_size = 2131167891;
        public static int notification_top_pad = 2131167892;
        public static int notification_top_pad_large_text = 2131167893;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131232282;
        public static int notification_bg = 2131232283;
        public static int notification_bg_low = 2131232284;
        public static int notification_bg_low_normal = 2131232285;
        public static int notification_bg_low_pressed = 2131232286;
        public static int notification_bg_normal = 2131232287;
        public static int notification_bg_normal_pressed = 2131232288;
        public static int notification_icon_background = 2131232289;
        public static int notification_template_icon_bg = 2131232291;
        public static int notification_template_icon_low_bg = 2131232292;
        public static int notification_tile_bg = 2131232293;
        public static int notify_panel_notification_icon_bg = 2131232295;

        private drawable() {}
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361820;
        public static int accessibility_custom_action_0 = 2131361821;
        public static int accessibility_custom_action_1 = 2131361822;
        public static int accessibility_custom_action_10 = 2131361823;
        public static int accessibility_custom_action_11 = 2131361824;
        public static int accessibility_custom_action_12 = 2131361825;
        public static int accessibility_custom_action_13 = 2131361826;
        public static int accessibility_custom_action_14 = 2131361827;
        public static int accessibility_custom_action_15 = 2131361828;
        public static int accessibility_custom_action_16 = 2131361829;
        public static int accessibility_custom_action_17 = 2131361830;
        public static int accessibility_custom_action_18 = 2131361831;
        public static int accessibility_custom_action_19 = 2131361832;
        public static int accessibility_custom_action_2 = 2131361833;
        public static int accessibility_custom_action_20 = 2131361834;
        public static int accessibility_custom_action_21 = 2131361835;
        public static int accessibility_custom_action_22 = 2131361836;
        public static int accessibility_custom_action_23 = 2131361837;
        public static int accessibility_custom_action_24 = 2131361838;
        public static int accessibility_custom_action_25 = 2131361839;
        public static int accessibility_custom_action_26 = 2131361840;
        public static int accessibility_custom_action_27 = 2131361841;
        public static int accessibility_custom_action_28 = 2131361842;
        public static int accessibility_custom_action_29 = 2131361843;
        public static int accessibility_custom_action_3 = 2131361844;
        public static int accessibility_custom_action_30 = 2131361845;
        public static int accessibility_custom_action_31 = 2131361846;
        public static int accessibility_custom_action_4 = 2131361847;
        public static int accessibility_custom_action_5 = 2131361848;
        public static int accessibility_custom_action_6 = 2131361849;
        public static int accessibility_custom_action_7 = 2131361850;
        public static int accessibility_custom_action_8 = 2131361851;
        public static int accessibility_custom_action_9 = 2131361852;
        public static int action_container = 2131361866;
        public static int action_divider = 2131361868;
        public static int action_image = 2131361869;
        public static int action_text = 2131361876;
        public static int actions = 2131361877;
        public static int async = 2131362235;
        public static int blocking = 2131362338;
        public static int chronometer = 2131362481;
        public static int dialog_button = 2131362767;
        public static int forever = 2131363029;
        public static int fragment_container_view_tag = 2131363035;
        public static int icon = 2131363178;
        public static int icon_group = 2131363181;
        public static int info = 2131364125;
        public static int italic = 2131364161;
        public static int line1 = 2131364432;
        public static int line3 = 2131364434;
        public static int normal = 2131364901;
        public static int notification_background = 2131364906;
        public static int notification_main_column = 2131364907;
        public static int notification_main_column_container = 2131364908;
        public static int right_icon = 2131365148;
        public static int right_side = 2131365150;
        public static int tag_accessibility_actions = 2131365479;
        public static int tag_accessibility_clickable_spans = 2131365480;
        public static int tag_accessibility_heading = 2131365481;
        public static int tag_accessibility_pane_title = 2131365482;
        public static int tag_screen_reader_focusable = 2131365487;
        public static int tag_transition_group = 2131365489;
        public static int tag_unhandled_key_event_manager = 2131365490;
        public static int tag_unhandled_key_listeners = 2131365491;
        public static int text = 2131365501;
        public static int text2 = 2131365503;
        public static int time = 2131365541;
        public static int title = 2131365548;
        public static int visible_removing_fragment_view_tag = 2131366527;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427397;

        private integer() {}
    }

    public static final class layout {
        public static int custom_dialog = 2131558858;
        public static int notification_action = 2131559570;
        public static int notification_action_tombstone = 2131559571;
        public static int notification_template_custom_big = 2131559578;
        public static int notification_template_icon_group = 2131559579;
        public static int notification_template_part_chronometer = 2131559583;
        public static int notification_template_part_time = 2131559584;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131954502;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017699;
        public static int TextAppearance_Compat_Notification_Info = 2132017700;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017702;
        public static int TextAppearance_Compat_Notification_Time = 2132017705;
        public static int TextAppearance_Compat_Notification_Title = 2132017707;
        public static int Widget_Compat_NotificationActionContainer = 2132018078;
        public static int Widget_Compat_NotificationActionText = 2132018079;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name;
        public static int Fragment_android_tag = 2;
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968638, 2130969581};
        public static int[] FontFamily = {2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
                2130969351};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969343, 2130969352,
                2130969353, 2130969354, 2130970671};
        public static int[] Fragment = {16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = {16842755, 16842961};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};

        private styleable() {}
    }
}
