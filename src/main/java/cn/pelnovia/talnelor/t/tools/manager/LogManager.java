/*
 * Thin wrapper over android.util.Log that writes every message under the single tag "LogManager"
 * and puts the caller's tag or the current thread name in brackets at the front of the text. Each
 * level has a one-argument form, which uses the thread name, and a two-argument form, which checks
 * DEBUG and displayLevel before writing. getInstance hands out SubLog objects that fix a sub-tag
 * and forward to the two-argument forms.
 */
package cn.pelnovia.talnelor.t.tools.manager;

import android.util.Log;

import java.util.List;

public abstract class LogManager {
    public static final int DISPLAY_LEVEL_NONE = 0;// 不显示任何日志
    public static final int DISPLAY_LEVEL_V = 1;// 显示大于一个v级别的日志
    public static final int DISPLAY_LEVEL_D = 2;// 显示大于等于d个级别的日志
    public static final int DISPLAY_LEVEL_I = 3;// 显示大于等于i个级别的日志
    public static final int DISPLAY_LEVEL_W = 4;// 显示大于等于w个级别的日志
    public static final int DISPLAY_LEVEL_E = 5;// 显示大于等于e个级别的日志
    public static final boolean DEBUG = true;// 设置为false隐藏所有的日志
    public static final String ROOTTAG = "LogManager";//主tag
    /**
     * A message of level L is dropped when displayLevel < L, so this setting lets every level
     * through; lowering it to DISPLAY_LEVEL_I (3) would drop w and e output.
     */
    private static final int displayLevel = DISPLAY_LEVEL_E;// 显示的日志最低级别
    /*不同对象日志获取*/
    public static interface SubLog {
        public void v(String msg);

        public void d(String msg);

        public void i(String msg);

        public void w(String msg);

        public void e(String msg);
    }

    /**
     * Returns a new SubLogImp on each call; nothing is cached.
     */
    public static SubLog getInstance(String subTag) {
        return new SubLogImp(subTag);
    }

    /*输出日志V*/
    public static void v(String msg) {
        // The thread name stands in for the tag, giving output such as "【ThreadName:main】->msg".
        v("ThreadName:" + Thread.currentThread().getName(), msg);
    }

    public static void v(String tag, String msg) {
        if (!DEBUG || displayLevel < DISPLAY_LEVEL_V)
            return;
        Log.v(ROOTTAG, "【" + tag + "】" + "->" + msg);
    }

    /*输出日志D*/
    public static void d(String msg) {
        d("ThreadName:" + Thread.currentThread().getName(), msg);
    }

    public static void d(String tag, String msg) {
        if (!DEBUG || displayLevel < DISPLAY_LEVEL_D)
            return;
        Log.d(ROOTTAG, "【" + tag + "】" + "->" + msg);
    }

    /*输出日志I*/
    public static void i(String msg) {
        i("ThreadName:" + Thread.currentThread().getName(), msg);
    }

    public static void i(String tag, String msg) {
        if (!DEBUG || displayLevel < DISPLAY_LEVEL_I)
            return;
        Log.i(ROOTTAG, "【" + tag + "】" + "->" + msg);

    }


    /**
     * Logs one line per element as "index=i->element" between two marker lines, all through
     * i(String), so each line carries the thread name; a null list logs nothing.
     */
    public static void printListOfI(List<Object> tmps) {
        if (null != tmps) {
            LogManager.i("==================printList Action====================");
            for (int i = 0; i < tmps.size(); i++)
                LogManager.i("index=" + i + "->" + tmps.get(i));
            LogManager.i("==================printList End====================");
        }
    }

    /*输出日志W*/
    public static void w(String msg) {
        w("ThreadName:" + Thread.currentThread().getName(), msg);
    }

    public static void w(String tag, String msg) {
        if (!DEBUG || displayLevel < DISPLAY_LEVEL_W)
            return;
        Log.w(ROOTTAG, "【" + tag + "】" + "->" + msg);

    }

    /*输出日志E*/
    public static void e(String msg) {
        e("ThreadName:" + Thread.currentThread().getName(), msg);
    }

    public static void e(String tag, String msg) {
        if (!DEBUG || displayLevel < DISPLAY_LEVEL_E)
            return;
        Log.e(ROOTTAG, "【" + tag + "】" + "->" + msg);

    }

    /**
     * Keeps the sub-tag given to getInstance and passes it as the tag to the matching static
     * method.
     */
    static class SubLogImp implements SubLog {
        private String subTag;

        public SubLogImp(String subTag) {
            this.subTag = subTag;
        }

        @Override
        public void v(String msg) {
            LogManager.v(subTag, msg);
        }

        @Override
        public void d(String msg) {
            LogManager.d(subTag, msg);
        }

        @Override
        public void i(String msg) {
            LogManager.i(subTag, msg);
        }

        @Override
        public void w(String msg) {
            LogManager.w(subTag, msg);
        }

        @Override
        public void e(String msg) {
            LogManager.e(subTag, msg);
        }
    }
}
