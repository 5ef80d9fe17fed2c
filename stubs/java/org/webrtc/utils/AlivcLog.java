// Stand-in for the Aliyun RTC SDK's native log (org.webrtc.utils.AlivcLog): writes to android.util.Log,
// at or above the level set; no log file and no upload.
package org.webrtc.utils;

import android.util.Log;

public class AlivcLog {

    private static int level = Log.VERBOSE;

    public static int setLogDirPath(String path) {
        return 0;
    }

    public static void uploadLog() {
    }

    public static void enableUpload(boolean enable) {
    }

    public static void setUploadAppID(String appId) {
    }

    public static void changeLogLevel(int newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String msg) {
        if (level <= Log.DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (level <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (level <= Log.WARN) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (level <= Log.ERROR) Log.e(tag, String.valueOf(msg));
    }
}
