/*
 * Holds a fixed catalogue of user-action identifiers for the analysis package. Each entry pairs a
 * snake_case actionCode string with a human-readable Chinese actionName. Entries are grouped under
 * comments by the screen, popup or feature they belong to. The enum has no state beyond these two
 * immutable, non-null strings and runs no logic. Callers pick a constant and read its properties.
 * Kotlin also gives every entry a name and an ordinal from its position, so PEER_VIDEO_LIKE has
 * name "PEER_VIDEO_LIKE", ordinal 1 and actionCode "peer_video_like".
 */
package so.ttqv2.repository.entity.analysis

/**
 * 埋点动作代码枚举
 */
enum class ActionCode(val actionCode: String, val actionName: String) {
    
    // 同伴社区模块
    PEER_VIDEO_OPEN("peer_video_open", "同伴社区视频打开"),
    /**
     * The positive action and its undo are separate entries with separate codes, not one code with
     * a flag. A tally of likes is "peer_video_like" events minus "peer_video_cancel_like" events.
     * For example, three likes and one cancel give a net of two.
     */
    PEER_VIDEO_LIKE("peer_video_like", "同伴社区视频点赞"),
    /**
     * The compiler checks only that constant names are unique. Neither actionCode nor actionName
     * is checked for duplicates, so a new entry needs a code string not already used anywhere in
     * this enum.
     */
    PEER_VIDEO_CANCEL_LIKE("peer_video_cancel_like", "同伴社区视频取消点赞"),
    /**
     * Commenting and deleting a comment follow the same pairing as like and cancel-like. A
     * deletion is its own event, so a net comment count needs both codes.
     */
    PEER_VIDEO_COMMENT("peer_video_comment", "同伴社区视频评论"),
    PEER_VIDEO_DELETE_COMMENT("peer_video_delete_comment", "同伴社区视频删除评论"),
    /**
     * Sharing a video is recorded once here. The share target chosen afterwards has its own codes
     * in the PEER_VIDEO_SHARE_POPUP group further down.
     */
    PEER_VIDEO_SHARE("peer_video_share", "同伴社区视频转发"),
    PEER_VIDEO_GIFT("peer_video_gift", "同伴社区视频打赏"),
    PEER_VIDEO_COLLECT("peer_video_collect", "同伴社区视频收藏"),
    PEER_VIDEO_CANCEL_COLLECT("peer_video_cancel_collect", "同伴社区视频取消收藏"),
    /**
     * Open and close are separate codes. Any view duration must be computed from the two events by
     * whatever consumes them, because the enum carries no timing.
     */
    PEER_VIDEO_CLOSE("peer_video_close", "同伴社区视频关闭"),
    /**
     * This records a swipe gesture rather than a tap, but it is stored the same way as every other
     * entry: as a plain code string.
     */
    PEER_VIDEO_UPSLIDE("peer_video_upslide", "同伴社区视频向上滑动"),
    /**
     * Opening a friend from a video and from a humor post (PEER_HUMOR_OPEN_FRIEND) are distinct
     * codes. Counting all friend opens needs both.
     */
    PEER_VIDEO_OPEN_FRIEND("peer_video_open_friend", "同伴社区视频查看好友"),
    
    /**
     * The humor-post entries repeat the video verbs under a peer_humor_ prefix. Video OPEN, CLOSE
     * and UPSLIDE have no humor counterpart, so any mapping from a video entry to its humor twin
     * must handle those three.
     */
    PEER_HUMOR_LIKE("peer_humor_like", "同伴社区心情帖子点赞"),
    PEER_HUMOR_CANCEL_LIKE("peer_humor_cancel_like", "同伴社区心情帖子取消点赞"),
    PEER_HUMOR_COMMENT("peer_humor_comment", "同伴社区心情帖子评论"),
    PEER_HUMOR_DELETE_COMMENT("peer_humor_delete_comment", "同伴社区心情帖子删除评论"),
    PEER_HUMOR_SHARE("peer_humor_share", "同伴社区心情帖子转发"),
    PEER_HUMOR_GIFT("peer_humor_gift", "同伴社区心情帖子打赏"),
    PEER_HUMOR_COLLECT("peer_humor_collect", "同伴社区心情帖子收藏"),
    /**
     * Every humor verb here has a video twin in the block above. The code strings differ only in
     * the peer_video_ versus peer_humor_ prefix.
     */
    PEER_HUMOR_CANCEL_COLLECT("peer_humor_cancel_collect", "同伴社区心情帖子取消收藏"),
    PEER_HUMOR_OPEN_FRIEND("peer_humor_open_friend", "同伴社区心情帖子查看好友"),
    
    /**
     * This entry sits in no page group, and its code has no page prefix.
     */
    FRIEND_ATTENTION("friend_attention", "好友关注"),
    
    // 搜索页面
    SEARCH_PAGE_CLICK_SEARCH("search_page_click_search", "点击搜索"),
    /**
     * Each search result category has its own click code instead of one code with a category
     * argument. A new result category therefore needs a new entry.
     */
    SEARCH_PAGE_CLICK_COMPANION("search_page_click_companion", "点击同伴"),
    SEARCH_PAGE_CLICK_VIDEO("search_page_click_video", "点击视频"),
    SEARCH_PAGE_CLICK_ARTICLE("search_page_click_article", "点击文章"),
    SEARCH_PAGE_CLICK_PRODUCT("search_page_click_product", "点击商品"),
    SEARCH_PAGE_CLICK_FOOD("search_page_click_food", "点击食物"),
    SEARCH_PAGE_CLICK_LECTURE_HALL("search_page_click_lecture_hall", "点击讲堂"),
    SEARCH_PAGE_CLICK_COURSE("search_page_click_course", "点击课程"),
    SEARCH_PAGE_CLICK_USER("search_page_click_user", "点击用户"),
    /**
     * The actionCode is the constant name lowercased. Code that sends it reads actionCode, because
     * the constant name itself is never transmitted by this enum.
     */
    SEARCH_PAGE_CLICK_BLOOD_GLUCOSE_RECORD("search_page_click_blood_glucose_record", "点击血糖记录"),
    
    // 签到页面
    SIGN_IN_PAGE_CLICK_INTEGRAL_EXCHANGE("sign_in_page_click_integral_exchange", "点击积分兑换"),
    /**
     * Make-up sign-in, lottery and the two task lists are separate codes within the sign-in group.
     * None of them shares a code with the lottery page below.
     */
    SIGN_IN_PAGE_CLICK_MAKE_UP_SIGN_IN("sign_in_page_click_make_up_sign_in", "点击补签"),
    SIGN_IN_PAGE_CLICK_LOTTERY("sign_in_page_click_lottery", "点击抽奖"),
    SIGN_IN_PAGE_CLICK_DAILY_TASKS("sign_in_page_click_daily_tasks", "点击每日任务"),
    SIGN_IN_PAGE_CLICK_NEWBIE_TASKS("sign_in_page_click_newbie_tasks", "点击新手任务"),
    /**
     * This click is a different event from SIGN_IN_PAGE_CLICK_INTEGRAL_EXCHANGE above, with its
     * own code, even though both concern exchange.
     */
    SIGN_IN_PAGE_CLICK_TO_EXCHANGE("sign_in_page_click_to_exchange", "点击去兑换"),
    
