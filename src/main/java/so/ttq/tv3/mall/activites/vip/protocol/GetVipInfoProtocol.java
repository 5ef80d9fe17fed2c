/*
 * Builds the GET request for the VIP info and turns its JSON reply into a VipInfoBean. editRequest
 * adds method=getVIPInfo on top of the base class parameters. parseData reads the first object of
 * the reply's "data" array and hands it to VipInfoParser.
 */
package so.ttq.tv3.mall.activites.vip.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.vip.VipInfoBean;

public class GetVipInfoProtocol extends TtqPrivateGetProtocol<String, VipInfoBean> {

    public GetVipInfoProtocol(Context context) {
        super(context, new String());
    }

    @Override
    protected VipInfoBean parseData() {

        JSONObject jsonObject = null;
        VipInfoBean data = null;
        try {
            // Expects a reply shaped like {"data":[{...}]}; only element 0 is used.
            jsonObject = new JSONObject(mResponse.content());
            VipInfoParser parser = new VipInfoParser();
            JSONArray response = jsonObject.getJSONArray("data");
            data = parser.parse(response.getJSONObject(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        // The base parameters are added first, then the method name is appended.
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getVIPInfo"));
    }
}
