/*
 * GET request for the review-center list: editRequest adds the reviewCenter method and mBean as
 * the type filter to the base request parameters, and parseData turns the response's data array
 * into EvaluationBeans through ReViewCentersParse.
 */
package so.ttq.tv3.mall.activites.editEvaluation.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.tv3.mall.activites.editEvaluation.EvaluationBean;

public class ReviewCenterProtocol extends TtqPrivateGetProtocol<String, List<EvaluationBean>> {
    public ReviewCenterProtocol(Context mCtx, String type) {
        super(mCtx,type);
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "reviewCenter"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean));
    }

    @Override
    protected List<EvaluationBean> parseData() {
        List<EvaluationBean> mBean = null;
        try {
            JSONObject json = new JSONObject(mResponse.content());
            mBean = new ReViewCentersParse().parse(json.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return mBean;
    }
}
