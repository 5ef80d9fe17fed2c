/*
 * Keeps the app's persisted settings in static nested holders. User stores login fields in
 * SharedPreferences, and per-member profile, blood-sugar target and key files through
 * SSTDeployHelper. App stores the launch status and push client id, and Festival stores festival
 * images and a start/end time window. User's file helpers take their directory from
 * FileCatalog.Databases.Owner, whose paths embed Config.User.memberID(), so profile data follows
 * whichever memberId is currently stored. While no id is stored, that segment is -1.
 * SharedPreferences writes here go through commit(), which persists synchronously before
 * returning.
 */
package so.ttq;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.io.SSTDeployHelper;
import cn.pelnovia.talnelor.t.tools.io.deploy.imp.SSTPropertiesDeployHelper;
import cn.pelnovia.talnelor.t.tools.manager.FileManager;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.other.encrytion.imp.SSTBase64Encryptioner;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import so.ttq.domain.bean.other.BloodSugarTargetBean;
import so.ttq.domain.bean.other.FestivalBean;
import so.ttq.domain.bean.other.LoginResultBean;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.utils.TSPUtil;

/**
 * App 信息配置类(可持久化数据)
 *
 * @描述 config
 */

public abstract class Config {

    /**
     * 调试
     */
    public abstract static class Debug {

        /**
         * 是否打印日志
         */
        public static final boolean IS_PRINT_LOG = true;

        // =======测试服=========//
        public static final boolean THE_ENVIRONMENT_IS_DEBUG = false;

    }

    /**
     * Built when Config itself is initialized, so AppAgentX.getApplication() must already return
     * the application by then; nested classes such as User are initialized on their own and do not
     * trigger this.
     */
    public static final String SUB_PATH = AppAgentX.getApplication().getFilesDir() + "/ttq/";
    /**
     * Directory for user data beneath SUB_PATH, e.g. <filesDir>/ttq/user/.
     */
    public static final String USER_PATH = SUB_PATH + "user/";
    /**
     * 用户
     */
    public abstract static class User {

        /**
         * Name of the SharedPreferences store that saveBean fills with appkey, updateTime,
         * memberId and setPWD; clear() wipes the whole store at once.
         */
        public static final String FILENAME = "Owner";

        private static final String APPKEY = "appkey";
        private static final String UPDATETIME = "updateTime";
        private static final String MEMBERID = "memberId";
        public static final String SET_PWD = "setPWD";
        /**
         * 优客统计Key
         */
        private static final String YOUKE_APPKEY = "YOUR_YOUKE_APPKEY";

        /**
         * Is login
         *
         * @return the boolean
         */
        public static boolean isLogin() {
            // memberID() answers -1 when no id is stored, so any stored id other than -1 counts as
            // logged in.
            return memberID() != -1L;
        }

        /**
         * Save bean
         *
         * @param result the result bean.
         */
        public static void saveBean(LoginResultBean result) {
            // All four login fields share one editor and one commit(), so they are stored
            // together; result must be non-null.
            SharedPreferences.Editor editor = TSPUtil.edit(FILENAME, Context.MODE_PRIVATE);
            editor.putString(APPKEY, result.appkey);
            editor.putLong(UPDATETIME, result.updateTime);
            editor.putLong(MEMBERID, result.memberId);
            editor.putInt(SET_PWD, result.setPassword);
            editor.commit();
        }

        /**
         * Clear appkey.
         */
        public static void clearAppkey() {
            SharedPreferences.Editor editor = TSPUtil.edit(FILENAME, Context.MODE_PRIVATE);
            // Stores an empty value, which appkey() treats as missing and answers with
            // YOUKE_APPKEY.
            editor.putString(APPKEY, "");
            editor.commit();
        }

        /**
         * 优客统计自己的appKey
         *
         * @return String appKey
         */
        public static String appkey() {
            String value = TSPUtil.reader(FILENAME, Context.MODE_PRIVATE).getString(APPKEY, "");
            // TextUtils.isEmpty covers both the "" default and a value blanked by clearAppkey, so
            // an empty stored key is replaced by YOUKE_APPKEY.
            return TextUtils.isEmpty(value) ? YOUKE_APPKEY : value;
        }

