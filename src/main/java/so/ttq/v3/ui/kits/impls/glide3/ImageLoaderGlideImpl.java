/*
 * Implements ImageLoader over one Glide RequestManager. The constructor picks it from a context,
 * activity or fragment, so requests follow that owner's lifecycle. Pause, resume and destroy
 * forward to the manager, and show runs any Task passed in with that manager while ignoring null
 * or other objects.
 */
package so.ttq.v3.ui.kits.impls.glide3;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import so.ttq.v3.ui.kits.ImageLoader;

/**
 * 使用{@link Glide}实现
 */
public class ImageLoaderGlideImpl implements ImageLoader {

    private final RequestManager rm;

    public ImageLoaderGlideImpl(Context context) {
        rm = Glide.with(context);
    }

    public ImageLoaderGlideImpl(Fragment fgmt) {
        rm = Glide.with(fgmt);
    }

    public ImageLoaderGlideImpl(FragmentActivity fgmtAty) {
        rm = Glide.with(fgmtAty);
    }

    public ImageLoaderGlideImpl(Activity aty) {
        rm = Glide.with(aty);
    }

    public ImageLoaderGlideImpl(android.app.Fragment fgmt) {
        rm = Glide.with(fgmt);
    }

    @Override
    public void pause() {
        rm.pauseRequests();
    }

    @Override
    public void resume() {
        rm.resumeRequests();
    }

    @Override
    public void onDestroy() {
        rm.onDestroy();
    }

    @Override
    public void show(@Nullable Object o) {

        if(null == o ){
            return;
        }

        if(Task.class.isInstance(o)){
            ((Task)o).onTask(rm);
        }
    }

    /**
     * Unit of work that builds and starts a Glide request with the loader's manager; the display
     * tasks implement it.
     */
    public interface Task{
        void onTask(RequestManager rm);
    }


}
