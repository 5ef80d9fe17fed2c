/*
 * ImageHelper backed by one Glide RequestManager kept in a package-visible field.
 * ImageHelperFactory.FACTORY_GLIDE fills that field right after construction, and every display
 * call loads through it, so the requests follow whatever lifecycle the manager was created for.
 */
package so.ttq.v3.helper.imageload;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import so.ttq.AppAgentX;
import so.ttq.R;

final class GlideImageHelper implements ImageHelper {

   /**
    * Null until assigned; both methods dereference it, so the helper must come from a path that
    * sets it first.
    */
   RequestManager mRequestMangaer;

   @Override
   public final void display(String url, ImageView imageView) {
      // Plain load with no placeholder or transformation; the view is the target, so it replaces
      // any earlier request on that view.
      mRequestMangaer.load(url).into(imageView);
   }

   @Override
   public void displayRoundTransform(final String url, final ImageView imageView) {
      // The URL is stored as the tag keyed by the view id and checked again when the bitmap
      // arrives.
      imageView.setTag(imageView.getId(), url);
      RequestBuilder<Bitmap> requestBuilder = mRequestMangaer
                                                           .asBitmap()
                                                           .load(url)
                                                           .placeholder(R.drawable.applib_ic_placeholder_circle)
                                                           .centerCrop();
      // BitmapImageViewTarget is bound to the view, so Glide cancels the older request when the
      // view is reused; overriding setResource swaps its default bitmap display for a circular
      // drawable, guarded by the tag check.
      requestBuilder.into(new BitmapImageViewTarget(imageView) {
         @Override
         protected void setResource(Bitmap bitmap) {
            String url1 = (String) imageView.getTag(imageView.getId());
            if (!TextUtils.isEmpty(url) && url.equals(url1)) {
               // Resources come from AppAgentX.getApplication() because this helper keeps no
               // context of its own.
               RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(AppAgentX.getApplication().getResources(), bitmap);
               roundDrawable.setCircular(true);
               imageView.setImageDrawable(roundDrawable);
            }
         }
      });
   }
}
