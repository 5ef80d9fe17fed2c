/*
 * Creates a new request editor on each call. Type 0 gives a DefualtRequest, and any other type
 * throws IllegalArgumentException.
 */
package cn.pelnovia.talnelor.t.tools.http;

import cn.pelnovia.talnelor.t.tools.http.imp.DefualtRequest;

public abstract class SampleRequestEditFactory {

	public static final int DEFUALT_EDIT = 0;

	public static RequestEdit optionRequestEdit(int type, String url, RequestEdit.Method method) {
		switch (type) {
		case DEFUALT_EDIT:
			return DefualtRequest.newInstace(url, method);
		}

		throw new IllegalArgumentException("the type not find");
	}
}
