/*
 * A touch-driven pattern lock. onSizeChanged places the nine centers, and onTouchEvent resets the
 * pattern on down, adds points on down and move, and calls finish on up or cancel. finish builds
 * the password, reports it through the callback and sets error on failure, which turns the drawing
 * red. Then clearRunnable wipes the pattern 800 ms later. selected, touching and error are shared
 * by the touch handling, onDraw and the runnable, and touches before the first size change
 * hit-test against centers that are still zero.
 */
package so.ttq.v3.ui.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码盘: a 3×3 grid of points joined by the finger. The password is the chain of point indexes
 * 0-8 in drawing order, e.g. "0125". A pattern of fewer than 4 points fails with code 2; a pattern
 * the callback's onCheck refuses fails with code 1.
 */
public class GestureLockView extends View {

    public interface OnGestureLockCallback {
        /**
         * The finger is drawing a pattern.
         */
        void onTouching();

        /**
         * @return whether the drawn pattern is accepted
         */
        boolean onCheck(String password);

        void onSucceed(String password);

        /**
         * @param failure 1 refused by onCheck, 2 fewer than 4 points
         */
        void onFailure(int failure);
    }

    private static final int MIN_LENGTH = 4;
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_SELECTED = Color.parseColor("#00B9CD");
    private static final int COLOR_ERROR = Color.RED;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Indexes in the order they were touched; pick adds an index only if it is not already there,
     * so each point appears at most once.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    private float touchX;
    private float touchY;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while true, onDraw draws a line from
     * the last point to the finger.
     */
    private boolean touching;
    /**
     * Set by a failed finish; it turns the rings, dots and lines red until the next down or
     * clearRunnable resets it.
     */
    private boolean error;
    private OnGestureLockCallback callback;

    /**
     * Posted 800 ms after each finish that has points; ACTION_DOWN removes it so that it cannot
     * erase a pattern being drawn.
     */
    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            selected.clear();
            error = false;
            invalidate();
        }
    };

    public GestureLockView(Context context) {
        this(context, null);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGestureLockCallback(OnGestureLockCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square: the smaller side decides.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // If one side measured 0, the larger side is used so the view still gets a square size.
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a 900 px square gives cell 300 and radius 75, with centers at 150, 450 and 750 on
        // each axis.
        float cell = Math.min(w, h) / 3f;
        radius = cell / 4f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2f;
            centerY[i] = cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int active = error ? COLOR_ERROR : COLOR_SELECTED;
        // The same stroke is used for the rings and the joining lines.
        paint.setStrokeWidth(radius / 6f);
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : COLOR_NORMAL);
            canvas.drawCircle(centerX[i], centerY[i], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX[i], centerY[i], radius / 3f, paint);
            }
        }
        paint.setColor(active);
        // Joins each pair of consecutive points in the order they were selected.
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1);
            int b = selected.get(i);
            canvas.drawLine(centerX[a], centerY[a], centerX[b], centerY[b], paint);
        }
        if (touching && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], touchX, touchY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pending clear from the last pattern is cancelled before this one starts.
                removeCallbacks(clearRunnable);
                selected.clear();
                error = false;
                touching = true;
                if (callback != null) callback.onTouching();
                // Picking on down lets a pattern start on the point first touched.
                pick();
                break;
            case MotionEvent.ACTION_MOVE:
                pick();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                finish();
                break;
            default:
                break;
        }
        invalidate();
        // Always consuming the event keeps MOVE and UP coming to this view.
        return true;
    }

    private void pick() {
        for (int i = 0; i < 9; i++) {
            float dx = touchX - centerX[i];
            float dy = touchY - centerY[i];
            // Squared-distance hit test: the touch counts when it lies within the ring's radius of
            // a center that is not yet selected.
            if (!selected.contains(i) && dx * dx + dy * dy <= radius * radius) {
                selected.add(i);
            }
        }
    }

    private void finish() {
        // A touch that hit no point reports nothing and posts no clear.
        if (selected.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int index : selected) {
            sb.append(index);
        }
        String password = sb.toString();
        // E.g. "012" has 3 points, so it fails with code 2 and onCheck is never called.
        if (selected.size() < MIN_LENGTH) {
            error = true;
            if (callback != null) callback.onFailure(2);
        } else if (callback == null || callback.onCheck(password)) {
            if (callback != null) callback.onSucceed(password);
        } else {
            error = true;
            if (callback != null) callback.onFailure(1);
        }
        postDelayed(clearRunnable, 800);
    }
}
