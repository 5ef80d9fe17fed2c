/*
 * Defines the camera folder on external storage and the suffixes for composed, cropped and
 * transcoded video files. The folder is created once, when the nested class is first initialized.
 */
package com.belbefen.modules.aliyun.kits;

import android.os.Environment;

import java.io.File;

public class Constants {

    /**
     * SD卡相关常量
     */
    public static class SDCardConstants {
        /**
         * 存储的根路径
         */
        public static final String OUTPUT_PATH_DIR = Environment.getExternalStorageDirectory() +
                File.separator + "DCIM" + File.separator + "Camera" + File.separator;

        /**
         * 合成视频后缀
         */
        public static final String COMPOSE_SUFFIX = "-compose.mp4";

        /**
         * 裁剪视频后缀
         */
        public static final String CROP_SUFFIX = "-crop.mp4";

        /**
         * 转码后视频后缀
         */
        public static final String TRANSCODE_SUFFIX = ".mp4_transcode";

        //确保存储目录存在
        static {
            File file = new File(OUTPUT_PATH_DIR);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders, and its result is not checked.
                file.mkdirs();
            }
        }

    }

}
