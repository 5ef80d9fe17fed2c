/*
 * isToggle true clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS, so the status bar shows and
 * content stays inside the window bounds. false sets both, hiding the bar and letting layout
 * extend beyond them.
 */
package cn.pelnovia.talnelor.android.tools.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ContextUtil {
    public static void displayStatusBar(Activity context, boolean isToggle) {
        if (isToggle) {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getWindow().setAttributes(attrs);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
