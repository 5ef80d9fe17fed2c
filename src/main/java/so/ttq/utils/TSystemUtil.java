/*
 * Reads facts about the platform, the app package and the running processes, tasks and services.
 * The version methods share getPackageInfo and fall back to "" or "0". The ActivityManager methods
 * scan the lists the system returns and give false or null when the list is null or no entry
 * matches.
 */
package so.ttq.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Process;

import java.util.List;

import cn.pelnovia.talnelor.t.tools.utils.ContextUtil;

/**
 * 系统 / 应用 信息 工具类
 *
 */
public abstract class TSystemUtil {

    /**
     * 系统 WebView 的 user agent, 取不到时为 JVM 的 http.agent
     */
    public static String getUserAgent() {
        // Only the JVM http.agent property is read. A missing value becomes an empty string, so
        // callers never get null.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /**
     * Android 版本名, 如 "10"
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Flags 0 asks only for the basic package fields such as versionName and versionCode. An
     * unknown package name is printed and gives null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用版本名, 取不到时为 ""
     */
    public static String getVersionName() {
        // Uses the context from ContextUtil rather than one passed in by the caller.
        PackageInfo info = getPackageInfo(ContextUtil.getContext());
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用版本号, 取不到时为 "0"
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The integer versionCode is returned as text, so 12 becomes "12".
        return info == null ? "0" : String.valueOf(info.versionCode);
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        // The current pid is matched against the system's list of running app processes. A null
        // list or no match returns null.
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * 系统 dimen 资源 (如 status_bar_height) 的像素值, 没有时为 0
     */
    public static int getInternalDimensionSize(Resources res, String key) {
        // getIdentifier returns 0 when the android package has no such dimen, so the > 0 check
        // avoids a Resources.NotFoundException and yields 0 instead.
        int resourceId = res.getIdentifier(key, "dimen", "android");
        return resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * cls 是否在本应用的任务栈里
     */
    public static boolean isActivityRunning(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // Resolving the intent gives the exact component name to compare. A class that does not
        // resolve to an activity gives null and returns false.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the 10 most recent tasks are checked. A task matches if the component is its root
        // (baseActivity) or its top activity.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (cmpName.equals(task.baseActivity) || cmpName.equals(task.topActivity)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 本应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                // The first process named exactly as the package decides the answer. Processes
                // with any other name are skipped.
                if (info.processName.equals(context.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts; any lower importance, including a visible
                    // app, gives false.
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * 名为 className 的服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. The match is on the service's full
        // class name, so className must be fully qualified.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
