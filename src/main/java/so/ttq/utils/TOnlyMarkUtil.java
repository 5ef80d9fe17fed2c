/*
 * Loads, resets or clears a stored mark through a manager that OnlyMarkManagerFactory creates on
 * each call for the FileCatalog ONLY_MARK path, with option 1. It also offers a rounded random
 * number in a range.
 */
package so.ttq.utils;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.other.OnlyMarkManagerFactory;

import java.io.File;

import so.ttq.FileCatalog;

/**
 * Only Mark
 *
 */
@Deprecated
public abstract class TOnlyMarkUtil {

    /**
     * 方法说明 加载
     */
    public static Object load(Context context) {
        return OnlyMarkManagerFactory.optionCreate(new File(FileCatalog.File.Other.ONLY_MARK).toString(), 1).load();
    }

    /**
     * 方法说明 重置
     */
    public static Object reset(Context context) {
        // 重置
        return OnlyMarkManagerFactory.optionCreate(new File(FileCatalog.File.Other.ONLY_MARK).toString(), 1).reset();
    }

    /**
     * 方法说明 返回随机数
     */
    public static long random(long max, long min) {
        // Scales Math.random's [0, 1) onto [min, max) and then rounds, so max itself can come out:
        // max 10, min 0, draw 0.97 → 9.7 → 10.
        double d = Math.random() * (max - min) + min;
        return Math.round(d);
    }

    /**
     * 方法说明 清空
     */
    public static void clear(Context context) {
        // 清空
        OnlyMarkManagerFactory.optionCreate(new File(FileCatalog.File.Other.ONLY_MARK).toString(), 1).clear();
    }
}
