/*
 * Downloads one URL to one file path through okdownload and reports start, percentage progress,
 * completion and errors to an optional listener. start skips the network when the file already
 * exists and reports completion at once; otherwise it builds the task and enqueues it, with
 * callbacks delivered on the UI thread. cancel only acts once start has built a task, and an error
 * or cancel removes the file at savePath.
 */
package so.ttq.utils;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;

public class FileDownloadHelper {

    private static final String TAG = "FileDownloadHelper";
    private String downloadUrl;
    private String savePath;
    /**
     * Set only by internalDownload, so it stays null when start finds the file already present.
     */
    private DownloadTask task;
    private FileDownloadHelper.OnFileDownloadListener listener;

    public FileDownloadHelper(String downloadUrl, String savePath, FileDownloadHelper.OnFileDownloadListener onFileDownloadListener) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.listener = onFileDownloadListener;
    }

    private void internalDownload() {
        // A single connection fetches the file as one block; the target is the full save path, not
        // a directory.
        task = new DownloadTask.Builder(downloadUrl, new File(savePath))
                .setConnectionCount(1)
                .setAutoCallbackToUIThread(true)
                .build();
    }

    public void start() {
        File file = new File(savePath);
        // Any existing file at savePath counts as finished, whatever its size or content.
        if (file.exists()) {
            if (listener != null) {
                listener.onCompleted();
            }
        } else {
            internalDownload();

            task.enqueue(new DownloadListener1() {
                @Override
                public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                    Log.d(TAG, "taskStart: ");
                }

                @Override
                public void retry(DownloadTask task, ResumeFailedCause cause) {
                    Log.d(TAG, "retry: ");
                }

                @Override
                public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
                    Log.d(TAG, "connected totalLength: " + totalLength);
                    if (listener != null) {
                        listener.onStartDownload(totalLength);
                    }

                }

                @Override
                public void progress(DownloadTask task, long currentOffset, long totalLength) {
                    Log.d(TAG, "progress currentOffset: "+currentOffset+" totalLength: " + totalLength);
                    if (listener != null) {
                        // Offset over total, times 100, truncated: 512 of 2048 bytes gives 25.
                        listener.onProgress((int) (((double)currentOffset / totalLength) * 100));
                    }
                }

                @Override
                public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                    Log.d(TAG, "taskEnd: ");
                    // With no listener the end cause is ignored entirely, so no file is deleted
                    // even on error.
                    if (listener != null) {
                        // ERROR deletes the file and calls onError, CANCELED deletes the partial
                        // file, and only COMPLETED is passed to onCompleted.
                        if (cause == EndCause.ERROR) {
                            Log.e(TAG, "taskEnd ERROR: " + realCause.getMessage() );
                            deleteFile();
                            listener.onError(realCause.getMessage());
                        } else if (cause == EndCause.COMPLETED) {
                            listener.onCompleted();
                        } else if (cause == EndCause.CANCELED) {
                            deleteFile();
                        } else {
                            // Any other end cause is reported by its enum name.
                            listener.onError(cause.name());
                        }
                    }
                }
            });
        }
    }


    public void cancel() {
        // Before start, or when start found the file already there, no task exists and this does
        // nothing.
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * 下载失败时，删除文件
     */
    private void deleteFile() {
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Callbacks arrive on the UI thread because the task enables auto callback to it; onCompleted
     * can also be called directly from start when the file exists.
     */
    public interface OnFileDownloadListener {
        /**
         * 开始下载
         * @param totalLength 总长度
         */
        void onStartDownload(long totalLength);

        /**
         * 下载进度
         */
        void onProgress(int progress);

        /**
         * 下载完成
         */
        void onCompleted();

        /**
         * 下载错误
         */
        void onError(String e);
    }
}
