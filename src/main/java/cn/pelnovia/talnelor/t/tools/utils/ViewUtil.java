package cn.pelnovia.talnelor.t.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;

import cn.pelnovia.talnelor.android.libs.util.ContextUtil;
import cn.pelnovia.talnelor.android.libs.util.V;

/**
 * View, screen and soft keyboard helpers. The lookup and the keyboard and screen methods are those
 * of cn.pelnovia.talnelor.android.libs.util.V and ContextUtil.
 */
public abstract class ViewUtil {

    /**
     * findViewById with the result cast to the type the caller expects; null when the id is not found.
     */
    public static <T extends View> T $(View view, int id) {
        return V.$(view, id);
    }

    public static int getScreenWidth(Context context) {
        return ContextUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ContextUtil.getScreenHeight(context);
    }

    /**
     * Height of the status bar: the top of the window's visible frame.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /**
     * Measures the view with no size limit and returns {width, height}, so a view not yet laid out
     * (e.g. the content of a popup before it shows) can be placed.
     */
    public static int[] getViewDimen(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static boolean isSoftInputShow(Context context) {
        return ContextUtil.isSoftInputShow(context);
    }

    public static boolean isShouldHideInput(View v, MotionEvent event) {
        return ContextUtil.isShouldHideInput(v, event);
    }

    public static void hideSoftInput(Context context, IBinder token) {
        ContextUtil.hideSoftInput(context, token);
    }

    public static void forceHideSoftInput(Context context, IBinder token) {
        ContextUtil.forceHideSoftInput(context, token);
    }

    public static void showSoftInput(Context context, View view) {
        ContextUtil.showSoftInput(context, view);
    }

    public static void forceShowSoftInput(Context context, View view) {
        ContextUtil.forceShowSoftInput(context, view);
    }
}
