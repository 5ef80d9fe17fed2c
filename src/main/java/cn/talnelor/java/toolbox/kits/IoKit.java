/*
 * Stream helpers that close or flush while printing any IOException. They also pick a read-buffer
 * size from available() and copy one stream into another.
 */
package cn.talnelor.java.toolbox.kits;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * io相关的工具
 *
 */
public class IoKit {
    
    /**
     * Null is ignored, and an IOException on close is printed, never rethrown.
     */
    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void safeFlush(Flushable flushable) {
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For example, available=500 with maxSize=1048576 gives 500, while available=0 or above the
     * cap gives maxSize. The size only sets the chunk size of each read, not how much is read in
     * total.
     */
    public static int getBufferSize(InputStream in, int maxSize) throws IOException {
        final int available = in.available();
        // a zero-length buffer would never reach the end of the stream
        return available > 0 && available <= maxSize ? available : maxSize;


    }

    /**
     * Falls back to maxSize when available() throws.
     */
    public static int safeGetBufferSize(InputStream in, int maxSize) {
        try {
            return getBufferSize(in, maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return maxSize;
    }

    /**
     * Copies until read returns -1 and neither closes nor flushes either stream, so the caller
     * keeps ownership of both.
     */
    public static void inputToOutput(InputStream in, OutputStream out, int defBufferSize) throws IOException {
        final byte[] buffer = new byte[safeGetBufferSize(in, defBufferSize)];
        int len;
        while (-1 != (len = in.read(buffer))) {
            out.write(buffer, 0, len);
        }
    }

    /**
     * Any IOException is only printed, so the caller cannot tell a full copy from a partial one.
     */
    public static void safeInputToOutput(InputStream in, OutputStream out, int defBufferSize) {
        try {
            inputToOutput(in, out, defBufferSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
