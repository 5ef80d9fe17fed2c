/*
 * Fetches one page of a member's fans with getFans and parses the data array into MyFansBean
 * items. The member ID is the bean and the page number is a final field. Both go out in
 * editRequest together with the fixed PAGE_SIZE.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.MyFanssParser;
import so.ttq.domain.bean.other.MyFansBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 我的围观者
 */
public class GetMyFansProtocol extends TtqPrivateGetProtocol<Long, List<MyFansBean>> {
    /**
     * Public so callers can use the same page length the request sends; every request asks for 10
     * items.
     */
    public static final int PAGE_SIZE = 10;
    private final int page;

    /**
     * memberID must be non-null, since editRequest calls longValue() on it.
     */
    public GetMyFansProtocol(Context context, Long memberID, int page) {
        super(context, memberID);
        this.page = page;
    }

    @Override
    protected List<MyFansBean> parseData() {
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray jsonArray = obj.getJSONArray("data");
            return new MyFanssParser().parse(jsonArray);
        } catch (JSONException e) {
            // JSON errors are printed and give null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getFans"));
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("page", page));
        request.addTextParameter(DefualtTextParameter.newInstance("pageSize", PAGE_SIZE));
    }

}