        /**
         * 用户id
         *
         * @return long 用户id
         */
        public static long memberID() {
            // Reads through TSPUtil.getDpref rather than reader(); the -1 default is the
            // logged-out marker used by isLogin() and becomes the member segment of the
            // FileCatalog owner paths.
            return TSPUtil.getDpref(FILENAME)
                    .getPrefLong(MEMBERID, -1L);
        }

        /**
         * Gets set pwd.
         *
         * @return the set pwd
         */
        public static int getSetPwd() {
            // Returns 0 until saveBean or saveSetPwd has stored a value.
            return TSPUtil.getDpref(FILENAME).getPrefInt(SET_PWD, 0);
        }

        /**
         * Save set pwd.
         *
         * @param pwd the pwd
         */
        public static void saveSetPwd(int pwd) {
            SharedPreferences.Editor editor = TSPUtil.edit(FILENAME, Context.MODE_PRIVATE);
            editor.putInt(SET_PWD, pwd);
            editor.commit();
        }


        /**
         * A separate store from FILENAME, so the remembered account is not touched by clear(),
         * which wipes only the FILENAME store.
         */
        public static final String ACCOUT_FILE = "accoutn_file";
        public static final String ACCOUNT_KEY = "account";

        /**
         * Gets account.
         *
         * @return the account
         */
        public static String getAccount() {
            // Returns "" until saveAccount has stored an account.
            return TSPUtil.getDpref(ACCOUT_FILE).getPrefString(ACCOUNT_KEY, "");
        }

        /**
         * Save account.
         *
         * @param account the account
         */
        public static void saveAccount(String account) {
            TSPUtil.edit(ACCOUT_FILE, Context.MODE_PRIVATE)
                    .putString(ACCOUNT_KEY, account)
                    .commit();
        }

        /**
         * 保存用户基础率设置
         *
         * @param rateBean
         */

        public static void saveRateSettings(String rateBean) {
            // Both null and empty input are rejected: the problem is logged and a
            // NullPointerException is thrown before any file is touched.
            if (TextUtils.isEmpty(rateBean)) {
                LogManager.e("基础率为空");
                throw new NullPointerException("基础率设置为空");
            }
            // The file sits in the current member's core directory from createInfoPath(), so each
            // member gets a separate bateSettings.json; loadRateSettings builds the same name.
            File file = new File(FileCatalog.Databases.Owner.createInfoPath(), "bateSettings.json");
            FileManager.createFile(file);
            IOUtil.writeString(file, rateBean);
        }

        /**
         * 读取用户基础率设置
         *
         */

        public static String loadRateSettings() {
            // Reads the same per-member bateSettings.json that saveRateSettings writes, so the
            // result follows the currently stored memberId.
            File file = new File(FileCatalog.Databases.Owner.createInfoPath(), "bateSettings.json");
            return IOUtil.readString(file);
        }

        /**
         * This and the next two helpers target files in the member's core directory named notify,
         * CoreInfo and BgTarget, each with ".deploy" and a null encryptioner argument.
         */
        public static SSTDeployHelper createMemberNotifyCountHelper() {
            return SSTPropertiesDeployHelper.newInstance(FileCatalog.Databases.Owner.createInfoPath(), "notify", ".deploy", null);
        }

        public static SSTDeployHelper createMemberHelper() {
            // CoreInfo holds the profile fields written by saveInfo; VipConfig reads vip_status
            // from it.
            return SSTPropertiesDeployHelper.newInstance(FileCatalog.Databases.Owner.createInfoPath(), "CoreInfo", ".deploy", null);
        }

        /**
         * BgTarget holds the blood-sugar bounds written by saveBgTarget and read by
         * loadSugarTarget.
         */
        public static SSTDeployHelper createMemberBGTarget() {
            return SSTPropertiesDeployHelper.newInstance(FileCatalog.Databases.Owner.createInfoPath(), "BgTarget", ".deploy", null);
        }

        /**
         * Unlike the .deploy helpers, the key files live under createKeyPath() and are given an
         * SSTBase64Encryptioner.
         */
        private static SSTDeployHelper createMemberPublicKeyHelper() {
            return SSTPropertiesDeployHelper.newInstance(FileCatalog.Databases.Owner.createKeyPath(), "public", ".keys", new SSTBase64Encryptioner());
        }

