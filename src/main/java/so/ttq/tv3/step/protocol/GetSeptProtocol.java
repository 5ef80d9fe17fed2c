/*
 * Requests step data with method getSept and turns the "data" object of the response into a
 * SeptHistoryBean. A JSON error while reading the content or the data object is printed and the
 * method returns null. Callers therefore have to handle a null result.
 */
package so.ttq.tv3.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.step.bean.SeptHistoryBean;

/**
 * 获得步数协议
 */
public class GetSeptProtocol extends TtqPrivateGetProtocol<String, SeptHistoryBean> {

	public GetSeptProtocol(Context context) {
		super(context, new String());
	}

	@Override
	protected void editRequest(RequestEdit requestEdit) {
		super.editRequest(requestEdit);
		requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "getSept"));
	}

	@Override
	protected SeptHistoryBean parseData() {
		SeptHistoryBean info = null;
		try {
			// A failure here or in getJSONObject skips the parse and leaves info null.
			JSONObject object = new JSONObject(mResponse.content());
			info = new GetSeptParse().parse(object.getJSONObject("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
}
