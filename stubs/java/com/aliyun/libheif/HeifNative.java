// Stand-in for the Aliyun libheif binding (com.aliyun.libheif.HeifNative): recognises HEIF by its ftyp box and
// hands the decoding to Android's own image decoder (BitmapFactory), which reads HEIF where the platform can.
package com.aliyun.libheif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.nio.charset.StandardCharsets;

public class HeifNative {

    private static final String[] BRANDS = {"heic", "heix", "heim", "heis", "hevc", "hevx", "hevm", "hevs", "mif1", "msf1", "avif"};

    /** True when the data starts with an ISO-BMFF ftyp box whose major or compatible brands name HEIF. */
    public static boolean isHeic(int length, byte[] data) {
        if (data == null || length < 16 || data.length < length) {
            return false;
        }
        if (!"ftyp".equals(new String(data, 4, 4, StandardCharsets.US_ASCII))) {
            return false;
        }
        int boxSize = ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
        int end = Math.min(length, boxSize < 16 ? 16 : boxSize);
        for (int offset = 8; offset + 4 <= end; offset += 4) {
            if (offset == 12) {
                continue; // minor version
            }
            String brand = new String(data, offset, 4, StandardCharsets.US_ASCII);
            for (String heif : BRANDS) {
                if (heif.equals(brand)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Fills info with the image's size as one frame; false when the platform cannot read it. */
    public static boolean getInfo(HeifInfo info, int length, byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        HeifSize size = new HeifSize();
        size.width = options.outWidth;
        size.height = options.outHeight;
        info.frameList.add(size);
        return true;
    }

    /** Decodes the image into bitmap, scaled to its size; false when the platform cannot decode it. */
    public static boolean toRgba(int length, byte[] data, Bitmap bitmap) {
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, length);
        if (decoded == null) {
            return false;
        }
        new Canvas(bitmap).drawBitmap(decoded, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        decoded.recycle();
        return true;
    }
}
