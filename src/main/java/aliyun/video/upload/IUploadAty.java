/*
 * Uploads one local video file to the hosted video service and returns its new video id to the
 * caller. It first sends the file name and a JSON summary (size, frame dimensions, rounded
 * duration) to the server through UploadAuthTask. On success it creates the upload client, queues
 * the file and starts it, handing over the auth and address when the upload starts. Background
 * work reports back only through Messages to mHandler, so view and result changes happen in
 * handleMessage. An expired token is refreshed in place; an upload failure cancels and closes the
 * screen.
 */
package aliyun.video.upload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import cn.pelnovia.talnelor.android.libs.util.L;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class IUploadAty extends AppActivity implements Handler.Callback {

    /**
     * Result extra holding the server-assigned video id on RESULT_OK.
     */
    public static final String RESULT_VIDEO_ID = IUploadAty.class.getName() + ".Result:VideoId";

    static final String TAG = IUploadAty.class.getName() + ".Tag";

    /**
     * Message codes for handleMessage; UploadAuthTask posts the two AUTH codes and the upload
     * callback posts the rest.
     */
    static final int HANDLER_CODE_UPDATE_HINT = -1;
    static final int HANDLER_CODE_UPLOAD_SUCCEED = 1;
    static final int HANDLER_CODE_UPLOAD_FAILED = 2;
    static final int HANDLER_CODE_AUTH_SUCCEED = 3;
    static final int HANDLER_CODE_AUTH_FAILED = 4;
    static final int HANDLER_CODE_UPLOAD_PROGRESS = 5;
    // params
    static final String DATA_LOCAL_PATH = IUploadAty.class.getName() + ".Data:LocalPath";
    public static final String DATA_LOCAL_DURATION = IUploadAty.class.getName() + ".Data:Duration";

    private TextView mHint;

    private UploadAuthInfo mAuthInfo;

    /**
     * Created while the activity is constructed on the main thread, so messages are handled on the
     * main looper and handleMessage can touch views.
     */
    private Handler mHandler = new Handler(this);

    private String mLocalPath;
    private long mDuration;

    private VODUploadClient mUploader;

    private String mVideoInfoString;

    private UploadAuthTask mAuthTask;
    private InnerVODUploadCallback mInnerVODUploadCallback;
    private ThreadPoolExecutor executor;

    /**
     * Starts the screen for a result; duration is in milliseconds, since onCreate rounds it to
     * seconds.
     */
    public static void into(Activity context, String localPath, long duration, int requestCode) {
        Intent aty = new Intent(context, IUploadAty.class);
        aty.putExtra(DATA_LOCAL_PATH, localPath);
        aty.putExtra(DATA_LOCAL_DURATION, duration);
        context.startActivityForResult(aty, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInnerVODUploadCallback = new InnerVODUploadCallback();

        setContentView(R.layout.ttq_aty_iupload);
        mHint = findViewById(R.id.ttq_iupload_hint);
        // local path
        mLocalPath = getIntent().getStringExtra(DATA_LOCAL_PATH);
        mDuration = getIntent().getLongExtra(DATA_LOCAL_DURATION, 0);

        // Values from saved state win over the intent extras when present.
        if(savedInstanceState != null) {
            mLocalPath = savedInstanceState.getString(DATA_LOCAL_PATH, mLocalPath);
            mDuration = savedInstanceState.getLong(DATA_LOCAL_DURATION, mDuration);
        }

        if(TextUtils.isEmpty(mVideoInfoString)) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(mLocalPath);
            // Fallback dimensions, kept when no frame can be read, for example when getFrameAtTime
            // returns null and reading its width throws.
            int width = 1024, height = 768;
            try {
                Bitmap bitmap = retriever.getFrameAtTime();
                width = bitmap.getWidth();
                height = bitmap.getHeight();
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            VideoInfoJson json = new VideoInfoJson();
            // Size in bytes as text; File.length gives 0 if the file does not exist.
            json.size = "" + new File(mLocalPath).length();
            json.cover_size = width + "x" + height;
            // Rounds milliseconds to the nearest second: 14600 gives 15100 / 1000 = 15, and 14400
            // gives 14.
            json.duration = "" + (mDuration + 500) / 1000;
            mVideoInfoString = GsonSupport.IMPL.toJson(json);
        }

        // No core threads, no thread limit and a SynchronousQueue: each task runs on an idle or
        // new thread, idle threads end after 30 seconds, and tasks are not rejected for lack of
        // threads.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                30L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new ThreadPoolExecutor.CallerRunsPolicy());


        showHint(getString(R.string.iupload_auth_start));
        mAuthTask = new UploadAuthTask(mHandler);
        // 获取上传验证参数
        mAuthTask.executeOnExecutor(executor, new File(mLocalPath).getName(), mVideoInfoString);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until the auth succeeds, so pause and resume do nothing before the upload client
        // exists.
        if(mUploader != null) {
            mUploader.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mUploader != null) {
            mUploader.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the upload and empties its file list. Cancelling the auth task keeps onPostExecute
        // from posting, and removing messages drops any queued hint or result.
        if(mUploader != null) {
            mUploader.stop();
            mUploader.clearFiles();
        }
        if(mAuthTask != null) {
            mAuthTask.cancel(true);
        }
        mHandler.removeCallbacksAndMessages(null);
        if(executor != null) {
            executor.shutdown();
        }
    }

    void showHint(String txt) {
        mHint.setText("" + txt);
    }

    /**
     * Names the upload after the local file; mUploader must already be initialised, which the
     * AUTH_SUCCEED branch does first.
     */
    void addUploadFile(File file) {
        VodInfo vodinfo = new VodInfo();
        vodinfo.setFileName(file.getName());
        mUploader.addFile(file.getAbsolutePath(), vodinfo);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_CODE_UPDATE_HINT:
            case HANDLER_CODE_UPLOAD_PROGRESS:
                showHint((String) msg.obj);
                return true;
            // Auth failure only shows a toast; the screen stays open with its last hint.
            case HANDLER_CODE_AUTH_FAILED:
                Toast.makeText(this, "" + msg.obj, Toast.LENGTH_SHORT).show();
                return true;
            // Upload failure reports RESULT_CANCELED and closes the screen.
            case HANDLER_CODE_UPLOAD_FAILED:
                Toast.makeText(this, "" + msg.obj, Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
                return true;
            case HANDLER_CODE_AUTH_SUCCEED: {
                // mAuthInfo must be set before start, because onUploadStarted and the token
                // refresh read it.
                mAuthInfo = (UploadAuthInfo) msg.obj;
                // The client is built and given the callback only once and is reused on any later
                // auth success.
                if(mUploader == null) {
                    showHint(getString(R.string.iupload_init));
                    mUploader = new VODUploadClientImpl(getApplicationContext());
                    mUploader.init(mInnerVODUploadCallback);
                }
                showHint(getString(R.string.iupload_auth_succeed));
                addUploadFile(new File(mLocalPath));
                mUploader.start();
                return true;
            }
            case HANDLER_CODE_UPLOAD_SUCCEED: {
                showHint(getString(R.string.iupload_succeed));
                Intent intent = new Intent();
                // The video id comes from the auth reply, not from the upload result.
                intent.putExtra(RESULT_VIDEO_ID, mAuthInfo.VideoId);
                intent.putExtra(IUploadAty.DATA_LOCAL_DURATION, mDuration);
                setResult(RESULT_OK, intent);
                finish();
                return true;
            }
        }
        return false;
    }

    /**
     * Upload client callbacks; they reach the UI only through mHandler messages.
     */
    private class InnerVODUploadCallback extends VODUploadCallback {

        @Override
        public void onUploadStarted(UploadFileInfo info) {
            // Supplies the auth and address from the auth reply for the file that is starting.
            mUploader.setUploadAuthAndAddress(info, mAuthInfo.UploadAuth, mAuthInfo.UploadAddress);
        }

        @Override
        public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
            // Ratio to four places rounded up, times 100, shown with two decimals: 1 of 3 bytes
            // gives 0.3334, then "33.34%". totalSize must be non-zero, or divide throws
            // ArithmeticException.
            String percent = String.format("%.2f", BigDecimal.valueOf(uploadedSize)
                    .divide(BigDecimal.valueOf(totalSize), 4, BigDecimal.ROUND_UP)
                    .multiply(BigDecimal.valueOf(100)).floatValue()) + "%";
            final String words = getString(R.string.iupload_progress_hint, percent);

            Message msg = mHandler.obtainMessage();
            msg.what = HANDLER_CODE_UPLOAD_PROGRESS;
            msg.obj = words;
            msg.sendToTarget();
        }

        @Override
        public void onUploadSucceed(UploadFileInfo info, VodUploadResult result) {
            super.onUploadSucceed(info, result);
            L.d(TAG, info + ", " + result);
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLER_CODE_UPLOAD_SUCCEED;
            msg.sendToTarget();
        }

        @Override
        public void onUploadFailed(UploadFileInfo info, String code, String message) {
            Message msg = mHandler.obtainMessage();
            msg.what = HANDLER_CODE_UPLOAD_FAILED;
            msg.obj = code + " " + message;
            msg.sendToTarget();
        }

        @Override
        public void onUploadTokenExpired(){
            // 上传过程中授权过期：重新获取上传授权，然后调用 resumeWithAuth 继续上传
            try {
                Message msg = mHandler.obtainMessage();
                msg.what = HANDLER_CODE_UPDATE_HINT;
                msg.obj = "正在重新授权";
                msg.sendToTarget();
                // Runs the refresh request synchronously on whatever thread the upload client
                // calls back on.
                AppDataParcel parcel = (AppDataParcel) new ResetUploadAuthProtocol(mAuthInfo.VideoId).submit();
                if(parcel.isSucceed()) {
                    UploadAuthInfo authInfo = GsonSupport.IMPL.parseJson(parcel.getDataString(), UploadAuthInfo.class);
                    // Only UploadAuth is replaced; VideoId and UploadAddress keep their first
                    // values.
                    mAuthInfo.UploadAuth = authInfo.UploadAuth;
                    mUploader.resumeWithAuth(mAuthInfo.UploadAuth);
                } else {
                    msg = mHandler.obtainMessage();
                    msg.what = HANDLER_CODE_UPLOAD_FAILED;
                    msg.obj = "重新授权失败";
                    msg.sendToTarget();
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
                Message msg = mHandler.obtainMessage();
                msg.what = HANDLER_CODE_UPDATE_HINT;
                msg.obj = "网络连接中断";
                msg.sendToTarget();
            }
        }

        @Override
        public void onUploadRetry(String code, String message) {

        }

        @Override
        public void onUploadRetryResume() {

        }
    }

    /**
     * Gson writes these field names as the JSON keys; cover_url is always sent as an empty string.
     */
    private static class VideoInfoJson {
        String cover_url = "";
        String duration = "";
        String size = "";
        String cover_size = "";
    }
}
