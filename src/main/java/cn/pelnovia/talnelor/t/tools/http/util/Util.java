/*
 * Helpers for the HTTP layer: merge appends a request's text parameters to a URL as a query
 * string, readLocalStream and readString drain an input stream into memory, write sends a string's
 * bytes to a stream, and close shuts a stream and ignores any failure.
 */
package cn.pelnovia.talnelor.t.tools.http.util;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class Util {
	public static final int MAX_BUFF = 5 * 1024 * 1024;

	public static String merge(String url, RequestEdit.Request request) {
		StringBuilder mUrlBuilder = new StringBuilder(url);
		List<Parameter.TextParameter> mTextParameters = request.textParameters();

		int mUrlFilterIndex = url.indexOf("?");
		if (mUrlFilterIndex == -1) {
			mUrlBuilder.append("?");
		} else if (mUrlFilterIndex != url.length() - 1 && url.indexOf("&") != url.length() - 1 && mTextParameters.size() > 0) {
			mUrlBuilder.append("&");
		}

		for (int i = 0; i < mTextParameters.size(); i++) {
			if (i != 0 ) {
				mUrlBuilder.append("&");
			}
			mUrlBuilder.append(mTextParameters.get(i).getEntity());
		}

		return mUrlBuilder.toString();
	}

	public static String readString(InputStream _InputStream) {
		// Bytes are decoded with the platform default charset.
		return new String(readLocalStream(_InputStream).toByteArray());
	}

	public static ByteArrayOutputStream readLocalStream(InputStream _InputStream) {
		if (_InputStream == null) {
			throw new IllegalArgumentException("the Stream is null");
		}
		ByteArrayOutputStream mOutputStream = new ByteArrayOutputStream();
		try {
			// The +1 keeps the buffer at least one byte long, because reading into an empty array
			// returns 0 rather than -1 and the loop would never end. MAX_BUFF caps the buffer at 5
			// MiB.
			byte[] mBuffByte = new byte[Math.min(MAX_BUFF, _InputStream.available() + 1)];
			int mLenth = -1;
			while ((mLenth = _InputStream.read(mBuffByte)) != -1) {
				mOutputStream.write(mBuffByte, 0, mLenth);
			}
		} catch (IOException _E) {
			_E.printStackTrace();
		}
		return mOutputStream;
	}

	public static void write(OutputStream _OutputStream, String _Txt) {
		if (_OutputStream == null) {
			throw new IllegalArgumentException("the Stream is null");
		}
		try {
			// Encodes with the platform default charset and rethrows write failures unchecked.
			_OutputStream.write(_Txt.getBytes());
		} catch (IOException _E) {
			throw new RuntimeException(_E);
		}
	}

	public static void close(Closeable _Closeable) {
		try {
			_Closeable.close();
		} catch (Exception e) {
			// do nothing
		}
	}
}
