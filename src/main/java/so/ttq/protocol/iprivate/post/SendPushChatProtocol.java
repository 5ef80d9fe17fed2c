/*
 * Sends one chat message using the sendChatMsg method. The chat type, chat id and company id come
 * from the ChatEntry, and the text comes from the bean's content. parseData returns the id of the
 * first element of the response's data array, or -1 when the body can't be read that way.
 */
package so.ttq.protocol.iprivate.post;

import android.content.Context;

import cn.pelnovia.talnelor.t.tools.http.RequestEdit;
import cn.pelnovia.talnelor.t.tools.http.imp.DefualtTextParameter;

import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.domain.bean.chat.PushChatNodeBean;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.domain.entry.ChatNodeEntry;
import so.ttq.protocol.base.TtqPrivatePostProtocol;

//发送聊天消息
public class SendPushChatProtocol extends TtqPrivatePostProtocol<ChatNodeEntry,Long>{

    /**
     * Identifies the chat the message belongs to and supplies the type, chatID and companyID
     * parameters.
     */
    private final ChatEntry chatEntry;

    public SendPushChatProtocol(Context mContext, ChatEntry chatEntry, PushChatNodeBean bean){
        super(mContext, bean);
        this.chatEntry = chatEntry;
    }

    @Override
    protected Long parseData() {
        super.parseData();
        // Keeps -1 when parsing throws JSONException or NullPointerException, e.g. when the data
        // array or the id is missing.
        long id = -1;
        try {
            JSONObject data = new JSONObject(mResponse.content());
            id = data.getJSONArray("data").getJSONObject(0).getLong("id");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    protected void editRequest(RequestEdit edit) {
        super.editRequest(edit);
        edit.addTextParameter(DefualtTextParameter.newInstance("method", "sendChatMsg"));
        edit.addTextParameter(DefualtTextParameter.newInstance("type", chatEntry.chatType));
        edit.addTextParameter(DefualtTextParameter.newInstance("chatID", chatEntry.chatId));
        edit.addTextParameter(DefualtTextParameter.newInstance("companyID", chatEntry.companyID));
        edit.addTextParameter(DefualtTextParameter.newInstance("content", mBean.content));
    }
}
