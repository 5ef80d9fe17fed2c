package so.ttq.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Window
 *
 */
public class WindowUtils {

    /**
     * 方法说明 提示
     */
    public static void toastAsNotify(Context context, final View view) {
        // A new Timer is created on each call, and its TimerTask removes the view after 2000 ms.
        final WindowManager mWdm = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        final Timer timer = new Timer();
        new WindowManager.LayoutParams();
        @SuppressWarnings("deprecation")
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.format = PixelFormat.TRANSLUCENT;// 支持透明
        // An application window, as a dialog's: it takes the token of the Activity that context must be
        // (apps may no longer add toast windows themselves).
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.TOP;
        lp.y = 0;

        Toast mToast = Toast.makeText(context, "糖糖圈", Toast.LENGTH_SHORT);
        mToast.getView();
        mWdm.addView(view, lp);
        // 2秒后移除
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The timer's own thread runs this; the view is removed on the thread that shows it.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        mWdm.removeView(view);
                    }
                });
            }
        };
        timer.schedule(task, 2000);

    }

    @SuppressWarnings("deprecation")
    public static void showDialog(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Timer timer = new Timer();
        new WindowManager.LayoutParams();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.format = PixelFormat.TRANSLUCENT;// 支持透明
        // An application window, as a dialog's: it takes the token of the Activity that context must be
        // (system alert windows are refused to apps without the overlay permission, which the app does
        // not ask for). The view stays until cancelDialog removes it.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        lp.gravity = Gravity.CENTER;
        wm.addView(view, lp);
    }

    /**
     * 取消
     *
     * @param context
     * @param view
     */
    public static void cancelDialog(Context context, View view) {
        // view must be attached to this window manager, or removeView throws
        // IllegalArgumentException.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(view);
    }
}
