/*
 * Requests the share links for one item by id and parses the response's "data" array with
 * ShareLinksParser. The id is the protocol's Long bean and is sent with a fixed opType of "B".
 * parseData returns null when the body is not JSON or has no "data" array, since the JSONException
 * is caught.
 */
package so.ttq.mall.activites.createOrder.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareLinksParser;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
*  获取分享链接协议
*
*/
public class GetGoodsShareLinkProtocol extends TtqPrivateGetProtocol<Long, List<ShareLinkBean>> {

    public GetGoodsShareLinkProtocol(Context context, long id) {
        super(context,id);
    }


    @Override
    protected List<ShareLinkBean> parseData() {
        List<ShareLinkBean> data = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            ShareLinksParser shareLinksParser = new ShareLinksParser();
            data = shareLinksParser.parse(json.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method",
                "shareLink"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType","B"));
        // mBean is the id boxed by the constructor, unboxed again here.
        edit.addTextParameter(DefualtTextParameter.newInstance("id",mBean.longValue()));

    }
}
