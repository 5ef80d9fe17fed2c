/*
 * Dialog that offers an app update, downloads the APK and starts its install. It observes version
 * info held in a view model scoped to the activity. When an update is needed, it sets
 * cancelability from the force flag and switches a ViewAnimator between panels. The download
 * button starts a FileDownloader task that writes to a cache file named by the APK's MD5, and the
 * inner listener posts progress and errors back to the main thread. Installing first checks the
 * file's MD5 against the expected one and, on Android O and later, the permission to install
 * packages. Dismissing pauses the task and detaches its listener.
 */
package so.ttq.helper.update.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Objects;

import so.ttq.R;
import so.ttq.helper.update.ApkUpdateViewModel;
import so.ttq.helper.update.ApkVersionModel;
import so.ttq.helper.update.InstallKit;
import so.ttq.utils.LogUtils;
import so.ttq.v3.utils.Toasts;
import so.ttq.v4.base.AppDlgFgmt;

/**
 * 版本更新的对话框
 */
public class ApkUpdateDlg extends AppDlgFgmt {

    private static final String TAG = "ApkUpdateDlg";
    /**
     * Main-thread handler; the download callbacks post their UI changes through it.
     */
    private Handler uiHandler;
    private ApkUpdateViewModel apkUpdateViewModel;
    private TextView contentTv;
    private View closeBtn;
    private ViewAnimator viewanimtor;
    private View downloadBtn;
    private TextView downdingTv;
    private ProgressBar progressBar;

    private InnerDownloadListener innerDownloadListener;
    /**
     * Holds the id returned by task.start(); -1 means no download was started in this dialog,
     * which internallInstalled checks before clearing task data.
     */
    private int taskId = -1;
    private BaseDownloadTask task;
    private View installBtn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.app_dlg_update, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiHandler = new Handler(Looper.getMainLooper());

        // Scoped to the activity, so the dialog reads the same version info instance that other
        // code using that activity sees.
        apkUpdateViewModel = ViewModelProviders.of(getActivity()).get(ApkUpdateViewModel.class);

        contentTv = view.findViewById(R.id.app_dlg_content_tv);
        closeBtn = view.findViewById(R.id.app_dlg_close_btn);
        internalShowClose(true);// 默认是显示的,当获取到升级信息后,控制是否显示
        viewanimtor = view.findViewById(R.id.app_dlg_viewanimator);
        downloadBtn = view.findViewById(R.id.app_dlg_donwload_btn);
        installBtn = view.findViewById(R.id.app_dlg_install_btn);
        downdingTv = view.findViewById(R.id.app_dlg_downloading_tv);
        progressBar = view.findViewById(R.id.app_dlg_progressbar);