    // 抽奖页面
    LOTTERY_PAGE_CLICK_MY_PRIZES("lottery_page_click_my_prizes", "点击我的奖品"),
    
    // 设置页面
    SETTINGS_PAGE_CLICK_ACCOUNT_SETTINGS("settings_page_click_account_settings", "点击账号设置"),
    /**
     * Each settings row has one code. The pages these rows open have their own groups below, with
     * codes that start with the sub-page name.
     */
    SETTINGS_PAGE_CLICK_ACCOUNT_SECURITY("settings_page_click_account_security", "点击账户与安全"),
    SETTINGS_PAGE_CLICK_SHIPPING_ADDRESS("settings_page_click_shipping_address", "点击收货地址"),
    SETTINGS_PAGE_CLICK_PRIVACY_SETTINGS("settings_page_click_privacy_settings", "点击隐私设置"),
    
    // 账号设置页面
    ACCOUNT_SETTINGS_PAGE_CLICK_AVATAR("account_settings_page_click_avatar", "点击头像"),
    /**
     * Each editable profile field gets its own code, so one field can be counted without the
     * others.
     */
    ACCOUNT_SETTINGS_PAGE_CLICK_NICKNAME("account_settings_page_click_nickname", "点击昵称"),
    ACCOUNT_SETTINGS_PAGE_CLICK_BIO("account_settings_page_click_bio", "点击个人简介"),
    ACCOUNT_SETTINGS_PAGE_CLICK_BASIC_INFO("account_settings_page_click_basic_info", "点击基本信息"),
    ACCOUNT_SETTINGS_PAGE_CLICK_ACCOUNT_IDENTITY("account_settings_page_click_account_identity", "点击账号身份"),
    
    // 账户安全页面
    ACCOUNT_SECURITY_PAGE_CLICK_PHONE_BINDING("account_security_page_click_phone_binding", "点击手机绑定"),
    /**
     * Phone binding, password, payment password and account cancellation are independent codes. An
     * account-security report must list all four to be complete.
     */
    ACCOUNT_SECURITY_PAGE_CLICK_PASSWORD_SETTING("account_security_page_click_password_setting", "点击密码设置"),
    ACCOUNT_SECURITY_PAGE_CLICK_CANDY_BEANS_PAYMENT_PASSWORD("account_security_page_click_candy_beans_payment_password", "点击糖豆支付密码"),
    ACCOUNT_SECURITY_PAGE_CLICK_CANCEL_ACCOUNT("account_security_page_click_cancel_account", "点击注销账号"),
    
    // 隐私设置页面
    PRIVACY_SETTINGS_PAGE_CLICK_HOME_ANIMATION_SOUND("privacy_settings_page_click_home_animation_sound", "点击首页动画声音"),
    PRIVACY_SETTINGS_PAGE_CLICK_SYSTEM_PROMPT_SOUND("privacy_settings_page_click_system_prompt_sound", "点击系统提示声音"),
    /**
     * Toggle clicks carry no on/off value. Only the click itself is identified, so the resulting
     * switch state is not part of the code.
     */
    PRIVACY_SETTINGS_PAGE_CLICK_DO_NOT_DISTURB("privacy_settings_page_click_do_not_disturb", "点击消息免打扰"),
    PRIVACY_SETTINGS_PAGE_CLICK_BLACKLIST_MANAGEMENT("privacy_settings_page_click_blacklist_management", "点击黑名单管理"),
    PRIVACY_SETTINGS_PAGE_CLICK_GESTURE_PASSWORD("privacy_settings_page_click_gesture_password", "点击手势密码"),
    PRIVACY_SETTINGS_PAGE_CLICK_AGE_DISPLAYED("privacy_settings_page_click_age_displayed", "点击糖龄已显示"),
    /**
     * Like the other privacy-settings rows, this records the click on the option, not whether the
     * option ended up enabled.
     */
    PRIVACY_SETTINGS_PAGE_CLICK_CLOSE_PERSONALIZED_RECOMMENDATION("privacy_settings_page_click_close_personalized_recommendation", "点击关闭个性化推荐"),
    
    // 我的页面
    MY_PAGE_CLICK_SCAN("my_page_click_scan", "点击扫一扫"),
    /**
     * The "my" page group is the largest block. Each menu item has its own my_page_click_ code, so
     * adding a menu item means adding an entry here.
     */
    MY_PAGE_CLICK_SETTINGS("my_page_click_settings", "点击设置"),
    MY_PAGE_CLICK_EDIT_BUTTON("my_page_click_edit_button", "点击编辑按钮"),
    MY_PAGE_CLICK_MEMBER_CENTER("my_page_click_member_center", "点击会员中心"),
    MY_PAGE_CLICK_ACTIVATE_IMMEDIATELY("my_page_click_activate_immediately", "点击立即开通"),
    MY_PAGE_CLICK_RECHARGE_RECORDS("my_page_click_recharge_records", "点击充值记录"),
    MY_PAGE_CLICK_RECHARGE_POINTS_EXCHANGE("my_page_click_recharge_points_exchange", "点击充值/积分兑换"),
    /**
     * This click opens the moments area, whose inner clicks use the separate moments_page_ codes
     * below.
     */
    MY_PAGE_CLICK_MOMENTS("my_page_click_moments", "点击动态"),
    MY_PAGE_CLICK_INTEGRAL("my_page_click_integral", "点击积分"),
    MY_PAGE_CLICK_COUPONS("my_page_click_coupons", "点击优惠券"),
    /**
     * The display name is the same as MOMENTS_PAGE_CLICK_COLLECT, but the codes differ. Any
     * grouping by actionName alone would merge clicks from two pages.
     */
    MY_PAGE_CLICK_COLLECT("my_page_click_collect", "点击收藏"),
    MY_PAGE_CLICK_MALL_ORDERS("my_page_click_mall_orders", "点击商城订单"),
    MY_PAGE_CLICK_COURSE_ORDERS("my_page_click_course_orders", "点击课程订单"),
    MY_PAGE_CLICK_MEMBER_ORDERS("my_page_click_member_orders", "点击会员订单"),
    MY_PAGE_CLICK_ADDRESS_MANAGEMENT("my_page_click_address_management", "点击地址管理"),
    MY_PAGE_CLICK_E_MEDICAL_RECORDS("my_page_click_e_medical_records", "点击电子病历"),
    MY_PAGE_CLICK_FOLLOW_UP_FORMS("my_page_click_follow_up_forms", "点击复诊单"),
    MY_PAGE_CLICK_NUTRITION_REPORTS("my_page_click_nutrition_reports", "点击营养报告"),
    /**
     * Several records and reports on this page have twins on other pages under different codes.
     * For example, the electronic medical records click exists here and as
     * HOME_PAGE_CLICK_ELECTRONIC_MEDICAL_RECORDS.
     */
    MY_PAGE_CLICK_BLOOD_GLUCOSE_REPORTS("my_page_click_blood_glucose_reports", "点击血糖报告"),
    MY_PAGE_CLICK_TREATMENT_PLANS("my_page_click_treatment_plans", "点击治疗方案"),
    MY_PAGE_CLICK_BLOOD_SUGAR_GOALS("my_page_click_blood_sugar_goals", "点击控糖目标"),
    MY_PAGE_CLICK_FAMILY_LINKS("my_page_click_family_links", "点击亲情链接"),
    MY_PAGE_CLICK_PRESCRIPTION_RECORDS("my_page_click_prescription_records", "点击处方记录"),
    MY_PAGE_CLICK_DAILY_SUMMARY("my_page_click_daily_summary", "点击每日日结"),
    MY_PAGE_CLICK_SMART_DEVICES("my_page_click_smart_devices", "点击智能设备"),
    MY_PAGE_CLICK_SYSTEM_NOTIFICATIONS("my_page_click_system_notifications", "点击系统通知"),
    MY_PAGE_CLICK_ARTICLE_INTERACTIONS("my_page_click_article_interactions", "点击文章互动"),
    /**
     * This shares its display name with LOTTERY_PAGE_CLICK_MY_PRIZES. The codes
     * "my_page_click_my_prizes" and "lottery_page_click_my_prizes" keep the two entry points
     * apart.
     */
    MY_PAGE_CLICK_MY_PRIZES("my_page_click_my_prizes", "点击我的奖品"),
    MY_PAGE_CLICK_RECOMMEND_FRIENDS("my_page_click_recommend_friends", "点击推荐好友"),
    MY_PAGE_CLICK_CUSTOMER_SERVICE_CENTER("my_page_click_customer_service_center", "点击客服中心"),
    
