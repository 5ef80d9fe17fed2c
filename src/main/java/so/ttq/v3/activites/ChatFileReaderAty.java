/*
 * Shows a chat file attachment, either as a preview image with an open button or as the document
 * rendered in a TbsReaderView once a local copy exists. The local copy lives in the public
 * Downloads directory, named by a digest of the remote path plus its suffix, and FilePath carries
 * these paths across recreation through the saved state. When no copy exists, the button asks for
 * storage permissions and queues a DownloadManager request. A ContentObserver on the download
 * provider then queries the request's progress, updates the button text, and switches to the
 * reader on success.
 */
package so.ttq.v3.activites;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.Toolbar;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import so.ttq.R;
import so.ttq.v3.app.activity.AppActivity;
import so.ttq.v4.permissions.PermissionTools;

/**
 * 文件存储目前采用外置SD卡的下载文件
 */
public class ChatFileReaderAty extends AppActivity implements TbsReaderView.ReaderCallback {
    final static String TAG = "ChatFileReaderAty";
    static final String ACTION = "so.ttq.ACTION_READ_FILE";
    static final String KEY_PATH = "ChatFileReaderAty.KEY:Path";
    static final String KEY_FILE_IMAGE = "ChatFileReaderAty.KEY:FileImage";
    static final String KEY_FILE_TITLE = "ChatFileReaderAty.KEY:FileTitle";
    static final String KEY_FILE_PATH = "ChatFileReaderAty.KEY:FilePath";
    private ViewAnimator mViewAnimator;
    private ImageView mFileImage;
    private TextView mOpenBtn;
    private TbsReaderView mTbsReaderView;
    private DownloadManager mDownloadManager;
    private DownloadObserver mDownloadObserver;
    private long mRequestId;
    private FilePath mFilePath;


