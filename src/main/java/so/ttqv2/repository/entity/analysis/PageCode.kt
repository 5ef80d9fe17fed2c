/*
 * Lists every tracked page and popup as an enum constant that carries a snake_case code and a
 * Chinese display name. The code string is what tells pages apart. ExposureRecordEntity holds a
 * PageCode directly, while PageBrowseEntity keeps only a String page code, so a PageCode's
 * pageCode is the value that lines up with that string. Entries carry no mutable state.
 */
package so.ttqv2.repository.entity.analysis

/**
 * For every entry, pageCode is the constant name in lower case, so valueOf(code.uppercase())
 * recovers the constant; for example "peer_square_page" becomes PEER_SQUARE_PAGE. Keep that
 * pattern when adding entries. Changing an existing pageCode means strings already recorded under
 * the old code no longer match it.
 */
enum class PageCode(val pageCode:String, val pageName:String){
    PEER_VIDEO_LIST("peer_video_list", "同伴社区视频列表"),
    PEER_VIDEO_SINGLE_LIST("peer_video_single_list", "同伴社区视频单列表"),
    PEER_HUMOR_DETAIL("peer_humor_detail", "同伴社区心情帖子详情"),
    PEER_HUMOR_LIST("peer_humor_list", "同伴社区心情帖子列表"),
    FRIEND_DETAIL("friend_detail", "好友详情"),
    SIGN_IN_PAGE("sign_in_page", "签到页面"),
    HOME_PAGE("home_page", "主页"),
    SEARCH_PAGE("search_page", "搜索页面"),
    COMPANION_SEARCH_PAGE("companion_search_page", "同伴搜索页面"),
    COMPANION_TOPIC_PAGE("companion_topic_page", "同伴话题页面"),
    MY_PAGE("my_page", "我的页面"),
    SETTINGS_PAGE("settings_page", "设置页面"),
    ACCOUNT_SETTINGS_PAGE("account_settings_page", "账号设置页面"),
    ACCOUNT_SECURITY_PAGE("account_security_page", "账户与安全页面"),
    PRIVACY_SETTINGS_PAGE("privacy_settings_page", "隐私设置页面"),
    MOMENTS_PAGE("moments_page", "动态页面"),
    INTEGRAL_PAGE("integral_page", "积分页面"),
    /**
     * pageName is not unique: COUPONS_PAGE and the later COUPON_PAGE share the same label, so only
     * pageCode tells them apart.
     */
    COUPONS_PAGE("coupons_page", "优惠券页面"),
    ADDRESS_MANAGEMENT_PAGE("address_management_page", "地址管理页面"),
    E_MEDICAL_RECORDS_PAGE("e_medical_records_page", "电子病历页面"),
    MORE_ARCHIVES_POPUP("more_archives_popup", "更多档案弹窗"),
    BLOOD_GLUCOSE_REPORT("blood_glucose_report", "血糖报告"),
    BLOOD_SUGAR_GOALS_PAGE("blood_sugar_goals_page", "控糖目标页面"),
    FAMILY_LINKS_PAGE("family_links_page", "亲情链接页面"),
    SMART_DEVICES_PAGE("smart_devices_page", "智能设备页面"),
    SMART_FOOD_SCALE_PAGE("smart_food_scale_page", "智能食物秤页面"),
    WEILCE_BLOOD_GLUCOSE_METER_PAGE("weilce_blood_glucose_meter_page", "微策血糖仪页面"),
    XIAOTANGYI_PAGE("xiaotangyi_page", "小糖医页面"),
    WEITAI_PATCH_PUMP_PAGE("weitai_patch_pump_page", "微泰贴泵页面"),
    URINE_DOCTOR_TEST_PAPER_PAGE("urine_doctor_test_paper_page", "尿大夫试纸检测页面"),
    KAILIAN_LE_PUMP_PAGE("kailian_le_pump_page", "凯联乐泵页面"),
    KAILIAN_YINNUO_ELECTRONIC_INSULIN_INJECTOR_PAGE("kailian_yinnuo_electronic_insulin_injector_page", "凯联茵诺电子胰岛素注射笔页面"),
    CUSTOMER_SERVICE_CENTER_PAGE("customer_service_center_page", "客服中心页面"),
    LOG_BLOOD_GLUCOSE_PAGE("log_blood_glucose_page", "记血糖页面"),
    BLOOD_GLUCOSE_CALENDAR_PAGE("blood_glucose_calendar_page", "血糖日历页面"),
    BLOOD_GLUCOSE_CURVE_PAGE("blood_glucose_curve_page", "血糖曲线页面"),
    BLOOD_GLUCOSE_HISTORY_RECORDS_PAGE("blood_glucose_history_records_page", "血糖历史记录页面"),
    BLOOD_GLUCOSE_DATA_PAGE("blood_glucose_data_page", "血糖数据页面"),
    FINGERTIP_BLOOD_GLUCOSE_PAGE("fingertip_blood_glucose_page", "指尖血糖页面"),
    GLYCATED_HEMOGLOBIN_RECORDS_PAGE("glycated_hemoglobin_records_page", "糖化记录页面"),
    NAVIGATION("navigation", "导航"),
    PEER_PAGE("peer_page", "同伴页面"),
    AAPS_PAGE("aaps_page", "AAPS中国页面"),
    PEER_SHARE_POPUP("peer_share_popup", "帖子分享弹窗"),
    PEER_SQUARE_PAGE("peer_square_page", "广场页面"),
    PEER_VIDEO_SHARE_POPUP("peer_video_share_popup", "短视频分享弹窗"),
    ASK_DOCTOR_PAGE("ask_doctor_page", "问医页面"),
    LEARNING_PAGE("learning_page", "学习页面"),
    COURSE_PAGE("course_page", "课程页面"),
    LECTURE_HALL_PAGE("lecture_hall_page", "讲堂页面"),
    LECTURE_SEARCH_PAGE("lecture_search_page", "讲堂搜索页面"),
    ARTICLE_PAGE("article_page", "文章页面"),
    SHOP_PAGE("shop_page", "商城页面"),
    SHOP_MORE("shop_more", "商城更多"),
    COUPON_PAGE("coupon_page", "优惠券页面"),
    PRODUCT_DETAIL_PAGE("product_detail_page", "商品详情页面"),
    PRODUCT_DETAIL_SHARE_POPUP("product_detail_share_popup", "商品详情分享弹窗"),
    AI_CHAT_PAGE("ai_chat_page", "AI聊天页面(患教聊天页面)"),
    LOGIN_PAGE("login_page", "登录页面"),
    /**
     * The last entry needs no semicolon because no members follow it; adding a method or property
     * below requires one.
     */
    APP_HOME("app_home", "app首页")
}
