/*
 * Deprecated share-link request: the integer opType is the request bean, and an optional id is
 * kept in a field. The data array becomes a list of ShareLinkBean through ShareLinksParser, or
 * null when JSON parsing fails.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareLinksParser;
import so.ttq.domain.bean.share.ShareLinkBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetShareLinkProtocol extends TtqPrivateGetProtocol<Integer, List<ShareLinkBean>> {
    /**
     * May be null or empty; editRequest checks it before use.
     */
    String id;

    public GetShareLinkProtocol(Context context, int opType, String id) {
        super(context, opType);
        this.id = id;
    }

    @Override
    protected List<ShareLinkBean> parseData() {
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
        t.addTextParameter(DefualtTextParameter.newInstance("opType", mBean.intValue()));
        // TextUtils.isEmpty is true for both null and "", so id is added only when it has at least
        // one character. For example, id "" sends just method and opType.
        if (!TextUtils.isEmpty(id)) {
            t.addTextParameter(DefualtTextParameter.newInstance("id", id));
        }
    }
}
