// Stand-in for the Aliyun short video SDK's CommonUtil (com.aliyun.common.utils).
package com.aliyun.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class CommonUtil {

    /** Free bytes on the external storage, 0 when it cannot be read. */
    public static long SDFreeSize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
