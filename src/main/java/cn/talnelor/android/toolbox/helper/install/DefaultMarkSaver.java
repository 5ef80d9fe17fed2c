/*
 * Stores a single mark string in a file at a fixed path, using the length-prefixed modified UTF-8
 * format of RandomAccessFile. save writes the string and load reads it back. When the file is
 * missing or unreadable, load prints the error and returns null.
 */
package cn.talnelor.android.toolbox.helper.install;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DefaultMarkSaver implements InstallMarkHelper.MarkSaver {
    private final String filePath;


    public DefaultMarkSaver(String path) {
        filePath = path;
    }
    @Override
    public String load() {
        try {
            RandomAccessFile markFile = new RandomAccessFile(filePath, "r");
            // readUTF reads a two-byte length and then that many bytes, so it returns exactly the
            // string that writeUTF stored in save.
            String mark = markFile.readUTF();
            markFile.close();
            return mark;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void save(String mark) {
        try {
            File file = new File(filePath);
            // The parent directories are created first, so that opening in "rw" mode can create
            // the file itself.
            file.getParentFile().mkdirs();
            RandomAccessFile markFile = new RandomAccessFile(filePath, "rw");
            markFile.writeUTF(mark);
            markFile.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
