/*
 * Uploads a JSON string of readings for a given meter and sensor, and returns the first object of
 * the response's data array. The meter ID, sensor ID and reference time are kept in fields. The
 * JSON payload travels through the superclass as mBean and is sent as data.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class SaveDyBgProtocol extends  TtqPrivatePostProtocol<String,JSONObject>{

    private long dynamicMeterId;
    private long sensorId;
    private long sensorRefTime;

    /**
     * The last long is the sensor reference time, which is divided by 1000 with truncation when
     * sent, so 2500 becomes 2.
     */
    public SaveDyBgProtocol(Context context, long dynamicMeterId, long sensorId, long sensorReftTime, String json) {
        super(context, json);
        this.dynamicMeterId = dynamicMeterId;
        this.sensorId = sensorId;
        this.sensorRefTime = sensorReftTime;
    }

    @Override
    protected JSONObject parseData() {
        super.parseData();
        try {
            JSONObject jo = new JSONObject(mResponse.content());
           // A non-JSON body, a missing data array or an empty one throws JSONException, and the
           // method returns null.
           return jo.getJSONArray("data").getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }



    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "saveDynamicBS"));
        request.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterID", dynamicMeterId));
        request.addTextParameter(DefualtTextParameter.newInstance("dynamicSensorID", sensorId));
        request.addTextParameter(DefualtTextParameter.newInstance("sensorReferenceTime", sensorRefTime/1000));
        request.addTextParameter(DefualtTextParameter.newInstance("data", mBean));

    }

    public String getToken(){

        // The token is an MD5 of the member ID text, followed by an MD5 of the app key, that
        // digest and the inherited timeStamp.
        String md5 = DigestUtil.mathMd5(String.valueOf(Config.User.memberID()),0);

        String kMd5 = DigestUtil.mathMd5(Config.User.appkey()+md5+timeStamp,0);

        return kMd5;

    }
}
