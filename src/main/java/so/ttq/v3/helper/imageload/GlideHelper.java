/*
 * Static helpers that start Glide loads of URLs, file paths or resource ids into image views or
 * view backgrounds, each method fixing one recipe of placeholder, crop, rounding or blur. Most
 * methods first pass the context through checkContext so the request manager is the
 * application-wide one; a few use the given context or the view's own context instead. List
 * variants store the URL as a view tag keyed by the view id, and the SimpleTarget callbacks
 * compare that tag before drawing so a recycled view shows only its latest URL. The memory cache
 * can be cleared on demand or only past a threshold.
 */
package so.ttq.v3.helper.imageload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import cn.pelnovia.talnelor.android.tools.utils.App;
import cn.pelnovia.talnelor.android.tools.utils.BitmapUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;
import com.commit451.nativestackblur.NativeStackBlur;

import jp.wasabeef.glide.transformations.BlurTransformation;
import so.ttq.R;

/**
 * There is no instance state; the only shared value is MAX_SIZE, which is package-visible and not
 * final, so code in this package can change the threshold that clear() uses.
 */
@Deprecated
public final class GlideHelper {
   /**
    * app 私有内存占用达到该值时才清理 Glide 内存缓存
    */
   static int MAX_SIZE = 90000;

   /**
    * Loads through the application-scoped manager straight into the view with the default
    * placeholder; no tag is set, and because the view itself is the target, Glide replaces any
    * earlier request on that view.
    */
   public static void displayNormal(Context context, String imgUrl, ImageView imgView) {
      RequestManager imageLoader = Glide.with(checkContext(context));
      RequestBuilder<Drawable> builder = imageLoader.load(imgUrl)
              .placeholder(R.drawable.img_defult_image);
      builder.into(imgView);
   }

   /**
    * List variant of displayNormal: the raw URL is stored as the view tag under the view id, and
    * the loaded image cross-fades over the placeholder.
    */
   public static void displayNormalAtList(Context context, String imgUrl, ImageView imgView) {
      context = checkContext(context);
      RequestManager imageLoader = Glide.with(context);
      imgView.setTag(imgView.getId(), imgUrl);
      // setCrossFadeEnabled(true) fades the placeholder out while the image fades in, rather than
      // drawing the new image over it.
      DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();

      String uri = imgUrl == null || imgUrl.startsWith("http") ? imgUrl : "file://" + imgUrl;
      RequestBuilder<Drawable> builder = imageLoader.load(uri)
              .placeholder(R.drawable.img_defult_image)
              .transition(DrawableTransitionOptions.with(factory));
      builder.into(imgView);
   }

   public static void displayNormalGifAtList(Context context, String imgUrl, ImageView imgView) {
      context = checkContext(context);
      RequestManager imageLoader = Glide.with(context);
      imgView.setTag(imgView.getId(), imgUrl);
      DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
      // DiskCacheStrategy.RESOURCE keeps only the decoded result on disk, not the original
      // download.
      RequestBuilder<GifDrawable> builder = imageLoader.asGif()
              .load(imgUrl)
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .placeholder(R.drawable.img_defult_image)
              .transition(DrawableTransitionOptions.with(factory));
      builder.into(imgView);
   }

