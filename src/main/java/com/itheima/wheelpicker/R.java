package com.itheima.wheelpicker;

/**
 * 自动生成的资源常量（由 AAPT 在编译时生成）。
 */
public final class R {
    private R() {
    }

    /**
     * 数组资源常量。
     */
    public static final class array {
        public static int WheelArrayDefault = 2130903040;
        public static int WheelArrayWeek = 2130903041;

        private array() {
        }
    }

    /**
     * 属性资源常量。
     */
    public static final class attr {
        public static int wheel_atmospheric = 2130970712;
        public static int wheel_curtain = 2130970713;
        public static int wheel_curtain_color = 2130970714;
        public static int wheel_curved = 2130970715;
        public static int wheel_cyclic = 2130970716;
        public static int wheel_data = 2130970717;
        public static int wheel_indicator = 2130970718;
        public static int wheel_indicator_color = 2130970719;
        public static int wheel_indicator_size = 2130970720;
        public static int wheel_item_align = 2130970721;
        public static int wheel_item_space = 2130970722;
        public static int wheel_item_text_color = 2130970723;
        public static int wheel_item_text_size = 2130970724;
        public static int wheel_maximum_width_text = 2130970725;
        public static int wheel_maximum_width_text_position = 2130970726;
        public static int wheel_same_width = 2130970727;
        public static int wheel_selected_item_position = 2130970728;
        public static int wheel_selected_item_text_color = 2130970729;
        public static int wheel_visible_item_count = 2130970730;

        private attr() {
        }
    }

    /**
     * 尺寸常量。
     */
    public static final class dimen {
        public static int WheelIndicatorSize = 2131165184;
        public static int WheelItemSpace = 2131165185;
        public static int WheelItemTextSize = 2131165186;
        public static int WheelMargins = 2131165187;

        private dimen() {
        }
    }

    /**
     * ID 常量。
     */
    public static final class id {
        public static int center = 2131362436;
        public static int left = 2131364414;
        public static int right = 2131365145;
        public static int wheel_date_picker_day = 2131366591;
        public static int wheel_date_picker_day_tv = 2131366592;
        public static int wheel_date_picker_month = 2131366593;
        public static int wheel_date_picker_month_tv = 2131366594;
        public static int wheel_date_picker_year = 2131366595;
        public static int wheel_date_picker_year_tv = 2131366596;

        private id() {
        }
    }

    /**
     * 布局常量。
     */
    public static final class layout {
        public static int view_wheel_date_picker = 2131559801;

        private layout() {
        }
    }

    /**
     * 字符串资源常量。
     */
    public static final class string {
        public static int Day = 2131951616;
        public static int Month = 2131951617;
        public static int Year = 2131951637;

        private string() {
        }
    }

    /**
     * 资源数组常量。
     */
    public static final class styleable {
        public static int[] WheelPicker = {
            2130970712, 2130970713, 2130970714,
            2130970715, 2130970716, 2130970717,
            2130970718, 2130970719, 2130970720,
            2130970721, 2130970722, 2130970723,
            2130970724, 2130970725, 2130970726,
            2130970727, 2130970728, 2130970729,
            2130970730
        };
        public static int WheelPicker_wheel_atmospheric;
        public static int WheelPicker_wheel_curtain = 1;
        public static int WheelPicker_wheel_curtain_color = 2;
        public static int WheelPicker_wheel_curved = 3;
        public static int WheelPicker_wheel_cyclic = 4;
        public static int WheelPicker_wheel_data = 5;
        public static int WheelPicker_wheel_indicator = 6;
        public static int WheelPicker_wheel_indicator_color = 7;
        public static int WheelPicker_wheel_indicator_size = 8;
        public static int WheelPicker_wheel_item_align = 9;
        public static int WheelPicker_wheel_item_space = 10;
        public static int WheelPicker_wheel_item_text_color = 11;
        public static int WheelPicker_wheel_item_text_size = 12;
        public static int WheelPicker_wheel_maximum_width_text = 13;
        public static int WheelPicker_wheel_maximum_width_text_position = 14;
        public static int WheelPicker_wheel_same_width = 15;
        public static int WheelPicker_wheel_selected_item_position = 16;
        public static int WheelPicker_wheel_selected_item_text_color = 17;
        public static int WheelPicker_wheel_visible_item_count = 18;

        private styleable() {
        }
    }
}
