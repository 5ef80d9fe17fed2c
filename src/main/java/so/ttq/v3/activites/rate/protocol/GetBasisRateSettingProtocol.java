/*
 * Fetches a member's base rate segment setting: the request sends method getInfo, the member ID
 * held as the bean, and opItem 2, and parseData reads base_rate_segment from the first entry of
 * the response's data array.
 */
package so.ttq.v3.activites.rate.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetBasisRateSettingProtocol extends TtqPrivateGetProtocol<Long, Integer> {
    private final int opItem = 2;

    public GetBasisRateSettingProtocol(Context context, long bean) {
        super(context, bean);
    }

    @Override
    protected Integer parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray jsonArray = ParseObject.parseJSONArray(jsonObject, "data");
            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
            // A missing field yields 0, while any exception, such as getJSONObject(0) on an empty
            // data array, yields -1, so callers can tell failure apart from a zero setting.
            return ParseObject.parseInt(jsonObject1, "base_rate_segment", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getInfo"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", opItem));
    }
}
