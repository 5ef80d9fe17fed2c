/*
 * Requests the whole page-URL table and turns the reply into a WebH5Contarct.Moled. parseData
 * reads the response body as JSON, takes element 0 of its "data" array and lets WebH5MoledParser
 * build the model from that object. Malformed JSON, or a missing piece that throws
 * NullPointerException, makes it print the stack trace and return null.
 */
package so.ttq.v3.activites.webh5.protocol;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseArray;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;
import so.ttq.v3.activites.webh5.WebH5Contarct;

/**
 * H5数据获取协议
 */
@Deprecated
public class GetEnterUrlListProtocol extends TtqPrivateGetProtocol<Object, WebH5Contarct.Moled> {
    public GetEnterUrlListProtocol(Context context) {
        super(context, new Object());
    }

    @Override
    protected WebH5Contarct.Moled parseData() {
        JSONObject object;
        try {
            object = ParseArray.parseJSONObject(
                    ParseObject.parseJSONArray(new JSONObject(mResponse.content()), "data"), 0);
            return new WebH5MoledParser().parse(object);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        // Parameters from the superclass are added first. htmlID 0 asks for every page rather than
        // a single one.
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getEnterUrlList"));
        //html5Id设置为0  默认为获取所有得到
        edit.addTextParameter(DefualtTextParameter.newInstance("htmlID", "0"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opType", "2"));
    }
}
