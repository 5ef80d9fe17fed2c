/*
 * Stream and file helpers that wrap Java IO with closing and error handling: byte copying, string
 * reads and writes, and Java serialization of objects to and from files. Most IO failures are
 * printed or logged and swallowed, so callers see a null result or a partly written file rather
 * than an exception. The object methods instead throw IllegalArgumentException on bad arguments.
 * copy closes both streams it is given, while the string and object helpers open and close their
 * own file streams.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public abstract class IOUtil {

    /**
     * Size of the buffer that copy allocates on each call: 3 * 1024 * 1024 = 3,145,728 bytes.
     */
    public static final int MAX_SIZE = 3 * 1024 * 1024;

    private static final LogManager.SubLog logger = LogManager.getInstance(IOUtil.class.getSimpleName());

    /**
     * Closes the closeable without any exceptions.
     */
    public static void quietClose(Closeable closeable) {
        // Any exception, including the NullPointerException from a null closeable, is ignored.
        try {
            closeable.close();
        } catch (Exception ignored) {

        }
    }

    public static void quietFlush(Flushable flushable) {
        // Same as quietClose, for flushing.
        try {
            flushable.flush();
        } catch (Exception ignored) {

        }
    }

    /**
     * IO copy .inputStream output outputStream.
     */
    public static void copy(InputStream inputStream, OutputStream outputStream) {
        // With either side null this returns without closing the other stream.
        if (inputStream == null || outputStream == null) {
            return;
        }
        int length;
        byte[] buffer = new byte[MAX_SIZE];
        try {
            // Only the bytes read on each pass are written. An IOException partway through leaves
            // the output partly written and is only logged.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException error) {
            logger.e(error.toString());
        } finally {
            // Both streams are closed whether or not the copy succeeded, so callers must not reuse
            // them.
            quietClose(inputStream);
            quietClose(outputStream);
        }
    }

    /**
     * Writes a string to the given file, appending to it.
     */
    public static void writeString(File file, String content) {
        writeString(file, content, true);
    }

    /**
     * Writes a string to the given file, appending or overwriting according to append.
     */
    public static void writeString(File file, String content, boolean append) {
        FileOutputStream fileOutputStream = null;
        try {
            // With append false an existing file is truncated.
            fileOutputStream = new FileOutputStream(file, append);
            // getBytes uses the platform default charset, the same one readString decodes with
            // through ByteArrayOutputStream.toString.
            fileOutputStream.write(content.getBytes());
        } catch (IOException exception) {
            exception.printStackTrace();
        } finally {
            quietClose(fileOutputStream);
        }
    }

    /**
     * Reads a string from the given file.
     */
    public static String readString(File file) {
        FileInputStream fileInputStream = null;
        int length;
        // The file is read in 1 MiB chunks, but the whole content builds up in memory before it is
        // returned.
        byte[] buffer = new byte[1024 * 1024];
        try {
            fileInputStream = new FileInputStream(file);
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            while (-1 != (length = fileInputStream.read(buffer))) {
                text.write(buffer, 0, length);
            }
            return text.toString();
        } catch (IOException error) {
            error.printStackTrace();
        } finally {
            quietClose(fileInputStream);
        }
        // Reached after any IOException, including a missing file, since FileNotFoundException is
        // an IOException.
        return null;
    }

    /**
     * Writes an object to the given file. The object must implement Serializable
     * interface. If the given file already exist prior to calling the function
     * it is overwritten in the process.
     */
    public static void writeObject(File file, final Serializable serializable) {
        // The arguments are checked in order: object, then file, then whether the path is a
        // directory.
        if (serializable == null) {
            throw new IllegalArgumentException("serializable is empty!!");
        }
        if (file == null) {
            throw new IllegalArgumentException("error");
        }
        if (file.isDirectory()) {
            throw new IllegalArgumentException("path is dir");
        }

        // A missing file gets its parent directories created, and an existing one is deleted so
        // the stream starts a fresh file.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        } else {
            file.delete();
        }

        ObjectOutput output = null;
        try {
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject(serializable);
        } catch (FileNotFoundException fileError) {
            fileError.printStackTrace();
        } catch (IOException error) {
            error.printStackTrace();
        } finally {
            // Closing the ObjectOutputStream also closes the FileOutputStream it wraps.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads an object from the given file.
     */
    @SuppressWarnings("unchecked")

    public static <O extends Serializable> O readObject(final File file) {
        // Null, missing and non-regular paths are rejected before any stream is opened.
        if (file == null) {
            throw new IllegalArgumentException("error");
        }
        if (!(file.exists())) {
            throw new IllegalArgumentException("File not exists");
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("path is Dir");
        }
        ObjectInput objectInput = null;
        FileInputStream fileInput = null;
        try {
            fileInput = new FileInputStream(file);
            objectInput = new ObjectInputStream(fileInput);
            // The cast is unchecked, so a stored object of another type fails only where the
            // caller uses the result as O.
            return (O) objectInput.readObject();
        } catch (IOException ioError) {
            ioError.printStackTrace();
        } catch (ClassNotFoundException exceptionError) {
            exceptionError.printStackTrace();
            throw new IllegalArgumentException("Class error");
        } finally {
            // Closing objectInput also closes fileInput. If the ObjectInputStream constructor
            // failed, fileInput is closed directly.
            if (objectInput != null) {
                try {
                    objectInput.close();
                } catch (IOException error) {
                    error.printStackTrace();
                }
            } else {
                quietClose(fileInput);
            }
        }
        return null;
    }
}
