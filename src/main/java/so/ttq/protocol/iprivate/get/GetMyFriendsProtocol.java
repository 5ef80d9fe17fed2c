/*
 * Fetches one page of a member's friends with getFriend, parsed by MyFousesParser into MyFouscBean
 * items. The member ID is the bean and the page is a final field. editRequest sends both with the
 * fixed PAGE_SIZE of 10.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.MyFousesParser;
import so.ttq.domain.bean.other.MyFouscBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 我的病友
 */

public class GetMyFriendsProtocol extends TtqPrivateGetProtocol<Long, List<MyFouscBean>> {
    public static final int PAGE_SIZE = 10;
    private final int page;

    /**
     * Unlike the other protocols here, Context comes last. memberID must be non-null because
     * editRequest unboxes it.
     */
    public GetMyFriendsProtocol(Long memberID, int page, Context context) {
        super(context, memberID);
        this.page = page;
    }

    @Override
    protected List<MyFouscBean> parseData() {
        try {
            JSONObject obj = new JSONObject(mResponse.content());
            JSONArray jsonArray = obj.getJSONArray("data");
            return new MyFousesParser().parse(jsonArray);
        } catch (JSONException e) {
            // A JSONException, for example when data is absent, is printed and the method returns
            // null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit request) {
        super.editRequest(request);
        request.addTextParameter(DefualtTextParameter.newInstance("method", "getFriend"));
        request.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        request.addTextParameter(DefualtTextParameter.newInstance("page", page));
        request.addTextParameter(DefualtTextParameter.newInstance("pageSize", PAGE_SIZE));
    }
}
