/*
 * Uploads the files named in the launching intent through the VOD upload client and returns, for
 * each file, its local path with the server's upload auth. Each path is queued in the client and
 * recorded in mUploading, and the client is started on a worker thread. Before each file,
 * onUploadStarted fetches auth for the lesson and hands it to the client. Each success updates a
 * count hint; when none remain, the results and the duration go back as RESULT_OK. Any auth or
 * upload failure shows a toast and closes the screen, and the client follows the activity
 * lifecycle.
 */
package so.ttq.v3.activites.voicelessons.edit;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import com.belbefen.ttq.modules.liveroom.data.GetUploadAuthInLectureProtocol;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import so.ttq.R;
import so.ttq.utils.ToastUtils;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;

public class IVoiceLessonsUploadAty extends AppActivity {

    /**
     * Intent extra keys, prefixed with the class name. DATA_DURATION is also the key of the
     * returned duration.
     */
    public final static String DATA_LESSONS_ID = IVoiceLessonsUploadAty.class.getCanonicalName() + ".Data:mLessonsId";
    public final static String DATA_PATH_LIST = IVoiceLessonsUploadAty.class.getCanonicalName() + ".Data:Path";
    public final static String DATA_DURATION = IVoiceLessonsUploadAty.class.getCanonicalName() + ".Data:Follow";
    public final static String DATA_AUTH_TYPE = IVoiceLessonsUploadAty.class.getCanonicalName() + ".Data:AuthType";

    /**
     * Values for DATA_AUTH_TYPE; they select which auth request form onUploadStarted sends.
     */
    public final static int AUTH_TYPE_IMAGE = 1;
    public final static int AUTH_TYPE_AUDIO = 2;

    private TextView mHint;
    private VODUploadClient mUploader;
    /**
     * Read from the intent, -1 if absent; sent with every auth request.
     */
    private long mLessonsId;
    /**
     * Keys are the absolute forms of the intent paths. A path moves from mUploading to mResultList when
     * its upload succeeds.
     */
    private Map<String, Result> mUploading = new HashMap<String, Result>();
    /**
     * Results in completion order, returned to the caller once every file is done.
     */
    private ArrayList<Result> mResultList = new ArrayList<Result>();

