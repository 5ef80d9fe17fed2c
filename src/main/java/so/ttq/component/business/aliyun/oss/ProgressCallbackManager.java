/*
 * Receives byte progress for OSS puts and passes it, on the main thread, to every registered
 * listener, locking on the listener list for each add, remove, clear and notify.
 */
package so.ttq.component.business.aliyun.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.util.ArrayList;
import java.util.List;

public class ProgressCallbackManager implements OSSProgressCallback<PutObjectRequest> {

    private final List<Callback> mCallbacks = new ArrayList<>();
    private final Handler mainHandler;

    ProgressCallbackManager(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void add(Callback callback) {
        synchronized (mCallbacks) {
            this.mCallbacks.add(callback);
        }
    }

    public void remove(Callback callback) {
        synchronized (mCallbacks) {
            this.mCallbacks.remove(callback);
        }
    }

    public final void clear() {
        synchronized (mCallbacks) {
            this.mCallbacks.clear();
        }
    }

    final void notifyChange(Object request, long currentSize, long totalSize) {
        synchronized (mCallbacks) {
            for (Callback callback : mCallbacks) {
                callback.onProgress(request, currentSize, totalSize);
            }
        }
    }

    @Override
    public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {

        // Each update is queued on the main looper and delivered in the order posted, so listeners
        // may update views directly.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyChange(request, currentSize, totalSize);
            }
        });

    }

    /**
     * Package-private, so only code in this package can register listeners; the request reaches
     * them typed as Object.
     */
    interface Callback {
        void onProgress(Object request, long currentSize, long totalSize);
    }
}
