/*
 * Keeps a crop frame in view pixels inside the on-screen bounds of the shown bitmap, and cuts the
 * bitmap by mapping that frame back through the inverse image matrix. setImageBitmap, setAspect
 * and size changes all rebuild the frame through resetFrame, which needs both a bitmap and a
 * laid-out size, so frame and imageRect hold values only once both exist. Touch moves the frame
 * with one finger and scales it about its centre with two, and every change is clamped back into
 * imageRect. onDraw dims everything outside the frame and outlines it.
 */
package so.ttq.tv3.photoedit.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a picture with a crop frame over it. One finger moves the frame, two fingers resize it;
 * with an aspect ratio set (e.g. 1:1) the frame keeps that shape. The outside is dimmed.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * Crop frame in view pixels; empty until resetFrame has run with a bitmap and a non-zero size,
     * and onDraw and getCroppedBitmap do nothing while it is empty.
     */
    private final RectF frame = new RectF();
    /**
     * Bounds of the bitmap on screen after the image matrix; every move and scale of the frame is
     * limited to this box.
     */
    private final RectF imageRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private Bitmap bitmap;
    /**
     * aspectX and aspectY fix the frame's width-to-height ratio only when both are above zero;
     * zero or a negative value leaves the shape free.
     */
    private int aspectX;
    private int aspectY;
    private float lastX;
    private float lastY;
    /**
     * Finger spacing at the last two-finger event; 0 means there is no baseline yet, so the next
     * move only records one.
     */
    private float lastSpacing;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER keeps the whole bitmap visible, so imageRect lies inside the view.
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    public void setAspect(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted: ImageView sets the image matrix for the new size only after this, in the same layout.
        post(this::resetFrame);
    }

    private void resetFrame() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(imageRect);
        // Start at 80% of the shown image, then shrink one side to match the aspect. Example: an
        // image shown at 1000x500 with aspect 1:1 gives 800x400; 800/400 = 2 is above 1, so the
        // width becomes 400 and the frame is 400x400, centred on the image.
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        if (aspectX > 0 && aspectY > 0) {
            if (w / h > (float) aspectX / aspectY) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        frame.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    /**
     * The part of the picture inside the frame, in the picture's own pixels; null without one.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF src = new RectF(frame);
        inverse.mapRect(src);
        // Rounding can land an edge a pixel outside the bitmap, so each edge is clamped to the
        // bitmap's bounds before cutting.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        // A frame that covers no bitmap pixels yields null, because createBitmap would reject a
        // zero width or height.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        Path outside = new Path();
        // EVEN_ODD turns the area inside both rectangles into a hole, so only the part outside the
        // frame gets the dim paint.
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpacing = spacing(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    float spacing = spacing(event);
                    if (lastSpacing > 0 && spacing > 0) {
                        scaleFrame(spacing / lastSpacing);
                    }
                    lastSpacing = spacing;
                } else {
                    // With one finger, move by the change since the last event; lastX and lastY
                    // are refreshed after every move, so the deltas never add up twice.
                    moveFrame(event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                lastSpacing = 0;
                // When a finger lifts, the one-finger baseline switches to the finger that stays,
                // so the frame does not jump on the next move: index 1 if pointer 0 lifted,
                // otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                return true;
            default:
                return true;
        }
    }

    private void moveFrame(float dx, float dy) {
        // Clamp the offset so every edge stays inside imageRect. Example: with frame.left 10 and
        // imageRect.left 0, dx can go no lower than -10, so a dx of -30 becomes -10.
        dx = Math.max(imageRect.left - frame.left, Math.min(dx, imageRect.right - frame.right));
        dy = Math.max(imageRect.top - frame.top, Math.min(dy, imageRect.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    private void scaleFrame(float scale) {
        float minSize = 48 * getResources().getDisplayMetrics().density;
        float w = frame.width() * scale;
        float h = frame.height() * scale;
        // The whole step is dropped rather than clamped, which keeps the aspect ratio: it is
        // refused when a side would fall under 48 dp or outgrow the image.
        if (w < minSize || h < minSize || w > imageRect.width() || h > imageRect.height()) {
            return;
        }
        float cx = frame.centerX();
        float cy = frame.centerY();
        frame.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        // Growing about the centre can push one edge past the image; a zero move runs the clamp in
        // moveFrame, which shifts the frame back inside.
        moveFrame(0, 0);
    }

    private static float spacing(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
