/*
 * Fetches rate time segments for a member through the server's getBaseRate method. It returns the
 * "times" array of the first "data" element as a raw JSON string. When a JSONException occurs it
 * returns a fixed one-segment default string instead, so a parse failure still yields usable text.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

@Deprecated
public class GetBateSettingProtocol extends TtqPrivateGetProtocol<Object,String> {
    private long mMemberId;

    /**
     * The bean here is a fresh Object, and the member id that is sent comes from
     * Config.User.memberID() at construction.
     */
    public GetBateSettingProtocol(Context context) {
        super(context, new Object());
        mMemberId=Config.User.memberID();

    }

    public GetBateSettingProtocol(Context context,Long memberId) {
        super(context, memberId);
        // Unboxing into a long means a null memberId throws NullPointerException here.
        mMemberId=memberId;
    }

    @Override
    protected String parseData() {
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray data1 = jsonObject.getJSONArray("data");
            JSONObject data2 = data1.getJSONObject(0);
            JSONArray times = data2.getJSONArray("times");
           return  times.toString();
        } catch (JSONException e) {
        }

        // The default is a single segment with base_rate 0.10, start_time 0 and end_time 86400.
        return "[{base_rate:0.10,end_time:86400,start_time:0}]";
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getBaseRate"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mMemberId));
    }
}
