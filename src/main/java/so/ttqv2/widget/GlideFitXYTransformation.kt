/*
 * Resizes a decoded bitmap to exactly the requested width and height, ignoring its aspect ratio.
 * Glide's disk cache key, equality and hash all come from one fixed ID string, so every instance
 * counts as the same transformation.
 */
package so.ttqv2.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that stretches the image to the target's width and height (fitXY), without
 * keeping its aspect ratio.
 */
class GlideFitXYTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A bitmap that already has the target size is returned as is, with no new bitmap made.
        if (toTransform.width == outWidth && toTransform.height == outHeight) return toTransform
        return Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideFitXYTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "so.ttqv2.widget.GlideFitXYTransformation"
    }
}
