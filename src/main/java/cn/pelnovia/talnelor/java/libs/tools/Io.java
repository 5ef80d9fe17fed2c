/*
 * Stream helpers that close and flush while swallowing any exception, and that copy an input
 * stream, byte array or string into an output stream or a String. Copy loops read until -1 and
 * then flush.
 */
package cn.pelnovia.talnelor.java.libs.tools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Io{

    /**
     * Catches Exception, so a null argument is ignored too.
     */
    public static void quietClose(Closeable closeable){
        try {
            closeable.close();
        }catch (Exception e){
        }
    }

    public static void quietFlush(Flushable flushable){
        try {
            flushable.flush();
        }catch (Exception e){
        }
    }

	public static void inputToOutput(InputStream inputStream,OutputStream outputStream,int bufferSize) throws IOException {
		final int size = inputStream.available()+1;
		int len = 0;
		// The buffer is capped at available()+1 bytes; bufferSize 8192 with 100 bytes available
		// gives a 101-byte buffer.
		byte[] buffer = new byte[bufferSize>=size?size:bufferSize];
		while (-1!=(len= inputStream.read(buffer))){
			outputStream.write(buffer, 0, len);
		}
		quietFlush(outputStream);
	}
	
	public static void textToOutput(String text, OutputStream outputStream) throws IOException {
		// Encodes with the platform default charset, as new String does in readString.
		bytesToOutput(text.getBytes(), outputStream);
	}
	
	public static void bytesToOutput(byte[] bs, OutputStream outputStream) throws IOException {
		outputStream.write(bs, 0, bs.length);
		quietFlush(outputStream);
	}
	
	public static String readString(InputStream inputstream ,int buffsize){
		ByteArrayOutputStream _source = new ByteArrayOutputStream();
		try {
			final int size = inputstream.available()+1;
			int len = 0;
			byte[] buffer = new byte[buffsize>=size?size:buffsize];
			while (-1!=(len= inputstream.read(buffer))){
				_source.write(buffer, 0, len);
			}
			quietFlush(_source);
		} catch (IOException e) {
			// On a read error, the bytes gathered so far are still returned as a String.
			e.printStackTrace();
		}
		return new String(_source.toByteArray());
	}
	
}
