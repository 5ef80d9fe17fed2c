/*
 * Sets the residence part of the basic info: it adds the bean string as cityID to the request
 * built by AbstractSetBasisInfoProtocol, and parseData returns null without reading the response.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import so.ttq.protocol.iprivate.AbstractSetBasisInfoProtocol;

/**
 * 基本信息(居住地)
 */
public class SetBasicInformationDwell extends AbstractSetBasisInfoProtocol<String> {

	public SetBasicInformationDwell(Context context, String bean) {
		super(context, bean);
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("cityID", mBean));
	}

	@Override
	protected Void parseData() {
		return null;
	}

}
