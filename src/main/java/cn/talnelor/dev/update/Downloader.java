/*
 * Manages one APK download through the system DownloadManager for the update described by an
 * UpdateInfo given to setInfo. The download id is kept in SharedPreferences named after the class,
 * and the version name is stored as the download's description so a later run can tell whether the
 * queued download belongs to the same version. download decides, from that id, the stored name and
 * the download status, whether to wait, accept the finished file after an MD5 check, or remove the
 * entry and enqueue afresh. The file is saved as ttq.apk in the public Downloads directory.
 */
package cn.talnelor.dev.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import java.io.File;

class Downloader {


    static final String TAG = "Downloader";

    private final Context mContext;

    private final DownloadManager mDownloadManager;

    /**
     * Must be set through setInfo before download, which reads its versionCode, versionName,
     * encode and url.
     */
    private UpdateInfo mInfo;


    public Downloader(Context context) {
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Returns true only when the installed app is older than mInfo.versionCode and a finished
     * download for the same version name exists whose MD5 equals mInfo.encode; e.g. installed 10,
     * info 12, stored id with matching description, STATUS_SUCCESSFUL and matching hash gives
     * true. Other paths return false, some after enqueuing a new download.
     */
    public boolean download() {
        boolean result = false;
        boolean isNewestApk = Util.isNewestApk(mContext, mInfo.versionCode);
        if (!isNewestApk) {
            long id = loadDownloadId();
            int downloadStatus;
            // -1 is loadDownloadId's default when no id is stored.
            if (-1 == id) {
                //无法获取近期版本信息
                //初次载入
                callDownload();
            } else if (checkVersionName(id, mInfo.versionName)) {
                // loadDownloadStatus returns -1 when no row matches the id, which falls to the
                // default branch and re-enqueues.
                downloadStatus = this.loadDownloadStatus(id);
                switch (downloadStatus) {
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_RUNNING:
                        // Still in progress: leave it and return false so a later call can check
                        // again.
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        File apkFile;
                        apkFile = getDownLoadAPKFile();
                        if (null != apkFile) {
                            if (apkFile.exists()) {
                                // 计算文件签名，MD5
                                String apkNowEncode;
                                apkNowEncode = DigestUtil.mathFileMd5(apkFile, 0);
                                if (apkNowEncode.equals(mInfo.encode)) {
                                    result = true;
                                } else {
                                    // Hash mismatch: deletes the file and clears the stored id
                                    // before enqueuing again; callDownload then stores the new id.
                                    apkFile.delete();
                                    SharedPreferences cache = mContext.getSharedPreferences(getClass().getCanonicalName(), 0);
                                    cache.edit().clear().commit();
                                    callDownload();
                                }
                            } else {
                                // The status says finished but the file is gone, so the stale
                                // entry is removed before enqueuing.
                                mDownloadManager.remove(id);
                                callDownload();
                            }
                        }
                        break;
                    default:
                        mDownloadManager.remove(id);
                        callDownload();
                        break;
                }
            } else {
                // switch verion name
                mDownloadManager.remove(id);
                callDownload();
            }

        }

        return result;
    }

    /**
     * Compares versionName with the description stored on the download; with no matching row the
     * cached name stays null, giving false.
     */
    private boolean checkVersionName(long id, String versionName) {
        boolean result;
        DownloadManager.Query query;
        Cursor cursor;
        String cacheVersionName = null;

        query = new DownloadManager.Query();
        query.setFilterById(id);
        cursor = mDownloadManager.query(query);

        if (cursor.moveToNext()) {
            cacheVersionName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION));
        }
        cursor.close();

        result = versionName.equals(cacheVersionName);
        return result;
    }

    /**
     * Enqueues and persists the new id so the next download call can find it.
     */
    private long callDownload() {
        long result = download(mInfo);
        saveDownloadId(result);
        L.d(TAG, "callDownload=" + result);
        return result;
    }

    protected long loadDownloadId() {
        long result = -1;
        final SharedPreferences cache = mContext.getSharedPreferences(getClass().getCanonicalName(), 0);
        result = cache.getLong("_NewApk_ID", -1);
        L.d(TAG, "loadDownloadId=" + result);
        return result;
    }

    protected void saveDownloadId(long id) {
        final SharedPreferences cache = mContext.getSharedPreferences(getClass().getCanonicalName(), 0);
        cache.edit().putLong("_NewApk_ID", id).commit();
        L.d(TAG, "saveDownloadId=" + id);
    }

    /**
     * Deletes any existing ttq.apk first so the new file can take the name that getDownLoadAPKFile
     * and installation use; the request is limited to Wi-Fi, so on other networks it stays
     * pending.
     */
    private long download(UpdateInfo info) {
        // check apk exists
        File apkFile = getDownLoadAPKFile();
        if (null != apkFile && apkFile.exists()) {
            apkFile.delete();
        }
        Uri downUri = Uri.parse(info.url);
        DownloadManager.Request request = new DownloadManager.Request(downUri);
        // 描述中保存版本名
        request.setDescription(info.versionName);
        // 为通知加标题
        request.setTitle(info.appName);
        request.setMimeType("application/vnd.android.package-archive");
        // <selt_defined_path>/ttq.apk
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "ttq.apk");
        //只允许在wifi情况下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);

        //enqueue生成了一个唯一的（针对当前设备）ID
        //用于标识这个下载，从而DownloadManager可以启动这个下载并且执行它们
        long result = mDownloadManager.enqueue(request);

        return result;
    }

    /**
     * Returns the DownloadManager status for the id, or -1 when no row matches.
     */
    public int loadDownloadStatus(long enqueueId) {
        int result = -1;
        //Cursor对象带回了我们需要的信息
        DownloadManager.Query query = new DownloadManager.Query();
        //按照enqueue生成的唯一下载id进行查询
        query.setFilterById(enqueueId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor.moveToNext()) {
            result = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        }
        cursor.close();
        return result;
    }

    /**
     * Builds a file Uri from the download's local file name, or returns null when there is no row
     * or no name.
     */
    protected Uri loadDownloadFileUri(long enqueueId) {
        String path = null;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(enqueueId);
        Cursor cursor = mDownloadManager.query(query);
        if (cursor.moveToNext()) {
            path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }
        cursor.close();

        return null == path ? null : Uri.fromFile(new File(path));
    }

    /**
     * Removes the stored download from DownloadManager and clears the preferences; does nothing
     * when no id is stored (-1).
     */
    public void clearAllFile() {
        long id = loadDownloadId();
        if (0 <= id) {
            mDownloadManager.remove(id);
            final SharedPreferences cache = mContext.getSharedPreferences(getClass().getCanonicalName(), 0);
            cache.edit().clear().commit();
        }

    }

    public void setInfo(UpdateInfo info) {
        mInfo = info;
    }

    public UpdateInfo getInfo() {
        return mInfo;
    }

    /**
     * Returns null when the public Downloads directory is missing or not a directory; download
     * checks for that null.
     */
    public File getDownLoadAPKFile() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (null != downloadsDir && downloadsDir.isDirectory()) {
            return new File(downloadsDir, "ttq.apk");
        }
        return null;
    }


}
