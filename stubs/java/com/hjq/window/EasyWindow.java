// Stand-in for EasyWindow, not served here; see the class comment.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hjq.window.draggable.SpringBackDraggable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EasyWindow (library not served): a small window over the activity (an
 * application-level window, no overlay permission) holding the given view, placed by gravity and
 * offset, optionally draggable, found again by tag.
 */
public class EasyWindow<X> {
    private static final List<EasyWindow<?>> WINDOWS = new ArrayList<>();

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private String tag;
    private boolean showing;
    private boolean draggable;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.CENTER;
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    public EasyWindow<X> setContentView(View view) {
        contentView = view;
        return this;
    }

    public EasyWindow<X> setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EasyWindow<X> setGravity(int gravity) {
        params.gravity = gravity;
        update();
        return this;
    }

    public EasyWindow<X> setYOffset(int px) {
        params.y = px;
        update();
        return this;
    }

    /** Drags move the window; on release it goes back to the nearer side. */
    public EasyWindow<X> setDraggable(SpringBackDraggable draggable) {
        this.draggable = draggable != null;
        return this;
    }

    private void installDrag() {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY, startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        int[] own = new int[2], base = new int[2];
                        v.getLocationOnScreen(own);
                        activity.getWindow().getDecorView().getLocationOnScreen(base);
                        params.gravity = Gravity.TOP | Gravity.START;
                        params.x = own[0] - base[0];
                        params.y = own[1] - base[1];
                        downX = event.getRawX();
                        downY = event.getRawY();
                        startX = params.x;
                        startY = params.y;
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        moved |= Math.abs(event.getRawX() - downX) + Math.abs(event.getRawY() - downY) > 20;
                        params.x = (int) (startX + event.getRawX() - downX);
                        params.y = (int) (startY + event.getRawY() - downY);
                        update();
                        return moved;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            int screen = activity.getWindow().getDecorView().getWidth();
                            // Snaps at once to the left or right edge, whichever is nearer to the
                            // window's centre. EasyWindow's SpringBackDraggable moves the window
                            // there with an animation instead.
                            params.x = params.x + v.getWidth() / 2 < screen / 2 ? 0 : screen - v.getWidth();
                            update();
                        }
                        return moved;
                    default:
                        return false;
                }
            }
        });
    }

    private void update() {
        if (showing) windowManager.updateViewLayout(contentView, params);
    }

    public void show() {
        if (showing || contentView == null || activity.isFinishing()) return;
        params.token = activity.getWindow().getDecorView().getWindowToken();
        if (draggable) installDrag();
        windowManager.addView(contentView, params);
        showing = true;
        WINDOWS.add(this);
    }

    public void cancel() {
        if (!showing) return;
        showing = false;
        WINDOWS.remove(this);
        windowManager.removeViewImmediate(contentView);
    }

    public static boolean existAnyWindowShowing() {
        return !WINDOWS.isEmpty();
    }

    public static void cancelWindowByTag(String tag) {
        for (EasyWindow<?> window : new ArrayList<>(WINDOWS)) if (tag != null && tag.equals(window.tag)) window.cancel();
    }

    /** Cancels the windows of the tag; a cancelled window is not kept for showing again. */
    public static void recycleWindowByTag(String tag) {
        cancelWindowByTag(tag);
    }
}
