/*
 * Sends a GET request whose parameters, added by editRequest after the base class's own, name the
 * method getDynamicMeterList and carry the member id. parseData then reads the data array of
 * mResponse into BleDeviceBean objects through BleDevicesParser.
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

import so.ttq.analysis.array.BleDevicesParser;
import so.ttq.domain.bean.device.BleDeviceBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * Requests getDynamicMeterList: the dynamic meters (CGM transmitters) one member has registered
 * before, each with dynamic_meter_id and name.
 */
public class GetHistoryDevicesProtocol extends TtqPrivateGetProtocol<Long, List<BleDeviceBean>> {

    public GetHistoryDevicesProtocol(Context context, Long memberID) {
        super(context, memberID);
    }

    /**
     * A parse failure gives an empty list instead of null.
     */
    @Override
    protected List<BleDeviceBean> parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // getJSONArray throws when data is missing or is not an array, so that case also ends
            // in the empty list below.
            JSONArray data = jsonObject.getJSONArray("data");
            return new BleDevicesParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<BleDeviceBean>();
        }
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        // The base parameters are added first, and these two are appended to them.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getDynamicMeterList"));
        // The member id is sent from mBean as a long.
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
    }
}
