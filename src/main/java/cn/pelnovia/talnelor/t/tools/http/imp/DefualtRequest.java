/*
 * Request implementation with factories taking a URL and method, optionally with the take-cookie
 * flag. debugPrint logs the settings, text and stream parameters and headers through LogManager.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.Parameter;
import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.base.BaseRequest;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;

/**
 * 默认的请求实现类
 *
 */

public class DefualtRequest extends BaseRequest {


	
	protected DefualtRequest(String _url, RequestEdit.Method _method) {
		super(_url, _method);
	}
	
	protected DefualtRequest(String _url,RequestEdit.Method _method,boolean _isTakeCookie){
		super(_url, _method, _isTakeCookie);
	}

	
	public static RequestEdit newInstace(String _url,RequestEdit.Method _method){
		return new DefualtRequest(_url, _method);
	}
	
	/**
	 * Use this overload to set explicitly whether the request carries cookies; the two-argument
	 * form leaves that to BaseRequest.
	 */
	public static RequestEdit newInstace(String _url,RequestEdit.Method _method,boolean _isTakeCookie){
		return new DefualtRequest(_url, _method,_isTakeCookie);
	}
	
	@Override
	public void debugPrint() {
		LogManager.d("Request", "url->" + url);
		LogManager.d("Request", "Method->" + mMethod.name());
		LogManager.d("Request", "是否携带Cookie->" + isTakeCookie);
		LogManager.d("Request", "读取数据超时->" + readTimeOut + "mm");
		LogManager.d("Request", "连接超时->" + connectTimeOut + "mm");
		List<Parameter.TextParameter> textParameters = mTextParameters;
		// Each list may be null and is then skipped; each entry logs through its own toString,
		// e.g. key=URL-encoded value for a text parameter and key=file name for a stream
		// parameter.
		if (textParameters != null) {
			for (int i = 0; i < mTextParameters.size(); i++) {
				LogManager.d("Request", mTextParameters.get(i).toString());
			}
		}
		if (mStreamParamters != null) {
			for (int i = 0; i < mStreamParamters.size(); i++) {
				LogManager.d("Request", mStreamParamters.get(i).toString());
			}
		}
		if (mHeads != null) {
			for (int i = 0; i < mHeads.size(); i++) {
				LogManager.d("Request", mHeads.get(i).toString());
			}
		}
	}

}
