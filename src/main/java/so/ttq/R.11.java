package so.ttq;

public final class R {

    public static final class styleable {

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

        private styleable() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int file_paths = 2132148225;
        public static int local_config = 2132148226;
        public static int network_security_config = 2132148227;
        public static int record_keys = 2132148229;

        private xml() {}
    }
}
