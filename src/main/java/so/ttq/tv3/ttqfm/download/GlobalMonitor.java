/*
 * Counts download tasks through the library's stages and logs each one; getImpl hands out one
 * shared instance.
 */
package so.ttq.tv3.ttqfm.download;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;

/**
 * The downloader's global monitor while FileDownloadService runs: counts the tasks asked for,
 * begun, started and over, and logs each step.
 */
public class GlobalMonitor implements FileDownloadMonitor.IMonitor {
    /**
     * The holder idiom creates the instance on the first getImpl call, and the JVM's class
     * initialisation makes that creation happen once.
     */
    private final static class HolderClass {
        private final static GlobalMonitor INSTANCE = new GlobalMonitor();
    }

    public static GlobalMonitor getImpl() {
        return HolderClass.INSTANCE;
    }

    private int markRequestStart;
    private int markBegin;
    private int markStarted;
    private int markOver;

    @Override
    public void onRequestStart(int count, boolean serial, FileDownloadListener lis) {
        // A batch request adds its whole count and a single task adds one, so markRequestStart
        // counts tasks, not requests.
        markRequestStart += count;
        LogManager.e("GlobalMonitor:request start " + count + " serial " + serial);
    }

    @Override
    public void onRequestStart(BaseDownloadTask task) {
        markRequestStart++;
        LogManager.e("GlobalMonitor:request start " + task.getUrl());
    }

    @Override
    public void onTaskBegin(BaseDownloadTask task) {
        markBegin++;
        LogManager.e("GlobalMonitor:begin " + task.getUrl());
    }

    @Override
    public void onTaskStarted(BaseDownloadTask task) {
        markStarted++;
        LogManager.e("GlobalMonitor:started " + task.getUrl());
    }

    @Override
    public void onTaskOver(BaseDownloadTask task) {
        markOver++;
        // After batches of 3 and 2 tasks, the first task to finish logs 1/5.
        LogManager.e("GlobalMonitor:over " + task.getUrl() + " " + markOver + "/" + markRequestStart
                + " (begun " + markBegin + ", started " + markStarted + ")");
    }
}
