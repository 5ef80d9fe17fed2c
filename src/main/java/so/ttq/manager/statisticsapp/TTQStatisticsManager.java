/*
 * Gates app analytics behind a user consent flag and forwards lifecycle, page and event calls to
 * the Umeng MobclickAgent SDK. Each static method first builds a new AppPreferences and asks
 * isConsentApp. When that returns false the call is dropped, so nothing reaches the SDK without
 * consent. Page tracking turns a Class into a page name through the shared static classMap, keyed
 * by the class's fully qualified name, and skips classes with no non-empty entry. The remaining
 * members are string event ids for onEvent, grouped by screen, most in a num_<screen>_<action>
 * form.
 */
package so.ttq.manager.statisticsapp;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import so.ttq.AppPreferences;

public final class TTQStatisticsManager {

    /**
     * Page names for page tracking, keyed by Class.getName(). Both onPageStart and onPageEnd read
     * it, so a start/end pair for the same class reports the same page name. It is
     * package-private, so code in this package can read and fill it. A class that is absent from
     * it, or mapped to an empty string, is never page-tracked.
     */
    static HashMap<String, String> classMap = new HashMap<>();

    /**
     * Every member is static, so the private constructor keeps the class from being instantiated.
     */
    private TTQStatisticsManager() {
    }

