/*
 * Static helpers for the soft keyboard: hiding it when a touch lands outside the focused view,
 * hiding or showing it for a given view or window token, and estimating its height.
 * onTouchCurrentViewExceptHideKey is meant to be called from an activity's touch dispatch. On a
 * press it asks isShouldHideInput whether the point lies outside the focused view, and if so it
 * hides the keyboard and clears focus. It then hands the event to the window and the activity.
 * calcKeyboardHeight relies on MetricsKits for the display height and the bottom of the visible
 * frame.
 */
package cn.talnelor.android.toolbox.kits;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardKits {

    /**
     * Throws so the class, which has only static members, is never instantiated, even through
     * reflection.
     */
    private KeyboardKits() {
        throw new RuntimeException("undefind");
    }

    /**
     * 判断当前“EditText”是否需要隐藏键盘
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // With no focused view there is nothing to hide, so null falls through to false.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The view's box in window coordinates is compared with the event coordinates using
            // strict bounds, so a touch exactly on an edge counts as outside; a view at (100, 200)
            // sized 300x80 spans 100..400 and 200..280, so a touch at (250, 240) keeps the
            // keyboard and one at (250, 300) hides it.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    public static boolean onTouchCurrentViewExceptHideKey(Activity activity,
                                                          MotionEvent ev) {
        // Only the press that starts a gesture is checked, so moves and releases never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = activity.getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                // v is non-null here, because isShouldHideInput returns false for null.
                InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                if (mInputMethodManager != null) {
                    mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }
            }
            // Mirrors what Activity.dispatchTouchEvent does on a press, so onUserInteraction still
            // runs when this method stands in for the default dispatch.
            activity.onUserInteraction();
        }

        // Every action goes to the window first and falls back to the activity's own onTouchEvent.
        if (activity.getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return activity.onTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     *
     * @param context
     * @param focusView 方法会先获得focusView所在窗口的WindowToken
     */
    public static void hideSoftInput(Context context, View focusView) {
        // A null view is ignored; HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on
        // screen, unlike forceHideSoftInput, which passes 0.
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager
                    .HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 强制隐藏键盘
     */
    public static void forceHideSoftInput(Context context, IBinder token) {
        // Takes a raw window token, so it works without a view at hand; a null token is ignored.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showSoftInput(Context context, View focusView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, 0);//不强制弹出
        focusView.requestFocus();
    }

    /**
     * 强制显示键盘
     */
    public static void forceShowSoftInput(Context context, View focusView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);//强制弹出
        focusView.requestFocus();
    }


    /**
     * 计算键盘高度
     *
     * @param activity 触发键盘的activity
     * @return 屏幕高度与可见区域底部之差
     */
    public static int calcKeyboardHeight(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();
        // Example: a display height of 2340 and a visible frame bottom of 1460 give 880; with no
        // keyboard, the result is whatever part of the display lies below the visible frame, which
        // need not be zero.
        int phoneHeight = MetricsKits.getDisplayHeight(rootView);
        int screenHeight = MetricsKits.getScreenHeight(activity);
        return screenHeight - phoneHeight;
    }
}
