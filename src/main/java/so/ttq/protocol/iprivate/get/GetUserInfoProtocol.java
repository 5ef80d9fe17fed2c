/*
 * Fetches the signed-in user's own attributes with the getParam method and maps the first element
 * of the reply's "data" array to an OwnerOfPatientBean. The request needs no arguments, so an
 * empty Object is handed to the base class as mBean.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONObject;

import so.ttq.analysis.obj.ParseOwnerOfPatient;
import so.ttq.domain.bean.user.OwnerOfPatientBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 获取个人属性
 */
public class GetUserInfoProtocol extends	TtqPrivateGetProtocol<Object, OwnerOfPatientBean> {

	public GetUserInfoProtocol(Context context) {
		super(context, new Object());
	}

	@Override
	protected OwnerOfPatientBean parseData() {
		OwnerOfPatientBean bean = null;
		try {
			JSONObject obj = new JSONObject(mResponse.content());
			// Only index 0 is read, and any other elements are ignored. An empty array throws here
			// and leads to a null result.
			obj = obj.getJSONArray("data").getJSONObject(0);
			bean = new ParseOwnerOfPatient().parse(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bean;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getParam"));
	}

}
