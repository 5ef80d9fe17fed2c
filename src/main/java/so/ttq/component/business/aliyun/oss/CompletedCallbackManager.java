/*
 * Receives the finish signal of each asynchronous OSS put and passes it to any number of
 * registered listeners on the main thread. The SDK calls onSuccess or onFailure, and each one
 * posts a Runnable to the shared main Handler. That Runnable walks the listener list through
 * notifyChangeSuccess or notifyChangeFailure. The listener list is the only shared state, and
 * every add, remove, clear and notify locks on it.
 */
package so.ttq.component.business.aliyun.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.ArrayList;
import java.util.List;

public class CompletedCallbackManager implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {


    private final Handler mainHandler;
    private final List<Callback> mCallbacks = new ArrayList<>();

    CompletedCallbackManager(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public final void add(Callback callback) {
        // Locking on the list itself keeps this add from racing a notify loop that is walking the
        // same ArrayList.
        synchronized (mCallbacks) {
            this.mCallbacks.add(callback);
        }
    }

    public final void remove(Callback callback) {
        synchronized (mCallbacks) {
            this.mCallbacks.remove(callback);
        }
    }

    public final void clear() {
        synchronized (mCallbacks) {
            this.mCallbacks.clear();
        }
    }

    void notifyChangeSuccess(PutObjectRequest request, PutObjectResult result) {
        // The lock is reentrant, so a listener that adds or removes listeners from inside its
        // callback would make this for-each loop throw ConcurrentModificationException.
        synchronized (mCallbacks) {
            for (Callback callback : mCallbacks) {
                callback.onSuccess(request, result);
            }
        }
    }

    void notifyChangeFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        synchronized (mCallbacks) {
            for (Callback callback : mCallbacks) {
                callback.onFailure(request, clientException, serviceException);
            }
        }
    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {

        // Moving to the main looper lets listeners touch views directly, and results from parallel
        // uploads reach listeners one at a time.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyChangeSuccess(request, result);
            }
        });
    }

    @Override
    public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyChangeFailure(request, clientException, serviceException);
            }
        });
    }

    public interface Callback {
        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    }
}
