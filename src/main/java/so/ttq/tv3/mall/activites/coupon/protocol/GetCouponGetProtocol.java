/*
 * Fetches the coupon list with method getCouponList and type 0, and parses the response's "data"
 * array into CouPonBean objects through CouPonsParse.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetCouponGetProtocol extends TtqPrivateGetProtocol<Object, List<CouPonBean>> {
    private long page;

    public GetCouponGetProtocol(Context context) {
        // A fresh Object is passed as the bean; editRequest reads nothing from it.
        super(context, new Object());
    }

    @Override
    protected List<CouPonBean> parseData() {
        // Stays null and is returned as null when the content is not valid JSON or has no "data"
        // array, since the JSONException is only logged.
        List<CouPonBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());

            CouPonsParse couPonsParse = new CouPonsParse();
            list = couPonsParse.parse(jsonObject.getJSONArray("data"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getCouponList"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type",0));
    }
}
