/*
 * Stays bound, and stays sticky while keep-alive is wanted; the flag is a boolean in the "Owner"
 * preferences, read by needKeepLive and written by setNeedKeepLive.
 */
package so.ttq.dybg;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import so.ttq.dybg.bleServicePkg.BleConstants;
import so.ttq.utils.TSPUtil;

/**
 * 陪伴动态血糖服务的保活服务: 被绑定 (BIND_IMPORTANT) 和启动 (START_STICKY), 让进程尽量不被回收.
 * 是否需要保活由 CalService 记在 "Owner" 配置的 need_keep_live.
 */
public class KeepLiveService extends Service {

    private final IBinder mBinder = new Binder();

    /**
     * 正在监测, 需要保活
     */
    public static boolean needKeepLive() {
        // Defaults to false when nothing has been stored.
        return TSPUtil.reader("Owner", Context.MODE_PRIVATE).getBoolean(BleConstants.KEY_NEED_LIVE, false);
    }

    public static void setNeedKeepLive(boolean needKeepLive) {
        TSPUtil.getDpref("Owner").setPrefBoolean(BleConstants.KEY_NEED_LIVE, needKeepLive);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Sticky only when keep-alive is needed, so the system restarts the service after killing
        // it; otherwise it stays stopped.
        return needKeepLive() ? START_STICKY : START_NOT_STICKY;
    }
}