        public static SSTDeployHelper createMemberSpecialHelper() {
            // On first use the "public" key file has no privateKey, so a random UUID is put and
            // saved at once; later calls find it and leave it unchanged.
            SSTDeployHelper createMemberPublicKeyHelper = createMemberPublicKeyHelper();
            if (createMemberPublicKeyHelper.get("privateKey", null) == null) {
                createMemberPublicKeyHelper.put("privateKey", UUID.randomUUID().toString());
                createMemberPublicKeyHelper.save();
            }
            // The returned helper targets the file named "Private_0" in the same key directory;
            // the index is fixed at 0.
            return SSTPropertiesDeployHelper.newInstance(FileCatalog.Databases.Owner.createKeyPath(), "Private_" + 0, ".keys", new SSTBase64Encryptioner());
        }

        public static void clear() {
            // Clears every entry of the FILENAME store opened through reader(), including the
            // login fields saveBean wrote there; files under the FileCatalog member directories
            // are left as they are.
            TSPUtil.reader(User.FILENAME, Context.MODE_PRIVATE).edit().clear().commit();
        }

        public static void save(OwnerOfPatientBean owner) {
            // Profile first, then targets; owner.bloodSugarTarget must be non-null because
            // saveBgTarget calls clean() on it directly.
            saveInfo(owner);
            saveBgTarget(owner.bloodSugarTarget);
        }

        public static void saveInfo(OwnerOfPatientBean owner) {
            SSTDeployHelper helper = createMemberHelper();
            // Several keys differ from the bean field names (footprint_count from visit_count,
            // vip_status from isVIP, foucsCount from friendCount, shopLevel from shop_level), so
            // readers must use the keys written here.
            helper.put("footprint_count", owner.visit_count);
            helper.put("pass_sugar_coin_pwd", owner.pass_sugar_coin_pwd);
            helper.put("sugar_coin_pwd", owner.sugar_coin_pwd);
            helper.put("sugar_coin", owner.sugar_coin);
            helper.put("vip_status", owner.isVIP);
            helper.put("vip_title", owner.vipTitle);
            helper.put("vip_level", owner.vip_level);
            helper.put("memberID", owner.memberId);
            helper.put("mobile", owner.mobile);
            helper.put("icon", owner.icon);
            helper.put("nickName", owner.nickName);
            helper.put("identity", owner.identity);
            helper.put("plan", owner.plan);
            helper.put("signature", owner.signature);
            helper.put("gender", owner.gender);
            helper.put("height", owner.height);
            helper.put("weight", owner.weight);
            helper.put("birthday", owner.birthday);
            helper.put("patient_year", owner.patient_year);
            helper.put("laborDegree", owner.laborDegree);
            helper.put("document_progress", owner.document_progress);
            helper.put("return_visit_forms", owner.return_visit_forms);
            helper.put("hospitalName", owner.hospitalName);
            helper.put("hospitalID", owner.hospitalID);
            helper.put("diagnosisTime", owner.diagnosisTime);
            helper.put("cityId", owner.cityId);
            helper.put("complication", owner.complication);
            helper.put("heredity", owner.heredity);
            helper.put("shareCount", owner.shareCount);
            helper.put("fansCount", owner.fansCount);
            helper.put("nutritionCount", owner.nutritionCount);
            helper.put("foucsCount", owner.friendCount);
            helper.put("lat", owner.lat);
            helper.put("lng", owner.lng);
            helper.put("loctionSet", owner.loctionSet);
            helper.put("apply_role_status", owner.apply_role_status);
            helper.put("jf", owner.jf);
            helper.put("maxExp", owner.maxExp);
            helper.put("nowExp", owner.nowExp);
            helper.put("level", owner.level);
            helper.put("shopLevel", owner.shop_level);
            helper.put("shopVipImg", owner.shop_vip_img);

            // 收藏
            helper.put("fav_article_count", owner.articleCount);
            helper.put("fav_food_count", owner.foodCount);

            helper.put("fav_share_count", owner.shareCollecCount);
            helper.put("fav_msg_count", owner.msgCount);

            // 用药数据
            helper.put("oral_drug", owner.oralDrugIdList);

            // 记录事项
            helper.put("record_item", owner.recordItem);

            // 禁用时间段
            helper.put("disabling_start_time", owner.disablingStartTime);
            helper.put("duration_time", owner.durationTime);
            helper.put("reg_time", owner.regTime);


            // The six insulin keys are written only when the bean is present; with a null bean
            // those puts are skipped.
            if (owner.insulinInjectionBean != null) {
                helper.put("breakfast_injection_dosage", owner.insulinInjectionBean.breakfast_injection_dosage);
                helper.put("lunch_injection_dosage", owner.insulinInjectionBean.lunch_injection_dosage);
                helper.put("dinner_injection_dosage", owner.insulinInjectionBean.dinner_injection_dosage);
                helper.put("base_injection_dosage", owner.insulinInjectionBean.base_injection_dosage);
                helper.put("base_injection_count", owner.insulinInjectionBean.base_injection_count);
                helper.put("base_injection_time", owner.insulinInjectionBean.base_injection_time);
            }
            // A single save() after all the puts persists the whole profile.
            helper.save();
        }


