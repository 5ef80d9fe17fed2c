/*
 * Requests the step ranking with method septRank and parses the "data" array of the response into
 * SeptRankBean entries through GetSeptRnakParses. Malformed JSON or a missing data array is
 * printed and leaves the result null rather than an empty list. Callers therefore have to check
 * for null before using the list.
 */
package so.ttq.tv3.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.step.bean.SeptRankBean;

/**
 * 获得 排行榜
 */
public class GetSeptRankProtocol extends TtqPrivateGetProtocol<String, List<SeptRankBean>> {

	public GetSeptRankProtocol(Context context) {
		super(context, new String());
	}

	@Override
	protected void editRequest(RequestEdit requestEdit) {
		super.editRequest(requestEdit);
		requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "septRank"));
	}

	@Override
	protected List<SeptRankBean> parseData() {
		List<SeptRankBean> info = null;
		try {
			JSONObject object = new JSONObject(mResponse.content());
			info = new GetSeptRnakParses().parse(object.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return info;
	}
}
