/*
 * Builds a chat push bean. After the common push fields, it reads the chat identity, the dispose
 * and content types, the sender, and details of one message node.
 */
package so.ttq.analysis.obj.push;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.domain.bean.push.PushChatTaskBean;

public class PushChatTaskParser extends BasePushEntryParser<PushChatTaskBean> {

    @Override
    protected PushChatTaskBean createBean() {
        return new PushChatTaskBean();
    }

    @Override
    public PushChatTaskBean parse() {
        PushChatTaskBean bean = super.parse();
        //基本信息
        bean.chatId = getLong("chat_id");
        bean.chatMode = getInt("chat_mode");
        bean.chatName = getString("chat_name");
        bean.companyId = getInt("company_id");
        bean.chatType = getInt("chat_type");
        bean.disposeType = getInt("type");
        bean.contentType = getInt("sub_type");
        //发送相关
        bean.senderId = getLong("sender_id");
        bean.senderName = getString("sender_name");
        bean.icon = getString("company_avatar");
        //节点
        JSONArray jsArray = getJSONArray("data");
        if (jsArray != null && jsArray.length() > 0) {
            JSONObject parse = ParseArray.parseJSONObject(jsArray, 0);
            bean.content = parseString(parse, "content", "");
            // A fallback is passed for each key: -1 for the id, 0 for the time and empty strings
            // for the text fields. A sparse node therefore still fills every field.
            bean.nodeId = parseInt(parse, "id", -1);
            bean.pushTime = parseLong(parse, "add_time", 0) * 1000L;
            bean.contentTitle = parseString(parse, "title", "");
            bean.contentPhoto = parseString(parse, "title_img", "");
            bean.contentLink = parseString(parse, "url", "");
        }
        return bean;
    }
}
