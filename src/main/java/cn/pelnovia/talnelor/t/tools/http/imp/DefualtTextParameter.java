/*
 * Text form parameter that renders as a URL-encoded key=value pair for GET and as a multipart
 * form-data part for POST. The numeric factories store the value's string form.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.base.BaseParameter;

import java.net.URLEncoder;

/**
 * 默认的文本参数实现类
 *
 */

public class DefualtTextParameter extends BaseParameter<String> implements Parameter.TextParameter {

	protected DefualtTextParameter(String _key, String _value) {
		super(_key, _value);
	}

	public static Parameter.TextParameter newInstance(String key, String value){
		return new DefualtTextParameter(key, value);
	}

	public static Parameter.TextParameter newInstance(String key, int value){
		return new DefualtTextParameter(key, ""+value);
	}

	public static Parameter.TextParameter newInstance(String key, long value){
		return new DefualtTextParameter(key, ""+value);
	}

	public static Parameter.TextParameter newInstance(String key, float value){
		return new DefualtTextParameter(key, ""+value);
	}

	public static Parameter.TextParameter newInstance(String key, double value){
		return new DefualtTextParameter(key, ""+value);
	}

	@Override
	public byte[] postEntity() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("-----------86devtkinga\r\n");
		stringBuilder.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
		// The part ends right after the value with no trailing CRLF, because
		// DefaultParameterHelper adds the separators between parts. For key a and value 1 the part
		// is the boundary line, the Content-Disposition line, a blank line, then 1.
		stringBuilder.append("\r\n" + value);
		return stringBuilder.toString().getBytes();
	}

	@Override
	public String getEntity() {
        // A null value encodes as empty, giving key=. The one-argument URLEncoder.encode uses the
        // platform default charset.
        return key + "=" + URLEncoder.encode(value == null ? "" : value);
	}

	@Override
	public String toString() {
		return getEntity();
	}

    @Override
    protected boolean checkValue(String s) {
        return s != null ? true : false;
    }

}