    /**
     * Intent duration, default 0; sent with audio auth requests and echoed back in the result.
     */
    private int duration;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttq_aty_iupload);

        mUploader = new VODUploadClientImpl(getApplicationContext());
        // The callback is installed before any file is added or the client is started.
        mUploader.init(new InnerVODUploadCallback());
        mHint = (TextView) findViewById(R.id.ttq_iupload_hint);

        Intent intent = getIntent();
        ArrayList<String> list = null;
        if (null != intent) {
            mLessonsId = intent.getLongExtra(DATA_LESSONS_ID, -1);
            list = intent.getStringArrayListExtra(DATA_PATH_LIST);
            duration = intent.getIntExtra(DATA_DURATION, 0);
            type = intent.getIntExtra(DATA_AUTH_TYPE, 0);
        } else {
            // Without an intent, nothing is queued.
            list = new ArrayList<String>();
        }

        showHint("准备上传");

        for (int i = 0; i < list.size(); i++) {
            Result result = new Result();
            result.localPath = list.get(i);
            // The key and the queued path are the same absolute path, which the callbacks look up.
            // A path listed twice keeps one map entry but is queued twice.
            mUploading.put(new File(result.localPath).getAbsolutePath(), result);
            mUploader.addFile(new File(result.localPath).getAbsolutePath(), null);
        }

        // start runs off the main thread; a failure there is reported on the UI thread before the
        // screen closes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mUploader.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("重新上传");
                            finish();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed here, paused in onPause, and stopped with its queue cleared in onDestroy.
        if (null != mUploader) {
            mUploader.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mUploader) {
            mUploader.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mUploader) {
            mUploader.stop();
            mUploader.clearFiles();
        }
    }

    private class InnerVODUploadCallback extends VODUploadCallback {

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }

        /**
         * Before each file uploads, the server is asked for auth using the file name and size,
         * plus duration for audio. The returned auth and address are handed to the uploader.
         * A failed request or protocol error shows a toast and closes the screen.
         */
        @Override
        public void onUploadStarted(UploadFileInfo uploadFileInfo) {
            try {
                AppDataParcel parcel = null;
                File file = new File(uploadFileInfo.getFilePath());
                if (type == AUTH_TYPE_IMAGE) {
                    parcel = new GetUploadAuthInLectureProtocol(mLessonsId, file.getName(), file.length()).submit();
                } else if (type == AUTH_TYPE_AUDIO) {
                    parcel = new GetUploadAuthInLectureProtocol(mLessonsId, file.getName(), file.length(), duration).submit();
                }

                if (parcel.isSucceed()) {
                    // The auth is kept on the file's Result, so it returns with the path. Its
                    // UploadAuth and UploadAddress then go to the client for this file.
                    Wapper wapper = GsonSupport.IMPL.parseJson(parcel.getDataString(), Wapper.class);
                    Result result = mUploading.get(uploadFileInfo.getFilePath());
                    if (null != result) {
                        result.authInfo = wapper.auth;
                    }

                    mUploader.setUploadAuthAndAddress(uploadFileInfo, wapper.auth.UploadAuth, wapper.auth.UploadAddress);
                } else {
                    showFailureAndFinish();
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
                showFailureAndFinish();
            }
        }

        @Override
        public void onUploadProgress(UploadFileInfo uploadFileInfo, long uploadedSize, long totalSize) {
        }

        @Override
        public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
            // The remaining map size drives both the progress hint and the finish check below.
            Result result = mUploading.remove(uploadFileInfo.getFilePath());
            if (null != result) {
                mResultList.add(result);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Counts are read when the runnable runs: with 2 done and 1 left, the hint
                    // shows 2/3 inside full-width brackets.
                    String text = "（" + mResultList.size() + "/" + (mResultList.size() + mUploading.size()) + "）";
                    showHint(text);
                }
            });

            // When the last entry is gone, the duration and result list go back as RESULT_OK and
            // the screen closes.
            if (mUploading.size() == 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent data = new Intent();
                        data.putExtra(DATA_DURATION, duration);
                        data.putParcelableArrayListExtra(Intent.EXTRA_RETURN_RESULT, mResultList);

                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }

        /**
         * A single failed file ends the whole batch.
         */
        @Override
        public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
            showFailureAndFinish();
        }

        @Override
        public void onUploadTokenExpired() {

        }
    }

    /**
     * Gson shape of the auth response data; auth holds the upload credentials.
     */
    private static class Wapper {
        AuthInfo auth;
        String type;
    }

    /**
     * Server auth fields carried back to the caller. The parcel constructor reads the six strings
     * in the order writeToParcel writes them; changing one order without the other shifts every
     * field.
     */
    public static class AuthInfo implements Parcelable {

        public String ImageId;
        public String ImageURL;
        public String RequestId;
        public String UploadAddress;
        public String UploadAuth;
        public String VideoId;

        public AuthInfo() {
        }

        protected AuthInfo(Parcel in) {
            ImageId = in.readString();
            ImageURL = in.readString();
            RequestId = in.readString();
            UploadAddress = in.readString();
            UploadAuth = in.readString();
            VideoId = in.readString();
        }

        public static final Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
            @Override
            public AuthInfo createFromParcel(Parcel in) {
                return new AuthInfo(in);
            }

            @Override
            public AuthInfo[] newArray(int size) {
                return new AuthInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ImageId);
            dest.writeString(ImageURL);
            dest.writeString(RequestId);
            dest.writeString(UploadAddress);
            dest.writeString(UploadAuth);
            dest.writeString(VideoId);
        }
    }

    /**
     * One uploaded file: its local path and the auth received for it.
     */
    public static class Result implements Parcelable {
        public String localPath;
        public AuthInfo authInfo;

        public Result() {
        }


        /**
         * AuthInfo's strings follow localPath directly in the same parcel, with no marker,
         * matching writeToParcel below.
         */
        protected Result(Parcel in) {
            localPath = in.readString();
            authInfo = new AuthInfo(in);
        }

        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(localPath);
            authInfo.writeToParcel(dest, flags);
        }
    }

    /**
     * Appending an empty string makes a null hint show as the text null.
     */
    void showHint(String hint) {
        mHint.setText(hint + "");
    }

    /**
     * Posts to the UI thread, so uploader callbacks and the worker thread can call it directly.
     */
    private void showFailureAndFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("重新上传");
                finish();
            }
        });
    }
}
