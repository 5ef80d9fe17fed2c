/*
 * Fetches the current sensor record through the server's getDynamicInfo method, sending a fixed
 * type of "31". It turns the first object of the reply's "data" array into a SensorBean with
 * CurrentSensorInfoParser. The Long id goes to the base class as the bean, and editRequest here
 * adds no id parameter. Any parse failure yields null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.obj.CurrentSensorInfoParser;
import so.ttq.domain.bean.device.SensorBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetDynamicInfo extends TtqPrivateGetProtocol<Long,SensorBean> {

   public GetDynamicInfo(Context context,Long id) {
        super(context, id);

    }

    @Override
    protected SensorBean parseData() {

        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray data1 = jsonObject.getJSONArray("data");
            // Only element 0 is parsed; an empty array or a null value ends in the quiet catch
            // below, giving null.
            JSONObject data2 = data1.getJSONObject(0);
            return new CurrentSensorInfoParser().parse(data2);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (IndexOutOfBoundsException|NullPointerException e){
        }

        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Both the connect and read timeouts are set to 20000 before the parameters are added.
        edit.setConnectTimeOut(20000);
        edit.setReadTimeOut(20000);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getDynamicInfo"));
        // Sent as the string "31", not as a number.
        edit.addTextParameter(DefualtTextParameter.newInstance("type","31"));
    }
}
