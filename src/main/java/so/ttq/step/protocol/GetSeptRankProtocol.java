/*
 * Requests the step ranking with method=septRank and parses the "data" array of the response into
 * a list of SeptRankBean through GetSeptRnakParses.
 */
package so.ttq.step.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.step.bean.SeptRankBean;

public class GetSeptRankProtocol extends TtqPrivateGetProtocol<String, List<SeptRankBean>> {


    public GetSeptRankProtocol(Context context) {
        super(context, new String());
    }

    @Override
    protected void editRequest(RequestEdit requestEdit) {
        super.editRequest(requestEdit);
        requestEdit.addTextParameter(DefualtTextParameter.newInstance("method", "septRank"));

    }

    @Override
    protected List<SeptRankBean> parseData() {
        List<SeptRankBean> data = null;

        try {
            // Here "data" must be an array, not an object as in getSept; a JSONException prints
            // its trace and leaves the result null rather than an empty list.
            JSONObject jsonObject = new JSONObject(mResponse.content());
            data = new GetSeptRnakParses().parse(jsonObject.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
