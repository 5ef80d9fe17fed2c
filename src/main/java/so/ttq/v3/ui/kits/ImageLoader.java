/*
 * Abstraction over image loading with lifecycle hooks and a single untyped show entry point. The
 * nested factory builds a Glide-backed implementation bound to whatever lifecycle owner it is
 * given. What show accepts is left to the implementation.
 */
package so.ttq.v3.ui.kits;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import so.ttq.AppAgentX;
import so.ttq.v3.ui.kits.impls.glide3.ImageLoaderGlideImpl;

/**
 * 图片加载的一层抽象
 */
public interface ImageLoader {

    void pause();
    void resume();
    void onDestroy();
    /**
     * @param o 可自定义实现{@link  #show(Object)}
     */
    void show(@Nullable Object o);

    /*
     * 生产的一些工具类
     */

    final class CreateFactory {

        /**
         * Checks run in order and the first match decides which constructor binds Glide. A null
         * argument and an argument of an unmatched type both use the application context.
         */
        public static  ImageLoader create(@Nullable Object o){

            ImageLoader loader = null;
            if(o == null){
                loader = new ImageLoaderGlideImpl(AppAgentX.getApplication());
            }else if(Context.class.isInstance(o)){
                loader = new ImageLoaderGlideImpl((Context) o);
            }else if(Activity.class.isInstance(o)){
                loader = new ImageLoaderGlideImpl((Activity) o);
            }else if(FragmentActivity.class.isInstance(o)){
                loader = new ImageLoaderGlideImpl((FragmentActivity) o);
            }else if(Fragment.class.isInstance(o)){
                loader = new ImageLoaderGlideImpl((Fragment) o);
            }else if(android.app.Fragment.class.isInstance(o)){
                loader = new ImageLoaderGlideImpl((android.app.Fragment) o);
            }else {
                loader = new ImageLoaderGlideImpl(AppAgentX.getApplication());
            }


            return loader;
        }

    }

}