   /**
    * Decodes to a centre-cropped bitmap and sets it by hand through a SimpleTarget; this target is
    * not tied to the view, so an earlier request for the same view is not cancelled and its bitmap
    * can still arrive.
    */
   public static void displaySpecial(Context context, String imgUrl, final ImageView imgView) {
      RequestManager imageLoader = Glide.with(checkContext(context));
      imageLoader.asBitmap()
              .load(imgUrl)
              .dontAnimate()
              .centerCrop()
              .placeholder(R.drawable.img_defult_image)
              .into(new SimpleTarget<Bitmap>() {
                 @Override
                 public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    imgView.setImageBitmap(bitmap);
                 }
              });
   }

   /**
    * Same load as displaySpecial, but the URL is saved as the view tag first and the callback sets
    * the bitmap only while the tag still equals this call's URL.
    */
   public static void displaySpecialAtList(Context context, final String imgUrl, final ImageView imgView) {
      context = checkContext(context);
      RequestManager imageLoader = Glide.with(context);
      imgView.setTag(imgView.getId(), imgUrl);
      RequestBuilder<Bitmap> builder = imageLoader.asBitmap()
              .load(imgUrl)
              .dontAnimate()
              .centerCrop()
              .placeholder(R.drawable.img_defult_image);
      builder.into(new SimpleTarget<Bitmap>() {
         @Override
         public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            // The tag is read at delivery time, so if the view was rebound to another URL in the
            // meantime the bitmap is dropped; a null or empty imgUrl never shows a bitmap.
            String url = (String) imgView.getTag(imgView.getId());

            if (!TextUtils.isEmpty(imgUrl) && imgUrl.equals(url)) {
               imgView.setImageBitmap(bitmap);
            }
         }
      });
   }


   /**
    * Draws the bitmap as a circle; does nothing unless called on the main thread with a non-null
    * context, and uses that context as given, without checkContext.
    */
   public static void displayCircleTransform(final Context context, final String imgUrl, final ImageView imgView) {
      if (Util.isOnMainThread() && context != null) {
         imgView.setTag(imgView.getId(), imgUrl);
         RequestManager imageLoader = Glide.with(context);
         RequestBuilder<Bitmap> builder = imageLoader
                 .asBitmap()
                 .load(imgUrl)
                 .placeholder(R.drawable.img_defult_image)
                 .centerCrop();
         builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
               String url = (String) imgView.getTag(imgView.getId());
               if (!TextUtils.isEmpty(imgUrl) && imgUrl.equals(url)) {
                  RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                  // setCircular(true) clips the drawable to a circle and overrides any corner
                  // radius.
                  roundDrawable.setCircular(true);
                  imgView.setImageDrawable(roundDrawable);
               }
            }
         });
      }
   }

   /**
    * Rounded-rectangle counterpart of displayCircleTransform with the same thread, context and tag
    * checks; fitCenter keeps the whole image visible, so the rounding follows the bitmap's own
    * edges.
    */
   public static void displayRoundTransform(final Context context, final String imgUrl, final ImageView imgView) {
      if (Util.isOnMainThread() && context != null) {
         imgView.setTag(imgView.getId(), imgUrl);
         RequestManager imageLoader = Glide.with(context);
         RequestBuilder<Bitmap> builder = imageLoader
                 .asBitmap()
                 .load(imgUrl)
                 .placeholder(R.drawable.img_defult_image)
                 .fitCenter();
         builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
               String url = (String) imgView.getTag(imgView.getId());
               if (!TextUtils.isEmpty(imgUrl) && imgUrl.equals(url)) {
                  RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                  // Fixed at 10 pixels, not scaled by screen density.
                  drawable.setCornerRadius(10.0f);
                  imgView.setImageDrawable(drawable);
               }

            }
         });
      }
   }

   /**
    * Like displayRoundTransform but with centerCrop, no placeholder and no URL tag check;
    * callback.loadSuccess() runs after the rounded drawable is set, is not told about failures,
    * and nothing starts off the main thread or with a null context.
    */
   public static void displayRoundImgWithNoDefault(final Context context, final String imgUrl, final ImageView imgView, final GlideLoadCallback callback) {
      if (Util.isOnMainThread() && context != null) {
         RequestManager imageLoader = Glide.with(context);
         RequestBuilder<Bitmap> builder = imageLoader.asBitmap()
                 .load(imgUrl)
                 .centerCrop();
         builder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

               RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
               drawable.setCornerRadius(10.0f);
               imgView.setImageDrawable(drawable);

               callback.loadSuccess();
            }
         });
      }
   }

   /**
    * 内存占用达到 MAX_SIZE 时清理 Glide 内存缓存
    */
   public static void clear(final Context context) {
      // The value from App.getPrivateDirty is compared with MAX_SIZE (90000 unless changed): 95000
      // clears Glide's memory cache, 80000 leaves it; clearMemory has to run on the main thread.
      int dirty = App.getPrivateDirty(context);
      if (dirty >= MAX_SIZE) {
         Glide.get(context).clearMemory();
      }
   }

   /**
    * Clears Glide's memory cache with no threshold check; the disk cache is untouched.
    */
   public static void clearAction(Context context) {
      Glide.get(context).clearMemory();
   }

   /**
    * Returns the application context when there is one, else the context as passed; requests made
    * with it follow the application's lifetime, so they are not paused or cleared when an activity
    * stops or is destroyed.
    */
   public static Context checkContext(Context context) {
      if (context.getApplicationContext() != null) {
         context = context.getApplicationContext();
      }
      return context;
   }

   /**
    * Rounded-corner list loader using GlideCircleTransform with the caller's radius; it does
    * nothing off the main thread or with a null context, and the view is the target, so Glide's
    * own binding keeps only the latest load.
    */
   public static void displayRoundCornerImgAtlist(Context context, final String imgUrl, final ImageView imgView, float cornerRadius) {
      if (Util.isOnMainThread() && context != null) {
         imgView.setTag(imgView.getId(), imgUrl);
         RequestManager imageLoader = Glide.with(context);
         RequestBuilder<Bitmap> builder = imageLoader
                 .asBitmap()
                 .load(imgUrl)
                 .dontAnimate()
                 .centerCrop()
                 .transform(new GlideCircleTransform(context, cornerRadius))
                 .placeholder(R.drawable.img_defult_image);
         builder.into(imgView);
      }
   }

   /**
    * Loads a local resource id instead of a URL and shows img_share_add, not the usual default
    * image, while loading.
    */
   public static void displayRoundLocalImg(Context context, int localImg, final ImageView imgView, float cornerRadius) {
      context = checkContext(context);
      RequestManager imageLoader = Glide.with(context);
      RequestBuilder<Bitmap> builder = imageLoader
              .asBitmap()
              .load(localImg)
              .dontAnimate()
              .centerCrop()
              .transform(new GlideCircleTransform(context, cornerRadius))
              .placeholder(R.drawable.img_share_add);
      builder.into(imgView);
   }

   /**
    * Same chain as displayRoundCornerImgAtlist but with GlideRoundRectTransform, run through
    * checkContext and without the thread and null checks.
    */
   public static void displayRoundRectImgAtlist(Context context, final String imgUrl, final ImageView imgView, float cornerRadius) {
      context = checkContext(context);
      imgView.setTag(imgView.getId(), imgUrl);
      RequestManager imageLoader = Glide.with(context);
      RequestBuilder<Bitmap> builder = imageLoader
              .asBitmap()
              .load(imgUrl)
              .dontAnimate()
              .centerCrop()
              .transform(new GlideRoundRectTransform(context, cornerRadius))
              .placeholder(R.drawable.img_defult_image);
      builder.into(imgView);
   }

   /**
    * The blur runs in the result callback through BitmapUtil.getBlurBitmap, so it happens on the
    * main thread where Glide delivers results, and Glide never caches the blurred bitmap.
    */
   public static void displayBlurImage(Context context, final String imgUrl, final ImageView imgView) {
      RequestManager imageLoader = Glide.with(checkContext(context));
      imageLoader.asBitmap().load(imgUrl)
              .centerCrop()
              .placeholder(R.drawable.img_defult_image).into(new SimpleTarget<Bitmap>() {
         @Override
         public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            imgView.setImageBitmap(BitmapUtil.getBlurBitmap(bitmap));
         }
      });
   }

   public static void displayBlurImg(Context context, final String imgUrl, final ImageView img) {
      context = checkContext(context);
      RequestManager imageLoader = Glide.with(context);
      // The cross-fade lasts 1000 ms, and the same default image serves as both placeholder and
      // error image.
      DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(1000).setCrossFadeEnabled(true).build();
      // BlurTransformation(23, 1) means blur radius 23 and no downsampling; as a transformation it
      // runs inside Glide's load rather than in a callback.
      RequestOptions requestOptions = new RequestOptions().transform(new BlurTransformation(23, 1));
      RequestBuilder<Drawable> builder = imageLoader
              .load(imgUrl)
              .placeholder(R.drawable.img_defult_image)
              .error(R.drawable.img_defult_image)
              .transition(DrawableTransitionOptions.with(factory))
              .apply(requestOptions);
      builder.into(img);
   }

   /**
    * Uses the context as passed, with the same tag check as displaySpecialAtList, then blurs with
    * NativeStackBlur at radius 23 and rounds the corners by 20 pixels before display.
    */
   public static void displayTopicBlurImg(final Context context, final String imageUrl, final ImageView image, final int mRadius) {
      image.setTag(image.getId(), imageUrl);
      RequestManager imageLoader = Glide.with(context);
      RequestBuilder<Bitmap> builder = imageLoader
              .asBitmap()
              .load(imageUrl)
              .placeholder(R.drawable.img_defult_image)
              .centerCrop();
      builder.into(new SimpleTarget<Bitmap>() {
         @Override
         public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            String url = (String) image.getTag(image.getId());
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(url)) {

               Bitmap blurBitmap = NativeStackBlur.process(bitmap, 23);
               RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), blurBitmap);
               drawable.setCornerRadius(20.f);
               image.setImageDrawable(drawable);
            }
         }
      });
   }


   /**
    * Glide加载图片并根据指定宽度按比例计算高度
    *
    * @param imageView     ImageView对象
    * @param imageUrl      图片链接
    * @param imageWidth    图片原始宽度
    * @param imageHeight   图片原始高度
    * @param screenWidth   目标宽度
    */
   public static void loadAndScaleImage(ImageView imageView, String imageUrl, int imageWidth, int imageHeight, int screenWidth) {
      // For example, a 1080x720 image at screenWidth 540 gets newHeight 540 * 720 / 1080 = 360,
      // and override makes Glide decode it at 540x360.
      int newHeight = calculateNewHeight(imageWidth, imageHeight, screenWidth);

      // 设置图片缩放规则
      RequestOptions options = new RequestOptions()
              .override(screenWidth, newHeight);

      // 使用Glide加载图片
      Glide.with(imageView.getContext())
              .load(imageUrl)
              .apply(options)
              .into(imageView);
   }

   /**
    * 计算新的图片高度
    *
    * @param originalWidth  图片原始宽度
    * @param originalHeight 图片原始高度
    * @param newWidth       目标宽度
    * @return               新的图片高度
    */
   public static int calculateNewHeight(int originalWidth, int originalHeight, int newWidth) {
      // Multiplying in float before dividing keeps the ratio, and the cast truncates: (1000, 333,
      // 500) gives 166.5, then 166. With originalWidth 0, the float division gives infinity, cast
      // to Integer.MAX_VALUE, or NaN, cast to 0, when the numerator is also 0.
      return (int) ((float) newWidth * originalHeight / originalWidth);
   }


   /**
    * Shows the whole image inside the view via fitCenter, with the view as target so a newer load
    * on it replaces this one.
    */
   public static void displayNormalAtListFitCenter(Context context, String imgUrl, ImageView imgView) {
      context = checkContext(context);
      imgView.setTag(imgView.getId(), imgUrl);
      Glide.with(context).load(imgUrl)
              .fitCenter()
              .placeholder(R.drawable.img_defult_image)
              .into(imgView);
   }

   /**
    * Forwards unchanged to displayBlurImg.
    */
   public static void displayNormalBlur(Context context, String imgUrl, ImageView imgView) {
      displayBlurImg(context, imgUrl, imgView);
   }

   /**
    * model is a URL, a file path or a drawable resource id; the image becomes the view's background.
    */
   public static void displayNormalBg(Context context, Object model, final View view) {
      // A SimpleTarget built without a size asks Glide for the original image size, and it is not
      // bound to the view, so earlier requests are not cancelled.
      Glide.with(checkContext(context)).load(model).into(new SimpleTarget<Drawable>() {
         @Override
         public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
            view.setBackground(resource);
         }
      });
   }

   /**
    * CenterCrop runs before RoundTransTransformation, so the corners are rounded on the already
    * cropped bitmap; the transformation only needs the context for screen density.
    */
   public static void displayRoundTransBg(Context context, Object model, final View view) {
      Glide.with(checkContext(context)).load(model)
              .transform(new CenterCrop(), new RoundTransTransformation(context))
              .into(new SimpleTarget<Drawable>() {
                 @Override
                 public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                 }
              });
   }

   /**
    * Like displayRoundTransform, but the image is centre-cropped to the view before the corners
    * are rounded, and the request is bound to the view, so a reused list item shows its last URL.
    */
   public static void displayRoundTransform1(Context context, String imgUrl, ImageView imgView) {
      // RoundedCorners(10) is 10 pixels of the output bitmap, not density scaled.
      Glide.with(checkContext(context)).load(imgUrl)
              .placeholder(R.drawable.img_defult_image)
              .transform(new CenterCrop(), new RoundedCorners(10))
              .into(imgView);
   }

   public static void displayTopRoundTransform(Context context, String imgUrl, ImageView imgView) {
      // 10dp converted to pixels, e.g. density 3 gives 30; only top-left and top-right get this
      // radius, and the bottom corners stay square.
      float radius = 10.0f * context.getResources().getDisplayMetrics().density;
      Glide.with(checkContext(context)).load(imgUrl)
              .placeholder(R.drawable.img_defult_image)
              .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0))
              .into(imgView);
   }

   public static void applyRoundedTransform(String imgUrl, int radius, ImageView imgView) {
      // Scoped to the view's own context; the radius is clamped to at least 1, so 0 or -5 both
      // become 1.
      Glide.with(imgView.getContext()).load(imgUrl)
              .placeholder(R.drawable.img_defult_image)
              .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
              .into(imgView);
   }

   public static void applyCircleTransform(Context context, String imgUrl, ImageView imgView) {
      // CircleCrop alone crops the centre and masks it to a circle.
      Glide.with(checkContext(context)).load(imgUrl)
              .placeholder(R.drawable.img_defult_image)
              .transform(new CircleCrop())
              .into(imgView);
   }

   /**
    * Rounds the corners by 5dp.
    */
   public static class RoundTransTransformation extends BitmapTransformation {
      /**
       * ID feeds both hashCode and the disk cache key, which keeps this transformation's cached
       * results apart from those of others.
       */
      private static final String ID = "so.ttq.v3.helper.imageload.GlideHelper.RoundTransTransformation";
      private final int radius;

      /**
       * 5dp in pixels, truncated and at least 1: density 2.75 gives (int) 13.75 = 13, and a
       * density so low that 5dp truncates to 0 still gives 1.
       */
      public RoundTransTransformation(Context context) {
         radius = Math.max(1, (int) (5 * context.getResources().getDisplayMetrics().density));
      }

      @Override
      protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
         // outWidth and outHeight are not used; the bitmap keeps its size, only its corners are
         // rounded, and pool supplies a reusable output bitmap.
         return TransformationUtils.roundedCorners(pool, toTransform, radius);
      }

      @Override
      public boolean equals(Object o) {
         // Equality depends on the radius alone, matching hashCode and the cache key, so two
         // instances made at the same density share Glide's cached results.
         return o instanceof RoundTransTransformation && ((RoundTransTransformation) o).radius == radius;
      }

      @Override
      public int hashCode() {
         return ID.hashCode() + radius;
      }

      @Override
      public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
         // CHARSET is Glide's Key charset; the key string is ID followed by the radius, e.g. ID +
         // "13".
         messageDigest.update((ID + radius).getBytes(CHARSET));
      }
   }

   /**
    * Interface for listening to the load of Glide image
    */
   public interface GlideLoadCallback {
      /**
       * Called by displayRoundImgWithNoDefault on the main thread once the rounded image is set;
       * never on failure.
       */
      void loadSuccess();
   }

}
