/*
 * Deprecated share feed that uses method getShareBG with opItem 2 and pages by the last seen id
 * instead of a page number. lastID is the request bean. loadMode, parentId and cateId are fields
 * set once in the constructor and sent on every request. The data array is parsed by
 * NewSharesParser into NewShareBean items.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.NewSharesParser;
import so.ttq.domain.bean.share.NewShareBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetShareNewProtocol extends TtqPrivateGetProtocol<Long, List<NewShareBean>> {
    private String loadMode;
    private String parentId;

    public GetShareNewProtocol(Long lastID, Context context, String loadMode, String parentId, String cateId) {
        super(context, lastID);
        this.loadMode = loadMode;
        this.parentId = parentId;
        this.cateId = cateId;
    }

    /**
     * Declared after the constructor but assigned there, like the other two strings.
     */
    private String cateId;

    @Override
    protected List<NewShareBean> parseData() {

        // Stays null on a JSONException, after the trace is printed.
        List<NewShareBean> data = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            JSONArray arr = json.getJSONArray("data");
            data = new NewSharesParser(context).parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        // Connect and read timeouts are both set to 90000 for this request only, after the base
        // class has set up the request.
        t.setConnectTimeOut(90000);
        t.setReadTimeOut(90000);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
        // opItem 2 differs from the 16 that GetSiftProtocol sends with the same getShareBG method.
        t.addTextParameter(DefualtTextParameter.newInstance("opItem", 2));
        t.addTextParameter(DefualtTextParameter.newInstance("lastID",
                mBean.longValue()));
        // These three strings are added as given, including when they are null.
        t.addTextParameter(DefualtTextParameter.newInstance("loadMode", loadMode));
        t.addTextParameter(DefualtTextParameter.newInstance("parentId", parentId));
        t.addTextParameter(DefualtTextParameter.newInstance("cateId", cateId));
    }
}
