/*
 * Fetches places under a parent id. The Long bean is sent as pId with method=getPlace, and
 * PlacesPrese turns the reply's data array into CityBean items.
 */
package so.ttq.tv3.mall.activites.address.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.address.CityBean;

public class GetPlaceProtocol extends TtqPrivateGetProtocol<Long, List<CityBean>>{

	public GetPlaceProtocol(Context context, long bean) {
		super(context, bean);
	}

	@Override
	protected List<CityBean> parseData() {
		// This stays null if the content is not JSON or has no data array. The JSONException is
		// only printed, so callers get null rather than an exception.
		List<CityBean> data = null;
		try {
			JSONObject jsonObjData = new JSONObject(mResponse.content());
			data = new PlacesPrese().bindJSON(jsonObjData.getJSONArray("data")).parse();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "getPlace"));
		edit.addTextParameter(DefualtTextParameter.newInstance("pId", mBean.longValue()));
	}
}
