/*
 * Declares a single accessor through which an implementing object hands out a Bitmap.
 */
package so.ttq.tv3.photoedit.imagezoom.graphics;

import android.graphics.Bitmap;

public interface IBitmapDrawable {
    Bitmap getBitmap();
}
