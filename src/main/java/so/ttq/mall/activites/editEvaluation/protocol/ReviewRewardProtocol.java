/*
 * Requests the rewards for one review: the request carries method "reviewReward" and the review
 * id, and CouPonsParse turns the response's "data" array into CouPonBean items.
 */
package so.ttq.mall.activites.editEvaluation.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.mall.activites.coupon.protocol.CouPonsParse;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class ReviewRewardProtocol extends TtqPrivateGetProtocol<String, List<CouPonBean>> {

    public ReviewRewardProtocol(Context context,String reviewId){
        super(context, reviewId);
    }

    @Override
    protected void editRequest(RequestEdit mReq) {
        super.editRequest(mReq);
        mReq.addTextParameter(DefualtTextParameter.newInstance("method","reviewReward"));
        mReq.addTextParameter(DefualtTextParameter.newInstance("reviewId", mBean));

    }

    @Override
    protected List<CouPonBean> parseData() {
        // Stays null if the body is not JSON or lacks a "data" array, because the JSONException is
        // only printed; callers must handle a null result as well as an empty list.
        List<CouPonBean> bean = null;
        try {
            JSONObject jsonObject=new JSONObject(mResponse.content());
            bean = new CouPonsParse().parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
