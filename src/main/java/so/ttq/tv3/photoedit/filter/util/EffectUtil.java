package so.ttq.tv3.photoedit.filter.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.util.HashMap;
import java.util.Map;

import so.ttq.tv3.photoedit.customview.ImageViewDrawableOverlay;

/**
 * Stickers of the photo editor, kept on an ImageViewDrawableOverlay.
 */
public class EffectUtil {
    private static final Map<ImageViewDrawableOverlay, StickerCallback> callbacks = new HashMap<>();

    public interface StickerCallback {
        /**
         * num stickers were taken off the overlay.
         */
        void onRemoveSticker(int num);
    }

    /**
     * Forgets every overlay seen so far (a new editing session).
     */
    public static void clear() {
        callbacks.clear();
    }

    public static void addStickerImage(ImageViewDrawableOverlay overlay, Context context, int resId, StickerCallback callback) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return;
        }
        callbacks.put(overlay, callback);
        overlay.addSticker(bitmap);
    }

    public static void clearStickerImage(ImageViewDrawableOverlay overlay) {
        int removed = overlay.clearStickers();
        StickerCallback callback = callbacks.get(overlay);
        if (callback != null && removed > 0) {
            callback.onRemoveSticker(removed);
        }
    }

    /**
     * Draws the overlay's stickers onto the picture being saved.
     */
    public static void applyOnSave(Canvas canvas, ImageViewDrawableOverlay overlay) {
        overlay.drawStickers(canvas);
    }
}
