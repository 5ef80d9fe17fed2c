/*
 * Turns one JSON chat message into a PushChatNodeBean, reading its content, time, id and sender,
 * then setting fixed type values and an unseen flag.
 */
package so.ttq.analysis.obj.push;

import cn.pelnovia.talnelor.t.tools.parse.ParseObject;

import so.ttq.Config;
import so.ttq.domain.bean.chat.PushChatNodeBean;

public class PushChatNodeParser extends ParseObject<PushChatNodeBean> {

    @Override
    public PushChatNodeBean parse() {
        PushChatNodeBean bean = new PushChatNodeBean();
        //基本属性
        bean.content = getString("content");
        // add_time is multiplied by 1000, so 1000 becomes 1,000,000 milliseconds.
        bean.date = getLong("add_time") * 1000L;
        bean.nodeId = getLong("id");
        bean.senderId = getLong("sender_id");
        //额外属性
        bean.contentType = 1;
        bean.disposeType = 1;
        // 0 for messages from others, 1 for messages sent by the current user
        bean.displayType = bean.senderId != Config.User.memberID() ? 0 : 1;
        bean.isSee = 0;
        //数据消除
        bean.clean();
        return bean;
    }

}
