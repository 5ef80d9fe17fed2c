// Stand-in for the urine-strip analysis SDK (OpenCV-style core), not served here; see the class comment.
package com.alvorio.core;

import android.graphics.Bitmap;

/** Stand-in for the urine-strip SDK's Utils (OpenCV-style, not served): bitmap to Mat and back, transpose and flip. */
public class Utils {
    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        mat.set(h, w, pixels);
    }

    /** The bitmap must have the Mat's size. */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        bitmap.setPixels(mat.pixels, 0, mat.cols, 0, 0, mat.cols, mat.rows);
    }

    public static void transpose(Mat src, Mat dst) {
        int[] out = new int[src.pixels.length];
        for (int r = 0; r < src.rows; r++) {
            for (int c = 0; c < src.cols; c++) out[c * src.rows + r] = src.pixels[r * src.cols + c];
        }
        dst.set(src.cols, src.rows, out);
    }

    /** flipCode 0 flips top to bottom, above 0 left to right, below 0 both. */
    public static void flip(Mat src, Mat dst, int flipCode) {
        int[] out = new int[src.pixels.length];
        for (int r = 0; r < src.rows; r++) {
            for (int c = 0; c < src.cols; c++) {
                int tr = flipCode <= 0 ? src.rows - 1 - r : r;
                int tc = flipCode != 0 ? src.cols - 1 - c : c;
                out[tr * src.cols + tc] = src.pixels[r * src.cols + c];
            }
        }
        dst.set(src.rows, src.cols, out);
    }
}
