/*
 * Factory contract for ImageHelper, with one built-in Glide implementation that picks the request
 * scope from the type of its first argument. An activity or fragment yields a helper whose loads
 * follow that screen's lifecycle, any other Context falls back to Glide.with(context), and
 * anything else gives null.
 */
package so.ttq.v3.helper.imageload;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public interface ImageHelperFactory {

    /**
     * Implementations may return null when no helper fits the arguments, as FACTORY_GLIDE does.
     */
    ImageHelper create(Object... params);

    /**
     * 使用Glide作为实现
     *
     * 按第一个参数的类型（activity、fragment 或 context）获取对应的 RequestManager
     */
    ImageHelperFactory FACTORY_GLIDE = new ImageHelperFactory() {
        @Override
        public ImageHelper create(Object... params) {
            if (params != null) {
                if (params.length > 0) {
                    Object tmp = params[0];
                    // FragmentActivity is tested before Activity because it is a subclass, so
                    // Glide gets the FragmentActivity overload rather than the plain activity one.
                    if (tmp instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) tmp;
                        GlideImageHelper imageLoad = new GlideImageHelper();
                        imageLoad.mRequestMangaer = Glide.with(fragmentActivity);
                        return imageLoad;
                    } else if (tmp instanceof Activity) {
                        Activity activity = (Activity) tmp;
                        GlideImageHelper imageLoad = new GlideImageHelper();
                        imageLoad.mRequestMangaer = Glide.with(activity);
                        return imageLoad;
                    } else if (tmp instanceof Fragment) {
                        Fragment fragment = (Fragment) tmp;
                        GlideImageHelper imageLoad = new GlideImageHelper();
                        imageLoad.mRequestMangaer = Glide.with(fragment);
                        return imageLoad;
                    }
                    // Catches any other Context, such as an Application or a Service;
                    // Glide.with(context) then chooses the scope itself.
                    if (tmp instanceof Context) {
                        Context context = (Context) tmp;
                        GlideImageHelper imageLoad = new GlideImageHelper();
                        imageLoad.mRequestMangaer = Glide.with(context);
                        return imageLoad;
                    }
                }
            }

            // Reached for null or empty params or a first argument of any other type; arguments
            // after the first are never read.
            return null;
        }
    };
}
