/*
 * Requests a member's records through the server's getBgList method and parses the reply's "data"
 * array into RecordBean objects with RecordsParser. The constructors fix the member id (as the
 * bean), a millisecond anchor time, a mode and an optional day count. editRequest converts the
 * time to seconds and leaves days out unless it is positive. Malformed JSON gives an empty list,
 * not null.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.RecordsParser;
import so.ttq.domain.bean.record.RecordBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetBgListProtocol extends TtqPrivateGetProtocol<Long,List<RecordBean>> {
    private final long dateline;
    private final int mode;
    /**
     * The default of 0 means the days parameter is left out; only the five-argument constructor
     * sets it.
     */
    private int days = 0;

    public GetBgListProtocol(Context context, long memberId, long dateline) {
        // Sets mode to the default 1<<4, which is 16.
        this(context, memberId, dateline, 1 << 4);
    }

    public GetBgListProtocol(Context context, long memberId, long dateline, int mode) {
        super(context, memberId);
        this.dateline = dateline;
        this.mode = mode;
    }

    public GetBgListProtocol(Context context, long memberId, long dateline, int mode, int days) {
        super(context, memberId);
        this.dateline = dateline;
        this.mode = mode;
        this.days = days;
    }

    @Override
    protected List<RecordBean> parseData() {
        List<RecordBean> result=null;
        try {
            JSONArray data = new JSONObject(mResponse.content()).getJSONArray("data");
            result= new RecordsParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // A fresh empty list lets callers iterate without a null check when the reply cannot
            // be parsed.
            return new ArrayList<RecordBean>();
        }
        return result;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getBgList"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        // Milliseconds are cut to whole seconds, e.g. 1,500 becomes 1.
        edit.addTextParameter(DefualtTextParameter.newInstance("dateTime",(dateline/1000L)));
        edit.addTextParameter(DefualtTextParameter.newInstance("mode",mode));
        // A zero or negative days value is not sent.
        if (days>0)
            edit.addTextParameter(DefualtTextParameter.newInstance("days",days));
    }
}
