package com.belbefen.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static int an_app_background = 2131099753;
        public static int background = 2131099769;
        public static int black = 2131099804;
        public static int blue3399FF = 2131099807;
        public static int blueFF3399FF = 2131099808;
        public static int bottom_bg = 2131099814;
        public static int colorAccent = 2131099850;
        public static int colorPrimary = 2131099851;
        public static int colorPrimaryDark = 2131099852;
        public static int color_000000_A80 = 2131099857;
        public static int color_03C1CA = 2131099877;
        public static int color_047CFE = 2131099878;
        public static int color_04828F = 2131099879;
        public static int color_0BBBCE = 2131099881;
        public static int color_171717 = 2131099885;
        public static int color_17BEDC = 2131099886;
        public static int color_1F1F1F = 2131099889;
        public static int color_212121 = 2131099891;
        public static int color_242424 = 2131099892;
        public static int color_262537 = 2131099894;
        public static int color_262626_A40 = 2131099895;
        public static int color_2c2c2c = 2131099898;
        public static int color_333333 = 2131099902;
        public static int color_41_262537 = 2131099908;
        public static int color_41_FFCC33 = 2131099909;
        public static int color_424242 = 2131099910;
        public static int color_4D000000 = 2131099914;
        public static int color_51_FF9E23 = 2131099921;
        public static int color_535353 = 2131099922;
        public static int color_58C1D6 = 2131099926;
        public static int color_5C5C60 = 2131099928;
        public static int color_5C627F = 2131099929;
        public static int color_666666 = 2131099933;
        public static int color_777777 = 2131099944;
        public static int color_828687 = 2131099950;
        public static int color_8B9899 = 2131099955;
        public static int color_989898 = 2131099962;
        public static int color_ACACAC = 2131099970;
        public static int color_AEAEAE = 2131099973;
        public static int color_C0C0C0 = 2131099980;
        public static int color_CCCBCE = 2131099983;
        public static int color_CCCCCC = 2131099984;
        public static int color_DFE0E2 = 2131099990;
        public static int color_E4E9E9 = 2131099997;
        public static int color_E9E9E9 = 2131100006;
        public static int color_EDF5F5 = 2131100013;
        public static int color_EE5F66 = 2131100015;
        public static int color_EF2511 = 2131100016;
        public static int color_EFEFEF = 2131100017;
        public static int color_EFFAFF = 2131100019;
        public static int color_F4F4F4 = 2131100028;
        public static int color_F5F5F5 = 2131100029;
        public static int color_F5FEFF = 2131100034;
        public static int color_F7F7F7 = 2131100036;
        public static int color_F7FCFC = 2131100039;
        public static int color_F9F9F9 = 2131100045;
        public static int color_FAFAFA = 2131100051;
        public static int color_FF0B0B = 2131100063;
        public static int color_FF3300 = 2131100064;
        public static int color_FF4801 = 2131100065;
        public static int color_FF610B = 2131100067;
        public static int color_FF7200 = 2131100068;
        public static int color_FF9E23 = 2131100071;
        public static int color_FFBF33 = 2131100074;
        public static int color_eeeeee = 2131100096;
        public static int color_level1 = 2131100107;
        public static int color_level3 = 2131100108;
        public static int dark_red = 2131100128;
        public static int goldenCC6633 = 2131100241;
        public static int gray212121 = 2131100242;
        public static int gray666666 = 2131100243;
        public static int grayCCCCCC = 2131100244;
        public static int grayE8E8E8 = 2131100245;
        public static int grayF9F9F9 = 2131100246;
        public static int grayff333333 = 2131100251;
        public static int grayff666666 = 2131100252;
        public static int grayff999999 = 2131100253;
        public static int grayffcccccc = 2131100254;
        public static int grayfff4f4f4 = 2131100255;
        public static int grayfff9f9f9 = 2131100256;
        public static int greenff00cc00 = 2131100257;
        public static int home_search_titlecolor1 = 2131100270;
        public static int home_search_titlecolor2 = 2131100271;
        public static int home_shadow_click = 2131100272;
        public static int home_shadow_color = 2131100273;
        public static int home_tab_selected = 2131100275;
        public static int home_tab_unselected = 2131100276;
        public static int icj_green = 2131100281;
        public static int icj_heise = 2131100282;
        public static int icj_orange = 2131100283;
        public static int icj_red = 2131100284;
        public static int light_red = 2131100286;
        public static int orangeFF6600 = 2131100925;
        public static int orangeFF6633 = 2131100926;
        public static int orangeffff3300 = 2131100927;
        public static int photopicker_background = 2131100936;
        public static int price_line = 2131100988;
        public static int red = 2131101002;
        public static int redffff0000 = 2131101003;
        public static int transparent = 2131101087;
        public static int uncompleted_color = 2131101117;
        public static int uncompleted_text_color = 2131101118;
        public static int video_ok_font_color = 2131101134;
        public static int white = 2131101135;

        private color() {
        }
    }

    public static final class drawable {
        public static int tab_indicator = 2131232900;
        public static int tab_indicator_15 = 2131232901;

        private drawable() {
        }
    }

    public static final class font {
        public static int source_medium = 2131296256;
        public static int source_regular = 2131296257;

        private font() {
        }
    }

    public static final class id {
        public static int iv_indicator = 2131364294;
        public static int tv_tab_title = 2131366069;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_tablayout_custom = 2131559449;

        private layout() {
        }
    }
}
