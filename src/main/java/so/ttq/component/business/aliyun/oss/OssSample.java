/*
 * Wraps one OSS client together with the callback settings and listener managers that every upload
 * through it shares. The caller sets an init listener, then calls init or syncInit to build the
 * client. putObject and syncPutObject both use the client, so they may run only after that
 * listener fires. Every request gets the same server callback parameters and the same progress
 * manager, and asynchronous puts report to the single completion manager.
 */
package so.ttq.component.business.aliyun.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.HashMap;
import java.util.Map;

import so.ttq.WebContract;

/**
 * 直接在onCreate后调用init即可；
 */
public class OssSample {

    private final Map<String, String> mPublicCallbackParams = new HashMap<>();
    private final Handler mainHandler;
    private final ProgressCallbackManager mProgressCallbackManager;
    private final CompletedCallbackManager mCompletedCallbackManager;
    private OSS oss;
    private OnAliyunOssInitListener mOnAliyunOssInitListener;

    public OssSample() {
        // These parameters make OSS notify the app server after each stored object, filling the
        // ${...} placeholders in callbackBody with the bucket, object name, size and image
        // details.
        mPublicCallbackParams.put("callbackUrl", WebContract.HOST + "/ThirdParty/AliOss/callback.html");
        mPublicCallbackParams.put("callbackBody", "bucket=${bucket}&object=${object}&etag=${etag}&size=${size}&mimeType=${mimeType}&imageInfo.height=${imageInfo.height}&imageInfo.width=${imageInfo.width}&imageInfo.format=${imageInfo.format}");

        // One main-thread Handler is shared by both managers, so progress and completion listeners
        // all run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        mProgressCallbackManager = new ProgressCallbackManager(mainHandler);
        mCompletedCallbackManager = new CompletedCallbackManager(mainHandler);
    }

    /**
     * 初始化OSS相关参数，客户端和进度和回调；
     */
    public void init(final Context appContext) {

        // 在子线程初始化；
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The client is built inside the Runnable given to ThreadUtil.execute, and the
                // listener is posted to the main thread only after the assignment, so it sees a
                // ready client.
                oss = new OSSClient(appContext, getEndpoint(), getCredentialProvider(), getConfig());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mOnAliyunOssInitListener) {
                            mOnAliyunOssInitListener.onAliyunOssInitComplete();
                        }
                    }
                });

            }
        });
    }

    public void syncInit(final Context appContext) {
        // Builds the client and calls the listener on the calling thread before returning, so
        // uploads started from the listener also run on this thread.
        oss = new OSSClient(appContext, getEndpoint(), getCredentialProvider(), getConfig());
        if (null != mOnAliyunOssInitListener) {
            mOnAliyunOssInitListener.onAliyunOssInitComplete();
        }
    }

    public void setOnAliyunOssInitListener(OnAliyunOssInitListener listener) {
        mOnAliyunOssInitListener = listener;
    }

    public final ProgressCallbackManager getProgressCallbackManager() {
        return mProgressCallbackManager;
    }

    public final CompletedCallbackManager getCompletedCallbackManager() {

        return mCompletedCallbackManager;
    }

    protected ClientConfiguration getConfig() {
        return ClientConfiguration.getDefaultConf();
    }

    public String getEndpoint() {
        return "oss-cn-shenzhen.aliyuncs.com";
    }

    // 固定的上传插件内容；
    protected OSSCredentialProvider getCredentialProvider() {
        return new GetTTQCredentialProvider();
    }

    // 上传请求由外部指定；
    public void putObject(final PutObjectRequest request) {
        request.setCallbackParam(mPublicCallbackParams);
        request.setProgressCallback(getProgressCallbackManager());
        // Returns without waiting; the completion manager receives the result and reposts it to
        // the main thread.
        oss.asyncPutObject(request, getCompletedCallbackManager());
    }

    public PutObjectResult syncPutObject(final PutObjectRequest request) {
        request.setCallbackParam(mPublicCallbackParams);
        request.setProgressCallback(getProgressCallbackManager());
        try {
            PutObjectResult result = oss.putObject(request);
            return result;
        } catch (Exception e) {
            // Any failure, whether client, service or other, is printed and turned into a null
            // return, which callers treat as a failed upload.
            e.printStackTrace();
        }

        return null;
    }

    public interface OnAliyunOssInitListener {
        void onAliyunOssInitComplete();
    }

}