    /**
     * Builds an implicit intent resolved through ACTION and the default category. filePath is the
     * remote URL and must be non-null, since onCreate builds a File from it when there is no saved
     * state.
     */
    public static Intent enterIntent(String filePath, String previewImage, String fileTitle) {
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(KEY_PATH, filePath);
        intent.putExtra(KEY_FILE_IMAGE, previewImage);
        intent.putExtra(KEY_FILE_TITLE, fileTitle);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving FilePath lets a recreated activity reuse the computed local path and suffix
        // instead of deriving them from the intent again.
        outState.putParcelable(KEY_FILE_PATH, mFilePath);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the X5 environment before the TbsReaderView is constructed below.
        QbSdk.initX5Environment(getApplicationContext(), null);
        String fileTitle = null;
        String fileImage = null;
        String filePath = null;
        if (getIntent() != null) {
            Intent intent = getIntent();
            filePath = intent.getStringExtra(KEY_PATH);
            fileImage = intent.getStringExtra(KEY_FILE_IMAGE);
            fileTitle = intent.getStringExtra(KEY_FILE_TITLE);
        }
        if (savedInstanceState != null) {
            mFilePath = savedInstanceState.getParcelable(KEY_FILE_PATH);
        }
        // Runs on first creation, or when the saved state held nothing.
        if (mFilePath == null) {
            mFilePath = new FilePath();
            mFilePath.fileTitle = fileTitle;
            mFilePath.previewImageUrl = fileImage;
            mFilePath.remotePath = filePath;
            File tempFile = new File(filePath);
            String name = tempFile.getName();
            // Takes the text after the last dot, so a path ending in report.pdf gives pdf. A name
            // with no dot gives lastIndexOf of -1, so the whole name becomes the suffix.
            mFilePath.suffixName = name.substring(name.lastIndexOf('.') + 1);
            // The local name is the digest of the full remote path plus the suffix. The same
            // remote file therefore maps to the same Downloads file, and a later visit finds it
            // already present.
            name = DigestUtil.mathMd5(filePath, 0) + "." + mFilePath.suffixName;
            tempFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
            mFilePath.localPath = tempFile.getAbsolutePath();
        }
        setContentView(R.layout.aty_filereader);
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle(mFilePath.fileTitle);

        mViewAnimator = findViewById(R.id.app_filereader_group);
        mFileImage = findViewById(R.id.app_filereader_file_image);
        mOpenBtn = findViewById(R.id.app_filereader_open_btn);

        mTbsReaderView = new TbsReaderView(this, this);
        mViewAnimator.addView(mTbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (localFile().exists()) {
                    showContent();
                } else {
                    // mRequestId starts at zero and is set by enqueue, so once a download is
                    // queued, further taps start no second download.
                    if (mRequestId <= 0) {
                        PermissionTools.init(ChatFileReaderAty.this, getString(R.string.permission_tips), new PermissionTools.OnRequestListener() {
                            @Override
                            public void onSuccess(boolean allGranted) {
                                // Downloads only when both storage permissions are granted; a
                                // partial grant leaves the preview showing.
                                if (allGranted) download();
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                }
            }
        });
        showFileImage();

        // Picks the initial page: the reader directly if the file was downloaded before, otherwise
        // the preview.
        if (localFile().exists()) {
            showContent();
        } else {
            showPreview();
        }
    }

    void showPreview() {
        mViewAnimator.setDisplayedChild(0);
    }

    /**
     * Index 1 is the content page and index 0 the preview; showFile then loads the document into
     * the reader.
     */
    void showContent() {
        mViewAnimator.setDisplayedChild(1);
        showFile();
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    final void showFileImage() {
        if (!TextUtils.isEmpty(mFilePath.previewImageUrl)) {
            Glide.with(this).asBitmap().load(mFilePath.previewImageUrl).into(mFileImage);
        }
    }

    final void showOpenBtnContent(String msg) {
        mOpenBtn.setText(msg);
    }

    final void download() {
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // The handler uses the main looper, so onChange and the button updates it triggers run on
        // the UI thread.
        mDownloadObserver = new DownloadObserver(new Handler(Looper.getMainLooper()));
        // notifyForDescendants is true, so a change to any of this app's downloads triggers a
        // query; queryDownloadStatus narrows the result to mRequestId.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFilePath.remotePath));
        // Saves the file under the same name that localFile uses, so the finished download lands
        // at mFilePath.localPath and localFile().exists() becomes true.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localFile().getName());
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

        // The returned id filters later status queries and blocks repeat downloads through the
        // check in the click handler.
        mRequestId = mDownloadManager.enqueue(request);
    }

    final void showFile() {
        Bundle bundle = new Bundle();
        // 要打开的文档路径
        bundle.putString("filePath", mFilePath.localPath);
        // 存放临时文件的路径
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen checks the suffix against the types the reader can show. When it returns false,
        // openFile is skipped and the content page stays empty.
        boolean result = mTbsReaderView.preOpen(mFilePath.suffixName, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
    }

    /**
     * Built fresh on each call, so exists() reflects what is on disk at that moment.
     */
    File localFile() {
        return new File(mFilePath.localPath);
    }

    private class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            queryDownloadStatus();
        }
    }

    /**
     * Reads the single row for mRequestId and rewrites the button with the bytes received so far
     * and the total. On STATUS_SUCCESSFUL it switches to the reader, but only while the open
     * button is visible. Every provider change calls this again, so a successful status can be
     * handled more than once.
     */
    final void queryDownloadStatus() {
        // 查询下载状态 query的参数是DownloadManager.Query filter
        // setfilterById相当于where，filter此处为过滤变量
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        Cursor cursor = null;
        try {
            cursor = mDownloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                // 下载的文件到目前为止总共有多少数据
                int downloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                showOpenBtnContent(getString(R.string.app_filereader_download_hint, downloaded, totalSize));
                // 任务下载完成
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    if (mOpenBtn.getVisibility() == View.VISIBLE) {
                        showOpenBtnContent(getString(R.string.app_filereader_open_btn));
                        showContent();
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close(); // 关闭游标，防止内存泄漏
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onStop releases the reader. The observer is registered only by download, hence the null
        // check before unregistering.
        mTbsReaderView.onStop();
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
    }

    /**
     * Parcelable holder of the file's paths and display data, stored in the saved instance state.
     */
    private static class FilePath implements Parcelable {
        String remotePath,  // 远程文件路径
                localPath,  // 本地文件路径
                suffixName,  // 远程文件后缀名
                previewImageUrl,
                fileTitle;

        FilePath() {

        }

        /**
         * Fields are read in the same order writeToParcel writes them; changing one order without
         * the other swaps the strings.
         */
        protected FilePath(Parcel in) {
            remotePath = in.readString();
            localPath = in.readString();
            suffixName = in.readString();
            previewImageUrl = in.readString();
            fileTitle = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(remotePath);
            dest.writeString(localPath);
            dest.writeString(suffixName);
            dest.writeString(previewImageUrl);
            dest.writeString(fileTitle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcelable contract requires this creator so that getParcelable can rebuild a
         * FilePath from the saved state.
         */
        public static final Creator<FilePath> CREATOR = new Creator<FilePath>() {
            @Override
            public FilePath createFromParcel(Parcel in) {
                return new FilePath(in);
            }

            @Override
            public FilePath[] newArray(int size) {
                return new FilePath[size];
            }
        };
    }
}
