/*
 * Requests dynamic reference readings for a member over a time window through the server's
 * getDynamicReferenceList method. It parses the reply's "data" array into DybgBean objects with
 * DybgsParser, the same parser GetDyBgProtocol uses. The window is given in milliseconds and sent
 * in seconds, and a JSON failure gives an empty list.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.DybgsParser;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetDyRefBgListProtocol extends TtqPrivateGetProtocol<Long,List<DybgBean>> {
    /**
     * Both values are in milliseconds, and nothing here checks that startTime comes before
     * endTime.
     */
    long startTime,endTime;
    public GetDyRefBgListProtocol(Context context, Long memberID, long startTime, long endTime) {
        super(context, memberID);
        this.startTime=startTime;
        this.endTime=endTime;
    }

    @Override
    protected List<DybgBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray data = jsonObject.getJSONArray("data");
            return new DybgsParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns an empty list, whereas GetDyBgProtocol returns null for the same failure.
            return new ArrayList<DybgBean>();
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getDynamicReferenceList"));
        // e.g. 1,999 ms becomes 1 s, since the division truncates.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime", startTime/1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime", endTime / 1000));
    }
}
