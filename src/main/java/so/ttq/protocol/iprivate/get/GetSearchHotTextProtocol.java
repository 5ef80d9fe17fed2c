/*
 * Fetches search keywords with method getKeyword and returns them as a list of strings read from
 * the data array. The opItem string given to the constructor is sent as the keyword. When no type
 * is supplied, the same string is also sent as type.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetSearchHotTextProtocol extends TtqPrivateGetProtocol<String, List<String>> {
    private String type;

    public GetSearchHotTextProtocol(Context c, String opItem) {
        super(c, opItem);

    }

    public GetSearchHotTextProtocol(Context c, String opItem, String type) {
        super(c, opItem);
        this.type = type;
    }

    @Override
    protected List<String> parseData() {
        // The list exists before parsing starts, so a failed parse returns the strings read so
        // far, or an empty list, and never null.
        List<String> content = new ArrayList<String>();
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray arr = obj.getJSONArray("data");
            for (int i = 0; i < arr.length(); i++) {
                // Each entry is read through ParseArray.parseString with "" passed as the default
                // value.
                content.add(ParseArray.parseString(arr, i, ""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    @Override
    protected void editRequest(RequestEdit t) {
        super.editRequest(t);
        t.addTextParameter(DefualtTextParameter.newInstance(
                "method", "getKeyword"));
        // An empty opItem leaves out the keyword parameter entirely.
        if (!mBean.equals(""))
            t.addTextParameter(DefualtTextParameter.newInstance(
                    "keyword", mBean));
        // For example, ("abc") sends keyword=abc and type=abc, while ("abc", "2") sends
        // keyword=abc and type=2.
        t.addTextParameter(DefualtTextParameter.newInstance("type", type != null ? type : mBean));
    }
}
