/*
 * Requests dynamic readings for a member through the server's getDynamicBSList method and parses
 * the reply's "data" array into DybgBean objects with DybgsParser. Three constructors fill
 * different subsets of the shared fields. The SensorBean one sets the meter and sensor ids, while
 * the others set a millisecond time window and, optionally, a page. editRequest sends every field
 * regardless, so any value a constructor leaves unset goes out as its default (0, or page 1). A
 * JSON failure gives null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.DybgsParser;
import so.ttq.domain.bean.device.DybgBean;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetDyBgProtocol extends TtqPrivateGetProtocol<Long,List<DybgBean>> {
    /**
     * mode is stored as a long although every constructor takes an int; its default of 1 is
     * overwritten by every constructor.
     */
    long startTime, endTime, mode=1, dynamicMeterID, dynamicSensorID;
    /**
     * page starts at 1 unless the six-argument constructor sets it.
     */
    int page=1,pageSize=20;
    public GetDyBgProtocol(Context context, Long memberID, SensorBean info, int mode) {
        super(context, memberID);
        // info and info.device must be non-null; startTime and endTime stay 0 with this
        // constructor.
        dynamicMeterID = info.device.device_id;
        dynamicSensorID = info.sensor_id;
        this.mode=mode;

    }

    public GetDyBgProtocol(Context context, Long memberID, long startTime, long endTime,int mode) {
        super(context, memberID);
        this.startTime = startTime;
        this.endTime = endTime;
        this.mode=mode;
    }

    public GetDyBgProtocol(Context context, Long memberID, long startTime, long endTime,int page,int mode) {
        super(context, memberID);
        this.startTime = startTime;
        this.endTime = endTime;
        this.page=page;
        this.mode=mode;
    }

    @Override
    protected List<DybgBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray data = jsonObject.getJSONArray("data");
            return new DybgsParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getDynamicBSList"));
        // Millisecond times are divided down to seconds, e.g. 3,600,000 becomes 3,600, and a
        // window left unset is sent as 0 to 0.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime", startTime / 1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime", endTime / 1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("mode", mode));
        edit.addTextParameter(DefualtTextParameter.newInstance("page", page));
        // Both ids stay 0 unless the SensorBean constructor was used.
        edit.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterID", dynamicMeterID));
        edit.addTextParameter(DefualtTextParameter.newInstance("dynamicSensorID", dynamicSensorID));
    }
}