    // 动态页面
    MOMENTS_PAGE_CLICK_FOLLOW("moments_page_click_follow", "点击关注"),
    /**
     * Follow, fans, collect and footprint are the counters row of the moments page. Each has its
     * own code.
     */
    MOMENTS_PAGE_CLICK_FANS("moments_page_click_fans", "点击粉丝"),
    MOMENTS_PAGE_CLICK_COLLECT("moments_page_click_collect", "点击收藏"),
    MOMENTS_PAGE_CLICK_FOOTPRINT("moments_page_click_footprint", "点击足迹"),
    MOMENTS_PAGE_CLICK_MY_MOMENTS("moments_page_click_my_moments", "点击我的动态"),
    MOMENTS_PAGE_CLICK_MY_PRIVATE_CHAT("moments_page_click_my_private_chat", "点击我的私聊"),
    MOMENTS_PAGE_CLICK_MY_PARTICIPATIONS("moments_page_click_my_participations", "点击我参与的"),
    MOMENTS_PAGE_CLICK_COMMENTS_ON_ME("moments_page_click_comments_on_me", "点击评论我"),
    /**
     * The display name contains an at sign. Any consumer that treats that character specially in
     * actionName must escape it.
     */
    MOMENTS_PAGE_CLICK_MENTIONS_ME("moments_page_click_mentions_me", "点击@我"),
    /**
     * The display name contains an ampersand. Wherever actionName is placed into a URL query
     * string or markup, it must be escaped, or the value will be split.
     */
    MOMENTS_PAGE_CLICK_LIKES_REWARDS("moments_page_click_likes_rewards", "点击赞&赏"),
    
    // 积分页面
    INTEGRAL_PAGE_CLICK_INTEGRAL_MALL("integral_page_click_integral_mall", "点击积分商城"),
    /**
     * Exchanging points for beans from this page is a different code from the sign-in page
     * exchange clicks.
     */
    INTEGRAL_PAGE_CLICK_EXCHANGE_CANDY_BEANS("integral_page_click_exchange_candy_beans", "点击去兑换糖豆"),
    
    // 优惠券页面
    COUPONS_PAGE_CLICK_TO_USE("coupons_page_click_to_use", "点击去使用"),
    /**
     * The coupons page under "my" uses the coupons_page_ prefix. The shop's coupon page uses
     * coupon_page_, so the two groups do not share codes.
     */
    COUPONS_PAGE_CLICK_VIEW_HISTORY_COUPONS("coupons_page_click_view_history_coupons", "点击查看历史优惠券"),
    
    // 地址管理页面
    ADDRESS_MANAGEMENT_PAGE_CLICK_ADD("address_management_page_click_add", "点击添加"),
    /**
     * Add, edit and delete on addresses are separate codes. An edit is not recorded as a delete
     * plus an add.
     */
    ADDRESS_MANAGEMENT_PAGE_CLICK_EDIT("address_management_page_click_edit", "点击编辑"),
    ADDRESS_MANAGEMENT_PAGE_CLICK_DELETE("address_management_page_click_delete", "点击删除"),
    
    // 电子病历页面
    E_MEDICAL_RECORDS_PAGE_CLICK_VIEW_MORE_ARCHIVES("e_medical_records_page_click_view_more_archives", "点击查看更多档案"),
    /**
     * This entry is listed under the medical records section, but its code starts with
     * more_archives_popup_. A filter on e_medical_records_page_ alone would not include it.
     */
    MORE_ARCHIVES_POPUP_CLICK_CREATE("more_archives_popup_click_create", "点击创建"),
    
    // 血糖报告页面
    BLOOD_GLUCOSE_REPORT_CLICK_OPEN_WITH_OTHER_APPS("blood_glucose_report_click_open_with_other_apps", "点击用其他应用打开"),
    /**
     * Opening the report in another app and sending it are distinct codes for the same report
     * page.
     */
    BLOOD_GLUCOSE_REPORT_CLICK_SEND("blood_glucose_report_click_send", "点击发送"),
    
    // 控糖目标页面
    BLOOD_SUGAR_GOALS_PAGE_CLICK_QUESTION_MARK("blood_sugar_goals_page_click_question_mark", "点击问号"),
    
    // 亲情链接页面
    FAMILY_LINKS_PAGE_CLICK_SHARE_WITH_FAMILY_FRIENDS("family_links_page_click_share_with_family_friends", "点击分享给亲友"),
    
    // 智能设备页面
    SMART_DEVICES_PAGE_CLICK_MICRO_STRATEGY_BLOOD_GLUCOSE_METER("smart_devices_page_click_micro_strategy_blood_glucose_meter", "点击微策血糖仪"),
    /**
     * One entry per device tile. A new device on this page needs a new entry, because the device
     * is encoded in the code string rather than passed separately.
     */
    SMART_DEVICE_PAGE_CLICK_XIAOTANGYI("smart_device_page_click_xiaotangyi", "点击小糖医"),
    SMART_DEVICE_PAGE_CLICK_WEITAI_PATCH_PUMP("smart_device_page_click_weitai_patch_pump", "点击微泰贴泵"),
    SMART_DEVICE_PAGE_CLICK_DYNAMIC_BLOOD_GLUCOSE_METER("smart_device_page_click_dynamic_blood_glucose_meter", "点击动态血糖仪"),
    SMART_DEVICE_PAGE_CLICK_SMART_FOOD_SCALE("smart_device_page_click_smart_food_scale", "点击智能食物称"),
    SMART_DEVICE_PAGE_CLICK_URINE_DOCTOR_TEST_PAPER("smart_device_page_click_urine_doctor_test_paper", "点击尿大夫试纸检测"),
    SMART_DEVICE_PAGE_CLICK_KAILIAN_LE_PUMP("smart_device_page_click_kailian_le_pump", "点击凯联乐泵"),
    SMART_DEVICE_PAGE_CLICK_KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR("smart_device_page_click_kailian_yinnuo_electronic_insulin_injector", "点击凯联茵诺电子胰岛素注射笔"),
    
