/*
 * Fetches share details for one share id with method getShareBG, parsing the data array with
 * ShareDetailsParser into a list. The class is marked deprecated, and the share id is the request
 * bean.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareDetailsParser;
import so.ttq.domain.bean.share.ShareDetailBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetShareDetailProtocol extends TtqPrivateGetProtocol<Long,
        List<ShareDetailBean>> {

    public GetShareDetailProtocol(Context context, Long shareId) {
        super(context, shareId);
    }

    @Override
    protected List<ShareDetailBean> parseData() {
        // Starts null, so a JSONException from a bad body or a missing data array returns null
        // after printing the trace.
        List<ShareDetailBean> data = null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            data = new ShareDetailsParser(context).parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        // The share id must be non-null because longValue is called on it.
        t.addTextParameter(DefualtTextParameter.newInstance("shareID",
                mBean.longValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
    }
}
