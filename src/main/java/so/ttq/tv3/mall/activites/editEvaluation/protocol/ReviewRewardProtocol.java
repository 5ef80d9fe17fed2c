/*
 * GET request for the rewards tied to a review: editRequest sends the reviewReward method with
 * mBean as reviewId, and parseData turns the response's data array into coupon beans through
 * CouPonsParse.
 */
package so.ttq.tv3.mall.activites.editEvaluation.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonBean;
import so.ttq.tv3.mall.activites.coupon.protocol.CouPonsParse;

public class ReviewRewardProtocol extends TtqPrivateGetProtocol<String, List<CouPonBean>> {
    public ReviewRewardProtocol(Context mCtx, String s) {
        super(mCtx,s);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "reviewReward"));
        edit.addTextParameter(DefualtTextParameter.newInstance("reviewId", mBean));
    }

    @Override
    protected List<CouPonBean> parseData() {
        List<CouPonBean> mBean = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            mBean = new CouPonsParse().parse(json.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            
        }
        return mBean;
    }
}
