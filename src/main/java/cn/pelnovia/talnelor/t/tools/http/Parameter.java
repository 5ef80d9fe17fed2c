/*
 * Request parameter contract with a key and a typed value; the text and stream variants fix the
 * value type.
 */
package cn.pelnovia.talnelor.t.tools.http;

import java.io.InputStream;

public interface Parameter<Value> {
	String key();
	Value value();
	byte[] postEntity();
	String getEntity();
	interface TextParameter extends Parameter<String>{}
	interface StreamParamter extends Parameter<InputStream>{}
}
