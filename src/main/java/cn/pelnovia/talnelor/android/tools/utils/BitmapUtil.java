/*
 * Decodes bitmaps from resources, files and assets, scaled down toward a requested size, using two
 * passes. A bounds-only decode fills outWidth and outHeight. An OnCalculateInSampleSize turns
 * those into inSampleSize. A second decode then reads the pixels with that sample size. The class
 * also offers JPEG quality compression toward a size limit and a fixed 0.2 scale-down.
 */
package cn.pelnovia.talnelor.android.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {
    private BitmapUtil() {
    }


    public static Bitmap fromResource(Context context, int resource, int reqWidth, int reqHeight) {
        return fromResource(context, resource, reqWidth, reqHeight, new OnCalculateInSampleSizeDefualt());
    }

    public static Bitmap fromResource(Context context, int resource, int reqWidth, int reqHeight, OnCalculateInSampleSize onCalculateInSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the decode returns no bitmap but fills the dimensions the
        // calculator reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resource, options);

        options.inSampleSize = onCalculateInSampleSize.onCalculateInSampleSize(options, reqWidth, reqHeight);
        // Must be cleared before the second pass, or that decode would also return no pixels.
        options.inJustDecodeBounds = false;

        InputStream is = context.getResources().openRawResource(resource);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
        IOUtil.quietClose(is);
        return bitmap;
    }

    public static Bitmap fromFile(String path, int reqWidth, int reqHeight) throws FileNotFoundException {
        return fromFile(path, reqWidth, reqHeight, new OnCalculateInSampleSizeDefualt());
    }

    public static Bitmap fromFile(String path, int reqWidth, int reqHeight, OnCalculateInSampleSize onCalculateInSampleSize) throws FileNotFoundException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = onCalculateInSampleSize.onCalculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        // A missing file surfaces here as the declared FileNotFoundException.
        FileInputStream fis = new FileInputStream(path);
        Bitmap bitmap = BitmapFactory.decodeStream(fis, null, options);
        IOUtil.quietClose(fis);
        return bitmap;
    }

    public static Bitmap fromAsset(Context context, String name, int reqeustWidth, int requestHeight, OnCalculateInSampleSize onCalculateInSampleSize) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream is = null;
        try {
            options.inJustDecodeBounds = true;
            is = context.getAssets().open(name);
            BitmapFactory.decodeStream(is, null, options);
            IOUtil.quietClose(is);
            options.inSampleSize = onCalculateInSampleSize.onCalculateInSampleSize(options, reqeustWidth, requestHeight);
            options.inJustDecodeBounds = false;
            is = context.getAssets().open(name);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            IOUtil.quietClose(is);
        } catch (IOException e) {
            // Any IOException is printed and the method returns null.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap fromAsset(Context context, String name, int reqeustWidth, int requestHeight) {
        return fromAsset(context, name, reqeustWidth, requestHeight, new OnCalculateInSampleSizeDefualt());
    }

    /**
     * 质量压缩方法
     *
     * @param image   bitmap
     * @param maxKb   (KB)
     * @param quality 每次降低的质量值
     * @return
     */
    public static Bitmap compressImage(Bitmap image, int maxKb, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中

        // JPEG quality, starting at 100 and lowered by quality per round.
        int options = 100;
        // Sizes use integer KB, so 102,399 bytes counts as 99. The loop stops when the size fits
        // or another step would go below 0. With quality 30 it tries 70, 40 and 10, so the result
        // can still exceed maxKb.
        while (baos.toByteArray().length / 1024 > maxKb && options - quality >= 0) {    //循环判断如果压缩后图片是否大于这个值,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= quality;//每次都减少quality
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        // Decoded from the final JPEG bytes, so the caller gets a new bitmap and the input is left
        // unchanged.
        Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);//把ByteArrayInputStream数据生成图片

        return newBitmap;
    }


    public static Bitmap getBlurBitmap(Bitmap mBitmap) {
        // Both sides are scaled by 0.2 and rounded, so 1080x1920 becomes 216x384. filter=false
        // picks nearest pixels.
        float radio = 0.2f;
        return Bitmap.createScaledBitmap(mBitmap,
                Math.round(mBitmap.getWidth() * radio),
                Math.round(mBitmap.getHeight() * radio),
                false);
    }

    public interface OnCalculateInSampleSize {
        int onCalculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight);
    }

    static class OnCalculateInSampleSizeDefualt implements OnCalculateInSampleSize {

        @Override
        public int onCalculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            final int height = options.outHeight;
            final int width = options.outWidth;
            int inSampleSize = 1;

            // Stays at 1 when the image already fits within both requested sides.
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Doubles while both halved sides still exceed the request. For 4000x3000 toward
                // 500x500: with 1, 2000 and 1500 exceed, giving 2. With 2, 1000 and 750 exceed,
                // giving 4. With 4, 375 fails, so the result is 4 and the decode is 1000x750.
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }
}
