// Stand-in for the Aliyun short video SDK's FileUtils (com.aliyun.common.utils).
package com.aliyun.common.utils;

import java.io.File;

public class FileUtils {

    /** Deletes a file, or a folder with all it holds; true when nothing is left at path. */
    public static boolean deleteFile(String path) {
        return path == null || delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
