/*
 * Sends a request with method=getPointList and the page number, then parses the JSON response. The
 * "data" array becomes the returned list, and total_point and content are kept for their getters.
 * The getters only hold response values after a submit whose parse reached them.
 */
package so.ttq.mall.activites.myintegral.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.mall.activites.myintegral.MyIntegralBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetPointListProtocol extends TtqPrivateGetProtocol<Long, List<MyIntegralBean>> {

    private long total_point;
    private String content;

    /**
     * The page number is passed as the request bean. editRequest reads it back from mBean.
     */
    public GetPointListProtocol(Context context, long page) {
        super(context, page);
    }

    @Override
    protected List<MyIntegralBean> parseData() {
        // A missing "data" array or content that is not JSON throws JSONException, which makes the
        // result null. In that case total_point and content keep their earlier values.
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            List<MyIntegralBean> datas = new MyIntegralsParse().parse(jsonObject.getJSONArray("data"));
            // optLong and optString do not throw when a key is missing. They fall back to 0 and an
            // empty string.
            total_point = jsonObject.optLong("total_point");
            content = jsonObject.optString("content");
            return datas;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getPointList"));
        // mBean holds the page given to the constructor, cast back to long for the parameter.
        edit.addTextParameter(DefualtTextParameter.newInstance("page", ((long) mBean)));
    }

    public long getTotal_point() {
        return total_point;
    }

    public String getContent() {
        return content;
    }
}
