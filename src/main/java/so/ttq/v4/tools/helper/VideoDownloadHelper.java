/*
 * Downloads a file from a URL into the app's download storage with FileDownloader, then passes it
 * to StorageAccessHelper.saveVideoToGallery. The target path is fixed once in the constructor, and
 * start() skips the download when a file already sits at that path. Download progress, completion
 * and errors reach OnVideoDownloadListener, mostly through runnables posted to the main looper.
 * cancel() stops a running task and removes the file at the target path.
 */
package so.ttq.v4.tools.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

import so.ttq.utils.StorageAccessHelper;

public class VideoDownloadHelper {

    private final Context context;
    private String url;
    private BaseDownloadTask task;
    /**
     * Stays -1 until start() launches a download, then holds the id returned by task.start().
     */
    private int taskId = -1;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    private Handler uiHandler;
    private OnVideoDownloadListener onVideoDownloadListener;
    private String savePath;

    public VideoDownloadHelper(Context context, String url, OnVideoDownloadListener onVideoDownloadListener) {
        this.context = context;
        this.url = url;
        this.onVideoDownloadListener = onVideoDownloadListener;
        this.uiHandler = new Handler(Looper.getMainLooper());
        // The file name is the text after the last '/', so a URL ending in "/media/clip.mp4" saves
        // as "clip.mp4". A URL with no '/' gives lastIndexOf -1, so the whole URL becomes the
        // name.
        savePath = StorageAccessHelper.appDownloadFile(context, url.substring(url.lastIndexOf("/") + 1)).getAbsolutePath();
    }

    /**
     * Only builds and configures the task; start() must call task.start() afterwards to begin
     * transferring.
     */
    private void internalDownload() {
        task = FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        uiHandler.post(() -> {
                            Log.e("TAG", "VideoDownloadHelper soFarBytes: " + soFarBytes);
                            Log.e("TAG", "VideoDownloadHelper totalBytes: " + totalBytes);
                            if (onVideoDownloadListener != null) {
                                // Reports "1" as the starting percent, before real byte counts
                                // arrive through progress().
                                onVideoDownloadListener.onProgress("1");
                            }
                        });
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        uiHandler.post(() -> {
                            if (onVideoDownloadListener != null) {
                                // An unknown or zero total size skips the update rather than
                                // dividing by zero.
                                if (totalBytes > 0) {
                                    // The long cast keeps soFarBytes * 100 from overflowing int;
                                    // 30,000,000 * 100 would exceed the int range. Example: 512 of
                                    // 2048 bytes gives "25".
                                    onVideoDownloadListener.onProgress(String.valueOf((long) soFarBytes * 100 / totalBytes));
                                }
                            }
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Not posted here; publishToGallery posts the gallery save itself.
                        publishToGallery();
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        uiHandler.post(() -> {
                            if (onVideoDownloadListener != null) {
                                onVideoDownloadListener.onError();
                            }
                        });

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
    }

    /**
     * An existing file at savePath counts as already downloaded and goes straight to the gallery
     * step.
     */
    public void start() {
        // 检查文件是否已存在
        if (new File(savePath).exists()) {
            // 文件已存在，则直接插入
            publishToGallery();
        } else {
            // 文件不存在，则下载
            internalDownload();
            // internalDownload() must run first so that task is non-null.
            taskId = task.start();
        }
    }

    private void publishToGallery() {
        // saveVideoToGallery needs a FragmentActivity. For other contexts, onError is called
        // directly on the current thread, without a post and without any save attempt.
        if (!(context instanceof FragmentActivity)) {
            // 回调错误
            if (onVideoDownloadListener != null) {
                onVideoDownloadListener.onError();
            }
            return;
        }
        // The saved name is the same last-segment name used for savePath. The callback maps
        // success to onCompleted and failure to onError.
        uiHandler.post(() -> StorageAccessHelper.saveVideoToGallery((FragmentActivity) context, new File(savePath), new File(savePath).getName(), success -> {
            if (onVideoDownloadListener == null) {
                return;
            }
            if (success) {
                onVideoDownloadListener.onCompleted();
            } else {
                onVideoDownloadListener.onError();
            }
        }));
    }

    /**
     * When start() took the existing-file path, task is null, so nothing is cancelled and the file
     * is kept.
     */
    public void cancel() {
        if (task != null) {
            task.cancel();

            deleteFile();
        }
    }

    private void deleteFile() {
        // Deletes whatever file is at savePath, partial or complete; the result of delete() is not
        // checked.
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public interface OnVideoDownloadListener {
        /**
         * Receives a whole-number percent as a decimal string, such as "25".
         */
        void onProgress(String percent);

        void onCompleted();

        void onError();
    }
}