    // 智能食物秤页面
    SMART_FOOD_SCALE_PAGE_CLICK_BUY_IN_SHOP("smart_food_scale_page_click_buy_in_shop", "点击去商城购买一台"),
    
    // 微策血糖仪页面
    WEILCE_BLOOD_GLUCOSE_METER_PAGE_CLICK_HISTORY("weilce_blood_glucose_meter_page_click_history", "点击历史"),
    /**
     * Bind, buy-in-shop and tutorial clicks recur on several device pages, each with a
     * page-specific code. A total across all devices has to sum the matching entries of every
     * device group.
     */
    WEILCE_BLOOD_GLUCOSE_METER_PAGE_CLICK_BIND_DEVICE("weilce_blood_glucose_meter_page_click_bind_device", "点击绑定设备"),
    WEILCE_BLOOD_GLUCOSE_METER_PAGE_CLICK_BUY_IN_SHOP("weilce_blood_glucose_meter_page_click_buy_in_shop", "点击去商城购买一台"),
    WEILCE_BLOOD_GLUCOSE_METER_PAGE_CLICK_VIEW_TUTORIAL("weilce_blood_glucose_meter_page_click_view_tutorial", "点击查看使用教程"),
    
    // 小糖医页面
    XIAOTANGYI_PAGE_CLICK_BIND_DEVICE("xiaotangyi_page_click_bind_device", "点击绑定设备"),
    XIAOTANGYI_PAGE_CLICK_BUY_IN_SHOP("xiaotangyi_page_click_buy_in_shop", "点击去商城购买一台"),
    XIAOTANGYI_PAGE_CLICK_VIEW_TUTORIAL("xiaotangyi_page_click_view_tutorial", "点击查看使用教程"),
    
    // 微泰贴泵页面
    WEITAI_PATCH_PUMP_PAGE_CLICK_BIND_DEVICE("weitai_patch_pump_page_click_bind_device", "点击绑定设备"),
    /**
     * Reading data from the device is recorded as a click on the page. Nothing in the enum reports
     * whether the read succeeded.
     */
    WEITAI_PATCH_PUMP_PAGE_CLICK_READ_DATA_FROM_DEVICE("weitai_patch_pump_page_click_read_data_from_device", "点击从设备读取数据"),
    WEITAI_PATCH_PUMP_PAGE_CLICK_DAILY_COMPARISON("weitai_patch_pump_page_click_daily_comparison", "点击+每日对比"),
    WEITAI_PATCH_PUMP_PAGE_CLICK_DAILY_COMPARISON_CLICK_DAILY_COMPARISON("weitai_patch_pump_page_click_daily_comparison_click_daily_comparison", "点击+每日对比_+每日对比"),
    
    // 尿大夫试纸检测页面
    URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_TAKE_PHOTO("urine_doctor_test_paper_page_click_take_photo", "点击拍照"),
    /**
     * The five test-paper page actions each have one code. Taking a photo and viewing the record
     * history are counted separately.
     */
    URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_PRODUCT_INTRODUCTION("urine_doctor_test_paper_page_click_product_introduction", "点击产品介绍"),
    URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_COLOR_CARD("urine_doctor_test_paper_page_click_color_card", "点击比色卡"),
    URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_TEST_RECORD("urine_doctor_test_paper_page_click_test_record", "点击检测记录"),
    URINE_DOCTOR_TEST_PAPER_PAGE_CLICK_BUY_IN_SHOP("urine_doctor_test_paper_page_click_buy_in_shop", "点击去商城购买"),
    
    // 凯联乐泵页面
    KAILIAN_LE_PUMP_PAGE_CLICK_BIND_DEVICE("kailian_le_pump_page_click_bind_device", "点击绑定设备"),
    /**
     * Each pump record list has its own code, so views of daily totals, large doses, base rates
     * and alarms can be told apart.
     */
    KAILIAN_LE_PUMP_PAGE_CLICK_DAILY_TOTAL_RECORDS("kailian_le_pump_page_click_daily_total_records", "点击日总记录"),
    KAILIAN_LE_PUMP_PAGE_CLICK_LARGE_DOSE_RECORDS("kailian_le_pump_page_click_large_dose_records", "点击大剂量记录"),
    KAILIAN_LE_PUMP_PAGE_CLICK_BASE_RATE_RECORDS("kailian_le_pump_page_click_base_rate_records", "点击基础率记录"),
    KAILIAN_LE_PUMP_PAGE_CLICK_ALARM_RECORDS("kailian_le_pump_page_click_alarm_records", "点击报警记录"),
    KAILIAN_LE_PUMP_PAGE_CLICK_BUY_IN_SHOP("kailian_le_pump_page_click_buy_in_shop", "点击去商城购买一台"),
    
    // 凯联茵诺电子胰岛素注射笔页面
    KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_HISTORY("kailian_yinnuo_electronic_insulin_injector_page_click_history", "点击历史"),
    /**
     * The injector page has history, bind and buy-in-shop clicks in the same pattern as the other
     * device pages.
     */
    KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_BIND_DEVICE("kailian_yinnuo_electronic_insulin_injector_page_click_bind_device", "点击绑定设备"),
    KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_INJECTION("kailian_yinnuo_electronic_insulin_injector_page_click_buy_in_injection", "执行输注"),
    KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE_CLICK_BUY_IN_SHOP("kailian_yinnuo_electronic_insulin_injector_page_click_buy_in_shop", "点击去商城购买一台"),
    
    // 客服中心页面
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_SHOP_CUSTOMER_SERVICE("customer_service_center_page_click_shop_customer_service", "点击商城客服"),
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_PHONE_CUSTOMER_SERVICE("customer_service_center_page_click_phone_customer_service", "点击电话客服"),
    /**
     * Each help-center row is a separate code. The two "how to" guides are distinguished only by
     * the code suffix.
     */
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_APP_FEEDBACK("customer_service_center_page_click_app_feedback", "点击app问题反馈"),
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_POINTS_RULES("customer_service_center_page_click_points_rules", "点击积分规则"),
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_HOW_TO_BIND_XIAOTANGYI("customer_service_center_page_click_how_to_bind_xiaotangyi", "点击如何绑定小糖医"),
    CUSTOMER_SERVICE_CENTER_PAGE_CLICK_HOW_TO_FAMILY_LINK("customer_service_center_page_click_how_to_family_link", "点击如何亲情链接"),
    
    // 记录血糖页面
    LOG_BLOOD_GLUCOSE_PAGE_CLICK_SAVE("log_blood_glucose_page_click_save", "点击保存"),
    
