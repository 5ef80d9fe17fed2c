/*
 * Response implementation whose debugPrint logs every header entry and then the content.
 */
package cn.pelnovia.talnelor.t.tools.http.imp;

import cn.pelnovia.talnelor.t.tools.http.base.BaseResponse;
import cn.pelnovia.talnelor.t.tools.manager.LogManager;

import java.util.List;
import java.util.Map;

/**
 * 默认的相应实现类
 *
 */

public class DefualtResponse extends BaseResponse {

	protected DefualtResponse(int _code,String _message) {
		super(_code, _message);
	}
	
	
	public static DefualtResponse newInstance(int _code,String _message){
		return new DefualtResponse(_code, _message);
	}

	
	@Override
	public void debugPrint() {
		if (heads != null) {
			for (Map.Entry<String, List<String>> entry : heads.entrySet()) {
				// The status line sits under a null key, so it is logged as its value list alone;
				// other entries log as key->\tvalues.
				LogManager.d("Response", entry.getKey() == null ? "" + entry.getValue()+"" : entry.getKey() + "->\t" + entry.getValue());
			}
		}
		LogManager.d("Response", "content->\t" + content());
	}
}
