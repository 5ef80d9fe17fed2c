/*
 * Collects static Android helpers that take a context or activity: screen size, status bar
 * visibility, package manager lookups for the app and its components, and showing and hiding the
 * soft keyboard. It also covers touch dispatch that hides the keyboard on outside taps, a
 * foreground check and an application context fallback. The methods are independent, except that
 * onTouchCurrentViewExceptHideKey relies on isShouldHideInput. A lookup that hits
 * NameNotFoundException prints it and returns null instead of throwing.
 */
package cn.pelnovia.talnelor.android.libs.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.pelnovia.talnelor.java.libs.execption.UndefinedConstructorException;

import java.lang.reflect.Method;
import java.util.List;

@SuppressWarnings("unused")
public class ContextUtil {

    /**
     * Throws, so the class cannot be instantiated, even through reflection.
     */
    private ContextUtil() {
        throw new UndefinedConstructorException("undefinde constructor");
    }

    /**
     * 获取真实屏幕大小
     */
    public static int[] getScreenSize(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Display.getRealSize is called by reflection; when it succeeds it replaces the metrics
        // size, and any exception leaves the metrics width and height in place.
        try {
            Point screenSize = new Point();
            Method method = Display.class.getMethod("getRealSize", Point.class);
            method.invoke(defaultDisplay, screenSize);
            width = screenSize.x;
            height = screenSize.y;
        } catch (Exception e) {
        }
        return  new int[]{width, height};
    }

    public static void showStatusBar(Activity context, boolean onoff) {
        if (onoff) { //显示状态栏
            WindowManager.LayoutParams attr =  context.getWindow().getAttributes();
            // Clearing FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS shows the status bar again and
            // keeps content from drawing under it. The else branch sets the same two flags to hide
            // it.
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getWindow().setAttributes(attr);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {  //隐藏状态栏
            WindowManager.LayoutParams attr =  context.getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attr);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 获取应用程序上下文信息
     */
    public static ApplicationInfo getApplicationInfo(Context context, int flags) {
        ApplicationInfo info;
        try {
            // Looks up the calling app's own package; flags select extra data such as
            // GET_META_DATA.
            info =  context.getPackageManager().getApplicationInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * 获取当前activity信息
     */
    public static ActivityInfo getActivityInfo(Activity context, int flags) {
        ActivityInfo info;
        try {
            // Uses the activity's own component name, so the result describes this activity's
            // manifest entry.
            info =  context.getPackageManager().getActivityInfo(context.getComponentName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            info = null;
        }
        return info;
    }

    /**
     * 获取当前service信息
     */
    public static ServiceInfo getServiceInfo(Context context, Class<? extends Service> clz, int flags) {
        ComponentName componentName = new ComponentName(context, clz);
        ServiceInfo info = null;
        try {
            // GET_META_DATA is always added, so the service's meta-data is filled in whatever
            // flags the caller passes. An undeclared service yields null.
            info = context.getPackageManager().getServiceInfo(componentName, flags | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 获取当前BroadcastReceiver信息
     */
    public static ActivityInfo getReceiverInfo(Context context, Class<? extends BroadcastReceiver> clz, int flags) {
        ComponentName componentName = new ComponentName(context, clz);
        ActivityInfo info = null;
        try {
            // Works like the service lookup: meta-data is always requested, and an undeclared
            // receiver yields null.
            info = context.getPackageManager().getReceiverInfo(componentName, flags | PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    /***
     * 获取手机屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        // Display.getSize may leave out system decorations, so this can be smaller than the width
        // from getScreenSize.
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    /***
     * 获取手机屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * 软输入
     * @return 返回输入法采用软键盘是否是显示状态
     */
    public static boolean isSoftInputShow(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The result is InputMethodManager.isActive() with no argument, which reports whether any
        // view is currently active for the input method.
        return imm.isActive();
    }

    /***
     * 判断点击位置是否在当前焦点View之外，在之外时应隐藏软键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null ) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are strict. With the view at left 100, top 200 and a size of 300x50, a touch
            // at (150, 220) is inside and returns false. A touch at x 100, on the edge, returns
            // true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // 没有焦点View时不隐藏
        return false;
    }

    public static boolean onTouchCurrentViewExceptHideKey(Activity context, MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. Every action goes to the window first and reaches
        // onTouchEvent only if nothing consumed it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // v is never null when the hiding branch runs, because isShouldHideInput returns false
            // for a null view.
            View v = context.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
            context.onUserInteraction();
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (context.getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // When the window consumes nothing, the activity's own onTouchEvent decides the return
        // value, the same order Activity.dispatchTouchEvent uses.
        return context.onTouchEvent(ev);
    }

    /***
     * 隐藏软键盘，token为空时不处理
     */
    public static void hideSoftInput(Context ctx, IBinder token) {
        if (token != null) {
            InputMethodManager inputManger = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS does not hide a keyboard that was shown with SHOW_FORCED;
            // forceHideSoftInput passes 0, which does.
            inputManger.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏软键盘
     */
    public static void forceHideSoftInput(Context ctx, IBinder token) {
        if (token != null) {
            InputMethodManager inputManger = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * 显示软键盘
     *
     * @param view 获取焦点的
     */
    public static void showSoftInput(Context ctx, View view) {
        InputMethodManager inputManger = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManger.showSoftInput(view, 0);
        view.requestFocus();
    }

    /***
     * 强制显示出输入法（ctx 当前activity）
     */
    public static void forceShowSoftInput(Context ctx, View view) {
        InputMethodManager inputManger = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, unlike the flag 0 used
        // by showSoftInput.
        inputManger.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        view.requestFocus();
    }

    public static boolean isAppOnForeground(Context context, String packageName) {
        // Returns a list of application processes that are running on the device
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        // Matches on process name, so a package running in a process with another name is not
        // found. A match returns true only when its importance is exactly IMPORTANCE_FOREGROUND.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static Context getApplicationContext(Context context) {
        // Falls back to the given context when it has no application context, so the result is
        // non-null whenever context is.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        return appContext;
    }

}
