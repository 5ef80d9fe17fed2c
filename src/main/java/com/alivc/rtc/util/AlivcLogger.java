/*
 * Routes SDK logging and log-upload settings to the native AlivcLog backend, or to
 * android.util.Log until NativeLoader reports the native library as loaded. Every method is a
 * synchronized static, so calls from any thread are serialized on the class lock. Before loading,
 * the four message methods also append each message plus a newline to the shared buffer sb. Also
 * before loading, setLogDirPath and enableUpload record their arguments in static fields, while
 * the other settings calls are only noted in logcat and dropped.
 */
package com.alivc.rtc.util;

import android.util.Log;

import com.alivc.rtc.loader.NativeLoader;

import org.webrtc.utils.AlivcLog;

public class AlivcLogger {

    public static int logLevel = 3;
    public static boolean uploadEnabled = true;
    public static String logDirPath = "";
    /**
     * Holds the text of every message logged before the native library loads, one per line, and it
     * keeps growing with each such call.
     */
    public static StringBuffer sb = new StringBuffer();

    /**
     *
     * @param logDirPath the directory path of the logs
     * @return the native result, or 0 while the library is not loaded yet
     */
    public synchronized static int setLogDirPath(String logDirPath) {
        // Before loading, the path is only stored in logDirPath and 0 is returned, so a 0 result
        // does not show whether the native side accepted it.
        if (NativeLoader.loaded) {
            return AlivcLog.setLogDirPath(logDirPath);
        } else {
            AlivcLogger.logDirPath = logDirPath;
            Log.i("AlivcLog", "setLogDirPath,waiting LoadLibrary");
            return 0;
        }

    }

    public synchronized static void uploadLog() {
        if (NativeLoader.loaded) {
            AlivcLog.uploadLog();
        } else {
            Log.i("AlivcLog", "uploadLog,waiting LoadLibrary");
        }
    }

    public synchronized static void changeLogLevel(int level) {
        if (NativeLoader.loaded) {
            AlivcLog.changeLogLevel(level);
        } else {
            Log.i("AlivcLog", "changeLogLevel,waiting LoadLibrary");
        }
    }

    //print debug log
    public synchronized static void debug(String tag, String debug) {

        if (NativeLoader.loaded) {
            AlivcLog.d(tag, debug);
        } else {
            Log.d(tag, debug);
            // Only the message text is buffered, and the tag and level are not kept, the same as
            // in error, info and warn.
            sb.append(debug);
            sb.append("\n");
        }

    }
    /**
     *
     * @param flag  enable upload or not
     */
    public synchronized static void enableUpload(boolean flag) {
        // The flag is recorded even when the native call is skipped, so uploadEnabled holds the
        // latest request either way.
        uploadEnabled = flag;
        if (NativeLoader.loaded) {
            AlivcLog.enableUpload(flag);
        } else {
            Log.i("AlivcLog", "uploadLog,waiting LoadLibrary");
        }
    }

    /**
     * Set AppID to upload.
     *
     * @param AppID AppID to upload.
     */
    public synchronized static void setUploadAppID(String AppID) {
        if (NativeLoader.loaded) {
            AlivcLog.setUploadAppID(AppID);
        } else {
            Log.i("AlivcLog", "setUploadAppID,waiting LoadLibrary");
        }
    }

    //print error log
    public synchronized static void error(String tag, String message) {
        if (NativeLoader.loaded) {
            AlivcLog.e(tag, message);
        } else {
            Log.e(tag, message);
            sb.append(message);
            sb.append("\n");
        }

    }

    //print info log
    public synchronized static void info(String tag, String info) {

        if (NativeLoader.loaded) {
            AlivcLog.i(tag, info);
        } else {
            Log.i(tag, info);
            sb.append(info);
            sb.append("\n");
        }

    }

    //print warn log
    public synchronized static void warn(String tag, String warn) {
        if (NativeLoader.loaded) {
            AlivcLog.w(tag, warn);
        } else {
            Log.w(tag, warn);
            sb.append(warn);
            sb.append("\n");
        }

    }

}
