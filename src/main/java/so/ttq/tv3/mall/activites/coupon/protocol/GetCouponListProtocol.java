/*
 * Fetches coupons for the type passed as tag, sent as the "type" parameter of getCouponList, and
 * parses the first element of the response's "data" array into a CouPonListBean of unused, used
 * and expired lists.
 */
package so.ttq.tv3.mall.activites.coupon.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetCouponListProtocol extends TtqPrivateGetProtocol<Long, CouPonListBean>{
    private long page;

    public GetCouponListProtocol(Context context, long tag) {
        super(context, tag);
    }

    @Override
    protected CouPonListBean parseData() {
        CouPonListBean couPonListBean = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());


            CouPonListParse couPonListParse = new CouPonListParse();
            // An empty or missing "data" array makes this throw JSONException, which is caught, so
            // parseData returns null.
            couPonListBean = couPonListParse.parse(jsonObject.getJSONArray("data").getJSONObject(0));   // 会变成数组


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return couPonListBean;
    }
    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getCouponList"));
        // mBean is the tag given to the constructor.
        edit.addTextParameter(DefualtTextParameter.newInstance("type",mBean.longValue()));
    }
}
