/*
 * Requests one page of return-visit records and turns the response's data array into a list of
 * SubsequentVisitDataObjBean. A page number goes to the base constructor. editRequest adds its
 * query parameters after the base class's own and sends mBean as the page. parseData reads
 * mResponse and hands the array to SubsequentVisitDataArr.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.SubsequentVisitDataArr;
import so.ttq.domain.bean.SubsequentVisitDataObjBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetReturnVisitRecording extends TtqPrivateGetProtocol<Integer, List<SubsequentVisitDataObjBean>> {
    public GetReturnVisitRecording(Context c, Integer page) {
        super(c, page);
    }

    @Override
    protected List<SubsequentVisitDataObjBean> parseData() {
        JSONArray arr;
        List<SubsequentVisitDataObjBean> in = null;
        // A JSONException, such as a body that is not an object or has no data array, is printed
        // and the method returns null. Callers must therefore handle null as well as an empty
        // list.
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            if (obj != null) {
                arr = obj.getJSONArray("data");
                in = new SubsequentVisitDataArr().parse(arr);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return in;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "getRvList"));
        // Page size and isNew are fixed strings, 20 and 1, on every request.
        t.addTextParameter(DefualtTextParameter.newInstance("page", mBean.intValue()));
        t.addTextParameter(DefualtTextParameter.newInstance("pageSize", "20"));
        t.addTextParameter(DefualtTextParameter.newInstance("isNew", "1"));
    }
}
