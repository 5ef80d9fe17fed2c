/*
 * Loads a filtered share feed with the same getShareBG method as GetShareNewProtocol, but with
 * opItem 16, no loadMode and no timeout changes. The last seen id is the request bean and is sent
 * under labelLaseID. parentId and cateId come from constructor fields. The data array is parsed
 * with NewSharesParser.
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

public class GetSiftProtocol extends TtqPrivateGetProtocol<Long, List<NewShareBean>> {
    private String parentId;

    public GetSiftProtocol(Long lastID, Context context, String parentId, String cateId) {
        super(context, lastID);
        this.parentId = parentId;
        this.cateId = cateId;
    }

    private String cateId;


    @Override
    protected List<NewShareBean> parseData() {

        // Remains null when the body is not valid JSON or has no data array.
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
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
        t.addTextParameter(DefualtTextParameter.newInstance("opItem", 16));
        // The parameter name labelLaseID is sent exactly as spelled, so renaming it changes the
        // request the server receives.
        t.addTextParameter(DefualtTextParameter.newInstance("labelLaseID",
                mBean.longValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("parentId", parentId));
        t.addTextParameter(DefualtTextParameter.newInstance("cateId", cateId));
    }
}
