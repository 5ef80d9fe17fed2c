/*
 * Builds full paths in the same external-storage camera folder that Constants uses. It also hands
 * a finished file to the media scanner, which adds the file to the media store so other apps can
 * see it.
 */
package com.belbefen.modules.aliyun.kits;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

public class DiskKit {

    /**
     * 创建输出文件路径
     *
     * @param tempFileName 文件名称
     * @return 相机目录下的文件完整路径
     */
    public static String createOutPutPath(String tempFileName) {
        return Environment.getExternalStorageDirectory() +
                File.separator + "DCIM" + File.separator + "Camera" + File.separator
                + tempFileName;
    }

    /**
     * 文件扫描生效
     *
     * @param context 上下文
     * @param path    视频文件路径
     */
    public static void scanFile(Context context, String path) {
        String[] paths = new String[1];
        paths[0] = path;

        String[] mediaTypes = new String[1];
        mediaTypes[0] = "video/mp4";

        // The callback is null, so the scan runs asynchronously and the caller gets no notice when
        // it finishes.
        MediaScannerConnection.scanFile(context, paths, mediaTypes, null);
    }

}
