/*
 * Switches an Activity's system bars on and off. showStatusBar works through window layout flags,
 * and showNavigationBar works through the decor view's system UI visibility bits. In both methods
 * true shows the bar and false hides it.
 */
package cn.talnelor.android.toolbox.kits;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class ActivityKits {
    /**
     * 隐藏状态栏
     */
    public static void showStatusBar(Activity activity, boolean enable) {
        if (enable) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // FLAG_FULLSCREEN is cleared through the attributes and FLAG_LAYOUT_NO_LIMITS through
            // clearFlags, which returns the window to normal layout below the status bar.
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.getWindow().setAttributes(params);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            // FLAG_FULLSCREEN hides the status bar, and FLAG_LAYOUT_NO_LIMITS lets the window
            // extend into the area it occupied.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attrs);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 隐藏底部栏
     */
    public static void showNavigationBar(Activity activity, boolean enable) {
        View v = activity.getWindow().getDecorView();
        // The method starts from the current bits, so flags set elsewhere stay intact and only the
        // three named bits change.
        int ui = v.getSystemUiVisibility();
        // With IMMERSIVE_STICKY a swipe shows the bars only briefly, and they hide again on their
        // own.
        if (!enable)
            ui |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        else
            ui &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        v.setSystemUiVisibility(ui);
    }
}
