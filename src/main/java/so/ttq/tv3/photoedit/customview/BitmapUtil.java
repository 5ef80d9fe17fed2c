package so.ttq.tv3.photoedit.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.FileNotFoundException;

/**
 * Loads the picture being edited, scaled down to about the screen's size.
 */
public class BitmapUtil {

    /**
     * path is a file path; null when the file cannot be read.
     */
    public static Bitmap getImage(Context context, String path) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        try {
            return cn.pelnovia.talnelor.android.tools.utils.BitmapUtil.fromFile(path, dm.widthPixels, dm.heightPixels);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
