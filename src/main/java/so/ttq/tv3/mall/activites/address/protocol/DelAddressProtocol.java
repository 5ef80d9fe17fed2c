/*
 * Older-style POST request that deletes addresses. The String passed in as the bean is sent as
 * aIds alongside method=delAddress, and parseData passes the base class's result through
 * unchanged.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class DelAddressProtocol extends TtqPrivatePostProtocol<String, String>{

	public DelAddressProtocol(Context context, String bean) {
		super(context, bean);
	}

	@Override
	protected String parseData() {
		return super.parseData();
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		// These are added after the parameters set by super.editRequest.
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "delAddress"));
		edit.addTextParameter(DefualtTextParameter.newInstance("aIds", mBean));
	}
}
