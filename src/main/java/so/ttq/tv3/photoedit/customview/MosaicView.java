/*
 * Builds a blocky copy of the picture on each setSrcPath and shows it only where a mask bitmap has
 * been painted by touch strokes. Touches are mapped from view to picture pixels through toBitmap,
 * so the mask, the strokes and the saved output all use the picture's own size, and toView maps
 * the composed result back for display. compose lays the mosaic, cut to the mask, over a copy of
 * the picture, and both onDraw and save use it. Until setSrcPath has loaded a picture, touches are
 * refused and save returns false.
 */
package so.ttq.tv3.photoedit.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Paints a mosaic over the picture where the finger goes (or, with setErase(true), wipes it off
 * again). save() writes the picture with its mosaic to the path given to setOutPath.
 */
public class MosaicView extends View {
    /**
     * Block size in picture pixels: the picture is shrunk by this factor and scaled back up
     * without filtering.
     */
    private static final int GRID = 24;

    private Bitmap source;
    /**
     * Same size as source; each GRID x GRID block holds a single colour.
     */
    private Bitmap mosaic;
    /** where the mosaic shows: painted strokes, in picture pixels */
    private Bitmap mask;
    /**
     * Draws strokes into mask; it exists only once a picture has loaded.
     */
    private Canvas maskCanvas;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * toView fits the picture centred in the view; toBitmap is its inverse and maps touches into
     * picture pixels.
     */
    private final Matrix toView = new Matrix();
    private final Matrix toBitmap = new Matrix();
    private final Path path = new Path();
    private boolean erase;
    private String outPath;

    public MosaicView(Context context) {
        this(context, null);
    }

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setSrcPath(Context context, String srcPath) {
        source = BitmapUtil.getImage(context, srcPath);
        if (source == null) {
            mosaic = null;
            mask = null;
            invalidate();
            return;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        // Example: 1200x960 is shrunk to 50x40 and blown back up with filtering off, so each
        // sample becomes a sharp 24 px block; Math.max keeps a picture under 24 px at least 1 px
        // wide.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / GRID), Math.max(1, h / GRID), false);
        mosaic = Bitmap.createScaledBitmap(small, w, h, false);
        mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(mask);
        // Brush width follows the picture: one fifteenth of the longer side, e.g. 80 px for a
        // picture 1200 px wide.
        strokePaint.setStrokeWidth(Math.max(w, h) / 15f);
        updateMatrix();
        invalidate();
    }

    /**
     * Removes every stroke.
     */
    public void clear() {
        if (mask != null) {
            // 0 is fully transparent, so afterwards the mosaic shows nowhere.
            mask.eraseColor(0);
        }
        invalidate();
    }

    public void setErase(boolean erase) {
        this.erase = erase;
    }

    public void setOutPath(String outPath) {
        this.outPath = outPath;
    }

    /**
     * Writes the picture with its mosaic as JPEG to the out path; false without a picture or path,
     * or when writing fails.
     */
    public boolean save() {
        if (source == null || outPath == null) {
            return false;
        }
        Bitmap result = compose();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            // Returns compress's own result, so a failed encode also gives false; the stream is
            // closed in finally either way.
            return result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private Bitmap compose() {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Bitmap layer = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        // Only the mask's alpha matters: SRC_IN keeps mosaic pixels just where the mask is
        // painted, and that layer is then drawn over a copy of the picture.
        layerCanvas.drawBitmap(mask, 0, 0, null);
        Paint in = new Paint();
        in.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        layerCanvas.drawBitmap(mosaic, 0, 0, in);
        canvas.drawBitmap(layer, 0, 0, null);
        return result;
    }

    private void updateMatrix() {
        toView.reset();
        // Without a picture or a size, toView is left as the identity.
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF src = new RectF(0, 0, source.getWidth(), source.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        toView.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        toView.invert(toBitmap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refit the picture to the new size so touch mapping and drawing stay in step.
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (source == null) {
            return;
        }
        canvas.drawBitmap(compose(), toView, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (source == null) {
            return false;
        }
        float[] point = {event.getX(), event.getY()};
        toBitmap.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(point[0], point[1]);
                // A tiny segment so that a tap without moving still leaves a round dot.
                path.lineTo(point[0] + 0.1f, point[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(point[0], point[1]);
                break;
            default:
                break;
        }
        // CLEAR removes mask pixels under the stroke, which wipes the mosaic back to the plain
        // picture; painting uses opaque black, since only alpha counts in the mask.
        strokePaint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
        strokePaint.setColor(0xff000000);
        // The whole path since the last down is drawn on every event, so the stroke grows as the
        // finger moves.
        maskCanvas.drawPath(path, strokePaint);
        invalidate();
        return true;
    }
}
