/*
 * Dims the whole activity with bgColor and cuts a see-through hole over a target view, with an
 * optional explanation view placed beside it. It is set up only through Builder, whose setters
 * write straight into a single GuideView. show adds it to the window's decor view, and a posted
 * placeGuide then computes the hole from screen positions and positions the explanation view.
 * onDraw paints the dim colour and clears the hole with a CLEAR paint. A shared-preferences flag
 * per target id, set by showOnce, makes later show calls return early.
 */
package so.ttq.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 新手引导遮罩: 盖在整个页面上, 目标 View 处挖出一块透明区域 (圆形 / 椭圆 / 矩形),
 * 说明 View 按方向放在目标旁边. showOnce 之后同一目标不再显示.
 */
public class GuideView extends FrameLayout {

    /**
     * Name of the preferences file that holds the per-target flags.
     */
    private static final String SP_NAME = "GuideView";

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    public enum MyShape {
        CIRCULAR, ELLIPSE, RECTANGULAR
    }

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.BOTTOM;
    private MyShape shape = MyShape.CIRCULAR;
    /**
     * Default dim colour: black with alpha 0xCC of 0xFF.
     */
    private int bgColor = 0xCC000000;
    /**
     * When true, a tap anywhere on the overlay hides it. The click listener makes the overlay
     * clickable either way, so taps never reach the page below while it is shown.
     */
    private boolean onClickExit;
    /**
     * Added to the explanation view's position before it is clamped to the overlay.
     */
    private int offsetX;
    private int offsetY;
    private final Paint clearPaint;
    private final RectF holeRect = new RectF();

    private GuideView(Context context) {
        super(context);
        // A ViewGroup skips onDraw by default, and this call turns drawing back on.
        setWillNotDraw(false);
        // Drawing into a software layer lets the CLEAR paint erase only this view's dim colour,
        // leaving the page beneath visible.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            if (onClickExit) {
                hide();
            }
        });
    }

    private String targetKey() {
        // The key comes from the target's id, so targets that share an id share one flag.
        return targetView == null ? "" : "guide_" + targetView.getId();
    }

    private SharedPreferences sp() {
        return getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 显示在页面最上层; 同一目标 showOnce 过的不再显示
     */
    public void show() {
        // Returns early when there is no target, when the flag is already set, or when the overlay
        // is already attached, so a second show call never adds it twice.
        if (targetView == null || sp().getBoolean(targetKey(), false) || getParent() != null) {
            return;
        }
        Context context = getContext();
        // An Activity context is needed to reach the window; with any other context, nothing
        // happens.
        if (!(context instanceof Activity)) {
            return;
        }
        final ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // placeGuide is posted rather than called so the overlay is attached before positions are
        // read. A target with zero width waits on its own queue.
        if (targetView.getWidth() > 0) {
            post(this::placeGuide);
        } else {
            targetView.post(this::placeGuide);
        }
    }

    public void hide() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // Removing the children also detaches the explanation view, so a later show can add it
        // again.
        removeAllViews();
    }

    /**
     * 记下已显示过, 以后同一目标不再显示
     */
    public void showOnce() {
        // Only records the flag, without hiding the overlay; the flag affects later show calls
        // only.
        sp().edit().putBoolean(targetKey(), true).apply();
    }

    private void placeGuide() {
        int[] loc = new int[2];
        targetView.getLocationOnScreen(loc);
        int[] self = new int[2];
        getLocationOnScreen(self);
        // Converts the hole into the overlay's coordinates: a target at (100, 400) on screen with
        // the overlay at (0, 60) gives left 100 and top 340.
        float left = loc[0] - self[0];
        float top = loc[1] - self[1];
        holeRect.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());

        if (customGuideView != null) {
            // A view can have only one parent, so the explanation view is first taken out of any
            // earlier one.
            if (customGuideView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customGuideView.getParent()).removeView(customGuideView);
            }
            // Measures the explanation view at most the overlay's size, so w and h are known
            // before it is placed.
            customGuideView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            int w = customGuideView.getMeasuredWidth();
            int h = customGuideView.getMeasuredHeight();
            float x;
            float y;
            // LEFT and RIGHT align the view with the hole's top edge, TOP and BOTTOM align it with
            // the hole's left edge, and the corner directions place it diagonally.
            switch (direction) {
                case LEFT:
                    x = holeRect.left - w;
                    y = holeRect.top;
                    break;
                case TOP:
                    x = holeRect.left;
                    y = holeRect.top - h;
                    break;
                case RIGHT:
                    x = holeRect.right;
                    y = holeRect.top;
                    break;
                case LEFT_TOP:
                    x = holeRect.left - w;
                    y = holeRect.top - h;
                    break;
                case LEFT_BOTTOM:
                    x = holeRect.left - w;
                    y = holeRect.bottom;
                    break;
                case RIGHT_TOP:
                    x = holeRect.right;
                    y = holeRect.top - h;
                    break;
                case RIGHT_BOTTOM:
                    x = holeRect.right;
                    y = holeRect.bottom;
                    break;
                case BOTTOM:
                default:
                    x = holeRect.left;
                    y = holeRect.bottom;
                    break;
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Clamped so the view stays on the overlay: overlay width 1080, w 400 and x 900 give
            // min(900, 680) = 680, and a negative x becomes 0.
            lp.leftMargin = (int) Math.max(0, Math.min(x + offsetX, getWidth() - w));
            lp.topMargin = (int) Math.max(0, Math.min(y + offsetY, getHeight() - h));
            addView(customGuideView, lp);
        }
        // Redraws with the new hole.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(bgColor);
        // Until placeGuide sets a hole, only the dim colour is drawn.
        if (holeRect.isEmpty()) {
            return;
        }
        switch (shape) {
            case RECTANGULAR:
                canvas.drawRect(holeRect, clearPaint);
                break;
            case ELLIPSE:
                canvas.drawOval(holeRect, clearPaint);
                break;
            case CIRCULAR:
            default:
                // The circle's radius is half the longer side, centred on the target: a 200×100
                // target gets radius 100.
                float radius = Math.max(holeRect.width(), holeRect.height()) / 2;
                canvas.drawCircle(holeRect.centerX(), holeRect.centerY(), radius, clearPaint);
                break;
        }
    }

    /**
     * The GuideView constructor is private, so Builder is the only way to create one.
     */
    public static class Builder {
        private final GuideView guiderView;

        private Builder(Context context) {
            guiderView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guiderView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guiderView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction dir) {
            guiderView.direction = dir;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guiderView.shape = shape;
            return this;
        }

        public Builder setBgColor(int color) {
            guiderView.bgColor = color;
            return this;
        }

        public Builder setOnclickExit(boolean onclickExit) {
            guiderView.onClickExit = onclickExit;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guiderView.offsetX = x;
            guiderView.offsetY = y;
            return this;
        }

        /**
         * Returns the same instance every time, so calling build twice yields one view.
         */
        public GuideView build() {
            return guiderView;
        }
    }
}
