/*
 * Asks the server's export method for a share link and returns the "url" string from the reply's
 * "data" object. The opItem is the Integer bean, and start and end are sent unchanged as startTime
 * and endTime. A JSON failure returns an empty string, not null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;
import android.util.Log;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetExportShareLinkProtocol extends TtqPrivateGetProtocol<Integer, String> {
    String id;
    long start,end;

    /**
     * start and end stay 0 with this constructor, and both are still sent.
     */
    public GetExportShareLinkProtocol(Context context, int opItem) {
        super(context, opItem);
    }

    public GetExportShareLinkProtocol(Context context, int opItem,long start, long end) {
        super(context, opItem);
        this.start=start;
        this.end=end;
    }

    @Override
    protected String parseData() {
        // The empty string is the result if any lookup below throws JSONException.
        String result="";
        try {
            JSONObject data = new JSONObject(mResponse.content()).getJSONObject("data");
            // Logs the whole data object at warning level before the url is read.
            Log.w("json",data.toString());
            result=data.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  result;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "export"));
        edit.addTextParameter(DefualtTextParameter.newInstance("opItem", mBean.intValue()));
        // Sent exactly as passed, without dividing by 1000.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime", start));
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime", end));
    }
}
