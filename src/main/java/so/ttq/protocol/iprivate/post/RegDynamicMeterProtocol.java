/*
 * Registers a meter and its sensor from a SensorBean, then reads the server's reply back into a
 * SensorBean. editRequest sends the device name, the device version, the sensor code and the
 * reference time. parseData parses the first object of the response's data array.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.analysis.obj.CurrentSensorInfoParser;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class RegDynamicMeterProtocol extends  TtqPrivatePostProtocol<SensorBean,SensorBean>{


    public RegDynamicMeterProtocol(Context context, SensorBean sensorBean) {

        super(context,sensorBean);

    }

    @Override
    protected SensorBean parseData() {

        // The base result is ignored, and the parsing below reads mResponse directly.
        super.parseData();

        try {

            JSONObject jo = new JSONObject(mResponse.content());

            JSONArray jsonArray = jo.getJSONArray("data");

            // Only element 0 is parsed, and any further entries are ignored.
            return new CurrentSensorInfoParser().parse(jsonArray.getJSONObject(0));

        } catch (JSONException e) {

            e.printStackTrace();

            return null;
        } catch (IndexOutOfBoundsException e) {
            // JSON errors, an out-of-range index and null references all end in a null result, so
            // callers must check for null.
            return  null;
        }catch (NullPointerException e){
            return null;
        }

    }



    @Override
    protected void editRequest(RequestEdit request) {

        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "regDynamicMeter"));

        request.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterName", mBean.device.getName()));
        // dynamicMeterKey gets the same device name as dynamicMeterName.
        request.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterKey", mBean.device.getName()));
        request.addTextParameter(DefualtTextParameter.newInstance("dynamicMeterVer", mBean.device.device_version));
        // The reference time is divided by 1000 with truncation, so 2500 gives 2.
        request.addTextParameter(DefualtTextParameter.newInstance("sensorReferenceTime", mBean.sensor_ref_time / 1000));
        request.addTextParameter(DefualtTextParameter.newInstance("sensorCode", mBean.sensor_code));

    }

    /**
     * Builds the same two-stage MD5 token: a digest of the member ID, then a digest of the app
     * key, that digest and timeStamp.
     */
    public String getToken(){

        String md5 = DigestUtil.mathMd5(String.valueOf(Config.User.memberID()),0);

        String kMd5 = DigestUtil.mathMd5(Config.User.appkey()+md5+timeStamp,0);

        return kMd5;

    }


}