    // 血糖日历页面
    BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_TOGGLE_BLOOD_GLUCOSE_DISPLAY("blood_glucose_calendar_page_click_toggle_blood_glucose_display", "点击血糖展示开关"),
    /**
     * This shares the display name "点击记血糖" with HOME_PAGE_CLICK_LOG_BLOOD_GLUCOSE. The codes
     * differ by page prefix, so the entry point can be told apart.
     */
    BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_LOG_BLOOD_GLUCOSE_BUTTON("blood_glucose_calendar_page_click_log_blood_glucose_button", "点击记血糖"),
    BLOOD_GLUCOSE_CALENDAR_PAGE_CLICK_HISTORY_RECORDS("blood_glucose_calendar_page_click_history_records", "点击历史记录"),
    
    // 血糖曲线页面
    BLOOD_GLUCOSE_CURVE_PAGE_CLICK_SHARE_BUTTON("blood_glucose_curve_page_click_share_button", "点击分享按钮"),
    /**
     * Share and full-screen on the curve page are distinct from the share codes of the fingertip
     * page and of the peer popups.
     */
    BLOOD_GLUCOSE_CURVE_PAGE_CLICK_FULL_SCREEN_BUTTON("blood_glucose_curve_page_click_full_screen_button", "点击全屏按钮"),
    
    // 血糖历史记录页面
    BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_CURVE("blood_glucose_history_records_page_click_curve", "点击曲线"),
    /**
     * Curve, table, data and chart are separate view-switch codes for the history page.
     */
    BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_TABLE("blood_glucose_history_records_page_click_table", "点击表格"),
    BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_DATA("blood_glucose_history_records_page_click_data", "点击数据"),
    BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE_CLICK_CHART("blood_glucose_history_records_page_click_chart", "点击血糖分析"),
    
    // 血糖数据页面
    BLOOD_GLUCOSE_DATA_PAGE_CLICK_DELETE_BLOOD_GLUCOSE_RECORD("blood_glucose_data_page_click_delete_blood_glucose_record", "点击删除血糖记录"),
    /**
     * Deleting and editing a glucose record are separate codes, and neither one reuses the log
     * page save code.
     */
    BLOOD_GLUCOSE_DATA_PAGE_CLICK_EDIT_BLOOD_GLUCOSE("blood_glucose_data_page_click_edit_blood_glucose", "点击编辑血糖"),
    
    // 指尖血糖页面
    FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_SHARE("fingertip_blood_glucose_page_click_share", "点击分享"),
    FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_ENTER_GLYCATED_HEMOGLOBIN_RECORDS("fingertip_blood_glucose_page_click_enter_glycated_hemoglobin_records", "点击进入糖化记录"),
    /**
     * Adding a record from this page is a different code from
     * GLYCATED_HEMOGLOBIN_RECORDS_PAGE_CLICK_ADD. Counting every addition needs both.
     */
    FINGERTIP_BLOOD_GLUCOSE_PAGE_CLICK_ADD_GLYCATED_HEMOGLOBIN_RECORD("fingertip_blood_glucose_page_click_add_glycated_hemoglobin_record", "点击添加记录"),
    
    // 糖化血红蛋白记录页面
    GLYCATED_HEMOGLOBIN_RECORDS_PAGE_CLICK_ADD("glycated_hemoglobin_records_page_click_add", "点击添加"),
    /**
     * Joining the drift activity is the only non-add action on this records page.
     */
    GLYCATED_HEMOGLOBIN_RECORDS_PAGE_CLICK_JOIN_GLYCATED_DRIFT("glycated_hemoglobin_records_page_click_join_glycated_drift", "点击参加糖化漂流"),
    
