/*
 * Requests share links with method shareLink and parses the data array with ShareLinksParser. It
 * matches the deprecated integer-based link request but takes opType as text and never sends an
 * id.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareLinksParser;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetShareFrendLinkProtocol extends TtqPrivateGetProtocol<String, List<ShareLinkBean>> {

    public GetShareFrendLinkProtocol(Context context, String opType) {
        super(context, opType);
    }

    @Override
    protected List<ShareLinkBean> parseData() {
        // Remains null when the body or its data array cannot be read.
        List<ShareLinkBean> data = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            data = new ShareLinksParser().parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "shareLink"));
        // The opType string is sent unchanged, with no numeric conversion.
        t.addTextParameter(DefualtTextParameter.newInstance("opType", mBean));
    }
}