        public static void saveBgTarget(BloodSugarTargetBean target) {
            SSTDeployHelper helper = createMemberBGTarget();
            BloodSugarTargetBean t = target;
            // t and target are the same object, so every value written below is the one left after
            // clean().
            target.clean();
            helper.put("mealBegin_max", t.mealBeginMax);
            helper.put("mealBegin_min", t.mealBeginMin);
            helper.put("mealEnd_max", t.mealEndMax);
            helper.put("mealEnd_min", t.mealEndMin);
            helper.put("sleep_max", t.sleepMax);
            helper.put("sleep_min", t.sleepMin);
            helper.put("dawnBefore_max", t.dawnBeforeMax);
            helper.put("dawnBefore_min", t.dawnBeforeMin);
            helper.put("max", t.max);
            helper.put("min", t.min);
            helper.save();
        }

        public static BloodSugarTargetBean loadSugarTarget() {
            SSTDeployHelper helper = createMemberBGTarget();
            BloodSugarTargetBean target = new BloodSugarTargetBean();

            // Reads back the eight meal, sleep and dawn bounds, each defaulting to 0.0 when
            // absent; max and min are not read here.
            target.mealBeginMin = helper.get("mealBegin_min", 0.0);
            target.mealBeginMax = helper.get("mealBegin_max", 0.0);
            target.mealEndMin = helper.get("mealEnd_min", 0.0);
            target.mealEndMax = helper.get("mealEnd_max", 0.0);
            target.sleepMin = helper.get("sleep_min", 0.0);
            target.sleepMax = helper.get("sleep_max", 0.0);
            target.dawnBeforeMin = helper.get("dawnBefore_min", 0.0);
            target.dawnBeforeMax = helper.get("dawnBefore_max", 0.0);
            // When isEmpty() is true, getDefault() is returned and clean() is skipped; otherwise
            // the loaded bean is cleaned the same way saved targets are.
            if (target.isEmpty()) return BloodSugarTargetBean.getDefault();
            target.clean();
            return target;
        }
    }


    /**
     * App子类
     */
    public abstract static class App {

        /**
         * App配置文件
         */
        public static final String FILENAME = "appConfig";
        /**
         * 微信APPID
         */
        public static final String WeChatAppID = "YOUR_WECHAT_APP_ID";

        /**
         * 微信小程序原始ID
         */
        public static final String WeChatAppletID = "YOUR_WECHAT_APPLET_ID";

        /**
         * Holds one of the STATUS_ constants below; when unset it reads as STATUS_IS_FIRST (0).
         */
        private static final String FIELD_STATUS = "LoadStatus";//启动装载状态
        //启动装载状态
        public static final int STATUS_IS_FIRST = 0;//首次使用
        public static final int STATUS_NOT_USER = 1;//未登录的老用户
        public static final int STATUS_HAS_USER = 2;//登录用户
        public static final int STATUS_GHOSTS_USER = 3;//盗版用户
        private static final String FIELD_CID = "cid";