    // 首页
    HOME_PAGE_CLICK_SIGN_IN("home_page_click_sign_in", "点击签到"),
    /**
     * The display name matches ASK_DOCTOR_PAGE_CLICK_MY_PROFILE, but the home page and ask-doctor
     * page codes differ.
     */
    HOME_PAGE_CLICK_MY("home_page_click_my", "点击我的"),
    HOME_PAGE_CLICK_MASCOT("home_page_click_mascot", "点击吉祥物"),
    HOME_PAGE_CLICK_STEP_RANKING("home_page_click_step_ranking", "点击查看步数排行榜"),
    /**
     * This is a separate entry from HOME_BANNER near the end. That entry has the code
     * "home_banner" and a different display name, so the two are counted apart.
     */
    HOME_PAGE_CLICK_BANNER("home_page_click_banner", "点击banner"),
    HOME_PAGE_CLICK_QUICK_MEDICAL_CONSULTATION("home_page_click_quick_medical_consultation", "点击快速问医"),
    HOME_PAGE_CLICK_LOG_BLOOD_GLUCOSE("home_page_click_log_blood_glucose", "点击记血糖"),
    HOME_PAGE_CLICK_BLOOD_GLUCOSE_CALENDAR("home_page_click_blood_glucose_calendar", "点击血糖日历"),
    /**
     * Each device binding shortcut on the home page is its own entry. Adding a shortcut means
     * adding a code rather than passing the device as a parameter.
     */
    HOME_PAGE_CLICK_SILICON_DYNAMIC_BINDING("home_page_click_silicon_dynamic_binding", "点击硅基动感绑定"),
    HOME_PAGE_CLICK_KAILIAN_LE_PUMP_BINDING("home_page_click_kailian_le_pump_binding", "点击凯联乐泵绑定"),
    HOME_PAGE_CLICK_FINGERTIP_BLOOD_GLUCOSE_BINDING("home_page_click_fingertip_blood_glucose_binding", "点击指尖血糖绑定"),
    HOME_PAGE_CLICK_WEITAI_DYNAMIC_BINDING("home_page_click_weitai_dynamic_binding", "点击微泰动态绑定"),
    HOME_PAGE_CLICK_OU_TAI_DYNAMIC_BINDING("home_page_click_ou_tai_dynamic_binding", "点击欧泰动态绑定"),
    HOME_PAGE_CLICK_SAN_NUO_AI_KAN_BINDING("home_page_click_san_nuo_ai_kan_binding", "点击三诺爱看绑定"),
    HOME_PAGE_CLICK_DYNAMIC_BLOOD_GLUCOSE_CLOUD_BINDING("home_page_click_dynamic_blood_glucose_cloud_binding", "点击动态血糖云绑定"),
    HOME_PAGE_CLICK_BLOOD_GLUCOSE_WATCH("home_page_click_blood_glucose_watch", "点击血糖手表"),
    HOME_PAGE_CLICK_DYNAMIC_MORE_BUTTON("home_page_click_dynamic_more_button", "点击动态更多按钮"),
    HOME_PAGE_CLICK_CARBOHYDRATE_CALCULATION("home_page_click_carbohydrate_calculation", "点击碳水计算"),
    /**
     * These calculator entries keep their abbreviations in both the code and the display name. No
     * expanded form is stored here.
     */
    HOME_PAGE_CLICK_TDD_CALCULATION("home_page_click_tdd_calculation", "点击TDD计算"),
    HOME_PAGE_CLICK_ICR_CALCULATION("home_page_click_icr_calculation", "点击ICR计算"),
    HOME_PAGE_CLICK_ISF_CALCULATION("home_page_click_isf_calculation", "点击ISF计算"),
    HOME_PAGE_CLICK_THREE_MEALS_INTAKE("home_page_click_three_meals_intake", "点击三餐摄入"),
    HOME_PAGE_CLICK_HIGH_RISK_SCREENING("home_page_click_high_risk_screening", "点击高危筛查"),
    HOME_PAGE_CLICK_FOOD_LIBRARY("home_page_click_food_library", "点击食物库"),
    HOME_PAGE_CLICK_AI_RECOGNIZE_FOOD("home_page_click_ai_recognize_food", "点击AI识食物"),
    HOME_PAGE_CLICK_TANG_QUAN_FM("home_page_click_tang_quan_fm", "点击糖圈FM"),
    HOME_PAGE_CLICK_POINTS_MALL("home_page_click_points_mall", "点击积分商城"),
    HOME_PAGE_CLICK_MANAGEMENT_CENTER("home_page_click_management_center", "点击管理中心"),
    /**
     * The growth curve and base-rate entries are home shortcuts. They use home_page_click_ codes
     * even where a similar action exists elsewhere.
     */
    HOME_PAGE_CLICK_GROWTH_CURVE("home_page_click_growth_curve", "点击生长曲线"),
    HOME_PAGE_CLICK_BASE_RATE_SEGMENTS("home_page_click_base_rate_segments", "点击基础率分段"),
    HOME_PAGE_CLICK_ELECTRONIC_MEDICAL_RECORDS("home_page_click_electronic_medical_records", "点击电子病历"),
    HOME_PAGE_CLICK_FOLLOW_UP_RECORDS("home_page_click_follow_up_records", "点击复诊单"),
    HOME_PAGE_CLICK_TOP_DOCTORS_TYPE_1("home_page_click_top_doctors_type_1", "点击1型名医"),
    HOME_PAGE_CLICK_MEDICAL_INSURANCE_SUMMARY("home_page_click_medical_insurance_summary", "点击医保汇总"),
    HOME_PAGE_CLICK_STEP_COUNT_EXERCISE("home_page_click_step_count_exercise", "点击记步运动"),
    HOME_PAGE_CLICK_FEATURED_TOPICS("home_page_click_featured_topics", "点击精选专题"),
    /**
     * The four "view more" entries cover separate home sections. Each section's more-link is
     * counted on its own.
     */
    HOME_PAGE_CLICK_MEMBER_MALL_VIEW_MORE("home_page_click_member_mall_view_more", "点击会员商城查看更多"),
    HOME_PAGE_CLICK_TOP_DOCTOR_LIVE_VIEW_MORE("home_page_click_top_doctor_live_view_more", "点击名医直播查看更多"),
    HOME_PAGE_CLICK_FEATURED_COURSES_VIEW_MORE("home_page_click_featured_courses_view_more", "点击精选好课查看更多"),
    HOME_PAGE_CLICK_TODAY_ARTICLES_VIEW_MORE("home_page_click_today_articles_view_more", "点击今日文章查看更多"),
    /**
     * Unlike the surrounding click entries, this one identifies a scroll that brings a section
     * into view. SHOP_PAGE_SCROLL_PRODUCT_LIST_VISIBLE follows the same scroll pattern.
     */
    HOME_PAGE_SCROLL_PEER_COMMUNITY_VISIBLE("home_page_scroll_peer_community_visible", "滑动同伴社区可见"),
    HOME_PAGE_CLICK_PEER_COMMUNITY_POST("home_page_click_peer_community_post", "点击同伴社区帖子"),
    /**
     * This covers a tap on a floating popup on the home page. It is separate from HOME_POP_UP at
     * the end of the enum.
     */
    HOME_PAGE_CLICK_NEW_USER_JOIN_GROUP_POPUP("home_page_click_new_user_join_group_popup", "点击新用户的申请入群悬浮窗"),
    
    // 导航栏
    NAVIGATION_SWITCH_HOME("navigation_switch_home", "切换首页"),
    /**
     * The five NAVIGATION_SWITCH_ entries cover bottom-level tab switches. Switches inside a tab,
     * such as learning or peer square tabs, have their own page-prefixed codes.
     */
    NAVIGATION_SWITCH_PEER("navigation_switch_peer", "切换同伴"),
    NAVIGATION_SWITCH_ASK_DOCTOR("navigation_switch_ask_doctor", "切换问医"),
    NAVIGATION_SWITCH_LEARNING("navigation_switch_learning", "切换学习"),
    NAVIGATION_SWITCH_SHOP("navigation_switch_shop", "切换商城"),
    
    // 同伴页面
    PEER_PAGE_CLICK_PERSONAL_UPDATES("peer_page_click_personal_updates", "点击个人动态"),
    PEER_PAGE_CLICK_POST("peer_page_click_post", "点击发帖"),
    /**
     * The code here is "aaps_china", without the peer_page_ prefix the constant name carries.
     * ActionCode.valueOf accepts only "PEER_PAGE_AAPS_CHINA" and throws IllegalArgumentException
     * for "aaps_china", so resolving a received code requires searching entries by actionCode.
     */
    PEER_PAGE_AAPS_CHINA("aaps_china", "顶部切换到AAPS中国"),
    PEER_PAGE_SWITCH_VIDEO("peer_page_switch_video", "切换视频"),
    
    // 同伴广场页面
    PEER_SQUARE_PAGE_CLICK_BANNER("peer_square_page_click_banner", "点击banner"),
    /**
     * Banner, topic and post taps on the square page are separate from the home page
     * peer-community post click.
     */
    PEER_SQUARE_PAGE_CLICK_TOPIC("peer_square_page_click_topic", "点击话题"),
    PEER_SQUARE_PAGE_CLICK_POST("peer_square_page_click_post", "点击帖子"),
    PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_FEATURED("peer_square_page_square_page_switch_featured", "切换精选"),
    PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_VIDEO("peer_square_page_square_page_switch_video", "切换视频"),
    PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_QUESTION("peer_square_page_square_page_switch_question", "切换提问"),
    PEER_SQUARE_PAGE_SQUARE_PAGE_SWITCH_POLL("peer_square_page_square_page_switch_poll", "切换投票"),
    
    // 同伴分享弹窗
    PEER_SHARE_POPUP_CLICK_PEER("peer_share_popup_click_peer", "点击同伴"),
    /**
     * Each share target has its own code in this popup. The same targets reappear in the video and
     * product share popups under different codes, so per-target totals must combine all three
     * groups.
     */
    PEER_SHARE_POPUP_CLICK_WECHAT("peer_share_popup_click_wechat", "点击微信"),
    PEER_SHARE_POPUP_CLICK_WECHAT_MOMENTS("peer_share_popup_click_wechat_moments", "点击朋友圈"),
    PEER_SHARE_POPUP_CLICK_QQ("peer_share_popup_click_qq", "点击QQ"),
    PEER_SHARE_POPUP_CLICK_QZONE("peer_share_popup_click_qzone", "点击QQ空间"),
    
    // 同伴视频页面
    PEER_VIDEO_LIST_CLICK_SEARCH("peer_video_list_click_search", "点击搜索"),
    PEER_VIDEO_LIST_CLICK_PUBLISH("peer_video_list_click_publish", "点击发布"),
    /**
     * The video list's search, publish and video taps are distinct from the search page codes that
     * share their display names.
     */
    PEER_VIDEO_LIST_CLICK_VIDEO("peer_video_list_click_video", "点击视频"),
    
