/*
 * Static helpers for local files: formatting a byte count for display, checking, creating, copying
 * and deleting files, and walking a directory tree to delete entries or total their sizes. The
 * copy methods first call createFile, which empties or creates the target, and then pass a pair of
 * streams to IOUtil.copy. deleteDir and getFileSizes recurse through listFiles and return quietly
 * when a listing is null. Errors go to the shared "FileManager" sub-log or to printStackTrace,
 * except in createFile, which turns an IOException into an unchecked exception.
 */
package cn.pelnovia.talnelor.t.tools.manager;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * 文件存储管理器
 */
public abstract class FileManager {
    /**
     * Sub-log tagged "FileManager", used by copy(File, File) to report a missing file.
     */
    public static final LogManager.SubLog l = LogManager.getInstance("FileManager");

    /**
     * 将文件大小转换成已KB/GB单位显示字符串
     */
    public static String formatSize(long code) {
        // The thresholds are powers of 1024, and the value is divided by the size of its unit and
        // printed with two decimals. For example, 1536 gives 1536 / 1024.0 = 1.5, shown as
        // "1.50KB", and 500 gives "500.00B"; a negative size falls into the B branch.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String formatCodeString;// 格式化后的数值字符串
        if (code < 1024) {// B
            formatCodeString = decimalFormat.format((double) code) + "B";
        } else if (code < 1048576) {// KB
            formatCodeString = decimalFormat.format(code / 1024.0) + "KB";
        } else if (code < 1073741824) {// MB
            formatCodeString = decimalFormat.format(code / 1048576.0) + "MB";
        } else {// GB
            formatCodeString = decimalFormat.format(code / 1073741824.0) + "GB";
        }
        return formatCodeString;
    }


    /**
     * 判断目标文件是否是一个文件<br>
     * 当文件存在且是文件时，返回true，否则返回false
     */
    public static boolean checkIsFile(File targetFile) {
        return targetFile != null && targetFile.exists() && targetFile.isFile();
    }

    /**
     * 只是检查文件是否存在
     */
    public static boolean checkFile(File targetFile) {
        return targetFile != null && targetFile.exists();
    }

    /**
     * 删除确认是文件的文件，不对目录级别进行处理
     */
    public static boolean deleteFile(File targetFile) {
        // A directory or a missing path gives false without touching the disk.
        if (checkIsFile(targetFile)) {
            return targetFile.delete();
        }
        return false;
    }


    /**
     * 利用复制流复制文件
     */
    public static void copy(String srcPath, File targetFile) {
        if (!TextUtils.isEmpty(srcPath))
            copy(new File(srcPath), targetFile);
    }

    /**
     * 利用复制流复制文件，当判断源文件或复制目的地不能确定存在时，不进行复制操作
     */
    public static void copy(File srcFile, File targetFile) {
        /**判断操作文件是否都存在并且是文件，若是，则进行复制操作*/
        if (checkIsFile(srcFile) && checkIsFile(targetFile)) {// 存在且是文件
            // createFile deletes and recreates the target, so the copy always starts from an empty
            // file.
            createFile(targetFile);
            try {
                // A FileNotFoundException from either stream constructor is logged and the copy is
                // skipped.
                IOUtil.copy(new FileInputStream(srcFile), new FileOutputStream(targetFile));
            } catch (FileNotFoundException e) {
                l.e(e.toString());
            }
        }
    }

    public static void copy(InputStream srcInputStream, File targetPath) {
        if (null != srcInputStream) {
            // Unlike copy(File, File), this form does not need the target to exist beforehand,
            // because createFile makes its parent directories.
            createFile(targetPath);
            try {
                IOUtil.copy(srcInputStream, new FileOutputStream(targetPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建一个新文件<br>
     * 1.当该文件包含目录时，创建目录<br>
     * 2.当目标存在时，删除文件<br>
     * 3.创建新文件
     */
    public static void createFile(File targetPath) {
        /*检查目录是否存在，若不存在，则创建目录*/
        if (!checkIsFile(targetPath)) {
            // A path that is not an existing file gets its parent directories created, while an
            // existing file is deleted so that createNewFile below yields an empty one.
            targetPath.getParentFile().mkdirs();
        } else {
            deleteFile(targetPath);
        }
        try {
            targetPath.createNewFile();// 创建目标文件
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get an unchecked exception in place of the IOException, so a failed create
            // also ends the copy that called it.
            throw new NullPointerException("设置基础率，创建新文件失败");
        }
    }

    /**
     * deleteDir<br>
     * 删除目录/文件
     */
    public static void deleteDir(File dirOrFile, FileFilter fileFilter, boolean isDelIt) {
        // Entries are handled children first, so a directory is deleted only after its contents;
        // with isDelIt false the walk only logs each path.
        if (null == dirOrFile || !dirOrFile.exists())
            return;// 目录不存在
        if (dirOrFile.isFile()) {// 是文件
            l.w("deling-file->" + dirOrFile);
            if (isDelIt)
                dirOrFile.delete();
            return;
        }
        File[] files;
        // The filter also applies to subdirectories, so a directory it rejects is neither entered
        // nor deleted.
        if (null == fileFilter)
            files = dirOrFile.listFiles();
        else
            files = dirOrFile.listFiles(fileFilter);
        // A null listing ends this branch before the directory itself is logged or deleted.
        if (null == files)
            return;
        else if (files.length != 0)
            for (int i = 0; i < files.length; i++)
                deleteDir(files[i], fileFilter, isDelIt);
        l.w("deling-dir->" + dirOrFile);
        // File.delete fails on a directory that still has entries, such as ones the filter
        // skipped, so such a directory remains.
        if (isDelIt)
            dirOrFile.delete();

    }

    /**
     * Form without a filter, which visits every entry.
     */
    public static void deleteDir(File dirOrFile, boolean isDelIt) {
        deleteDir(dirOrFile, null, isDelIt);
    }

    /**
     * 获取文件大小，文件夹传递了进来之后递归其子目录下的所有文件
     */
    public static long getFileSizes(File f) {
        // A file gives its length and a directory gives the sum over its whole tree; for example,
        // a folder with files of 10 and 20 bytes and a subfolder holding 5 bytes gives 35. A null
        // or missing path gives 0.
        long size = 0;
        if (null != f)
            if (f.isFile()) {
                size = f.length();
            } else {
                File flist[] = f.listFiles();
                if (null != flist)
                    for (int i = 0; i < flist.length; i++) {
                        size = size + getFileSizes(flist[i]);
                    }
            }
        return size;
    }
}
