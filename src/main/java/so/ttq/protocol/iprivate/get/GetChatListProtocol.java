/*
 * Requests the user's chat sessions from the private GET endpoint and parses them into
 * PushDefualtMessageTaskBean items. The constructor is private, so instances come only from
 * newAllGetChatListProtocol, which sets the bean to the TYPE_ALL mask. editRequest sends that mask
 * with method=getChatList, and parseData reads the response's "data" array through
 * PushDefualtsTaskParser.
 */
package so.ttq.protocol.iprivate.get;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.PushDefualtsTaskParser;
import so.ttq.domain.bean.push.PushDefualtMessageTaskBean;
import so.ttq.protocol.base.TtqPrivateGetProtocol;

public class GetChatListProtocol extends TtqPrivateGetProtocol<Integer, List<PushDefualtMessageTaskBean>> {

    //-------------------------------------------------------------------------------------------//
    // 会话类型==============
    /**
     * 1：个人对个人
     * 2：个人对医院客服
     * 4：个人对系统官方
     * 8个人对SSE客服
     * 15：以上所有
     */
    //-------------------------------------------------------------------------------------------//
    private static final int TYPE_P_2_P = 1;
    /**
     * Session types are single bits (1, 2, 4, 8), so a request can combine several by OR-ing them.
     */
    private static final int TYPE_P_2_HOSPITAL = 2;
    private static final int TYPE_P_2_SYSTEM = 4;
    private static final int TYPE_P_2_SLSE_SERVICE = 8;

    /**
     * 0x000F is 15, which is 1|2|4|8, so it selects all four session types at once.
     */
    public static final int TYPE_ALL = 0x000F;

    /**
     * The int type is boxed into the Integer bean that editRequest later reads back as mBean.
     */
    private GetChatListProtocol(Context mContext, int type) {
        super(mContext, type);
    }

    public static GetChatListProtocol newAllGetChatListProtocol(Context mContext) {
        return new GetChatListProtocol(mContext, TYPE_ALL);
    }

    @Override
    protected List<PushDefualtMessageTaskBean> parseData() {
        // The response body is parsed as a JSON object whose "data" array is handed to the parser.
        List<PushDefualtMessageTaskBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            JSONArray jsonArray = ParseObject.parseJSONArray(jsonObject, "data");

            PushDefualtsTaskParser parser = new PushDefualtsTaskParser();
            list = parser.parse(jsonArray);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getChatList"));
        // mBean is the session-type mask given at construction, sent as a plain int.
        edit.addTextParameter(DefualtTextParameter.newInstance("type", mBean.intValue()));
    }

}