    /**
     * Counterpart of onResume. Each of the two checks consent on its own, so if consent changes
     * between a resume and its pause, only one of the pair reaches MobclickAgent.
     */
    public static void onPause(Context context) {
        // A fresh AppPreferences is built on each call, so consent is asked every time rather than
        // cached in this class.
        if (!new AppPreferences().isConsentApp()) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    /**
     * Uses the same consent gate as onPause. When consent is false, the resume is not reported to
     * MobclickAgent.
     */
    public static void onResume(Context context) {
        if (!new AppPreferences().isConsentApp()) {
            return;
        }

        MobclickAgent.onResume(context);
    }

    /**
     * Reports the start of the page that classMap names for className. A null className gives a
     * null pageName, and so does a class with no map entry. TextUtils.isEmpty treats null and ""
     * alike, so all three cases return without calling the SDK. Only a non-empty mapped name
     * reaches MobclickAgent.onPageStart.
     */
    public static void onPageStart(Class className) {
        if (!new AppPreferences().isConsentApp()) {
            return;
        }
        // The key is Class.getName(), the binary name. A nested class is therefore looked up as
        // Outer$Inner and needs its own entry; its outer class's entry does not cover it.
        String pageName = className == null ? null : classMap.get(className.getName());
        // Consent is evaluated a second time here, on another new AppPreferences. Both evaluations
        // must return true for the page to be reported.
        if (TextUtils.isEmpty(pageName) || !new AppPreferences().isConsentApp()) {
            return;
        }
        MobclickAgent.onPageStart(pageName);
    }

    /**
     * Reports the end of the page that classMap names for className, using the same lookup as
     * onPageStart. There is no null guard here. Once the consent check passes, a null className
     * throws NullPointerException at getName(), so callers must pass a class. With consent off,
     * null does not throw, because the method returns first.
     */
    public static void onPageEnd(Class className) {
        if (!new AppPreferences().isConsentApp()) {
            return;
        }
        // If the entry is removed or emptied between onPageStart and this call, the end is skipped
        // even though the start was reported.
        String pageName = classMap.get(className.getName());
        if (TextUtils.isEmpty(pageName) || !new AppPreferences().isConsentApp()) {
            return;
        }
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Sends one event id to MobclickAgent unchanged when consent is given. The FLAG_ and NUM_
     * fields below are the ids this class defines. Nothing here checks flag for null or emptiness;
     * whatever string is passed is forwarded as is.
     */
    public static void onEvent(Context context, String flag) {
        if (!new AppPreferences().isConsentApp()) {
            return;
        }
        MobclickAgent.onEvent(context, flag);
    }

    /**
     * Passes the process-kill notice to MobclickAgent under the same consent gate. With consent
     * off, the SDK receives no notice.
     */
    public static void onKillProcess(Context context) {
        if (!new AppPreferences().isConsentApp()) {
            return;
        }
        MobclickAgent.onKillProcess(context);
    }

    /**
     * The ids in this run use a flag_home_ form, unlike the num_ ids further down. A constant's
     * name and its string do not always share words, so search reports by the string value, not
     * the Java name.
     */
    public static final String FLAG_HOME_FM = "flag_home_fm";
    public static final String FLAG_HOME_ELE_BING_LI = "flag_home_bing_li";
    public static final String FLAG_HOME_JI_FEN = "flag_home_ji_fen";
    public static final String FLAG_HOME_TAN_SHUI = "flag_home_water";
    public static final String FLAG_HOME_SHOP_GOODS = "flag_home_shop_goods";
    public static final String FLAG_HOME_FAMOUS_DOCTOR = "flag_home_famous_doctor";
    public static final String FLAG_HOME_LIVE_DOCTOR = "flag_home_live_doctor";
    public static final String FLAG_HOME_QUESTION = "flag_home_question";
    public static final String FLAG_HOME_VIDEO = "flag_home_video";
    public static final String FLAG_HOME_PROJECT = "flag_home_project";
    public static final String FLAG_HOME_ICR = "flag_home_icr";
    public static final String FLAG_HOME_DOCTOR = "flag_home_doctor";
    public static final String FLAG_HOME_AI = "flag_home_ai";
    public static final String FLAG_HOME_VOTE = "flag_home_vote";
    public static final String FLAG_HOME_MEAT = "flag_home_meat";
    public static final String FLAG_HOME_ISF = "flag_home_isf";
    public static final String FLAG_HOME_YI_BAO = "flag_home_yi_bao";
    public static final String FLAG_HOME_FEN_DUAN = "flag_home_fen_duan";
    public static final String FLAG_HOME_TDD = "flag_home_tdd";
    public static final String FLAG_HOME_JI_BU = "flag_home_ji_bu";
    /**
     * These two ids follow the num_<screen>_<action> form, although they sit among the flag_home_
     * ids.
     */
    public static final String FLAG_ME_FANS = "num_me_tapMyFansBtn";
    public static final String FLAG_ME_FORSES = "num_me_tapMyForcesBtn";

    /**
     * Unlike every other id here, this is a short fragment ending in an underscore, and nothing in
     * this class appends to it.
     */
    public static final String FLAG_CART_TOPIC_NUMBER = "topic_";

    //home
    public static final String FLAG_HOME_ANIMATION = "num_home_tapMascotAnimation";
    /**
     * Home screen ids for taps and slides. Like all FLAG_ fields they are static final and set
     * from literals, so they are compile-time constants that can serve as switch case labels.
     */
    public static final String FLAG_HOME_MESSAGE_BUTTON = "num_home_tapMessageBtn";
    public static final String FLAG_HOME_SEARCH = "num_home_search";
    public static final String FLAG_HOME_TAP_ASK_DOCTOR = "num_home_tapAskDoctor";
    public static final String FLAG_HOME_TAP_USER_CENTER = "num_home_tapUserCenter";
    public static final String FLAG_HOME_STATISTIC_DATA = "num_home_slideStatisticalData";
    public static final String FLAG_HOME_TAPBAIKE = "num_home_tapBaike";
    public static final String FLAG_HOME_TAPSHOP = "num_home_tapShop";
    public static final String FLAG_HOME_TAPTARGET = "num_home_tapTarget";
    public static final String FLAG_HOME_TAPTHEME = "num_home_tapTheme";
    public static final String FLAG_HOME_TAPTIANMI = "num_home_tapTianmi";
    public static final String FLAG_HOME_TAPALLARTICLES = "num_home_tapAllArticles";
    public static final String FLAG_HOME_TAP_BGDIARY = "num_home_tapBGDiary";
    public static final String FLAG_HOME_TAP_CHOICENESS_COURSE_ORALL = "num_home_tapChoicenessCourseOrAll";
    public static final String FLAG_HOME_TAP_FOODBANK = "num_home_tapFoodBank";
    public static final String FLAG_HOME_TAP_MALL_OR_ALL = "num_home_tapMallOrAll";
    public static final String FLAG_HOME_TAP_SIMULATE_SACCHARIFY = "num_home_tapSimulateSaccharify";

    //shareDetail
    public static final String FLAG_SHAREDETAIL_SHARE_TO_WECHAT = "num_shareDetail_shareToWechatSession";
    /**
     * Share-detail ids, one per share target. The same four targets appear again under a
     * num_share_ prefix in the share group, so only the prefix tells the two sets apart.
     */
    public static final String FLAG_SHAREDETAIL_SHARE_TO_WECHAT_TIMELINE = "num_shareDetail_shareToWechatTimeline";
    public static final String FLAG_SHAREDETAIL_SHARE_TO_QQ = "num_shareDetail_shareToQQ";
    public static final String FLAG_SHAREDETAIL_SHARE_TO_QQZONE = "num_shareDetail_shareToQQZone";

    //community
    public static String NUM_COMMUNITY_BANNER = "num_community_banner";
    /**
     * From here the NUM_ fields are public static but not final. They are read at runtime rather
     * than inlined, cannot be switch case labels, and any code may reassign them, which changes
     * the id that every later onEvent call sends.
     */
    public static String NUM_COMMUNITY_ASK = "num_community_ask";
    public static String NUM_COMMUNITY_SELECTED = "num_community_selected";
    public static String NUM_COMMUNITY_VOTE = "num_community_vote";
    public static String NUM_COMMUNITY_VIDEO = "num_community_video";
    public static String NUM_COMMUNITY_TOPICS = "num_community_topics";
    public static String NUM_COMMUNITY_PUBLISH = "num_community_publish";
    public static String NUM_COMMUNITY_POSTER_DETAIL = "num_community_poster_detail";
    public static String NUM_COMMUNITY_POSTER_PRISE = "num_community_poster_prise";
    public static String NUM_COMMUNITY_POSTER_SHARE_WECHAT = "num_community_poster_share_wechat";
    public static String NUM_COMMUNITY_POSTER_SHARE_CIRCLE = "num_community_poster_share_circle";
    public static String NUM_COMMUNITY_POSTER_SHARE_QQ = "num_community_poster_share_QQ";
    public static String NUM_COMMUNITY_POSTER_SHARE_QQZONE = "num_community_poster_share_qqzone";
    public static String NUM_COMMUNITY_POSTER_MORE = "num_community_poster_more";

    //record
    public static final String FLAG_RECORD_ADD = "num_addRd_tapSaveToAdd";
    /**
     * Add-record screen ids, all with the num_addRd_ prefix.
     */
    public static final String FLAG_INSULIN_CALC = "num_addRd_tapInsCal";
    public static final String FLAG_CHO_CALC = "num_addRd_tapChoCal";
    public static final String FLAG_ITEM_CUSTOM = "num_addRd_tapCustom";
    public static final String FLAG_ITEM_SHOWALL = "num_addRd_tapShowall";


    //cart
    public static final String FLAG_CART_TAPACCOUNT = "num_cart_tapAccount";

    //share
    public static final String FLAG_SHARE_ATME = "num_share_tapRelationMeBtn";
    /**
     * Share-screen ids. The action part after num_share_ is camel case, and onEvent sends it
     * exactly as written here.
     */
    public static final String FLAG_SHARE_SEND = "num_share_tapShareOneBtn";
    public static final String FLAG_SHARE_FORCED = "num_share_tapForcedBtn";
    public static final String FLAG_SHARE_NICE = "num_share_tapPraise";
    public static final String FLAG_SHARE_COMMENT = "num_share_tapComment";
    public static final String FLAG_SHARE_SHOWALL = "num_share_showAll";
    public static final String FLAG_SHARE_TAPADDTOPIC = "num_share_tapAddTopic";
    public static final String FLAG_SHARE_TO_WECHAT = "num_share_shareToWechatSession";
    public static final String FLAG_SHARE_TO_WECHAT_TIMELINE = "num_share_shareToWechatTimeline";
    public static final String FLAG_SHARE_TO_QQ = "num_share_shareToQQ";
    public static final String FLAG_SHARE_TO_QQZONE = "num_share_shareToQQZone";
    public static final String FLAG_SHARE_TAP_AD_MSG = "num_share_tapAdMsg";
    public static final String FLAG_SHARE_TAP_RECOMMEND_LOOK_MORE = "num_share_tapRecommendLookMore";
    //topic
    public static final String FLAG_TOPIC_TAPADDTOPIC = "num_topic_tapAddTopic";

    //shop
    public static final String FLAG_SHOP_TAPPOINTS = "num_shop_tapPoints";
    /**
     * Shop ids. FLAG_SHOP_TAPBADDCART sends num_shop_tapAddCart, so the constant name and the sent
     * string differ in spelling.
     */
    public static final String FLAG_SHOP_TAPGOODS = "num_shop_tapGoods";
    public static final String FLAG_SHOP_TAPORDER = "num_shop_tapOrder";
    public static final String FLAG_SHOP_TAPCOUPON = "num_shop_tapCoupon";
    public static final String FLAG_SHOP_TAPSERVICE = "num_shop_tapService";
    public static final String FLAG_SHOP_TAPBADDCART = "num_shop_tapAddCart";

    //diary
    public static final String FLAG_DIARY_TABLE = "num_diary_tapTableFormatBtn";
    /**
     * Diary view ids in the num_diary_ form, each ending in Btn.
     */
    public static final String FLAG_DIARY_CURVE = "num_diary_tapCurveFormatBtn";
    public static final String FLAG_DIARY_DEFINITION = "num_diary_tapDefinitionBtn";
    public static final String FLAG_DIARY_HOSTORY_RECORD = "num_diary_tapHostoryRecordBtn";
    //service
    public static final String FLAG_SERVICE_TAP_FOODBANK = "num_service_tapAskDoctor";
    /**
     * Service ids. Reports are keyed by the string value, and FLAG_SERVICE_TAP_FOODBANK sends
     * num_service_tapAskDoctor.
     */
    public static final String FLAG_SERVICE_TAP_APPOINTMENT= "num_service_tapAppointment";
    public static final String FLAG_SERVICE_TAP_SEEK_DOCTOR = "num_service_tapSeekDoctor";
    public static final String FLAG_SERVICE_TAP_HEALTH_SELF_TEST = "num_service_tapHealthSelfTest";
    public static final String FLAG_SERVICE_TAP_MEDICAL_INSURANCE = "num_service_tapMedicalInsurance";

    //home
    public static String NUM_HOME_BANNER = "num_home_banner";
    /**
     * A second home group, as non-final NUM_ fields. Several strings share words with the final
     * FLAG_HOME_ ids above, for example num_home_FM and flag_home_fm. They differ in prefix and
     * case, so they count as separate events.
     */
    public static String NUM_HOME_FM = "num_home_FM";
    public static String NUM_HOME_TDD = "num_home_TDD";
    public static String NUM_HOME_ICR = "num_home_ICR";
    public static String NUM_HOME_ISF = "num_home_ISF";
    public static String NUM_HOME_AI = "num_home_AI";
    public static String NUM_HOME_SCROLL_SANNUO = "num_home_scroll_sannuo";
    public static String NUM_HOME_SCROLL_WEITAI = "num_home_scroll_weitai";
    public static String NUM_HOME_SCROLL_OUTAI = "num_home_scroll_outai";
    public static String NUM_HOME_SCROLL_DANAMICCLOUD = "num_home_scroll_danamicCloud";
    public static String NUM_HOME_SCROLL_LEBENG = "num_home_scroll_lebeng";
    public static String NUM_HOME_SCROLL_SI = "num_home_scroll_si";
    public static String NUM_HOME_GROWPRAPH = "num_home_growPraph";
    public static String NUM_HOME_TODAY_ARTICLE = "num_home_today_article";
    public static String NUM_HOME_SCROLL_FINGER = "num_home_scroll_finger";
    public static String NUM_HOME_RECORDGLOOSE = "num_home_recordGloose";
    public static String NUM_HOME_FORM = "num_home_form";
    public static String NUM_HOME_THREEMEAL = "num_home_threeMeal";
    public static String NUM_HOME_APPOINT = "num_home_appoint";
    public static String NUM_HOME_ASK_DOCTOR = "num_home_ask_doctor";
    public static String NUM_HOME_FOOD_BANK = "num_home_food_bank";
    public static String NUM_HOME_EMR = "num_home_emr";
    public static String NUM_HOME_BASERATE = "num_home_baserate";
    public static String NUM_HOME_CARBON_WATER = "num_home_carbon_water";
    public static String NUM_HOME_CONCENTRATION = "num_home_concentration";
    public static String NUM_HOME_SCORE_MALL = "num_home_score_mall";
    public static String NUM_HOME_MINE = "num_home_mine";
    public static String NUM_HOME_TAP_MASCOT = "num_home_tap_mascot";
    public static String NUM_HOME_STEP_SPORT = "num_home_step_sport";
    public static String NUM_HOME_TAP_STEP = "num_home_tap_step";
    public static String NUM_HOME_FLOAT_BALL = "num_home_float_ball";
    public static String NUM_HOME_MALL_MORE = "num_home_mall_more";
    public static String NUM_HOME_LIVE_MORE = "num_home_live_more";
    public static String NUM_HOME_MEDICAL_TOTAL = "num_home_medical_total";
    public static String NUM_HOME_SIGN = "num_home_sign";
    public static String NUM_HOME_SIGN_SCORE = "num_home_sign_score";
    public static String NUM_HOME_SIGN_LOTTERY = "num_home_sign_lottery";
    public static String NUM_HOME_SIGN_MEND = "num_home_sign_mend";
    public static String NUM_HOME_I_DOCTOR = "num_home_I_doctor";
    public static String NUM_HOME_SEARCH_CLASSES = "num_home_search_classes";
    public static String NUM_HOME_SELECT_CLASSES = "num_home_select_classes";
    public static String NUM_HOME_GLOOSE_CALENDAR = "num_home_gloose_calendar";

    //diary
    public static String NUM_DIARY_DATA_EDIT = "num_diary_data_edit";
    /**
     * Diary ids in the num_diary_ form. These strings are distinct from the FLAG_DIARY_ strings
     * above, even where the action reads alike.
     */
    public static String NUM_DIARY_NAV_DATA = "num_diary_nav_data";
    public static String NUM_DIARY_DATA_DELETE = "num_diary_data_delete";
    public static String NUM_DIARY_DATA_HISTORY = "num_diary_data_history";
    public static String NUM_DIARY_FORM = "num_diary_form";
    public static String NUM_DIARY_GLOOSE_SHOW = "num_diary_gloose_show";
    public static String NUM_DIARY_GRAPH_FULLSCREEN = "num_diary_graph_fullScreen";
    public static String NUM_DIARY_GRAPH_SHARE = "num_diary_graph_share";
    public static String NUM_DIARY_FINGER_DATA = "num_diary_finger_data";
    public static String NUM_DIARY_FINGER_DATASHARE = "num_diary_finger_dataShare";
    public static String NUM_DIARY_FINGER_DATASACCHARIFY = "num_diary_finger_dataSaccharify";
    public static String NUM_DIARY_TAPPLUS = "num_diary_tapPlus";

    //mine
    public static String NUM_MINE_GLUCOSE_REPORT = "num_mine_glucose_report";
    /**
     * Mine-screen ids, the largest group. Sub-areas are marked inside the string by longer
     * prefixes such as num_mine_trends_ and num_mine_setting_, so reports can be filtered by those
     * prefixes.
     */
    public static String NUM_MINE_MALLORDER = "num_mine_mallOrder";
    public static String NUM_MINE_CLASSORDER = "num_mine_classOrder";
    public static String NUM_MINE_VIPORDER = "num_mine_vipOrder";
    public static String NUM_MINE_COUPON = "num_mine_coupon";
    public static String NUM_MINE_COUPON_HISTORY = "num_mine_coupon_history";
    public static String NUM_MINE_ARTICLE_INTERACTION = "num_mine_article_interaction";
    public static String NUM_MINE_ADDRESS = "num_mine_address";
    public static String NUM_MINE_DEVICE = "num_mine_device";
    public static String NUM_MINE_CUSTOMER_CENTER = "num_mine_customer_center";
    public static String NUM_MINE_SETTING = "num_mine_setting";
    public static String NUM_MINE_GLOOSE_GOAL = "num_mine_gloose_goal";
    public static String NUM_MINE_FAMILY_LINK = "num_mine_family_link";
    public static String NUM_MINE_EMR = "num_mine_emr";
    public static String NUM_MINE_PRESCRIPTION = "num_mine_prescription";
    public static String NUM_MINE_TREATMENT_PLAN = "num_mine_treatment_plan";
    public static String NUM_MINE_TRENDS = "num_mine_trends";
    public static String NUM_MINE_FORM = "num_mine_form";
    public static String NUM_MINE_VIPOPEN = "num_mine_vipOpen";
    public static String NUM_MINE_VIPRECHARGEEXCHANGE = "num_mine_vipRechargeExchange";
    public static String NUM_MINE_VIPRECHARGERECORDS = "num_mine_vipRechargeRecords";
    public static String NUM_MINE_COUPON_GOUSE = "num_mine_coupon_goUse";
    public static String NUM_MINE_NUTRITION_REPORT = "num_mine_nutrition_report";
    public static String NUM_MINE_COLLECTION = "num_mine_collection";
    public static String NUM_MINE_SYSTEM_NOTIFICATION = "num_mine_system_notification";
    public static String NUM_MINE_CUSTOMERCENTERSCORERULE = "num_mine_customerCenterScoreRule";
    public static String NUM_MINE_CUSTOMERCENTERMALL = "num_mine_customerCenterMall";
    public static String NUM_MINE_CUSTOMERCENTERLINK = "num_mine_customerCenterLink";
    public static String NUM_MINE_CUSTOMERCENTERBINDSMALL = "num_mine_customerCenterBindSmall";
    public static String NUM_MINE_CUSTOMERCENTERQUESTION = "num_mine_customerCenterQuestion";
    public static String NUM_MINE_CUSTOMERCENTERMOBIL = "num_mine_customerCenterMobil";
    public static String NUM_MINE_RECOMMEND_FRIEND = "num_mine_recommend_friend";
    public static String NUM_MINE_SCORE_MALL = "num_mine_score_mall";
    public static String NUM_MINE_SCORE = "num_mine_score";
    public static String NUM_MINE_SCAN = "num_mine_scan";
    public static String NUM_MINE_SCORE_EXCHANGE = "num_mine_score_exchange";
    public static String NUM_MINE_MY_PRIZE = "num_mine_my_prize";
    public static String NUM_MINE_SETTING_ACCOUNT = "num_mine_setting_account";
    public static String NUM_MINE_EDIT = "num_mine_edit";
    public static String NUM_MINE_SETTING_SAFE = "num_mine_setting_safe";
    public static String NUM_MINE_SETTING_PRIVACY = "num_mine_setting_privacy";
    public static String NUM_MINE_SETTING_ADDRESS = "num_mine_setting_address";
    public static String NUM_MINE_TRENDS_MINETRENDS = "num_mine_trends_mineTrends";
    public static String NUM_MINE_TRENDS_REME = "num_mine_trends_reme";
    public static String NUM_MINE_TRENDS_PRISE = "num_mine_trends_prise";
    public static String NUM_MINE_TRENDS_TRACK = "num_mine_trends_track";
    public static String NUM_MINE_TRENDS_CONCERN = "num_mine_trends_concern";
    public static String NUM_MINE_TRENDS_COLLECTION = "num_mine_trends_collection";
    public static String NUM_MINE_TRENDS_COMMENT = "num_mine_trends_comment";
    public static String NUM_MINE_TRENDS_INVOLVE = "num_mine_trends_involve";
    public static String NUM_MINE_TRENDS_FANS = "num_mine_trends_fans";
    public static String NUM_MINE_TRENDS_PRIVATECHAT = "num_mine_trends_privateChat";

    //doctor
    public static String NUM_DOCTOR_CARE_TEAM = "num_doctor_care_team";
    /**
     * Doctor-screen ids in the num_doctor_ form.
     */
    public static String NUM_DOCTOR_AD_CLOSE = "num_doctor_ad_close";
    public static String NUM_DOCTOR_MYCENTER = "num_doctor_mycenter";
    public static String NUM_DOCTOR_NUTRITION = "num_doctor_nutrition";
    public static String NUM_DOCTOR_YIDONG = "num_doctor_yidong";
    public static String NUM_DOCTOR_BANNER = "num_doctor_banner";
    public static String NUM_DOCTOR_GLOOSE_SERVICE = "num_doctor_gloose_service";

    //mall
    public static String NUM_MALL_MORE = "num_mall_more";
    /**
     * Mall ids. Capitalisation inside the strings varies, as in num_mall_share_QQ and
     * num_mall_share_QQZone. onEvent passes each string unchanged, so the case written here is
     * what is sent.
     */
    public static String NUM_MALL_SHARE_CIRCLE = "num_mall_share_circle";
    public static String NUM_MALL_SHARE_PEER = "num_mall_share_peer";
    public static String NUM_MALL_SHARE_QQ = "num_mall_share_QQ";
    public static String NUM_MALL_SHARE_QQZONE = "num_mall_share_QQZone";
    public static String NUM_MALL_SHARE_WECHAT = "num_mall_share_wechat";
    public static String NUM_MALL_SERVICE_CHAT = "num_mall_service_chat";
    public static String NUM_MALL_VIP_CENTER = "num_mall_vip_center";
    public static String NUM_MALL_MORE_ORDER = "num_mall_more_order";
    public static String NUM_MALL_MORE_SERVICE = "num_mall_more_service";
    public static String NUM_MALL_MORE_COMMENT = "num_mall_more_comment";
    public static String NUM_MALL_MORE_COUPON = "num_mall_more_coupon";
    public static String NUM_MALL_SHOPPING_CAR = "num_mall_shopping_car";
    public static String NUM_MALL_SEARCH = "num_mall_search";

    //tabBar
    public static String NUM_TABBAR_DOCTOR = "num_tabbar_doctor";
    /**
     * Tab bar ids, one per tab named by these four constants.
     */
    public static String NUM_TABBAR_STUDY = "num_tabbar_study";
    public static String NUM_TABBAR_PEER = "num_tabbar_peer";
    public static String NUM_TABBAR_MALL = "num_tabbar_mall";

    //home
    public static String NUM_HOME_SEARCH_PEER = "num_home_search_peer";
    /**
     * Home search ids, one per result category, all under num_home_search_.
     */
    public static String NUM_HOME_SEARCH_LECTURE = "num_home_search_lecture";
    public static String NUM_HOME_SEARCH_ARTICLE = "num_home_search_article";
    public static String NUM_HOME_SEARCH_USERS = "num_home_search_users";
    public static String NUM_HOME_SEARCH_VIDEO = "num_home_search_video";
    public static String NUM_HOME_SEARCH_FOOD = "num_home_search_food";
    public static String NUM_HOME_SEARCH_GOODS = "num_home_search_goods";
    public static String NUM_HOME_SEARCH_GLOOSERECORD = "num_home_search_glooseRecord";

    //study
    public static String NUM_STUDY_ARTICLE = "num_study_article";
    /**
     * Study ids under the num_study_ prefix.
     */
    public static String NUM_STUDY_LECTURE = "num_study_lecture";
    public static String NUM_STUDY_COURSE = "num_study_course";
    public static String NUM_STUDY_PURCHASERECORD = "num_study_purchaseRecord";
    public static String NUM_STUDY_LECTURE_SEARCH = "num_study_lecture_search";
    public static String NUM_STUDY_ARTICLE_SEARCH = "num_study_article_search";
    public static String NUM_STUDY_FM_SEARCH = "num_study_fm_search";
    /**
     * The num_privacy_ ids begin here, in the same run of non-final fields as the study ids.
     */
    public static String NUM_PRIVACY_CONTROLGLOOSE = "num_privacy_controlGloose";
    public static String NUM_PRIVACY_SUGARAGE = "num_privacy_sugarAge";
    public static String NUM_PRIVACY_GESTUREPASSWORD = "num_privacy_gesturePassword";
    public static String NUM_PRIVACY_HOMEANIMATIONSOUND = "num_privacy_homeAnimationSound";
    public static String NUM_PRIVACY_SYSTEMALERTSOUND = "num_privacy_systemAlertSound";
    public static String NUM_PRIVACY_NOTIFICATIONMESSAGE = "num_privacy_notificationMessage";

    /**
     * Study ids again, this time as final constants, unlike the non-final NUM_STUDY_ fields above.
     */
    public static final String FLAG_STUDY_TAP_ARTICLE = "num_study_tapArticle";
    public static final String FLAG_STUDY_TAP_SWEET_ROOM = "num_study_tapSweetRoom";
    public static final String FLAG_STUDY_TAP_FORCED_BTN = "num_share_tapForcedBtn";

    /** 统计事件 */
    public static final String FLAG_HOME_TRANSITION_SCEBE_NUMBER = "num_home_transitionScene";

}
