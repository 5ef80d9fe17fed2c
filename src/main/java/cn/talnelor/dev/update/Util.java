/*
 * Static helpers for the update flow that compare the installed app's version code or name with
 * server values, test connectivity and launch the installer for the downloaded ttq.apk. Each
 * version check returns a fixed answer when the package lookup fails.
 */
package cn.talnelor.dev.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class Util {

    /**
     * 这邊的判定是 相比Ver name 是否相同
     */
    public static boolean checkVersionName(Context context, String name) {
        // Stays true if the package lookup fails.
        boolean result = true;

        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), 0);
            String nowName = info.versionName;
            result = nowName.equals(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 是否为最新版
     *
     * @param context
     * @param input
     *         如果目前版本较低 return false
     */
    public static boolean isNewestApk(Context context, int input) {
        // Defaults to true, so a failed lookup counts as newest and Downloader skips downloading;
        // e.g. installed 10 with input 12 gives false.
        boolean result = true;

        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info.versionCode < input) {
                result = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * True only when an active network exists and reports connected.
     */
    public static boolean checkNet(Context context) {
        // check network
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (null != mNetworkInfo) {
            if (mNetworkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same path as Downloader.getDownLoadAPKFile; NEW_TASK is needed because Updater
     * passes the application context, which cannot start an activity without it.
     */
    public static void installAPK(Context context) {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File apkFile = new File(directory, "ttq.apk");

        final Intent promptInstall = new Intent(Intent.ACTION_VIEW);
        promptInstall.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(promptInstall);
    }

    /**
     * True when the installed version code is strictly below input, e.g. installed 12 with input
     * 12 gives false; also true if the lookup fails.
     */
    public static boolean checkVercodeLT(Context mContext, int input) {
        boolean result = true;
        // check vercode
        PackageManager manager;
        PackageInfo info = null;
        try {
            manager = mContext.getPackageManager();
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            if (info.versionCode >= input) {
                result = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return result;
    }
}
