/*
 * Decodes bitmaps from streams, files, raw resources, byte arrays and assets at a reduced sample
 * size. It also offers helpers for EXIF rotation, JPEG size compression and crop-rate arithmetic.
 * Each loadFrom variant opens a stream and hands it to loadFromStream. That method reads the
 * bounds first, asks a SimpleSizeStrategy (by default, powers of two) for inSampleSize, then
 * rewinds and decodes the pixels. Failures to open or read the source print the error and return
 * null.
 */
package cn.talnelor.android.toolbox.kits;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

@Deprecated
public final class B {
    private B() {
        // Throwing here also stops reflective instantiation of this static-only class.
        throw new RuntimeException("undefinde constructor");
    }


    /**
     * 从Stream中读取图片
     */
    public static Bitmap loadFromStream(InputStream inputStream, int reqWidth, int reqHeight,
                                        Rect outPadding,
                                        @Nullable SimpleSizeStrategy simpleSizeStrategy) {

        BufferedInputStream bufferedInputStream = null;
        try {
            // The buffered wrapper supports mark and reset, so the same bytes can be read twice:
            // once for the bounds and once for the pixels.
            bufferedInputStream = new BufferedInputStream(inputStream);
            // The mark limit comes from available(). For file and byte-array streams that is the
            // number of bytes left, so the whole image stays within the mark.
            bufferedInputStream.mark(inputStream.available() + 1);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight,
            // allocates no pixels and returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bufferedInputStream, outPadding, options);
            // The flag must be false again before the second decode, otherwise that decode would
            // also return null.
            options.inJustDecodeBounds = false;
            final int outWidth = options.outWidth, outHeight = options.outHeight;
            if (simpleSizeStrategy != null) {
                options.inSampleSize = simpleSizeStrategy.executeStrategy(outWidth, outHeight,
                        reqWidth, reqHeight);
            } else {
                // When no strategy is given, the default halving strategy applies; for example,
                // 4000x3000 requested at 1000x750 gives 2.
                options.inSampleSize = new DefualtSimpleSizeStrategy().executeStrategy(
                        outWidth, outHeight, reqWidth, reqHeight);
            }
            // Rewinding to the mark lets the second decode start again at the image header.
            bufferedInputStream.reset();
            return BitmapFactory.decodeStream(bufferedInputStream, outPadding, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream passed in is closed here, so none of the loadFrom callers needs to close
            // it.
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap loadFromFile(String path, int reqWidth, int reqHeight,
                                      Rect outPadding,
                                      @Nullable SimpleSizeStrategy simpleSizeStrategy) {
        return loadFromFile(new File(path), reqWidth, reqHeight, outPadding, simpleSizeStrategy);
    }

    public static Bitmap loadFromFile(File file, int reqWidth, int reqHeight,
                                      Rect outPadding,
                                      @Nullable SimpleSizeStrategy simpleSizeStrategy) {

        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // The FileInputStream opened above is closed inside loadFromStream.
        return loadFromStream(inputStream, reqWidth, reqHeight, outPadding, simpleSizeStrategy);
    }

    public static Bitmap loadFromResource(Resources res, int rawId, int reqWidth, int reqHeight,
                                          Rect outPadding,
                                          @Nullable SimpleSizeStrategy dimensionStrategy) {

        // An unknown id throws Resources.NotFoundException, which is unchecked and reaches the
        // caller.
        InputStream inputStream = res.openRawResource(rawId);
        return loadFromStream(inputStream, reqWidth, reqHeight, outPadding, dimensionStrategy);
    }

    public static Bitmap loadFromByteArray(byte[] dataArray, int reqWidth, int reqHeight,
                                           Rect outPadding,
                                           @Nullable B.SimpleSizeStrategy dimensionStrategy) {
        final InputStream inputStream = new ByteArrayInputStream(dataArray);
        return loadFromStream(inputStream, reqWidth, reqHeight, outPadding, dimensionStrategy);
    }

    public static Bitmap loadFromAsset(AssetManager assetManager, String fileName, int reqWidth, int reqHeight,
                                       Rect outPadding,
                                       @Nullable SimpleSizeStrategy dimensionStrategy) {
        InputStream inputStream;
        try {
            // A missing asset raises IOException, which is printed and turned into a null result.
            inputStream = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return loadFromStream(inputStream, reqWidth, reqHeight, outPadding, dimensionStrategy);
    }

    public static int readDegree(ExifInterface exifInterface) {
        // An image without an orientation tag defaults to NORMAL and so yields 0.
        int orientation = exifInterface
                .getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
        // Only the pure rotations map to degrees; flipped and transposed orientations fall through
        // to 0.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
        return 0;
    }


    /**
     * 将图片按照某个角度旋转
     *
     * @param bitmap 需要旋转的图片
     * @param degree 旋转的角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix m = new Matrix();
        m.postRotate(degree);
        // With a 90 or 270 degree matrix, createBitmap returns a bitmap with width and height
        // swapped, for example 400x300 becomes 300x400. Filtering smooths angles that are not
        // right angles. For 0 degrees the source itself may be returned.
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * 按指定图片大小压缩
     *
     * @param image   源图片
     * @param maxSize 图片允许最大空间 单位：KB
     * @param step    压缩步长 每次压缩的百分比范围[0,100]
     */
    public static Bitmap compressImage(Bitmap image, int maxSize, int step) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // Quality starts at 100 and drops by step each pass until the size in KB is at most
        // maxSize or quality reaches 0. For example, a 500 KB first encode with maxSize 200 and
        // step 10 tries 90, then 80, and so on.
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The KB figure uses integer division, so 200.9 KB passes a maxSize of 200. A step of zero
        // or less stops after the first encode.
        while ((baos.toByteArray().length / 1024) > maxSize && options > 0 && step > 0) {
            baos.reset();
            options = Math.max(0, options - step);
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        // The result is decoded from JPEG bytes, so any alpha is lost. Its pixel size matches the
        // source.
        return BitmapFactory.decodeStream(bais, null, null);
    }

    /**
     * 计算裁切尺寸
     */
    public static double calcCorpRate(int requestWidth, int requestHeight, int outWidth, int outHeight) {
        double rate = 1;
        // A rate other than 1 arises only when the source is larger than the request on both sides
        // and its shorter side equals one requested side. Example: source 2000x1000 with request
        // 1000x800 gives min 1000, which equals requestWidth, so the rate is 1000/2000 = 0.5. If
        // both branches match, the height result wins.
        if (outWidth > requestWidth && outHeight > requestHeight) {
            int min = Math.min(outWidth, outHeight);
            if (min == requestWidth) {
                rate = (double) requestWidth / outWidth;
            }

            if (requestHeight == min) {
                rate = (double) requestHeight / outHeight;
            }
        }
        return rate;
    }

    /**
     * 计算请求高
     */
    public static int calcRequestHeight(double rate, int requestWidth) {
        // The cast truncates toward zero; for example, rate 0.5 with 333 gives 166.
        return (int) (requestWidth * rate);
    }

    /**
     * 计算请求宽
     */
    public static int calcRequestWidth(double rate, int requestHeight) {
        return (int) (requestHeight * rate);
    }


    /**
     * The result is used as inSampleSize. BitmapFactory rounds it down to a power of two and
     * treats values below 1 as 1.
     */
    public interface SimpleSizeStrategy {
        /**
         * 计算inSampleSize
         *
         * @param outWidth  源宽
         * @param outHeight 源高
         * @param reqWidth  期望宽
         * @param reqHeight 期望高
         * @return inSampleSize，采样
         */
        int executeStrategy(int outWidth, int outHeight, int reqWidth, int reqHeight);
    }

    static class DefualtSimpleSizeStrategy implements SimpleSizeStrategy {

        @Override
        public int executeStrategy(int outWidth, int outHeight, int reqWidth, int reqHeight) {

            // Doubles the sample size while both halved source sides, divided by it, still exceed
            // the request. This gives the largest power of two that keeps both decoded sides at or
            // above the request. Example: 4000x3000 with request 1000x750 gives halves 2000x1500.
            // At size 1 both exceed, so it becomes 2. At 2, 1500/2 = 750 is not above 750, so the
            // result is 2 and the image decodes at 2000x1500.
            int inSampleSize = 1;
            if (outHeight > reqHeight || outWidth > reqWidth) {
                final int halfHeight = outHeight / 2;
                final int halfWidth = outWidth / 2;
                while ((halfHeight / inSampleSize) > reqHeight
                        && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }
    }

}
