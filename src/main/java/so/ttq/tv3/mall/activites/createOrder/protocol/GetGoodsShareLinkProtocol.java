/*
 * Fetches the share links of one goods item by id and parses the response's data array with
 * ShareLinksParser. It returns null when the body is not JSON or has no data array.
 */
package so.ttq.tv3.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareLinksParser;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetGoodsShareLinkProtocol extends TtqPrivateGetProtocol<Long, List<ShareLinkBean>> {

	public GetGoodsShareLinkProtocol(Context mContext, long goods_id) {
		super(mContext, goods_id);
	}

	@Override
	protected List<ShareLinkBean> parseData() {
		List<ShareLinkBean> links = null;
		try {
			JSONObject object = new JSONObject(mResponse.content());
			links = new ShareLinksParser().parse(object.getJSONArray("data"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return links;
	}

	@Override
	protected void editRequest(RequestEdit edit) {
		super.editRequest(edit);
		edit.addTextParameter(DefualtTextParameter.newInstance("method", "shareLink"));
		// opType is always "B" here; only the id changes between requests.
		edit.addTextParameter(DefualtTextParameter.newInstance("opType", "B"));
		// mBean is the goods_id, boxed to Long by the constructor.
		edit.addTextParameter(DefualtTextParameter.newInstance("id", mBean.longValue()));
	}

}
