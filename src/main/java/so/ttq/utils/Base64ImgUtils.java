/*
 * Decodes a Base64 image string and saves it through TFileUtil.saveShareImg2Local. The file name
 * is "ttq_webBanner_" plus the current time to the second, and the saved path is returned.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Base64ImgUtils {
    public static String stringtoBitmap2Local(Context mContext,String string) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        str = "ttq_webBanner_" + str;
        String imgLocalPath = TFileUtil.saveShareImg2Local(mContext, bitmap, str);
        return imgLocalPath;
    }
}
