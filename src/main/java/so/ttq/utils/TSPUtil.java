/*
 * Opens SharedPreferences files through the context from ContextUtil. They are reached either as
 * raw SharedPreferences and editors from static methods, or through a TSPUtil instance bound to
 * one file name in private mode. Each instance setter opens its own editor and saves with apply.
 */
package so.ttq.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.pelnovia.talnelor.t.tools.utils.ContextUtil;

/**
 * SharedPreferences 工具类, 以 Application 为 Context
 *
 */
public class TSPUtil {

    private final SharedPreferences mPreferences;

    private TSPUtil(String name) {
        // Each instance holds the preferences of one name. getDpref builds a new instance on every
        // call.
        mPreferences = reader(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences reader(String name, int mode) {
        // Every static and instance method reaches the preferences through here; mode is passed
        // straight to the platform.
        return ContextUtil.getContext().getSharedPreferences(name, mode);
    }

    public static SharedPreferences.Editor edit(String name, int mode) {
        // The returned editor is not committed; the caller must call apply or commit.
        return reader(name, mode).edit();
    }

    /**
     * 取名为 name 的配置文件
     */
    public static TSPUtil getDpref(String name) {
        return new TSPUtil(name);
    }

    public String getPrefString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getPrefInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public long getPrefLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

    public void setPrefString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getter called
        // right after already sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public void setPrefInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void setPrefLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public void setPrefBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void removePreference(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
