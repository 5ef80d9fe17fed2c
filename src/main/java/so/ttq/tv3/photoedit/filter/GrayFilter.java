package so.ttq.tv3.photoedit.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Colour filters given as a 4x5 ColorMatrix (20 values).
 */
public class GrayFilter {

    /**
     * A new bitmap of src drawn through the colour matrix floats.
     */
    public static Bitmap changeToGray(Bitmap src, float[] floats) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(floats)));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }
}
