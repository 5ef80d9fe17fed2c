/*
 * Draws a round head filled with a bitmap and, while animated, a ring that expands and fades, all
 * driven by one fraction. start creates an endless 1.2 s linear ValueAnimator from 0 to 1; each
 * update stores the fraction and invalidates. onDraw derives the head size and ring from that
 * fraction. stop, which also runs on detach, cancels the animator and resets the fraction to 0, so
 * the head redraws at rest size with no ring.
 */
package so.ttq.v4.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A live host's round head picture that, while playing, breathes and sends out a fading ring
 * (the "on air" mark of a live entry).
 */
public class DouYinHeaderView extends View {

    /**
     * Whether the animation runs (between start() and stop()).
     */
    public boolean isPlaying;

    private final Paint headerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap headerBitmap;
    private ValueAnimator animator;
    private float fraction;

    public DouYinHeaderView(Context context) {
        this(context, null);
    }

    public DouYinHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#FF2D55"));
        // The 2 dp stroke width is also subtracted from the outer radius in onDraw, so the ring
        // keeps its full width inside the view.
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setHeaderBitmap(Bitmap bitmap) {
        this.headerBitmap = bitmap;
        // The CLAMP shader is rescaled through its local matrix on every draw, so the bitmap size
        // does not need to match the view.
        headerPaint.setShader(bitmap == null ? null
                : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        invalidate();
    }

    public void start() {
        // Returns early so that repeated calls never stack a second animator and update listener.
        if (isPlaying) return;
        isPlaying = true;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        isPlaying = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // max is the outer radius minus the stroke width. A 100×80 px view with a 2 px stroke
        // gives min(50, 40) − 2 = 38. A view too small for that draws nothing.
        float max = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (max <= 0) return;
        // The head takes 3/4 of the radius and breathes by up to 5 %; the ring grows from the head
        // to the edge while it fades.
        float head = max * 0.75f * (1f - 0.05f * (float) Math.sin(Math.PI * fraction));
        // With max 38 and fraction 0.5: head = 38·0.75·0.95 = 27.075, ring radius = 27.075 +
        // 10.925·0.5 ≈ 32.5, and alpha = 127.
        if (isPlaying) {
            ringPaint.setAlpha((int) (255 * (1f - fraction)));
            canvas.drawCircle(cx, cy, head + (max - head) * fraction, ringPaint);
        }
        if (headerBitmap != null) {
            // Scales the shorter bitmap side to the head diameter, then centres the bitmap on (cx,
            // cy), so the circle shows a centre crop. A 200×300 bitmap with head 30 gets scale
            // 60/200 = 0.3.
            float scale = 2 * head / Math.min(headerBitmap.getWidth(), headerBitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(cx - headerBitmap.getWidth() * scale / 2f, cy - headerBitmap.getHeight() * scale / 2f);
            // The shader is non-null here because setHeaderBitmap sets it whenever it stores a
            // non-null bitmap.
            headerPaint.getShader().setLocalMatrix(matrix);
            canvas.drawCircle(cx, cy, head, headerPaint);
        }
    }
}
