/*
 * Static wrappers over PackageManager, ActivityManager and InputMethodManager. The package lookups
 * catch NameNotFoundException, print it and return null, so callers test for null instead of
 * catching. The remaining methods report on processes and input: the foreground state of a
 * package, the current process name, and whether the input method has an active view.
 */
package cn.talnelor.android.toolbox.kits;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class ContextKits {
    private ContextKits() {
        // Throwing here also stops reflective instantiation.
        throw new RuntimeException("undefinde constructor");
    }

    public static PackageInfo safeGetPackageInfo(Context context, String packageName, int flag) {
        PackageInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            // flag is a PackageManager GET_* bitmask that selects which optional fields are filled
            // in; 0 returns only the basic info.
            info = pm.getPackageInfo(packageName, flag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static PackageInfo safeGetPackageInfo(Context context, int flag) {
        return safeGetPackageInfo(context, context.getPackageName(), flag);
    }

    public static ApplicationInfo safeGetApplicationInfo(Context context, int flag) {
        ApplicationInfo info = null;
        try {
            PackageManager pm = context.getPackageManager();
            // The lookup always targets the calling app's own package.
            info = pm.getApplicationInfo(context.getPackageName(), flag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }


    public static ActivityInfo safeGetActivityInfo(Activity activity, int flag) {
        ActivityInfo activityInfo = null;
        try {
            PackageManager pm = activity.getPackageManager();
            // Looks up the activity's own component, so a flag such as GET_META_DATA fills in the
            // metaData declared for that activity.
            activityInfo = pm.getActivityInfo(activity.getComponentName(), flag);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return activityInfo;
    }

    public static ServiceInfo safeGetServiceInfo(Context context, Class<? extends Service> cls, int flags) {
        ServiceInfo serviceInfo = null;
        // The ComponentName pairs the context's package with the class name. A service that is not
        // declared in the manifest leads to NameNotFoundException and a null result.
        ComponentName componentName = new ComponentName(context, cls);
        try {
            PackageManager pm = context.getPackageManager();
            serviceInfo = pm.getServiceInfo(componentName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return serviceInfo;
    }

    public static ActivityInfo safeGetReceiverInfo(Context context, Class<? extends BroadcastReceiver> cls, int flags) {
        ActivityInfo receiverInfo = null;
        ComponentName componentName = new ComponentName(context, cls);
        try {
            // PackageManager describes manifest receivers with ActivityInfo, which is why this
            // returns that type.
            receiverInfo = context.getPackageManager().getReceiverInfo(componentName,
                    flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return receiverInfo;
    }

    /**
     * 验证输入法的状态
     * @return 如果处于打开状态，返回ture,否则返回false
     */
    public static boolean isSoftInputShow(Context context) {
        InputMethodManager imm = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
        // isActive() with no argument is true when some view in this process is the current target
        // of the input method.
        return imm.isActive();

    }

    /**
     * 检测app是否在前台
     */
    public static boolean checkAppIsForeground(Context context, String packageName) {
        /*返回当前系统中正在运行的进程*/
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list is treated as not foreground.
        if (processes == null) {
            return false;
        } else {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                //获取应用进程
                if (info.processName.equals(packageName)) {
                    //返回true 应用在前台
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public static boolean checkAppIsForeground(Context context) {
        return checkAppIsForeground(context, context.getPackageName());
    }


    /**
     * Utils for get available for ApplicationContext, if can full, return  original Context
     */
    public static Context getApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        // If getApplicationContext returns null, the given context is used instead, so a non-null
        // argument never yields null.
        if (applicationContext == null) applicationContext = context;
        return applicationContext;
    }


    /**
     * 获得当前进程名称
     */
    public static String safeGetCurrentProcessName(Context context) {
        String processName = null;
        // Scans the running processes for this pid and returns null if no entry carries it.
        int myPid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessInfoList) {
            if (processInfo.pid == myPid) {
                processName = processInfo.processName;
                break;
            }
        }
        return processName;
    }
}
