/*
 * Base display task holding a url and a weakly held ImageView; the setters return this for
 * chaining. onTask does nothing when no view was set or the view has been collected; otherwise it
 * hands both to the subclass's Glide request.
 */
package so.ttq.v3.ui.kits.impls.glide3;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;

import java.lang.ref.WeakReference;

/**
 * 图片显示的task
 */
public abstract class BasicsDisplayTaskOfGlide implements ImageLoaderGlideImpl.Task{

    private String url;
    /**
     * Held weakly so a pending task does not keep the view alive.
     */
    private WeakReference<ImageView> wrImv;

    public BasicsDisplayTaskOfGlide setUrl(@Nullable String url) {
        this.url = url;
        return this;
    }

    public BasicsDisplayTaskOfGlide setImv(@NonNull ImageView imv) {
        this.wrImv = new WeakReference<>(imv);
        return this;
    }

    @Override
    public void onTask(RequestManager rm) {

        if(wrImv == null){
            return;
        }
        ImageView imv = wrImv.get();
        if(imv == null){
            return;
        }

        onRealTask(rm, imv, url);
    }

    protected abstract void onRealTask(RequestManager rm, ImageView imv, String url);

}
