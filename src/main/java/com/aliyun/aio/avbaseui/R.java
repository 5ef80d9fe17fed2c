package com.aliyun.aio.avbaseui;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class anim {
        public static int ugsv_anim_layout_bottom_out = 2130772068;
        public static int ugsv_anim_trans_from_bottom = 2130772069;

        private anim() {
        }
    }

    public static final class attr {
        public static int imageDisable = 2130969439;
        public static int imageEnable = 2130969440;
        public static int isShowText = 2130969495;
        public static int itemName = 2130969553;
        public static int leftImageBackground = 2130969698;
        public static int leftImageSrc = 2130969699;
        public static int progress = 2130970069;
        public static int progressType = 2130970076;
        public static int rightImageBackground = 2130970209;
        public static int rightImageSrc = 2130970210;
        public static int ringBgColor = 2130970213;
        public static int ringFgColor = 2130970214;
        public static int ringWidth = 2130970215;
        public static int showLeftView = 2130970296;
        public static int showRightView = 2130970299;
        public static int showTitle = 2130970302;
        public static int statusEnable = 2130970430;
        public static int textColor = 2130970534;
        public static int textColorDisable = 2130970536;
        public static int textColorEnable = 2130970537;
        public static int textSize = 2130970555;
        public static int title = 2130970591;

        private attr() {
        }
    }

    public static final class drawable {
        public static int av_list_item_bg = 2131231079;
        public static int av_list_item_fg = 2131231080;
        public static int av_list_item_selector = 2131231081;
        public static int av_loading_dialog_bg = 2131231082;
        public static int av_loading_dialog_icon = 2131231083;
        public static int av_progress_horizontal_shape = 2131231086;
        public static int av_seekbar_drawable = 2131231087;
        public static int av_toast_bg = 2131231088;

        private drawable() {
        }
    }

    public static final class id {
        public static int av_actionbar_left_image = 2131362244;
        public static int av_actionbar_right_image = 2131362245;
        public static int av_actionbar_title = 2131362246;
        public static int av_base_main_recyclerView = 2131362247;
        public static int av_base_title = 2131362248;
        public static int av_list_item_desc = 2131362249;
        public static int av_list_item_image = 2131362250;
        public static int av_list_item_more = 2131362251;
        public static int av_list_item_title = 2131362252;
        public static int av_loading_dialog_icon = 2131362253;
        public static int av_loading_dialog_tip = 2131362254;
        public static int av_panel_item_image = 2131362261;
        public static int av_panel_item_text = 2131362262;
        public static int av_picker_view = 2131362263;
        public static int bottom_sheet = 2131362353;
        public static int bottom_sheet_container = 2131362354;
        public static int cancel_button = 2131362428;
        public static int container = 2131362694;
        public static int coordinator = 2131362712;
        public static int fill = 2131362970;
        public static int no = 2131364895;
        public static int ok_button = 2131364922;
        public static int stroke = 2131365431;
        public static int text_title = 2131365524;
        public static int touch_outside = 2131365595;
        public static int yes = 2131366680;

        private id() {
        }
    }

    public static final class layout {
        public static int av_actionbar_layout = 2131558769;
        public static int av_activity_list_layout = 2131558770;
        public static int av_base_dialog_bottom_sheet = 2131558771;
        public static int av_base_list_item = 2131558772;
        public static int av_common_picker_dialog = 2131558773;
        public static int av_loading_dialog_layout = 2131558774;
        public static int av_panel_item_view = 2131558776;
        public static int av_toast_view = 2131558777;

        private layout() {
        }
    }

    public static final class string {
        public static int av_common_cancel = 2131952181;
        public static int av_common_confirm = 2131952182;

        private string() {
        }
    }

    public static final class style {
        public static int AIO_BaseDialog = 2132017152;
        public static int AIO_BottomSheetDialog = 2132017153;
        public static int AVActionBar_Style = 2132017154;
        public static int AV_Common_Dialog_Style = 2132017157;
        public static int AV_ProgressBar_Horizontal_Style = 2132017158;
        public static int ugsv_bottom_dialog_animation = 2132018411;

        private style() {
        }
    }

    public static final class styleable {
        public static int AVCircleProgressView_isShowText = 0;
        public static int AVCircleProgressView_progress = 1;
        public static int AVCircleProgressView_progressType = 2;
        public static int AVCircleProgressView_ringBgColor = 3;
        public static int AVCircleProgressView_ringFgColor = 4;
        public static int AVCircleProgressView_ringWidth = 5;
        public static int AVCircleProgressView_textColor = 6;
        public static int AVCircleProgressView_textSize = 7;
        public static int AVPanelItemView_imageDisable = 0;
        public static int AVPanelItemView_imageEnable = 1;
        public static int AVPanelItemView_itemName = 2;
        public static int AVPanelItemView_statusEnable = 3;
        public static int AVPanelItemView_textColorDisable = 4;
        public static int AVPanelItemView_textColorEnable = 5;
        public static int av_actionbar_leftImageBackground = 0;
        public static int av_actionbar_leftImageSrc = 1;
        public static int av_actionbar_rightImageBackground = 2;
        public static int av_actionbar_rightImageSrc = 3;
        public static int av_actionbar_showLeftView = 4;
        public static int av_actionbar_showRightView = 5;
        public static int av_actionbar_showTitle = 6;
        public static int av_actionbar_title = 7;
        public static int[] AVCircleProgressView = {2130969495, 2130970069, 2130970076, 2130970213, 2130970214, 2130970215, 2130970534, 2130970555};
        public static int[] AVPanelItemView = {2130969439, 2130969440, 2130969553, 2130970430, 2130970536, 2130970537};
        public static int[] av_actionbar = {2130969698, 2130969699, 2130970209, 2130970210, 2130970296, 2130970299, 2130970302, 2130970591};

        private styleable() {
        }
    }
}
