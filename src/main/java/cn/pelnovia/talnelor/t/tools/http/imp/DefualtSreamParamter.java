/*
 * Multipart file parameter holding an InputStream and the file name sent with the form part. The
 * factories build it from a raw stream, a File, or a Bitmap compressed to JPEG in memory.
 * postEntity writes the part header followed by the stream content and then closes the stream. It
 * cannot be sent as a GET parameter.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import android.graphics.Bitmap;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.base.BaseParameter;
import cn.pelnovia.talnelor.t.tools.http.util.Util;
import cn.pelnovia.talnelor.t.tools.utils.IOUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 默认的字节流参数实现类
 *
 */

public class DefualtSreamParamter extends BaseParameter<InputStream>
		implements Parameter.StreamParamter {
	protected String valueName;

	protected DefualtSreamParamter(String _key, InputStream _value,
			String _valueName) {
		super(_key, _value);
		valueName = _valueName;
	}

	public static Parameter.StreamParamter newInstance(String key, InputStream value,
			String valueName) {
		return new DefualtSreamParamter(key, value, valueName);
	}

	/**
	 * A missing file surfaces as IllegalArgumentException rather than a checked exception; the
	 * file's name becomes the part's filename.
	 */
	public static Parameter.StreamParamter newInstance(String key, File file) {
		InputStream inputStream = null;
		try {
			inputStream = new DataInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("the file not find");
		}
		return new DefualtSreamParamter(key, inputStream, file.getName());
	}

	public static Parameter.StreamParamter newInstance(String key, Bitmap bitmap,
			String valueName) {
		if (bitmap == null || bitmap.isRecycled()) {
			throw new IllegalArgumentException("bitmap error");
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Quality 100 is the highest JPEG quality. The bitmap is recycled afterwards, so callers
		// must not use it again.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		IOUtil.quietFlush(outputStream);
		bitmap.recycle();
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
				outputStream.toByteArray());
		return new DefualtSreamParamter(key, byteArrayInputStream, valueName);
	}

	@Override
	public String getEntity() {
		throw new IllegalArgumentException(
				"Can't the paramter of get method");
	}

	@Override
	public byte[] postEntity() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("-----------86devtkinga\r\n");
		stringBuilder.append("Content-Disposition: form-data;name=\"" + key
				+ "\";filename=\"" + valueName + "\"\r\n");
		stringBuilder.append("Content-Type:application/octet-stream\r\n\r\n");

		ByteArrayOutputStream streamdata = null;
		ByteArrayOutputStream outputStream = null;
		
		try {
			streamdata = new ByteArrayOutputStream();
			// Loads the value stream into a byte buffer, so the whole content is held in memory
			// while the request body is built.
			outputStream = Util.readLocalStream(value);
			
			streamdata.write(stringBuilder.toString().getBytes());
			streamdata.write(outputStream.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The value stream is closed here whether or not reading succeeded.
			Util.close(value);
			Util.close(outputStream);
		}
		
		return streamdata.toByteArray();
	}

	@Override
	public String toString() {
		return key + "=" + valueName;
	}

	@Override
	protected boolean checkValue(InputStream inputStream) {
		return inputStream != null ? true : false;
	}

}