        /**
         * status() and userStatus() read the same key with the same default, through reader() and
         * getDpref() respectively.
         */
        public static int status() {
            return TSPUtil.reader(FILENAME, Context.MODE_PRIVATE).getInt(FIELD_STATUS, STATUS_IS_FIRST);
        }

        public static int userStatus() {
            return TSPUtil.getDpref(FILENAME).getPrefInt(FIELD_STATUS, STATUS_IS_FIRST);
        }

        /**
         * The value is not checked against the STATUS_ constants before it is stored.
         */
        public static void setStatus(int status) {
            TSPUtil.edit(FILENAME, Context.MODE_PRIVATE).putInt(FIELD_STATUS, status).commit();
        }

        /**
         * Save client id.
         *
         * @param cid the cid
         */
        public static void setPushClientId(String cid) {
            TSPUtil.edit(FILENAME, Context.MODE_PRIVATE).putString(FIELD_CID, cid).commit();
        }

        /**
         * 获得推送用ID
         *
         * @return the string
         */
        public static String cid() {
            // Returns "" until setPushClientId has stored an id.
            return TSPUtil.reader(FILENAME, Context.MODE_PRIVATE).getString(FIELD_CID, "");
        }
    }

    /**
     * 节日活动数据
     */
    public abstract static class Festival {
        public static final String FILENAME = "festival";
        /**
         * Images are kept as one comma-separated string written by saveBean.
         */
        private static final String FIELD_IMAGES = "images";
        public static final String FIELD_SIKPTIME = "sikpTime";
        /**
         * 数据结束时间
         */
        private static final String FIELD_END_DATE = "endTime";
        /**
         * 数据开始时间
         */
        private static final String FIELD_START_DATE = "startTime";

        public static List<String> images() {
            String data = TSPUtil.reader(FILENAME, Context.MODE_PRIVATE)
                    .getString(FIELD_IMAGES, "");
            // A missing or empty value splits into one empty element, giving a one-element list
            // holding ""; each piece is trimmed to drop the space that the ", " separator from
            // saveBean leaves.
            final String[] images = data.split(",");

            List<String> select = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                select.add(images[i].trim());
            }
            return select;
        }

        public static FestivalBean bean() {
            SharedPreferences pref = TSPUtil.reader(FILENAME, Context.MODE_PRIVATE);

            FestivalBean bean = new FestivalBean();
            // Fills sikpTime, images and endTime; the stored start time is not read into the bean.
            bean.sikpTime = pref.getInt(FIELD_SIKPTIME, 0);
            bean.images = images();
            bean.endTime = pref.getLong(FIELD_END_DATE, 0);

            return bean;
        }

        public static void saveBean(FestivalBean bean) {
            SharedPreferences.Editor editor = TSPUtil.edit(FILENAME,
                    Context.MODE_PRIVATE);

            // List.toString gives e.g. "[a.png, b.png]"; dropping the first and last characters
            // stores "a.png, b.png", which images() splits on commas and trims. bean.images must
            // be non-null.
            String shortVal = bean.images.toString();

            editor.putString(FIELD_IMAGES, shortVal.substring(1, shortVal.length() - 1));
            editor.putInt(FIELD_SIKPTIME, bean.sikpTime);
            editor.putLong(FIELD_END_DATE, bean.endTime);
            editor.putLong(FIELD_START_DATE, bean.startDate);
            editor.commit();
        }

        /**
         * 清除数据
         */
        public static void clear() {
            // Removes images, skip time and both window times together, so check() afterwards
            // returns false.
            TSPUtil.edit(FILENAME, Context.MODE_PRIVATE).clear().commit();
        }


        /**
         * 检查节日活动是否过期
         *
         * @return true -未过期 false 已过期
         */
        public static boolean check() {
            SharedPreferences pref = TSPUtil.reader(FILENAME, Context.MODE_PRIVATE);

            long endTime = pref.getLong(FIELD_END_DATE, 0);
            long startTime = pref.getLong(FIELD_START_DATE, 0);

            long time = System.currentTimeMillis();

            // Missing times read as 0. With start 1000 and end 5000, a current time of 3000 passes
            // and 6000 fails; with nothing stored, end is 0 and the current time is past it, so
            // the result is false.
            return time <= endTime && time >= startTime;
        }
    }


}
