/*
 * Chooses a writable base directory for SDK files and caches it in a static field for later calls.
 * The app's external files directory is tried first, the internal files directory second, and the
 * external storage root last. Each of the first two candidates is checked by finding or creating
 * an Ali_RTC_INFO subdirectory inside it. The choice is logged through AlivcLogger.
 */
package com.alivc.rtc.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirs {
    /**
     * Empty means no directory has been chosen yet. Once it holds a non-empty path, that path is
     * returned with no further checks, and access to it is not synchronized.
     */
    private static String cachedDir = "";

    private static String getExternalRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    //优先使用外部文件目录，不可用时依次切到内部files目录和SD卡根目录
    public static String getStorageDir(Context context) {
        if (!cachedDir.isEmpty()) {
            return cachedDir;
        }

        File externalFilesPath;
        // The internal files dir is used here only when external storage is both unmounted and
        // removable. Otherwise getExternalFilesDir(null) is used, which can return null.
        if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            externalFilesPath = context.getFilesDir();
        } else {
            externalFilesPath = context.getExternalFilesDir(null);
        }
        cachedDir = externalFilesPath == null ? "" : externalFilesPath.getPath();
        boolean isAccess = false;
        // Probe subdirectory: finding it, or creating it with mkdirs, counts as proof that the
        // base directory is usable.
        File testDir = new File(cachedDir + "/Ali_RTC_INFO" );
        String log = "";
        if (cachedDir.isEmpty()) {
            log = "external files dir unavailable";
        } else if (!testDir.exists()) {
            isAccess = testDir.mkdirs();
            log = "test external files dir mkdir";
        } else {
            isAccess = true;
            log = "external Ali_RTC_INFO file Dir exist";
        }
        AlivcLogger.info("AlivcFileUtils", log);
        if (isAccess) {
            AlivcLogger.info("AlivcFileUtils" , "use external file Dir");
        }

        // An empty first candidate or a failed probe moves on to the internal files dir,
        // overwriting cachedDir.
        if (!isAccess) {
            //internal files path
            cachedDir = getInternalFilesPath(context);
            if (!cachedDir.isEmpty()) {
                testDir = new File(cachedDir + "/Ali_RTC_INFO" );
                if (!testDir.exists()) {
                    isAccess = testDir.mkdirs();
                    log = "test cache path files dir mkdir,result:" + isAccess;
                } else {
                    isAccess = true;
                    log = "cache path files dir exist";
                }
                AlivcLogger.info("AlivcFileUtils", log);
            }
        }

        // The external storage root is taken as the last resort without any probe, and it is
        // cached like the other choices.
        if (!isAccess) {
            cachedDir = getExternalRootPath();
            AlivcLogger.info("AlivcFileUtils", "switch to sdcard disk file dir");
        } else {
            AlivcLogger.info("AlivcFileUtils", "use external file Dir");
        }

        return cachedDir;
    }

    private static String getInternalFilesPath(Context context) {
        File file = context.getFilesDir();
        if (file != null) {
            return file.getPath();
        }

        return "";
    }
}
