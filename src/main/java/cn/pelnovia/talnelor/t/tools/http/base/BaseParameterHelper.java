/*
 * Writes a body built by a subclass to the connection: postEntity builds the bytes in memory, then
 * they are written to the connection's output stream in one call.
 */
package cn.pelnovia.talnelor.t.tools.http.base;

import cn.pelnovia.talnelor.t.tools.http.ParameterHelper;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class BaseParameterHelper implements ParameterHelper {
	@Override
	public void write(HttpURLConnection connection, RequestEdit.Request request) {
		try {
			final ByteArrayOutputStream baos = postEntity(request);
			final OutputStream out = connection.getOutputStream();
			out.write(baos.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected abstract ByteArrayOutputStream postEntity(RequestEdit.Request request) throws IOException;
}
