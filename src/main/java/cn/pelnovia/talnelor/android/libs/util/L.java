package cn.pelnovia.talnelor.android.libs.util;

import android.util.Log;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

 /***
 *
 * L是对Log的层级封装，默认<code>mLevel</code>包含所有级别，即同时输出
 * <code>LEVEL_VERBOSE</code>、<code>LEVEL_DEBUG</code>、<code>LEVEL_INFO</code>、<code>LEVEL_WARN</code>、<code>LEVEL_ERROR</code>、<code>LEVEL_ASSERT</code>,<br/>
 * 可通过<code>L.setLevel(L.LEVEL_WARN | L.LEVEL_ERROR)</code>只输出指定级别
 *
 * <p>
 * <table border="5" cellspacing="0" cellpadding="5">
 * <th>level</th>
 * <th>caption</th>
 * <tr>
 * <td>LEVEL_VERBOSE = 0x01</td>
 *  <td>LEVEL_VERBOSE输出</td>
 * </tr>
 * <tr>
 * <td>LEVEL_DEBUG   = 0x02</td>
 * <td>LEVEL_DEBUG输出</td>
 * </tr>
 * <tr>
 * <td>LEVEL_INFO    = 0x04</td>
 * <td>LEVEL_INFO输出</td>
 * </tr>
 * <tr>
 * <td>LEVEL_WARN    = 0x08</td>
 * <td>LEVEL_WARN输出</td>
 * </tr>
 * <tr>
 * <td>LEVEL_ERROR   = 0x10</td>
 * <td>LEVEL_ERROR输出</td>
 * </tr>
 * <tr>
 * <td>LEVEL_ASSERT  = 0x20</td>
 * <td>LEVEL_ASSERT输出</td>
 * </tr>
 * </table>
 *
 */
@SuppressWarnings("unused")
public final class L {

    /**
     * Throws even when called through reflection, so no instance can exist.
     */
    private L(){
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * Each level is a single bit, so levels can be combined into a mask. Example: LEVEL_WARN |
     * LEVEL_ERROR = 0x18.
     */
    public static final int LEVEL_VERBOSE = 1 << 0;
    public static final int LEVEL_DEBUG   = 1 << 1;
    public static final int LEVEL_INFO    = 1 << 2;
    public static final int LEVEL_WARN    = 1 << 3;
    public static final int LEVEL_ERROR   = 1 << 4;
    public static final int LEVEL_ASSERT  = 1 << 5;

    static String mTag = "【L】";
    /**
     * All six bits set (0x3F), so every level prints by default.
     */
    static int mLevel = LEVEL_VERBOSE | LEVEL_DEBUG | LEVEL_INFO | LEVEL_WARN | LEVEL_ERROR | LEVEL_ASSERT;
    static String mSubTag = "unKown";

    /**
     * Replaces the whole mask rather than adding to it. setLevel(0) silences all output.
     */
    public static void setLevel(int Level) {
        L.mLevel = Level;
    }

    /**
     * Affects only the two-argument overloads. The one-argument overloads log under mTag alone.
     */
    public static void setTag(String tag) {
        L.mSubTag = tag;
    }

    /**
     * 显示级别:LEVEL_VERBOSE
     *
     * @param tag tag
     * @param msg msg
     */
    public static void v(String tag, String msg) {
        p(LEVEL_VERBOSE, Log.VERBOSE, tag, msg);
    }

    /**
     * 显示级别:LEVEL_VERBOSE
     *
     * @param msg 内容
     */
    public static void v(String msg) {
        p(LEVEL_VERBOSE, Log.VERBOSE, msg);
    }

    /**
     * 显示级别:LEVEL_DEBUG
     *
     * @param tag tag
     * @param msg msg
     */
    public static void d(String tag, String msg) {
        p(LEVEL_DEBUG, Log.DEBUG, tag, msg);
    }

    /**
     * 显示级别:LEVEL_DEBUG
     *
     * @param msg 内容
     */
    public static void d(String msg) {
        p(LEVEL_DEBUG, Log.DEBUG, msg);
    }

    /**
     * 显示级别:LEVEL_INFO
     *
     * @param tag tag
     * @param msg msg
     */
    public static void i(String tag, String msg) {
        p(LEVEL_INFO, Log.INFO, tag, msg);
    }

    /**
     * 显示级别:LEVEL_INFO
     *
     * @param msg 内容
     */
    public static void i(String msg) {
        p(L.LEVEL_INFO, Log.INFO, msg);
    }

    /**
     * 显示级别:LEVEL_WARN
     *
     * @param tag tag
     * @param msg msg
     */
    public static void w(String tag, String msg) {
        p(LEVEL_WARN, Log.WARN, tag, msg);
    }

    /**
     * 显示级别:LEVEL_WARN
     *
     * @param msg 内容
     */
    public static void w(String msg) {
        p(LEVEL_WARN, Log.WARN, msg);
    }

    /**
     * 显示级别:LEVEL_ERROR
     *
     * @param tag tag
     * @param msg msg
     */
    public static void e(String tag, String msg) {
        p(LEVEL_ERROR, Log.ERROR, tag, msg);
    }

    /**
     * 显示级别:LEVEL_ERROR
     *
     * @param msg 内容
     */
    public static void e(String msg) {
        p(LEVEL_ERROR, Log.ERROR, msg);
    }

    /**
     * 显示级别:LEVEL_ASSERT
     *
     * @param tag tag
     * @param msg msg
     */
    public static void a(String tag, String msg) {
        p(LEVEL_ASSERT, Log.ASSERT, tag, msg);
    }

    /**
     * 显示级别:LEVEL_ASSERT
     *
     * @param msg 内容
     */
    public static void a(String msg) {
        p(LEVEL_ASSERT, Log.ASSERT, msg);
    }

    static void p(int level, int type, String tag, String msg) {
        // Prints only when this level's bit is in the mask. Example: mask 0x18 with debug 0x02
        // gives 0x18 & 0x02 = 0, so nothing is printed.
        if (level == (mLevel & level)) {
            // The logcat tag is mTag plus the sub tag, and the caller's tag goes into the message.
            // Example: setTag("app") then d("Net","ok") logs tag "【L】app" with message
            // "[Net]->ok".
            Log.println(type, mTag + mSubTag, "[" + tag + "]->" + msg);
        }
    }

    static void p(int level, int type, String msg) {
        if (level == (mLevel & level)) {
            Log.println(type, mTag, msg);
        }
    }
}
