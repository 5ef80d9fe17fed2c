/*
 * Fetches the signed fields for an app payment request for one order. It sends method pay, the
 * order number and payType 2. It then copies the first element of the reply's data array into a
 * WXInfoBean.
 */
package so.ttq.tv3.mall.pay;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetWXOrderInfoProtocol extends TtqPrivateGetProtocol<Object, WXInfoBean> {

    private String orderNumber;

    /**
     * Protected, so only this package or subclasses can build it; PayActivity does so on a worker
     * thread.
     */
    protected GetWXOrderInfoProtocol(Context context, String orderNumber) {
        super(context, new Object());
        this.orderNumber=orderNumber;
    }

    @Override
    protected void editRequest(RequestEdit r) {
        super.editRequest(r);

        r.addTextParameter(DefualtTextParameter.newInstance("method","pay"));
        r.addTextParameter(DefualtTextParameter.newInstance("orderNumber",orderNumber));
        r.addTextParameter(DefualtTextParameter.newInstance("payType",2));
    }

    @Override
    protected WXInfoBean parseData() {
        // A failure before the bean is created (body not JSON, no data array, empty array) returns
        // null. A missing key after that returns the bean with the remaining fields left null,
        // because the exception is only logged.
        WXInfoBean info=null;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray array = obj.getJSONArray("data");
            JSONObject object = array.getJSONObject(0);
            info =new WXInfoBean();
            info.appid=object.getString("appid");
            info.partnerid=object.getString("partnerid");
            info.prepayid=object.getString("prepayid");
            // The reply key package is stored in the field packages.
            info.packages=object.getString("package");
            info.noncestr=object.getString("noncestr");
            info.timestamp=object.getString("timestamp");
            info.sign=object.getString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }



        return info;
    }
}
