package cn.pelnovia.talnelor.t.tools.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import cn.talnelor.android.toolbox.kits.B;

/**
 * Image loading; the decoding is that of cn.talnelor.android.toolbox.kits.B.
 */
public abstract class ImageUtil {

    /**
     * Decodes an asset image, downsampled to no less than reqWidth x reqHeight, as a drawable.
     * Null when the asset can't be read.
     */
    public static Drawable loadImageAssetDrawable(AssetManager assetManager, String fileName, int reqWidth, int reqHeight) {
        Bitmap bitmap = B.loadFromAsset(assetManager, fileName, reqWidth, reqHeight, null, null);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }
}
