/*
 * Writes one object with Java serialization into a file in the app's private storage and reads it
 * back. saveFile and loadFile are linked only by the file name the caller passes to both.
 */
package so.ttq.utils;

import android.content.Context;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把可序列化的对象存到应用私有文件 / 从中读出
 *
 */
public abstract class PrivateFileUtils {

    public static void saveFile(Context context, Object object, String fileName) {
        // MODE_PRIVATE replaces any earlier file of that name. Any failure, including an object
        // that is not Serializable, is printed and swallowed, so the caller gets no signal.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有文件或读取失败时为 null
     */
    public static Object loadFile(Context context, String fileName) {
        // Try-with-resources closes both streams in reverse order; casting the result is left to
        // the caller.
        try (FileInputStream file = context.openFileInput(fileName); ObjectInputStream in = new ObjectInputStream(file)) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
