/*
 * Writes bitmaps as JPEG files into the app's external picture directory or a share folder in the
 * cache, appends text lines to a file, and lists directories and reads file sizes. Both image
 * methods go through saveBitmap, which creates the directory if needed and returns the absolute
 * path, or null on failure.
 */
package so.ttq.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 文件 工具类
 *
 */
public abstract class TFileUtil {

    /**
     * 保存图片到应用的图片目录, 返回文件路径; 失败时为 null
     */
    public static String saveImg2Local(Context context, Bitmap bitmap, String name) {
        // getExternalFilesDir can return null when external storage is unavailable; saveBitmap
        // turns that into a null result.
        return saveBitmap(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), bitmap, name);
    }

    /**
     * 保存分享用的图片到缓存目录, 返回文件路径; 失败时为 null
     */
    public static String saveShareImg2Local(Context context, Bitmap bitmap, String name) {
        // The share subfolder of the internal cache is created on first use by saveBitmap.
        return saveBitmap(new File(context.getCacheDir(), "share"), bitmap, name);
    }

    private static String saveBitmap(File dir, Bitmap bitmap, String name) {
        // A null directory or bitmap returns null without touching the disk.
        if (dir == null || bitmap == null) {
            return null;
        }
        if (!dir.exists()) {
            // The mkdirs result is not checked. If the directory is still missing, the
            // FileOutputStream below throws FileNotFoundException, an IOException, and the method
            // returns null.
            dir.mkdirs();
        }
        // .jpg is appended to the name, so "a" becomes a.jpg. An existing file of that name is
        // overwritten.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally on both the success and the failure path; an error
            // while closing is dropped.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 追加一行文字到 filePath 目录下的 fileName 文件
     */
    public static void writeTxtToFile(String content, String filePath, String fileName) {
        // The directory is created on demand, as in saveBitmap, and the mkdirs result is not
        // checked.
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileWriter writer = null;
        try {
            // true opens the file in append mode. Each call adds content followed by CRLF, so "x"
            // ends the file with x\r\n.
            writer = new FileWriter(new File(dir, fileName), true);
            writer.write(content + "\r\n");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 目录下的文件; 目录不存在时为 null
     */
    public static File[] getFiles(String path) {
        // listFiles also returns null when the path is a plain file or cannot be read.
        return new File(path).listFiles();
    }

    public static long getFileSize(File file) throws Exception {
        // Throws instead of returning a size, because length() returns 0 for both a missing file
        // and an empty one.
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(file.getPath());
        }
        return file.length();
    }
}
