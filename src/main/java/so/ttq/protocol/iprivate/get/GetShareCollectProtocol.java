/*
 * Fetches the favourites list with method getFavoriteList and parses the data array with
 * ShareCollectParser. The single long argument is the request bean, which editRequest sends as the
 * page number.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.ShareCollectParser;
import so.ttq.domain.bean.share.ShareCollectBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetShareCollectProtocol extends TtqPrivateGetProtocol<Long,
        List<ShareCollectBean>> {
    public GetShareCollectProtocol(Context context, long l) {
        super(context, l);
    }

    @Override
    protected List<ShareCollectBean> parseData() {
        List<ShareCollectBean> data;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            data = new ShareCollectParser(context).parse(arr);

        } catch (JSONException e) {
            // Parse failures return null rather than an empty list, after printing the trace.
            e.printStackTrace();
            return null;
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);

        t.addTextParameter(DefualtTextParameter.newInstance("method", "getFavoriteList"));
        // srcType is always 4 for this request, and no pageSize is sent.
        t.addTextParameter(DefualtTextParameter.newInstance("srcType", 4));
        t.addTextParameter(DefualtTextParameter.newInstance("page", mBean.longValue()));
    }
}
