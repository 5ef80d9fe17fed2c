/*
 * Requests the share links for one lecture with the shareLink method and parses the response's
 * data array into ShareLinkBean objects. The lecture id given to the constructor goes to the base
 * class and is read back as mBean when the request parameters are added.
 */
package so.ttq.v3.activites.voicelessons.protocol;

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

public class GetLiveShareLinkProtocol extends TtqPrivateGetProtocol<Long, List<ShareLinkBean>> {

    public GetLiveShareLinkProtocol(Context ctx, long lectureId) {
        super(ctx, lectureId);
    }

    @Override
    protected List<ShareLinkBean> parseData() {
        // A body that is not JSON or lacks a data array prints the JSONException and yields null
        // instead of throwing.
        try {
            JSONObject bean = new JSONObject(mResponse.content());
            JSONArray data = bean.getJSONArray("data");
            return new ShareLinksParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    protected void editRequest(RequestEdit edit) {
        // Base class parameters come first, then the method, opType and the lecture id taken from
        // mBean.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "shareLink"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "D"));
        edit.addTextParameter(DefualtTextParameter.newInstance("id", mBean.longValue()));
    }
}
