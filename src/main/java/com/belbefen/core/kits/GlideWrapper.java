/*
 * Loads images from a URL into ImageViews through Glide, in a circular or a rectangular shape. The
 * circular loaders decode to a Bitmap and wrap it in a circular RoundedBitmapDrawable; the
 * rectangular loaders let Glide set the drawable directly. Each public overload only picks the
 * RequestManager with Glide.with for a Fragment, Context or Activity, which ties the request to
 * that owner's lifecycle, and passes on to one of four private loaders. Every loader first
 * rewrites the URL with ImagePathPatchKit.patchUrl and logs it, then builds a centre-cropped
 * request, with or without a placeholder resource.
 */
package com.belbefen.core.kits;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import so.ttq.R;

public class GlideWrapper {

    /**
     * 显示圆形图片，显示个圈，占位并填充
     *
     * @param context
     * @param imv
     * @param imgUrl
     */
    private static void internalShowImageOfCircle(RequestManager context,
                                                  final ImageView imv,
                                                  String imgUrl) {

        // The rewritten URL is what Glide fetches and caches; only the local parameter is
        // reassigned.
        imgUrl = ImagePathPatchKit.patchUrl(imgUrl);
        Log.d("GlideWrapper", "ImageUrl=" + imgUrl);

        // asBitmap is needed because the custom target below receives a Bitmap to build the
        // rounded drawable from; the circle placeholder is set for the time before the bitmap
        // arrives.
        context.asBitmap()
                .load(imgUrl)
                .placeholder(R.drawable.applib_ic_placeholder_circle)
                .centerCrop()
                .into(new BitmapImageViewTarget(imv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the default of setting the raw bitmap;
                        // the drawable uses the view's resources for density, and setCircular
                        // rounds it to a circle whose diameter is the shorter side of the cropped
                        // bitmap.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(imv.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        imv.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }


    /**
     * Same circular load as above, but with no placeholder resource configured.
     */
    private static void internalShowImageOfCircleNoPlaceholder(RequestManager context,
                                                               final ImageView imv,
                                                               String imgUrl) {

        // Patched and logged the same way as every other loader here.
        imgUrl = ImagePathPatchKit.patchUrl(imgUrl);
        Log.d("GlideWrapper", "ImageUrl=" + imgUrl);

        context.asBitmap()
                .load(imgUrl)
                .centerCrop()
                .into(new BitmapImageViewTarget(imv) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(imv.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        imv.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }


    /**
     * Fragment overload: the request follows the fragment's lifecycle.
     */
    public static void showImageOfCircleNoPlaceholder(Fragment context, ImageView imv, String imgUrl){
        internalShowImageOfCircleNoPlaceholder(Glide.with(context),imv,imgUrl);
    }



        /**
         * Context overload: Glide resolves the lifecycle from the given context.
         */
        public static void showImageOfCircleNoPlaceholder(Context context, ImageView imv, String imgUrl){
        internalShowImageOfCircleNoPlaceholder(Glide.with(context),imv,imgUrl);
    }

    /**
     * Activity overload: the request follows the activity's lifecycle.
     */
    public static void showImageOfCircleNoPlaceholder(Activity context, ImageView imv, String imgUrl){
        internalShowImageOfCircleNoPlaceholder(Glide.with(context),imv,imgUrl);
    }

    /**
     * 显示矩形图片，显示个方框，占位并填充
     *
     * @param context
     * @param imv
     * @param imgUrl
     */
    private static void internalShowImageOfRect(RequestManager context,
                                                ImageView imv,
                                                String imgUrl) {

        imgUrl = ImagePathPatchKit.patchUrl(imgUrl);
        Log.d("GlideWrapper", "ImageUrl=" + imgUrl);

        // Without asBitmap Glide delivers a Drawable and sets it into the ImageView itself, so the
        // rectangle case needs no custom target.
        context.load(imgUrl)
                .placeholder(R.drawable.applib_ic_placeholder_rect)
                .centerCrop()
                .into(imv);
    }

    /**
     * Rectangular load without a placeholder resource.
     */
    private static void internalShowImageOfRectNoPlaceholder(RequestManager context,
                                                             ImageView imv,
                                                             String imgUrl) {

        imgUrl = ImagePathPatchKit.patchUrl(imgUrl);
        Log.d("GlideWrapper", "ImageUrl=" + imgUrl);

        context.load(imgUrl)
                .centerCrop()
                .into(imv);
    }





    ////////////////////////////////////////////////////////////////////////////////
    // Fragment
    ////////////////////////////////////////////////////////////////////////////////


    public static void showImageOfCircle(Fragment cotnext, ImageView imv, String url) {
        // Fragment-scoped circular load with the circle placeholder.
        internalShowImageOfCircle(Glide.with(cotnext), imv, url);
    }


    ////////////////////////////////////////////////////////////////////////////////
    // Context
    ////////////////////////////////////////////////////////////////////////////////


    public static void showImageOfCircle(Context context, ImageView imv, String url) {
        // Context-scoped circular load with the circle placeholder.
        internalShowImageOfCircle(Glide.with(context), imv, url);
    }


    ////////////////////////////////////////////////////////////////////////////////
    // Activity
    ////////////////////////////////////////////////////////////////////////////////


    public static void showImageOfCircle(Activity aty, ImageView imv, String url) {
        // Activity-scoped circular load with the circle placeholder.
        internalShowImageOfCircle(Glide.with(aty), imv, url);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // ↓ Wrapper 外部公共接口
    ////////////////////////////////////////////////////////////////////////////////


    public static void showImageOfRect(Fragment cotnext, ImageView imv, String url) {
        // Fragment-scoped rectangular load with the rectangle placeholder.
        internalShowImageOfRect(Glide.with(cotnext), imv, url);
    }

    /**
     * Activity-scoped rectangular load with the rectangle placeholder.
     */
    public static void showImageOfRect(Activity cotnext, ImageView imv, String url) {
        internalShowImageOfRect(Glide.with(cotnext), imv, url);
    }

    /**
     * Activity-scoped rectangular load with no placeholder resource.
     */
    public static void showImageOfRectNoPlaceholder(Activity cotnext, ImageView imv, String url) {
        internalShowImageOfRectNoPlaceholder(Glide.with(cotnext), imv, url);
    }


    /**
     * Context-scoped rectangular load with no placeholder resource.
     */
    public static void showImageOfRectNoPlaceholder(Context cotnext, ImageView imv, String url) {
        internalShowImageOfRectNoPlaceholder(Glide.with(cotnext), imv, url);
    }




}
