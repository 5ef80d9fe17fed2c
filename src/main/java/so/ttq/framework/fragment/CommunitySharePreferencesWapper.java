/*
 * Stores per-user community message counters and a state flag in a SharedPreferences file named
 * after the user id. A wrapper comes only from get(userId), which opens that user's file. Counters
 * are ints under the static keys. get sums several of them, append adds one, update sets one and
 * clearEmpty zeroes them. Listeners registered here are told of changes to that one file, so views
 * can refresh their badges.
 */
package so.ttq.framework.fragment;

import android.content.SharedPreferences;

import cn.pelnovia.talnelor.android.libs.util.SharedPreferencesUtil;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.utils.LogUtils;

public class CommunitySharePreferencesWapper {
    /**
     * Static finals are built once, at class initialisation, so these keys embed the member id
     * that Config returned at that moment. A later change of user does not alter them.
     */
    public static final String KEY_FOLLOWER_NEW_SHARE = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:FollowerNewShare";
    public static final String KEY_NEW_SHARE_ATME = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:NewShareAtMe";
    public static final String KEY_NICE = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:Nice";
    public static final String KEY_COMMENT = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:Comment";
    public static final String KEY_COMMENT_NICE = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:CommentNice";
    public static final String KEY_COMMENT_ATME = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:CommentAtMe";
    public static final String KEY_COMMENT_P2P_MSG = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:CommentP2PMsg";
    public static final String KEY_COMMENT_CONSULT_MSG = CommunitySharePreferencesWapper.class.getCanonicalName() + Config.User.memberID() + ".Key:CommentConsultMsg";
    /**
     * Holds one of the STATE_* values. It has no member id in it and is package-private.
     */
    static final String KEY_STATE = CommunitySharePreferencesWapper.class.getCanonicalName() + ".Key:State";
    public static final String KEY_FANS = CommunitySharePreferencesWapper.class.getCanonicalName() + ".Key:FANS";
    /**
     * The id of the user whose file this instance wraps.
     */
    private long userId = -1;
    public static final int STATE_UNSTART = 0;
    public static final int STATE_START = 1;
    public static final int STATE_PAUSE = 2;


    private final SharedPreferences mSharedPreferences;

    /**
     * Private, so instances come only from get(long), which also sets userId.
     */
    private CommunitySharePreferencesWapper(SharedPreferences xSharedPreferences) {
        this.mSharedPreferences = xSharedPreferences;
    }

    /**
     * Builds a new wrapper on every call. For example, user 42 maps to the file
     * "community_user_42". userId is assigned after construction because the constructor takes
     * only the preferences.
     */
    public static CommunitySharePreferencesWapper get(long xUserId) {
        SharedPreferences s = SharedPreferencesUtil.getSharedPreferences(AppAgentX.getApplication(), "community_user_" + xUserId);
        CommunitySharePreferencesWapper w = new CommunitySharePreferencesWapper(s);
        w.userId = xUserId;
        return w;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Keys that were never written count as 0, and no keys gives 0. For example, Nice = 2 and
     * Comment = 3 return 5.
     */
    public int get(String... keys) {

        int count = 0;

        for (String key : keys) {
            count += mSharedPreferences.getInt(key, 0);
        }

        return count;
    }

    public void append(String key) {
        LogUtils.d("添加消息数量: " + key);
        // Reads the current value, or 0, adds one and commits synchronously before returning.
        mSharedPreferences.edit().putInt(key, mSharedPreferences.getInt(key, 0) + 1).commit();
    }


    /**
     * Returns STATE_UNSTART (0) when no state has been saved.
     */
    public int getState() {
        return mSharedPreferences.getInt(KEY_STATE, 0);
    }

    public void setState(int state) {
        mSharedPreferences.edit().putInt(KEY_STATE, state).commit();
    }

    /**
     * Writes 0 rather than removing the keys, so get still sums them as 0. It saves with apply,
     * which is asynchronous, while the other setters use commit.
     */
    public void clearEmpty(String... keys) {
        SharedPreferences.Editor e = mSharedPreferences.edit();

        for (int i = 0; i < keys.length; i++) {
            e.putInt(keys[i], 0);
        }

        e.apply();
    }

    /**
     * Overwrites the count with value and does not add to it.
     */
    public void update(String key, int value) {
        LogUtils.d("更新消息数量: " + key + " : " + value);
        mSharedPreferences.edit().putInt(key, value).commit();
    }

    public void register(SharedPreferences.OnSharedPreferenceChangeListener l) {
        mSharedPreferences.registerOnSharedPreferenceChangeListener(l);
    }

    public void unregister(SharedPreferences.OnSharedPreferenceChangeListener l) {
        mSharedPreferences.unregisterOnSharedPreferenceChangeListener(l);
    }
}
