/*
 * Wraps common Glide requests for network pictures: a plain load, a circle crop with or without a
 * cross-fade, and a center crop with rounded corners. Each call starts a new request tied to the
 * given context's lifecycle and targets the given view.
 */
package so.ttq.v4.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide loads of network pictures: plain, circle-cropped (avatars) and with rounded corners.
 */
public final class GlideTools {

    private GlideTools() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop())
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadCircleImageNoAnim(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).transform(new CircleCrop()).dontAnimate().into(imageView);
    }

    /**
     * @param radius corner radius in px
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut from the cropped picture; a
        // radius of 0 or less is raised to 1 because RoundedCorners rejects a non-positive radius.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(imageView);
    }
}
