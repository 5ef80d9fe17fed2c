/*
 * Builds a request for the server's getFriend method for one member and parses the reply's "data"
 * array into a list of AtuserInfoBean with AtUserListsParser. The Long bean given to the base
 * class is the member id, which editRequest reads back from mBean. The caller's type is sent only
 * when it is non-zero.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.AtUserListsParser;
import so.ttq.domain.bean.other.AtuserInfoBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

/**
 * 默认一次性获取所有
 */
@Deprecated
public class GetAtUserListProtocol extends TtqPrivateGetProtocol<Long,List<AtuserInfoBean>> {
    /**
     * Sent as pageSize on every request, so one call asks for up to 10000 entries.
     */
    public static final int PAGE_SIZE = 10000;
    private final int type;

    public GetAtUserListProtocol(Long memberId,int type, Context context) {
        super(context, memberId);
        this.type=type;
    }

    @Override
    protected List<AtuserInfoBean> parseData() {
        try {
            // Any JSONException, including a missing "data" key, falls through to the null return
            // below rather than giving an empty list.
            JSONArray data = new JSONObject(mResponse.content()).getJSONArray("data");
            return new AtUserListsParser().parse(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getFriend"));
        edit.addTextParameter(DefualtTextParameter.newInstance("memberID", mBean.longValue()));
        // A type of zero leaves the type parameter out of the request.
        if (type!=0)
            edit.addTextParameter(DefualtTextParameter.newInstance("type", type));
        edit.addTextParameter(DefualtTextParameter.newInstance("pageSize",PAGE_SIZE));
    }
}
