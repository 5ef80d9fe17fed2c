/*
 * Central list of string keys for the current user's profile, settings, blood sugar targets,
 * dosages and counts, used wherever those values are stored or looked up by name. Each constant is
 * only a key name, and the type of the stored value is not fixed here. Changing a key's string
 * changes where the value is found, so data saved under the old string is no longer reached.
 */
package so.ttq.pool;

public interface OwnerPool {

    // 用户资料
    String MEMBER_ID = "memberID";
    /**
     * NICKNAME, SIGNATURE, ACCOUNT, PASSWORD and AREACODE have the same string values as the keys
     * of the same names in ActivityIntentDataMark.
     */
    String NICKNAME = "nickName";
    String ICON = "icon";
    String SIGNATURE = "signature";
    String BIRTHDAY = "birthday";
    String ACCOUNT = "account";
    String DIAGNOSISTIME = "diagnosisTime";
    String PASSWORD = "password";
    String MOBILE = "mobile";
    String HEREDITY = "heredity";
    String SHOPVIPIMG = "shopVipImg";
    String LABORDEGREE = "laborDegree";
    String SHOPLEVEL = "shopLevel";
    String COMPLICATION = "complication";
    String AREACODE = "areaCode";
    String PROVINCE = "province";
    String CITY = "city";
    String CITYID = "cityId";
    String DISTRICT = "district";
    String ADDRESS = "address";
    String LNG = "lng";
    String LAT = "lat";
    String REG_TIME = "reg_time"; // 注册时间
    String WEIGHT = "weight";
    String HEIGHT = "height";
    /**
     * Key strings often differ from constant names, as with FAVARTICLECOUNT and fav_article_count,
     * so trace stored data by the string.
     */
    String FAVARTICLECOUNT = "fav_article_count";
    String FAVMSGCOUNT = "fav_msg_count";
    String FAVSHARECOUNT = "fav_share_count";
    String FAVFOODCOUNT = "fav_food_count";
    String JF = "jf";
    String BASE_COUNT = "base_injection_count";
    String VIP = "vip_status";
    String VIP_LEVEL = "vip_level";
    String VIP_TITLE = "vip_title";

    // 创建群组时用
    String ITEM_SET = "loctionSet";

    // 签名时需要的数据
    String PRIVATE_KEY = "privateKey";

    // 用户的identity
    String IDENTITY = "identity";
    // 用户的申请角色状态
    String APPLYROLESTATUS = "apply_role_status";
    // 一次性问诊进度
    String DOUCMENTPROGRESS = "document_progress";
    // 饮食随访个数
    String RETURNVISITCOUNT = "return_visit_forms";

    String ERROR = "error";

    // 血糖指标相关
    String LEVEL = "level";  //当前等级
    /**
     * LEVEL through MAX_EXP track level progress. MAX and MIN give the general standard band, and
     * each later MAX and MIN pair gives a band for one time: before a meal, after a meal, before
     * sleep, or early morning.
     */
    String TOTALRATE = "totalRate"; //累计分享收益
    String NOW_EXP = "nowExp"; //当前分值
    String MAX_EXP = "maxExp";  //当前等级的最高分值
    String MAX = "max"; //标准浓度（上限）
    String MIN = "min"; //标准浓度（下限）
    String MEALBEGIN_MAX = "mealBegin_max"; //餐前上限，
    String MEALBEGIN_MIN = "mealBegin_min"; //餐前下限
    String MEALEND_MAX = "mealEnd_max"; //餐后上限
    String MEALEND_MIN = "mealEnd_min"; //餐后下限
    String SLEEP_MAX = "sleep_max"; //睡前上限
    String SLEEP_MIN = "sleep_min"; //睡前下限
    String DAWNBEFORE_MAX = "dawnBefore_max"; //凌晨上限
    String DAWNBEFORE_MIN = "dawnBefore_min"; //凌晨下限

    // 选择的用户指标
    @Deprecated
    String INSULINTYPE = "insulinType"; // 胰岛素类型
    /**
     * Still deprecated, but the string must stay unchanged while any code reads it.
     */
    @Deprecated
    String FASTINGINSULINTYPE1 = "fastingInsulinType1"; // 长效基础胰岛素注射类型
    @Deprecated
    String FASTINGINSULINTYPE2 = "fastingInsulinType2"; // 中长效基础胰岛素注射类型
    /**
     * The four dosage keys share one pattern: base or a meal name followed by _injection_dosage;
     * BASE_TIME uses base_injection_time in the same way.
     */
    String BASE_DOSAGE = "base_injection_dosage"; // 基础用药剂量
    String BREAKFAST_DOSAGE = "breakfast_injection_dosage"; // 早餐用药剂量
    String LUNCH_DOSAGE = "lunch_injection_dosage"; // 午餐用药剂量
    String DINNER_DOSAGE = "dinner_injection_dosage"; // 晚餐用药剂量
    // 默认用药时间
    String BASE_TIME = "base_injection_time"; // 长效

    // 胰岛素和应用指标
    String PATIENT_YEAR = "patient_year";  // 患病时长(年)
    String ORAL_DRUG = "oral_drug";  // 口服药（字符串）
    String SUGAR_COIN = "sugar_coin";  // 糖币文案
    /**
     * The withdrawal password and its not-yet-set state are stored under two separate keys.
     */
    String SUGAR_COIN_PWD = "sugar_coin_pwd";  // 糖币提现密码
    String PASS_SUGAR_COIN_PWD = "pass_sugar_coin_pwd";  // 糖币提现密码未设置(第一次设置)密码

    // 个人每日指标资料
    String FOOTPRINT_COUNT = "footprint_count";
    /**
     * The constant is named NUTRITION, but its key string is nutritionCount.
     */
    String NUTRITION = "nutritionCount";
    /** 记录指标（不带血糖） */
    String RECORD_ITEM = "record_item";
    // 各种关注
    String FOUCSCOUNT = "foucsCount"; // 关注数量
    String FANSCOUNT = "fansCount"; // 粉丝数量
    String SHARECOUNT = "shareCount";

    // 用户免打扰功能
    String DISTURB_DURATION = "duration_time"; // 允许时长
    /**
     * Both do-not-disturb keys use strings unlike their constant names: duration_time and
     * disabling_start_time.
     */
    String DISTURB_START = "disabling_start_time"; // 起始时间

    /**
     * These keys end in a capitalised ID or Name, unlike the snake_case keys above.
     */
    String HOSPITALID = "hospitalID";
    String HOSPITALNAME = "hospitalName";


    // 更新按餐的开始结束时间
    String PLAN = "plan";

    String GENDER = "gender";   // 性别


    // 同步时间
    String SERVICE_ROOM_LAST_SYNC_TIME = "service_room_last_sync_time";  // 医服数据上次同步时间
}
