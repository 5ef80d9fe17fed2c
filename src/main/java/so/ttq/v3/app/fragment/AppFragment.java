/*
 * Fragment base that lazily creates a main-thread Handler and an ImageLoader on first request. The
 * loader is resumed in onStart and paused in onStop, and on destroy both are released and cleared.
 */
package so.ttq.v3.app.fragment;

import android.os.Handler;

import so.ttq.AppAgentX;
import so.ttq.v3.ui.kits.ImageLoader;

/**
 * 带 uiHandler 与 ImageLoader 的 fragment 基类
 */
@Deprecated
public class AppFragment extends BasisAppFragment {

    private Handler uiHandle;

    private ImageLoader imageLoader;

    protected Handler getUiHandle() {
        if (uiHandle == null) {
            // Created only on first request. onDestroy calls the matching destroy only when a
            // handler was created.
            uiHandle = AppAgentX.createMainHandler();
        }
        return uiHandle;
    }


    protected final ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.CreateFactory.create(this);
        }
        return imageLoader;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fragments that never asked for a loader skip this, and the same holds in onStop.
        if (imageLoader != null) {
            imageLoader.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (imageLoader != null) {
            imageLoader.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandle != null) {
            AppAgentX.destroyMainHandler();
            uiHandle = null;
        }
        if (imageLoader != null) {
            imageLoader.onDestroy();
            imageLoader = null;
        }
    }

}
