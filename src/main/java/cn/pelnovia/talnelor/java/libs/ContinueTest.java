/*
 * Copies a source file to a target file in 2-byte chunks and keeps the byte offset reached in a
 * separate progress file, so a rerun after a failure resumes where the last run stopped. main
 * reads the saved offset from the first 8 bytes of the progress file and passes it to doIo. It
 * then deletes the progress file when doIo returns -1, or writes the new offset back. doIo2
 * resumes by seeking both files to the offset instead of skipping and appending.
 */
package cn.pelnovia.talnelor.java.libs;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Java实现普通IO操作的断点续传
 */
class ContinueTest {

    static final int MAX = -1;

    public static void main(final String[] args) throws IOException {

        final File file = new File("D:/temp.txt");
        final RandomAccessFile raf = new RandomAccessFile(file, "rw");
        long offset = 0;
        try {
            // A new or empty progress file has no 8 bytes to read, so readLong throws, the trace
            // is printed and copying starts from offset 0.
            offset = raf.readLong();
        } catch (final Exception e) {
            e.printStackTrace();
        }

        offset = doIo(offset);
        // -1 is the completion value from doIo; any other value is the number of bytes copied so
        // far.
        if (-1 == offset) {//文件拷贝完毕
            raf.close();
            //删除文件
            file.delete();
        } else {//文件没有拷贝完毕
            //覆盖文件开头保存的进度
            raf.seek(0);
            // Overwrites the first 8 bytes with the new offset; e.g. a failure after two full
            // chunks stores 4, and the next run skips 4 source bytes.
            raf.writeLong(offset);
            raf.close();
        }
    }

    private static long doIo(long offset) {

        // The target opens in append mode, so a resumed run adds after what earlier runs wrote;
        // this lines up only when the target length equals the saved offset.
        try (final BufferedInputStream is = new BufferedInputStream(new FileInputStream(new File("D:/source.txt")));
             final FileOutputStream fos = new FileOutputStream("D:/target.txt", true)) {

            //使用文件流的跳过方法跳过已读取的部分，在实际应用中，可以传入一个进度参数作为参数，然后使用该属性的值做跳过方法的参数。
            is.skip(offset);

            final byte[] buffer = new byte[2];
            int n;
            int i = 0;
            while ((n = is.read(buffer)) != -1) {
                fos.write(buffer, 0, n);
                // offset grows only after a write returns, so the value handed back from the catch
                // block counts bytes already in the target.
                offset += n;
                if (++i == MAX) {
                    throw new IllegalArgumentException();
                }
            }
            is.close();
            fos.close();
            return -1;//完成文件的拷贝
        } catch (final Exception e) {
            e.printStackTrace();
            return offset;
        }
    }

    private static long doIo2(long offset) {

        try (final RandomAccessFile source = new RandomAccessFile(new File("D:/source.txt"), "rw");
             final RandomAccessFile target = new RandomAccessFile(new File("D:/target.txt"), "rw")) {

            // Seeking both files to the same offset rewrites the target in place at matching
            // positions rather than appending.
            source.seek(offset);
            target.seek(offset);

            final byte[] buffer = new byte[2];
            int n;
            int i = 0;
            while ((n = source.read(buffer)) != -1) {
                target.write(buffer, 0, n);
                offset += n;
                if (++i == MAX) {
                    throw new IllegalArgumentException();
                }
            }
            source.close();
            target.close();
            return -1;//完成文件的拷贝
        } catch (final Exception e) {
            e.printStackTrace();
            return offset;
        }
    }

}
