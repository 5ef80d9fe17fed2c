/*
 * Keeps per-user counters and an appraise flag in a SharedPreferences file named from the user id
 * and app version code. Each set method adds one to its counter. Each get method returns true only
 * once its counter reaches a threshold while the appraise flag is true, which is its default.
 * clearEmpty resets counters to zero, and register/unregister pass change listeners straight
 * through.
 */
package so.ttq.helper;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.AppAgentX;
import so.ttq.utils.TDateUtil;

public class AppraiseSharePreferenceHelper {
    /**
     * Evaluated once when the class initializes. The dated keys below keep that day's date until
     * the class is loaded again, even if the process runs past midnight.
     */
    static String day = TDateUtil.formatyyyy_MM_dd(System.currentTimeMillis());
    public static final String KEY_SEND_SHARE = AppraiseSharePreferenceHelper.class.getCanonicalName() + ".Key:SendShare" + day;
    public static final String KEY_SHARE_DETAILS = AppraiseSharePreferenceHelper.class.getCanonicalName() + ".Key:ShareDetails" + day;
    public static final String KEY_FOOD_DETAILS = AppraiseSharePreferenceHelper.class.getCanonicalName() + ".Key:FoodDetails" + day;
    /**
     * Has no date suffix, so the appraise flag carries over from one day to the next, unlike the
     * three counters.
     */
    public static final String KEY_APPRAISE = AppraiseSharePreferenceHelper.class.getCanonicalName() + ".Key:appraise";
    private final SharedPreferences mSharedPreferences;

    public AppraiseSharePreferenceHelper(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public static AppraiseSharePreferenceHelper get(long id) {
        PackageInfo info = null;
        try {
            info = AppAgentX.getApplication().getApplicationContext().getPackageManager().getPackageInfo(AppAgentX.getApplication().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The file name joins the prefix, the id and the version code with no separator. For
        // example, id 12 with versionCode 34 gives community_user_1234.
        SharedPreferences sp = SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), "community_user_" + id+info.versionCode);
        return new AppraiseSharePreferenceHelper(sp);
    }

    public void setKeyAppraise(boolean key) {
        // commit writes synchronously, while clearEmpty uses the asynchronous apply.
        mSharedPreferences.edit().putBoolean(KEY_APPRAISE, key).commit();
    }

    public boolean getKeyAppraise() {
        return mSharedPreferences.getBoolean(KEY_APPRAISE, true);
    }

    /**
     * For example, with the flag unset (so true) a stored count of 2 gives false and 3 gives true.
     * With the flag false the result is always false.
     */
    public boolean getSendShareCount() {
        if (mSharedPreferences.getBoolean(KEY_APPRAISE, true)) {
            if (mSharedPreferences.getInt(KEY_SEND_SHARE, 0) < 3) return false;
            else return true;
        }
        return false;
    }

    public void setSendShareCount() {
        int count = mSharedPreferences.getInt(KEY_SEND_SHARE, 0);
        // Pre-increment stores one more than the value read, so a missing key becomes 1.
        mSharedPreferences.edit().putInt(KEY_SEND_SHARE, ++count).commit();
    }

    public boolean getShareDetailsCount() {
        if (mSharedPreferences.getBoolean(KEY_APPRAISE, true)) {
            if (mSharedPreferences.getInt(KEY_SHARE_DETAILS, 0) < 3) return false;
            else return true;
        }
        return false;
    }

    public void setShareDetailsCount() {
        int count = mSharedPreferences.getInt(KEY_SHARE_DETAILS, 0);
        mSharedPreferences.edit().putInt(KEY_SHARE_DETAILS, ++count).commit();
    }

    public boolean getFoodDetailsCount() {
        if (mSharedPreferences.getBoolean(KEY_APPRAISE, true)) {
            // The threshold here is 2, not 3: counts 0 and 1 give false and 2 or more gives true.
            if (mSharedPreferences.getInt(KEY_FOOD_DETAILS, 0) < 2) return false;
            else return true;
        }
        return false;
    }

    public void setFoodDetailsCount() {
        int count = mSharedPreferences.getInt(KEY_FOOD_DETAILS, 0);
        mSharedPreferences.edit().putInt(KEY_FOOD_DETAILS, ++count).commit();
    }

    public void clearEmpty(String... keys) {
        SharedPreferences.Editor ed = mSharedPreferences.edit();
        for (int i = 0; i < keys.length; i++) {
            // Writes 0 rather than removing the key. The getters read 0 either way because their
            // default is also 0.
            ed.putInt(keys[i], 0);
        }
        ed.apply();
    }

    public void register(SharedPreferences.OnSharedPreferenceChangeListener listener){
        mSharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
    public void unregister(SharedPreferences.OnSharedPreferenceChangeListener listener){
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
