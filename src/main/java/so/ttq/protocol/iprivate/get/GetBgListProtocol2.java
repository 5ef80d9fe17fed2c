/*
 * Sends the same getBgList request and uses the same RecordsParser parsing as GetBgListProtocol,
 * but it is paged: it sends page and pageSize instead of mode and days. The member id travels in
 * the bean. The anchor time is given in milliseconds and sent in seconds. A JSON failure gives an
 * empty list.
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

public class GetBgListProtocol2 extends TtqPrivateGetProtocol<Long,List<RecordBean>> {
    private final long dateline;
    /**
     * Both values are sent unchanged on every request, and this class puts no range check on them.
     */
    private final int page,pageSize;

    public GetBgListProtocol2(Context context, long memberId, long dateline, int page, int pageSize) {
        super(context, memberId);
        this.dateline = dateline;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected List<RecordBean> parseData() {
        List<RecordBean> result=null;
        try {
            JSONArray data = new JSONObject(mResponse.content()).getJSONArray("data");
            result= new RecordsParser().parse(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable page therefore reads as a page with no records.
            return new ArrayList<RecordBean>();
        }
        return result;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method","getBgList"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        // Integer division by 1000, e.g. 86,400,000 ms becomes 86,400.
        edit.addTextParameter(DefualtTextParameter.newInstance("dateTime",(dateline/1000L)));
        edit.addTextParameter(DefualtTextParameter.newInstance("page",page));
        edit.addTextParameter(DefualtTextParameter.newInstance("pageSize",pageSize));
    }
}
