/*
 * Builds a default chat-message task bean. It starts from the common push fields, adds chat
 * details and the first entry of chat_msg_list, then stamps the bean as addressed to the current
 * member.
 */
package so.ttq.analysis.obj.push;

import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.parse.ParseArray;

import org.json.JSONArray;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.domain.bean.push.PushDefualtMessageTaskBean;

public class PushDefualtTaskParser extends BasePushEntryParser<PushDefualtMessageTaskBean> {

    @Override
    public PushDefualtMessageTaskBean parse() {
        PushDefualtMessageTaskBean bean = super.parse();
        bean.companyId = getInt("company_id");
        bean.chatId = getLong("chat_id");
        bean.chatMode = getInt("chat_mode");
        bean.chatName = getString("chat_name");
        bean.chatType = getInt("chat_type");
        bean.contentType = getInt("sub_type");
        //节点
        JSONArray jsArray = getJSONArray("chat_msg_list");
        // Only the first list entry is used. With a missing or empty list, the time, node id,
        // sender and content stay unset.
        if (jsArray != null && jsArray.length() != 0) {
            JSONObject parse = ParseArray.parseJSONObject(jsArray, 0);
            bean.pushTime = parseLong(parse, "add_time", 0) * 1000L;
            bean.nodeId = parseLong(parse, "id", 0);
            bean.senderId = parseLong(parse, "sender_id", 0);
            String content = parseString(parse, "content", null);
            // Blank or absent content is replaced with a fixed default text, so the bean never
            // carries an empty message when the list had an entry.
            if(TextUtils.isEmpty(content)) content = "\u6682\u65e0\u6700\u65b0\u6d88\u606f\u3002";
            bean.content = content;
        }
        // These assignments run after the base parse, so they replace the receive_member_id and
        // task_type values read from the payload.
        bean.receiveMemberId = Config.User.memberID();
        bean.taskType = 1;
        bean.contentType = 1;
        return bean;
    }

    @Override
    protected PushDefualtMessageTaskBean createBean() {
        return new PushDefualtMessageTaskBean();
    }

}
