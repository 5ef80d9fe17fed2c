// Stand-in for NativeStackBlur, not served here; see the class comment.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

/**
 * Stand-in for NativeStackBlur (library not served): blurs a copy of the bitmap with the given
 * radius, in Java (a box blur run three times across and down, close to a Gaussian).
 */
public class NativeStackBlur {
    public static Bitmap process(Bitmap original, int radius) {
        Bitmap bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[Math.max(w, h)];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) blurLine(pixels, y * w, 1, w, radius, buffer);
            for (int x = 0; x < w; x++) blurLine(pixels, x, w, h, radius, buffer);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Box-blurs the n pixels from start, step apart, per channel. */
    private static void blurLine(int[] pixels, int start, int step, int n, int radius, int[] out) {
        int window = radius * 2 + 1;
        long a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = pixels[start + Math.max(0, Math.min(n - 1, i)) * step];
            a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            out[i] = (int) (a / window) << 24 | (int) (r / window) << 16 | (int) (g / window) << 8 | (int) (b / window);
            int add = pixels[start + Math.min(n - 1, i + radius + 1) * step];
            int remove = pixels[start + Math.max(0, i - radius) * step];
            a += (add >>> 24) - (remove >>> 24);
            r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
            g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
            b += (add & 0xff) - (remove & 0xff);
        }
        for (int i = 0; i < n; i++) pixels[start + i * step] = out[i];
    }
}
