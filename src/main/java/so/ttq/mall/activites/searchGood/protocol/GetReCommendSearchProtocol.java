/*
 * Fetches the recommended search keywords with a GET request whose only added parameter is
 * method=recommendSearch, then collects the keyword string of each hot_search entry.
 */
package so.ttq.mall.activites.searchGood.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetReCommendSearchProtocol extends TtqPrivateGetProtocol<Object, List<String>> {

    public GetReCommendSearchProtocol(Context context) {
        // A plain Object fills the superclass's request-bean slot, since editRequest sends no bean
        // data.
        super(context, new Object());
    }

    /**
     * Reads data[0].hot_search. On a JSON error it returns whatever keywords were gathered so far,
     * so the result is never null but may be empty or partial.
     */
    @Override
    protected List<String> parseData() {
        List<String> mhot_searchs = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(mResponse.content()).getJSONArray("data").getJSONObject(0).getJSONArray("hot_search");
            for (int i = 0; i < array.length(); i++) {
                mhot_searchs.add(array.getJSONObject(i).getString("keyword"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mhot_searchs;
    }

    //请求参数
    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "recommendSearch"));
    }
}