        // Stays disabled until internalApkVersionInfoChanged confirms an update is needed, because
        // internalDownload reads the URL from that info.
        downloadBtn.setEnabled(false);
        innerDownloadListener = new InnerDownloadListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are wired here, after onViewCreated has found every view they touch.
        downloadBtn.setOnClickListener(view -> internalDownload());
        installBtn.setOnClickListener(view -> internallInstalled());
        closeBtn.setOnClickListener(view -> dismiss());
        // Observation is tied to the view lifecycle, so updates stop once the dialog's view is
        // destroyed.
        apkUpdateViewModel.getApkVersionInfo().observe(getViewLifecycleOwner(), this::internalApkVersionInfoChanged);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // task is set only once a download has started; before that there is nothing to pause.
        if (task != null) {
            try {
                FileDownloader.getImpl().pause(taskId);
                // Drops the downloader's stored task data, and detaching the listener keeps later
                // callbacks from reaching the dismissed dialog's views.
                FileDownloader.getImpl().clearAllTaskData();
                task.setListener(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void internallInstalled() {
        File diskFile = getDiskFile();
        // The expected MD5 is lowercased before the comparison, so it matches only a lowercase
        // digest from mathFileMd5.
        if (!Objects.equals(DigestUtil.mathFileMd5(diskFile, 0), apkUpdateViewModel.getApkVersionInfo().getValue().getMd5().toLowerCase())) {
            // Also clears the downloader's data for this task and path, so the next download does
            // not build on the rejected file.
            if (-1 != taskId) {
                FileDownloader.getImpl().clear(taskId, diskFile.getAbsolutePath());
            }
            diskFile.delete();
            Toasts.show(getContext(), "校验错误");
            return;
        }

        // Android O and later need the user's permission for this app to install packages; without
        // it the user is sent to that settings page and must tap install again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean installAllowed = getContext().getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                //has permission, install your apk file
                InstallKit.install(getContext(), diskFile);
            } else {
                // not permission
                Uri uri = Uri.parse("package:" + getContext().getPackageName());
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri));
            }
        } else {
            InstallKit.install(getContext(), diskFile);
        }
    }

    // 下载状态UI
    private void internalShowDownload() {
        // Each helper picks one ViewAnimator child by index: 0 before download, 1 when the file
        // exists or has finished, and 2 while downloading.
        viewanimtor.setDisplayedChild(0);
    }

    private void internalShowDownloaded() {
        viewanimtor.setDisplayedChild(1);
    }

    private void internalShowDownloading() {
        viewanimtor.setDisplayedChild(2);
    }

    private void internalShowClose(boolean bl) {
        if (bl) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.GONE);
        }
    }

    private void internalApkVersionInfoChanged(ApkVersionModel apkVersionModel) {
        // The LiveData can still be null before the info arrives; the dialog then waits with the
        // download button disabled.
        if (apkVersionModel == null) {
            return;
        }
        if (!apkVersionModel.needUpdate(getContext())) {
            // 不需要更新
            dismiss();
            return;
        }

        downloadBtn.setEnabled(true);
        // A forced update blocks back and outside-touch dismissal and hides the close button, so
        // the dialog can only proceed to download.
        if (apkVersionModel.isForce()) {
            // 不能取消
            setCancelable(false);
            closeBtn.setVisibility(View.GONE);
        } else {
            // 可以取消
            setCancelable(true);
            closeBtn.setVisibility(View.VISIBLE);
        }
        contentTv.setText(apkVersionModel.newVersionCopywriting());

        // A file already cached under this MD5 name skips straight to the downloaded panel.
        if (getDiskFile().exists()) {
            internalShowDownloaded();
        } else {
            internalShowDownload();
        }
    }

    // 下载
    private void internalDownload() {
        internalShowDownloading();
        setCancelable(false);// 开始下载了，不能关闭

        String url = apkUpdateViewModel.getApkVersionInfo().getValue().getDownloadUrl();
        String path = getDiskFile().getAbsolutePath();
        // setup runs on each download start, before getImpl is used.
        FileDownloader.setup(getContext());
        task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setListener(innerDownloadListener);
        // The id is kept for the pause in onDismiss and the clear in internallInstalled.
        taskId = task.start();
    }

    private File getDiskFile() {
        File file = new File(getContext().getCacheDir(), "apks");
        // Naming by MD5 gives each version its own cache file, so a file cached in an earlier run
        // is found again by getDiskFile().exists().
        String name = apkUpdateViewModel.getApkVersionInfo().getValue().getMd5() + ".apk";
        return new File(file, name);
    }

    private class InnerDownloadListener extends FileDownloadListener {

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.d("progress: 进度回调 - " + soFarBytes + " -- " + totalBytes);
            // 更新进度
            uiHandler.post(() -> {
                downdingTv.setText(Formatter.formatFileSize(getContext(), soFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
                // Progress is scaled to the maximum of 1000 set in pending; for example, 3 MB of
                // 12 MB gives 250.
                progressBar.setProgress((int) ((float) soFarBytes / totalBytes * 1000.0F));
            });
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            LogUtils.d("pending: 11 - " + soFarBytes + " -- " + totalBytes);
            uiHandler.post(() -> {
                downdingTv.setText(Formatter.formatFileSize(getContext(), soFarBytes) + "/" + Formatter.formatFileSize(getContext(), totalBytes));
                // pending sets the 0 to 1000 scale before any progress callback uses it.
                progressBar.setProgress(0);
                progressBar.setMax(1000);
            });
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // 暂停不用
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // Shows the install panel; the dialog stays non-cancelable, as internalDownload set
            // it.
            internalShowDownloaded();
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            LogUtils.d("error: 下载失败 - " + e);
            uiHandler.post(() -> {
                internalShowDownload();
                // Restores cancelability unless the update is forced, undoing the lock set when
                // the download began.
                setCancelable(!apkUpdateViewModel.getApkVersionInfo().getValue().isForce());
                Toasts.show(getContext(), "下载失败");
            });
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // 忽略
        }
    }
}