    // 同伴视频分享弹窗
    PEER_VIDEO_SHARE_POPUP_CLICK_SAVE_VIDEO("peer_video_share_popup_click_save_video", "点击保存视频"),
    PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_PEER("peer_video_share_popup_click_share_peer", "点击分享同伴"),
    PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_WECHAT("peer_video_share_popup_click_share_wechat", "点击分享微信"),
    PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_WECHAT_MOMENTS("peer_video_share_popup_click_share_wechat_moments", "点击分享朋友圈"),
    PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_QQ("peer_video_share_popup_click_share_qq", "点击分享QQ"),
    PEER_VIDEO_SHARE_POPUP_CLICK_SHARE_QZONE("peer_video_share_popup_click_share_qzone", "点击分享QQ空间"),
    /**
     * This playback-speed action is grouped with the share popup entries and uses their
     * peer_video_share_popup_ prefix.
     */
    PEER_VIDEO_SHARE_POPUP_CLICK_SPEED("peer_video_share_popup_click_speed", "点击倍速"),
    
    // 问医页面
    ASK_DOCTOR_PAGE_CLICK_MY_PROFILE("ask_doctor_page_click_my_profile", "点击我的"),
    ASK_DOCTOR_PAGE_CLICK_BANNER_ADVERTISEMENT("ask_doctor_page_click_banner_advertisement", "点击banner广告"),
    /**
     * Opening the banner and closing it are separate codes. A dismissal is its own event, not the
     * absence of a click.
     */
    ASK_DOCTOR_PAGE_CLICK_CLOSE_BANNER_ADVERTISEMENT("ask_doctor_page_click_close_banner_advertisement", "点击关闭banner广告"),
    ASK_DOCTOR_PAGE_CLICK_BLOOD_GLUCOSE_SERVICE("ask_doctor_page_click_blood_glucose_service", "点击血糖服务"),
    ASK_DOCTOR_PAGE_CLICK_ENTER_SERVICE("ask_doctor_page_click_enter_service", "点击进入服务"),
    /**
     * The blood glucose service, enter service and care team clicks are the service entries of the
     * ask-doctor page.
     */
    ASK_DOCTOR_PAGE_CLICK_CARE_TEAM("ask_doctor_page_click_care_team", "点击照护团队"),
    
    // 学习页面
    LEARNING_PAGE_SWITCH_COURSES("learning_page_switch_courses", "切换课程"),
    LEARNING_PAGE_SWITCH_LECTURE_HALL("learning_page_switch_lecture_hall", "切换讲堂"),
    /**
     * The three learning tab switches use learning_page_switch_ codes. Their contents have their
     * own course, lecture hall and article groups.
     */
    LEARNING_PAGE_SWITCH_ARTICLES("learning_page_switch_articles", "切换文章"),
    
    // 课程页面
    COURSE_PAGE_CLICK_PURCHASE_RECORD("course_page_click_purchase_record", "点击购买记录"),
    COURSE_PAGE_CLICK_MY_COURSES("course_page_click_my_courses", "点击我的课程"),
    /**
     * Each course category switch is a separate code. A new category needs a new entry.
     */
    COURSE_PAGE_SWITCH_TREATMENT_PLAN("course_page_switch_treatment_plan", "切换治疗方案"),
    COURSE_PAGE_SWITCH_DIET_AND_NUTRITION("course_page_switch_diet_and_nutrition", "切换饮食营养"),
    COURSE_PAGE_SWITCH_CHILDREN_SECTION("course_page_switch_children_section", "切换儿童专栏"),
    COURSE_PAGE_SWITCH_PSYCHOLOGICAL_THERAPY("course_page_switch_psychological_therapy", "切换心理疗法"),
    COURSE_PAGE_SWITCH_LIFE_SKILLS("course_page_switch_life_skills", "切换生活技巧"),
    COURSE_PAGE_CLICK_ENTER_COURSE("course_page_click_enter_course", "点击进入课程"),
    
    // 讲堂页面
    LECTURE_HALL_PAGE_CLICK_SEARCH("lecture_hall_page_click_search", "点击搜索"),
    LECTURE_HALL_PAGE_CLICK_ENTER_LECTURE_HALL("lecture_hall_page_click_enter_lecture_hall", "点击进入讲堂"),
    
    // 讲堂搜索页面
    LECTURE_SEARCH_PAGE_CLICK_SEARCH_ARTICLE("lecture_search_page_click_search_article", "点击搜索文章"),
    /**
     * Article, lecture hall and FM searches from the lecture search page each have their own code.
     */
    LECTURE_SEARCH_PAGE_CLICK_SEARCH_LECTURE_HALL("lecture_search_page_click_search_lecture_hall", "点击搜索讲堂"),
    LECTURE_SEARCH_PAGE_CLICK_SEARCH_FM("lecture_search_page_click_search_fm", "点击搜索FM"),
    
    // 文章页面
    ARTICLE_PAGE_CLICK_SEARCH("article_page_click_search", "点击搜索"),
    /**
     * The display name "点击搜索" is shared by five entries across the search, video list, lecture
     * hall, article and shop pages. Only actionCode tells them apart.
     */
    ARTICLE_PAGE_CLICK_ENTER_ARTICLE("article_page_click_enter_article", "点击进入文章"),
    
    // 商城页面
    SHOP_PAGE_CLICK_SEARCH("shop_page_click_search", "点击搜索"),
    SHOP_PAGE_CLICK_SHOPPING_CART("shop_page_click_shopping_cart", "点击购物车"),
    SHOP_PAGE_CLICK_CUSTOMER_SERVICE("shop_page_click_customer_service", "点击客服"),
    SHOP_PAGE_CLICK_COUPON("shop_page_click_coupon", "点击优惠券"),
    /**
     * The SHOP_MORE_ codes start with shop_more_, not shop_page_. A filter on shop_page_ alone
     * would leave them out.
     */
    SHOP_MORE_CLICK_FREE_SHIPPING_CARD("shop_more_click_free_shipping_card", "点击包邮卡"),
    SHOP_MORE_CLICK_MEMBER_CENTER("shop_more_click_member_center", "点击会员中心"),
    SHOP_MORE_CLICK_MY_ORDERS("shop_more_click_my_orders", "点击我的订单"),
    SHOP_MORE_CLICK_REVIEW_CENTER("shop_more_click_review_center", "点击评价中心"),
    /**
     * The two banners are told apart only by the trailing number in code and display name. The
     * number marks which banner slot was tapped.
     */
    SHOP_MORE_CLICK_BANNER1("shop_more_click_banner1", "点击banner1"),
    SHOP_MORE_CLICK_GRID_AREA("shop_more_click_grid_area", "点击金刚区"),
    SHOP_MORE_CLICK_BANNER2("shop_more_click_banner2", "点击banner2"),
    SHOP_PAGE_SCROLL_PRODUCT_LIST_VISIBLE("shop_page_scroll_product_list_visible", "滑动商品列表完全可见"),
    /**
     * This is a different code from SHOP_PAGE_CLICK_SHOPPING_CART above, although both name the
     * cart.
     */
    SHOP_PAGE_CLICK_ENTER_SHOPPING_CART("shop_page_click_enter_shopping_cart", "点击进入购物车"),
    
