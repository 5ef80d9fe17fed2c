/*
 * Builds the multipart POST body by concatenating each part's own postEntity bytes: text
 * parameters first, then stream parameters. Parts are separated by CRLF, and a closing boundary
 * line is appended at the end.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.ParameterHelper;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.base.BaseParameterHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 默认的参数工具实现类
 */

public class DefaultParameterHelper extends BaseParameterHelper {


	public static ParameterHelper newInstance() {
		return new DefaultParameterHelper();
	}

	@Override
	protected ByteArrayOutputStream postEntity(RequestEdit.Request request) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		
		List<Parameter.TextParameter> textParameters = request.textParameters();
		if (textParameters != null) {
			for (int i = 0; i < textParameters.size(); i++) {
				bytes.write(textParameters.get(i).postEntity());
				if(i != textParameters.size()-1){
					bytes.write("\r\n".getBytes());
				}
			}
		}
		List<Parameter.StreamParamter> streamParameters = request.streamParameters();
		if (streamParameters != null) {
			// Adds a separator only when text parts have already written bytes, so the stream
			// parts never start with a stray CRLF.
			if(bytes.size()!=0){
				bytes.write("\r\n".getBytes());
			}
			for (int i = 0; i < streamParameters.size(); i++) {
				bytes.write(streamParameters.get(i).postEntity());
				if(i != streamParameters.size()-1){
					bytes.write("\r\n".getBytes());
				}
			}
		}
		// The closing boundary is written even when both lists are null or empty, so an empty
		// request yields just this line.
		bytes.write("\r\n-----------86devtkinga--\r\n".getBytes());
		return bytes;
	}

}
