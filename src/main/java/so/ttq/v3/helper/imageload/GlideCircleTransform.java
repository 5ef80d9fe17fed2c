/*
 * Rounds a bitmap's corners for Glide using a pixel radius fixed at construction. equals, hashCode
 * and the disk cache key all combine the class name with that radius, so Glide reuses a cached
 * result only for the same class and radius.
 */
package so.ttq.v3.helper.imageload;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds the bitmap's corners by cornerRadius dp.
 */
public class GlideCircleTransform extends BitmapTransformation {
   private final int radius;

   public GlideCircleTransform(Context context, float cornerRadius) {
      // Converts dp to pixels by truncating, with a floor of 1: 4 dp at density 2.75 gives 11 px,
      // and 0 dp gives 1.
      radius = Math.max(1, (int) (cornerRadius * context.getResources().getDisplayMetrics().density));
   }

   @Override
   protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
      return TransformationUtils.roundedCorners(pool, toTransform, radius);
   }

   @Override
   public boolean equals(Object o) {
      return o != null && o.getClass() == getClass() && ((GlideCircleTransform) o).radius == radius;
   }

   @Override
   public int hashCode() {
      return getClass().getName().hashCode() + radius;
   }

   @Override
   public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
   }
}
