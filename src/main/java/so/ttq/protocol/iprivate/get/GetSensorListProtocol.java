/*
 * Requests the dynamic sensor list for a member and parses the data array with SensorsParser. The
 * memberId travels as the request bean. The meter and sensor ids are fields that only the
 * four-argument constructor sets.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.SensorsParser;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetSensorListProtocol extends TtqPrivateGetProtocol<Long, List<SensorBean>> {
    public GetSensorListProtocol(Context context, Long memberId, long dynamicMeterID, long dynamicSensorID) {
        super(context, memberId);
        this.dynamicMeterID = dynamicMeterID;
        this.dynamicSensorID = dynamicSensorID;
    }

    /**
     * Both ids stay 0 when the two-argument constructor is used, and editRequest still sends them,
     * as 0.
     */
    private long dynamicMeterID, dynamicSensorID;

    public GetSensorListProtocol(Context context, Long memeberId) {
        super(context, memeberId);
    }

    @Override
    protected List<SensorBean> parseData() {
        List<SensorBean> data;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            data = new SensorsParser().parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getDynamicSensorList"));
        t.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterID", dynamicMeterID));
        // memberId must be non-null, since longValue is called on the bean here.
        t.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("dynamicSensorID", dynamicSensorID));
    }
}
