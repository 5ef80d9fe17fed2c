/*
 * Caches a single string in a file. saveToLocal encodes the string's bytes as Base64 and rewrites
 * the whole file. loadFromLocal reads the full file back, decodes it and returns it as a string.
 * Failures from the checks or from I/O are logged or printed, and the caller receives false or
 * null.
 */
package so.ttq.providers.j;

import android.util.Base64;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 字符串形式的缓存策略
 */
public class StringLocalCacheStrategy implements LocalCacheStrategy {

    /**
     * 保存的位置
     */
    private final File targetFile;

    /**
     * 构造方法
     *
     * @param targetFile 保存的位置
     */
    public StringLocalCacheStrategy(File targetFile) {
        this.targetFile = targetFile;
    }

    /**
     * 获取保存的位置
     *
     * @return 保存的位置
     */
    public final File getTargetFile() {
        return targetFile;
    }

    @Override
    public boolean saveToLocal(Object cacheTarget) {
        // Only String instances pass. null also fails, because isInstance returns false for null.
        if (String.class.isInstance(cacheTarget) == false) {
            LogManager.d("StringLocalCacheStrategy->缓存失败，原因：被缓存的对象不是字符串");
            return false;
        }
        // A missing file is allowed, because the save creates it. Only an existing directory is
        // rejected.
        if (targetFile.exists() && targetFile.isDirectory()) {
            LogManager.d("StringLocalCacheStrategy->读取缓存失败，原因：设置路径并不是文件");
            return false;
        }
        return internalSaveToLocal(targetFile, (String) cacheTarget);
    }

    @Override
    public Object loadFromLocal() {
        // A null path means there is nothing to read, so null is returned.
        if (targetFile == null) {
            LogManager.d("StringLocalCacheStrategy->读取缓存失败，原因：没有设置读取文件");
            return null;
        }
        if (targetFile != null && targetFile.exists() && targetFile.isDirectory()) {
            LogManager.d("StringLocalCacheStrategy->读取缓存失败，原因：设置路径并不是文件");
            return null;
        }

        // A missing file is expected before the first save and is read as no cached data.
        if (targetFile.exists() == false) {
            LogManager.d("StringLocalCacheStrategy->读取缓存失败，原因：文件不存在");
            return null;
        }

        return internalLoadFromLocal(targetFile);
    }

    /**
     * 以 Base64 编码保存到本地
     *
     * @param targetFile 保存到本地的位置
     * @param cacheStr   被保存的字符串
     * @return true 保存成功，false 保存失败
     */
    private boolean internalSaveToLocal(File targetFile, String cacheStr) {
        try {
            // getBytes uses the platform default charset, and the read side rebuilds the string
            // with the same default, so both sides must run under the same default.
            byte[] buffer = cacheStr.getBytes();
            // Flag 0 is Base64.DEFAULT, which inserts line breaks into the output. Decoding with
            // the same flag accepts them.
            byte[] saveData = Base64.encode(buffer, 0);

            // mkdirs returns true only when it actually created directories, so this log appears
            // only on that first creation.
            if (targetFile.getParentFile().mkdirs()) {
                LogManager.d("InsulinTypeChooserAty>create parent File");
            }
            // Deleting and recreating the file removes any longer old content. Writing over it
            // from offset 0 would leave that tail in place.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetFile.createNewFile();
            RandomAccessFile randomAccessFile = new RandomAccessFile(targetFile, "rw");
            try {
                randomAccessFile.write(saveData);
            } finally {
                randomAccessFile.close();
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从本地读取字符串
     *
     * @return 解码后的字符串
     */
    private String internalLoadFromLocal(File targetFile) {
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(targetFile, "rw");

            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[1024];

                int readLen;
                // Reads in 1024-byte chunks until read returns -1. Only readLen bytes are copied
                // each time, so a short final chunk adds no leftover bytes.
                while (-1 != (readLen = randomAccessFile.read(buffer))) {
                    outputStream.write(buffer, 0, readLen);
                }
            } finally {
                randomAccessFile.close();
            }

            // An empty file decodes to an empty array, so the result is an empty string, not null.
            byte[] decode = Base64.decode(outputStream.toByteArray(), 0);
            return new String(decode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
