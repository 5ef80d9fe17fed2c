/*
 * Android service that ties the download library to its own lifetime. onCreate installs the global
 * monitor. A bound client reaches this instance through DownloadBind and calls setCreate, which
 * lets TasksManager bind the downloader and refresh the activity. onDestroy undoes these steps.
 */
package so.ttq.tv3.ttqfm.download;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.FileDownloader;

import java.lang.ref.WeakReference;

import so.ttq.tv3.ttqfm.activity.TtqFmDownloadActivity;

public class FileDownloadService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        FileDownloadMonitor.setGlobalMonitor(GlobalMonitor.getImpl());
    }

    public void setCreate(TtqFmDownloadActivity activity) {
        TasksManager.getImpl().onCreate(new WeakReference<>(activity));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TasksManager.getImpl().onDestroy();
        // Pausing every download first leaves no running task when unBindServiceIfIdle is asked to
        // unbind.
        FileDownloader.getImpl().pauseAll();
        FileDownloader.getImpl().unBindServiceIfIdle();
        FileDownloadMonitor.releaseGlobalMonitor();
    }

    public class DownloadBind extends Binder {
        public FileDownloadService getService() {
            return FileDownloadService.this;
        }
    }
}