    // 优惠券页面
    COUPON_PAGE_CLICK_COUPON_TO_USE("coupon_page_click_coupon_to_use", "点击优惠券"),
    
    // 商品详情页面
    PRODUCT_DETAIL_PAGE_CLICK_SHARE_PRODUCT("product_detail_page_click_share_product", "点击分享商品"),
    PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_PEER("product_detail_share_popup_click_share_to_peer", "点击分享到同伴"),
    /**
     * The product share popup repeats the five share targets with product_detail_share_popup_
     * codes.
     */
    PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_WECHAT("product_detail_share_popup_click_share_to_wechat", "点击分享到微信"),
    PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_WECHAT_MOMENTS("product_detail_share_popup_click_share_to_wechat_moments", "点击分享到朋友圈"),
    PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_QQ("product_detail_share_popup_click_share_to_qq", "点击分享到QQ"),
    PRODUCT_DETAIL_SHARE_POPUP_CLICK_SHARE_TO_QZONE("product_detail_share_popup_click_share_to_qzone", "点击分享到QQ空间"),
    
    // AI对话页面
    AI_CHAT_PAGE_GUIDE_SKIP("ai_chat_page_guide_skip", "AI功能指引_跳过"),
    /**
     * The two guide entries record the user's choice on the feature guide. Skip and try-now are
     * separate codes.
     */
    AI_CHAT_PAGE_GUIDE_TRY_NOW("ai_chat_page_guide_try_now", "AI功能指引_立即体验"),
    AI_CHAT_PAGE_ENTRY("ai_chat_page_entry", "AI问医入口"),
    /**
     * The entry and chat-switch events have no care counterpart. All eight other AI actions below
     * do.
     */
    AI_CHAT_PAGE_SWITCH_CHAT("ai_chat_page_switch_chat", "切换聊天"),
    AI_CHAT_PAGE_MORE_EMR("ai_chat_page_more_emr", "AI_更多_电子病历"),
    AI_CHAT_PAGE_MORE_BIND_CGM("ai_chat_page_more_bind_cgm", "AI_更多_绑定CGM"),
    AI_CHAT_PAGE_MORE_PRIVACY_SETTINGS("ai_chat_page_more_privacy_settings", "AI_更多_个人隐私"),
    AI_CHAT_PAGE_COPY("ai_chat_page_copy", "AI_复制"),
    AI_CHAT_PAGE_EMR("ai_chat_page_emr", "AI_电子病历"),
    AI_CHAT_PAGE_BIND_CGM("ai_chat_page_bind_cgm", "AI_绑定CGM"),
    /**
     * Each AI action has a care twin further down, with care inserted in the code. For example,
     * "ai_chat_page_call" pairs with "ai_chat_page_care_call".
     */
    AI_CHAT_PAGE_TRANSFER_HUMAN_AGENT("ai_chat_page_transfer_human_agent", "AI_转人工"),
    AI_CHAT_PAGE_CALL("ai_chat_page_call", "AI_拨号"),
    AI_CHAT_PAGE_CARE_MORE_EMR("ai_chat_page_care_more_emr", "照护_ 更多_电子病历"),
    AI_CHAT_PAGE_CARE_MORE_BIND_CGM("ai_chat_page_care_more_bind_cgm", "照护_更多_绑定CGM"),
    AI_CHAT_PAGE_CARE_MORE_PRIVACY_SETTINGS("ai_chat_page_care_more_privacy_settings", "照护_更多_个人隐私"),
    /**
     * The care entries are the counterparts of the eight AI entries above. Together with those
     * eight, the two guide entries, the entry event and the chat switch, this makes twenty entries
     * in the AI chat group.
     */
    AI_CHAT_PAGE_CARE_COPY("ai_chat_page_care_copy", "照护_复制"),
    AI_CHAT_PAGE_CARE_EMR("ai_chat_page_care_emr", "照护_电子病历"),
    AI_CHAT_PAGE_CARE_BIND_CGM("ai_chat_page_care_bind_cgm", "照护_绑定CGM"),
    AI_CHAT_PAGE_CARE_TRANSFER_AGENT("ai_chat_page_care_transfer_agent", "照护_转人工"),
    AI_CHAT_PAGE_CARE_CALL("ai_chat_page_care_call", "照护_拨号"),
    
    // AAPS中国相关
    AAPS_BANNER("aaps_banner", "AAPS中国_点击banner"),
    /**
     * The AAPS_ entries use short aaps_ codes without a page or click segment. Their constant
     * names carry more words than the code strings do.
     */
    AAPS_BANNER_SMALL("aaps_banner_small", "AAPS中国_点击小banner"),
    AAPS_COMMUNITY_NEW("aaps_new", "AAPS中国_帖子列表点最新"),
    AAPS_COMMUNITY_QUESTION("aaps_question", "AAPS中国_帖子列表点提问"),
    AAPS_COMMUNITY_VOTE("aaps_vote", "AAPS中国_帖子列表点投票"),
    /**
     * The detail, forward, comment and like entries use the code prefix "aaps_share_", even though
     * the constant names say COMMUNITY_SHARE.
     */
    AAPS_COMMUNITY_SHARE_DETAIL("aaps_share_detail", "AAPS中国_帖子进入帖子详情"),
    AAPS_COMMUNITY_SHARE_FORWARD("aaps_share_forward", "AAPS中国_帖子分享"),
    AAPS_COMMUNITY_SHARE_COMMENT("aaps_share_comment", "AAPS中国_帖子评论"),
    AAPS_COMMUNITY_SHARE_LIKE("aaps_share_like", "AAPS中国_帖子点赞"),
    /**
     * Like and cancel-like are again separate codes. A net like count for these posts needs both.
     */
    AAPS_COMMUNITY_SHARE_CANCEL_LIKE("aaps_share_cancel_like", "AAPS中国_帖子取消点赞"),
    AAPS_COMMUNITY_SHARE_REWARD("aaps_share_reward", "AAPS中国_帖子赞赏"),
    
    // 应用生命周期相关
    APP_LOGIN("app_login", "登录"),
    APP_OPEN("app_open", "登录"),
    HOME_BANNER("home_banner", "首页banner"),
    /**
     * These banner and popup entries use short codes naming the place, such as "square_banner",
     * without a click segment.
     */
    SQUARE_BANNER("square_banner", "广场banner"),
    HOME_POP_UP("home_pop_up", "首页弹窗"),
    SQUARE_POP_UP("square_pop_up", "广场弹窗"),
    SHOP_POP_UP("shop_pop_up", "商城弹窗"),
    /**
     * This is the final entry, with nothing after it. Since the enum declares no members, an added
     * entry needs only a comma here and no semicolon. Adding at the end rather than mid-list keeps
     * every existing ordinal unchanged.
     */
    AAPS_POP_UP("aaps_pop_up", "AAPS弹窗弹窗")
}
