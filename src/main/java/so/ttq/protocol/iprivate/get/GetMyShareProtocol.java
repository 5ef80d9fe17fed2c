/*
 * Requests a member's shares with getShareBG and parses the data array through MySharesParser.
 * Unlike most requests here, the bean is lastID rather than the member ID, and the member ID sits
 * in its own field.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.MySharesParser;
import so.ttq.domain.bean.other.MyShareBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetMyShareProtocol extends TtqPrivateGetProtocol<Long, List<MyShareBean>> {
    private final long memberId;

    /**
     * Argument order is lastID then memberID; swapping them would send each value under the
     * other's name.
     */
    public GetMyShareProtocol(Context context, long lastID, long memberID) {
        super(context, lastID);
        this.memberId = memberID;
    }

    @Override
    protected List<MyShareBean> parseData() {
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray jsonArray = obj.getJSONArray("data");
            return new MySharesParser().parse(jsonArray);
        } catch (JSONException e) {
            // JSON errors give null after the stack trace is printed.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getShareBG"));
        // opItem is always 0x01 here; only memberID and lastID change between requests.
        request.addTextParameter(DefualtTextParameter.newInstance("opItem", 0x01));
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", memberId));
        request.addTextParameter(DefualtTextParameter.newInstance("lastID", mBean.longValue()));
    }

}
