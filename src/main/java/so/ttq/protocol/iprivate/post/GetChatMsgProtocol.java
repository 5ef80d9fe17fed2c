/*
 * Fetches the messages of one chat within a time window through the private POST endpoint. The
 * bean is the chat ID, and the start and end times are divided by 1000 in editRequest before being
 * sent. parseData takes the first object of the response's "data" array, reads its "chat_msg_list"
 * array and parses it with PushChatNodesParser.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;
import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.analysis.array.PushChatNodesParser;
import so.ttq.domain.bean.chat.PushChatNodeBean;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

public class GetChatMsgProtocol extends TtqPrivatePostProtocol<Long, List<PushChatNodeBean>> {
    /**
     * Window bounds, set once by the constructor and read only when the request is built.
     */
    long endTime;
    long startTime;

    public GetChatMsgProtocol(Context mContext, Long bean, long startTime, long endTime) {
        super(mContext, bean);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    protected List<PushChatNodeBean> parseData() {
        super.parseData();
        List<PushChatNodeBean> list = null;
        try {
            JSONObject jsonObject = new JSONObject(mResponse.content());
            // If "data" is missing the chain throws NullPointerException, and if it is empty
            // getJSONObject(0) throws JSONException; both fall into the catch below.
            JSONArray jsonArray = ParseObject.parseJSONArray(jsonObject, "data").getJSONObject(0).getJSONArray("chat_msg_list");
            PushChatNodesParser parser = new PushChatNodesParser();
            list = parser.parse(jsonArray);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            // Any parsing failure yields an empty list, not null.
            list = new ArrayList<>();
        }
        return list;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "getChatMsg"));
        edit.addTextParameter(DefualtTextParameter.newInstance("chatID", mBean.longValue()));
        // Integer division truncates, so 12345678 becomes 12345; both bounds lose their last three
        // digits.
        edit.addTextParameter(DefualtTextParameter.newInstance("startTime", startTime / 1000));
        edit.addTextParameter(DefualtTextParameter.newInstance("endTime", endTime / 1000));
    }
}
