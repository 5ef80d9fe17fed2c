/*
 * Runs a callback when the download manager reports that the download with a chosen id has
 * finished. Callers set the id and the runnable, register the receiver with open and remove it
 * with close. Completions for any other id are ignored.
 */
package so.ttq.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 下载完成广播接收者
 */


public class DownLoadCompleteReceiver extends BroadcastReceiver {

    /**
     * apk下载完成后的回调
     */
    private Runnable runnable;

    /**
     * 需要接收的下载id
     */
    private long completeDonwloadId;

    /**
     * 设置下载完成后的回调函数
     *
     * @param runnable 下载完成后的回调
     */
    public void setCompleteRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * 设置完成后的下载id
     *
     * @param completeDonwloadId 需要接受的下载Id
     */
    public void setCompleteDonwloadId(long completeDonwloadId) {
        this.completeDonwloadId = completeDonwloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        //只有设置了下载id，并且下载的id与接受到的广播相同，才执行回调
        long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        // -1 is the default when the broadcast carries no download id, so such broadcasts are
        // ignored.
        if (-1 != extraDownloadId) {
            // The field is 0 until setCompleteDonwloadId is called, so only a completion with id 0
            // would match before then.
            if (completeDonwloadId == extraDownloadId) {
                // setCompleteRunnable must be called before a matching broadcast arrives.
                runnable.run();
            }
        }
    }


    public static void open(Context context, DownLoadCompleteReceiver finished) {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The flag form of registerReceiver is used from Android 12 on. Older versions use the
        // two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Exported, so the download provider, which runs as a separate app, can deliver the broadcast.
            context.registerReceiver(finished, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(finished, intentFilter);
        }


    }

    public static void close(Context context, DownLoadCompleteReceiver finished) {
        // Must follow an open call on the same context with the same receiver. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        context.unregisterReceiver(finished);
    }
}
