/*
 * Posts a step count with method setSept, sending a sept text parameter alongside the base class's
 * own request parameters.
 */
package so.ttq.tv3.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

/**
 * 设置步数协议
 */
public class SetStepPostProtocol extends TtqPrivatePostProtocol<String, String> {

	public SetStepPostProtocol(Context context, String string) {
		super(context, string);
	}

	@Override
	protected void editRequest(RequestEdit requestEdit) {
		super.editRequest(requestEdit);
		requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "setSept"));
		// The sept value is sent as a string, exactly as it is held in mBean.
		requestEdit.addTextParameter(DefualtTextParameter.newInstance("sept", mBean));
	}

	@Override
	protected String parseData() {
		String content = mResponse.content();
		// The read content is not used; the base class decides the result.
		return super.parseData();
	}
}
