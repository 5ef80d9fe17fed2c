/*
 * Builds the list of colour filters, each a 4x5 colour matrix paired with a small preview of the
 * source drawn through it, and marks the first entry as selected. Every preview is made from one
 * shared, downscaled copy of the source.
 */
package so.ttq.tv3.photoedit.filter.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import so.ttq.tv3.photoedit.filter.GrayFilter;
import so.ttq.tv3.photoedit.filter.effect.FilterEffect;

/**
 * The filters offered in the photo editor, the first (原图) checked.
 */
public class FilterTool {
    private static final int PREVIEW_SIZE = 160;

    public static List<FilterEffect> getFilter(Bitmap src) {
        List<FilterEffect> filters = new ArrayList<>();
        Bitmap preview = null;
        if (src != null) {
            // The longer side is at most 160 px and is never enlarged. Example: 4000x3000 gives
            // scale 0.04 and a 160x120 preview.
            float scale = Math.min(1f, (float) PREVIEW_SIZE / Math.max(src.getWidth(), src.getHeight()));
            preview = Bitmap.createScaledBitmap(src, Math.max(1, (int) (src.getWidth() * scale)),
                    Math.max(1, (int) (src.getHeight() * scale)), true);
        }
        // Identity matrix: colours stay unchanged, so the entry selected by default is the
        // untouched picture.
        add(filters, preview, "原图", new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0});
        // Every channel becomes the same weighted sum of red, green and blue (the BT.601 luma
        // weights), which gives grey.
        add(filters, preview, "黑白", new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0});
        add(filters, preview, "怀旧", new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        // The last column adds a constant to each channel, in 0..255 units; this matrix raises red
        // and green and scales blue down to 0.9.
        add(filters, preview, "暖色", new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 5,
                0, 0, 0.9f, 0, 0,
                0, 0, 0, 1, 0});
        add(filters, preview, "冷色", new float[]{
                0.9f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 5,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0});
        add(filters, preview, "明亮", new float[]{
                1.2f, 0, 0, 0, 20,
                0, 1.2f, 0, 0, 20,
                0, 0, 1.2f, 0, 20,
                0, 0, 0, 1, 0});
        filters.get(0).setCheck(true);
        return filters;
    }

    private static void add(List<FilterEffect> filters, Bitmap preview, String title, float[] floats) {
        // Without a source, no entry gets a preview bitmap.
        filters.add(new FilterEffect(title, floats, preview == null ? null : GrayFilter.changeToGray(preview, floats)));
    }
}
