/*
 * Keeps an ordered list of bitmap stickers, each with its own matrix from bitmap pixels to layer
 * pixels, drawn in list order so later stickers lie on top. addSticker places a new sticker and
 * selects it. A touch down selects the topmost sticker under the finger, or the last one added,
 * and later moves and pinches change only that sticker's matrix. drawStickers serves both onDraw
 * and painting the same stickers onto another canvas of the layer's size.
 */
package so.ttq.tv3.photoedit.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Transparent layer over the picture that holds stickers. One finger drags the sticker it
 * touches (or the last one added), two fingers scale it.
 */
public class ImageViewDrawableOverlay extends AppCompatImageView {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Sticker that moves and pinches act on; set by addSticker and by each touch down, and null
     * after clearStickers.
     */
    private Sticker current;
    private float lastX;
    private float lastY;
    private float lastSpacing;

    private static class Sticker {
        final Bitmap bitmap;
        final Matrix matrix = new Matrix();

        Sticker(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /**
         * Axis-aligned box of the sticker after its matrix, in layer pixels; used for hit tests
         * and as the centre of pinch scaling.
         */
        RectF bounds() {
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
            return rect;
        }
    }

    public ImageViewDrawableOverlay(Context context) {
        super(context);
    }

    public ImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a sticker in the middle of the layer, at most half as wide as the layer.
     */
    public void addSticker(Bitmap bitmap) {
        Sticker sticker = new Sticker(bitmap);
        // Before layout the width and height are 0; doubling the bitmap size then gives scale 1
        // and places the sticker half its own size in from the corner.
        int width = getWidth() > 0 ? getWidth() : bitmap.getWidth() * 2;
        int height = getHeight() > 0 ? getHeight() : bitmap.getHeight() * 2;
        // Scale only shrinks. Example: a 400 px wide layer and a 300 px bitmap give min(1,
        // 200/300) ≈ 0.67, so the sticker is 200 px wide, then it is centred.
        float scale = Math.min(1f, width / 2f / bitmap.getWidth());
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        stickers.add(sticker);
        current = sticker;
        invalidate();
    }

    /**
     * Removes all stickers and returns how many there were.
     */
    public int clearStickers() {
        int count = stickers.size();
        stickers.clear();
        current = null;
        invalidate();
        return count;
    }

    /**
     * Draws the stickers onto canvas, which has this layer's size.
     */
    public void drawStickers(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no stickers the ImageView handles the touch, so this layer does not take it.
        if (stickers.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Fall back to the last added sticker, then search from the end so the topmost
                // sticker under the finger wins.
                current = stickers.get(stickers.size() - 1);
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).bounds().contains(event.getX(), event.getY())) {
                        current = stickers.get(i);
                        break;
                    }
                }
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
                        float scale = spacing / lastSpacing;
                        RectF bounds = current.bounds();
                        // Scale about the current box centre so the sticker grows in place; the
                        // ratio compares with the previous event's spacing, so the scaling
                        // compounds event by event.
                        current.matrix.postScale(scale, scale, bounds.centerX(), bounds.centerY());
                    }
                    lastSpacing = spacing;
                } else {
                    current.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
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
}
