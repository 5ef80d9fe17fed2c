/*
 * Draws one string centred on a point, scaled and rotated about that point, and lets touch change
 * the point, the scale and the angle. The public fields hold this state and drawText takes it as
 * arguments, so the same text can be painted at the same place onto another canvas. Each move
 * applies only the change since the previous event, with the last* fields as the baseline.
 */
package so.ttq.tv3.photoedit.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A line of text over the picture. It is centred on (layout_x, layout_y), scaled by mScale and
 * turned by mRotateAngle degrees; one finger moves it, two fingers scale and turn it.
 */
public class TextStickerView extends View {
    /**
     * Centre of the text in view pixels; -1 marks it unset, and onSizeChanged centres any value
     * outside the view.
     */
    public float layout_x = -1;
    public float layout_y = -1;
    /**
     * Touch scaling keeps this between 0.3 and 5.
     */
    public float mScale = 1f;
    /**
     * Degrees, clockwise on screen, summed without wrapping.
     */
    public float mRotateAngle = 0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private float lastX;
    private float lastY;
    private float lastSpacing;
    private float lastAngle;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(24 * getResources().getDisplayMetrics().density);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layout_x < 0 || layout_y < 0 || layout_x > w || layout_y > h) {
            layout_x = w / 2f;
            layout_y = h / 2f;
        }
    }

    /**
     * Draws the text onto canvas at (x, y) with the given scale and rotation.
     */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotateAngle) {
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        canvas.save();
        // Rotate, then scale, both about (x, y), so the text stays centred on that point at any
        // size and angle.
        canvas.rotate(rotateAngle, x, y);
        canvas.scale(scale, scale, x, y);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum moves the
        // baseline until the glyphs' middle sits on y. Example: ascent -22 and descent 6 draw at y
        // + 8.
        canvas.drawText(mText, x, y - (fm.ascent + fm.descent) / 2, mPaint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no text, touches are not taken and pass to the views underneath.
        if (TextUtils.isEmpty(mText)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                lastAngle = angle(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    float angle = angle(event);
                    if (lastSpacing > 0 && spacing > 0) {
                        // The ratio compounds per event: spacing going from 100 to 120 multiplies
                        // the scale by 1.2, and the result is then clamped into 0.3..5.
                        mScale = Math.max(0.3f, Math.min(5f, mScale * spacing / lastSpacing));
                    }
                    // Turn by how much the line between the two fingers has turned since the last
                    // event; atan2 with y pointing down gives clockwise degrees, the same sense as
                    // Canvas.rotate.
                    mRotateAngle += angle - lastAngle;
                    lastSpacing = spacing;
                    lastAngle = angle;
                } else {
                    layout_x += event.getX() - lastX;
                    layout_y += event.getY() - lastY;
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpacing = 0;
                // The finger that stays becomes the drag baseline: index 1 if pointer 0 lifted,
                // otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                return true;
        }
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
