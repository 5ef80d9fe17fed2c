/*
 * Loads the special-topic list with method specialTopic and parses the data array into
 * HomeDisplayEntry items with HomeDisplaysParser. The request needs no input.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.HomeDisplaysParser;
import so.ttq.domain.entry.HomeDisplayEntry;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetSpecialTopicProtocol extends TtqPrivateGetProtocol<Integer, List<HomeDisplayEntry>> {

    public GetSpecialTopicProtocol(Context context) {
        // A null bean is passed; nothing in this class dereferences mBean.
        super(context, null);
    }

    @Override
    protected List<HomeDisplayEntry> parseData() {
        List<HomeDisplayEntry> object;
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            object = new HomeDisplaysParser().parse(arr);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException gives null after the trace is printed.
            return null;
        }
        return object;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance("method", "specialTopic"));
    }
}
