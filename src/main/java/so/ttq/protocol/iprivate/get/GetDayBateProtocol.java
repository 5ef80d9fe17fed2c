/*
 * Requests daily rate lines through the server's getBrDaily method and parses the reply's "data"
 * array into DayRateLineBean objects with DayRatesParser. At construction the bean handed to the
 * base class is Config.User.memberID(). The time window runs from 0 up to the moment the request
 * is built. A JSON failure gives null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.analysis.array.DayRatesParser;
import so.ttq.domain.bean.record.DayRateLineBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetDayBateProtocol extends TtqPrivateGetProtocol<Long,List<DayRateLineBean>> {

    public GetDayBateProtocol(Context context) {
        super(context, Config.User.memberID());
    }

    @Override
    protected List<DayRateLineBean> parseData() {
        try {
            JSONObject data = new JSONObject(mResponse.content());
            JSONArray result = data.getJSONArray("data");
            return new DayRatesParser().parse(result);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getBrDaily"));
        // Sent as the string "0", unlike endTime, which is sent as a number.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime","0"));
        long now = System.currentTimeMillis();
        // e.g. 1,700,000,000,123 ms becomes 1,700,000,000 s; the clock is read each time
        // editRequest runs, not at construction.
        long sec=now/1000L;
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime",sec));
    }
}
