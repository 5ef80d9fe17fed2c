/*
 * Requests one page of the point list and parses it. Besides the list, it keeps the response's
 * total_point and content, which MyIntegralLoader reads after submit.
 */
package so.ttq.tv3.mall.activites.myintegral.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.myintegral.MyIntegralBean;

public class GetPointListProtocol extends TtqPrivateGetProtocol<Long, List<MyIntegralBean>> {
	private long total_point;
	private String content;
	public GetPointListProtocol(Context context, long page) {
		super(context, page);
	}

	@Override
	protected List<MyIntegralBean> parseData() {
		List<MyIntegralBean> list = null;
		try {
			// If the body is not JSON or has no "data" array, the exception stops parsing before
			// the totals are read. Null is then returned and both fields keep their defaults.
			JSONObject jsonObj=new JSONObject(mResponse.content());
			list = new MyIntegralsParse().parse(jsonObj.getJSONArray("data"));
			// Missing keys give 0 and an empty string.
			total_point=jsonObj.optLong("total_point");
			content=jsonObj.optString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		// The base parameters are added first, then method and the page number held in mBean.
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method",
				"getPointList"));
		edit.addTextParameter(DefualtTextParameter.newInstance("page",
				mBean.longValue()));
	}

	public long getTotal_point() {
		return total_point;
	}

	public String getContent() {
		return content;
	}

}
