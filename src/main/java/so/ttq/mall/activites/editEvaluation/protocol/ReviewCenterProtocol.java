/*
 * Fetches the review-center list: the request carries method "reviewCenter" and the caller's type
 * string, and the response is parsed into EvaluationBean items.
 */
package so.ttq.mall.activites.editEvaluation.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.editEvaluation.EvaluationBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class ReviewCenterProtocol extends TtqPrivateGetProtocol<String, List<EvaluationBean>> {

    public ReviewCenterProtocol(Context context, String type) {
        super(context, type);
    }

    @Override
    protected void editRequest(RequestEdit mReq) {
        super.editRequest(mReq);
        mReq.addTextParameter(DefualtTextParameter.newInstance("method","reviewCenter"));
        mReq.addTextParameter(DefualtTextParameter.newInstance("type",mBean));
    }

    @Override
    protected List<EvaluationBean> parseData() {
        List<EvaluationBean> bean = null;
        try {
            // The body must be a JSON object whose "data" key holds an array. A malformed body, or
            // a missing or non-array "data", is caught and printed, and null is returned instead
            // of a list.
            JSONObject jsonObject=new JSONObject(mResponse.content());
            bean = new ReViewCentersParse().parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
