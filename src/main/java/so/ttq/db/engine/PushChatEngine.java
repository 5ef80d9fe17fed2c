/*
 * Declares the push chat operations at the entry level rather than the cursor level: saving nodes
 * and whole push tasks, marking nodes as seen, and loading chats, nodes and counts. The engine
 * also acts as an observable grouped by String keys, so observers can be notified of data changes.
 */
package so.ttq.db.engine;

import cn.pelnovia.talnelor.t.tools.ob.DataGroupObservable;
import cn.pelnovia.talnelor.t.tools.sql.framework.Engine;

import java.util.List;

import so.ttq.domain.bean.push.PushChatTaskBean;
import so.ttq.domain.entry.ChatEntry;
import so.ttq.domain.entry.ChatNodeEntry;

/**
 * Combines the Engine contract with DataGroupObservable, whose groups are keyed by String and
 * carry Object data.
 */
public interface PushChatEngine extends Engine, DataGroupObservable<String, Object> {


    /** 更新推送消息 */
    void updateChatMessage(ChatNodeEntry chatNodeEntry);

    /** 更新当前消息 已查看 */
    void updateIsSeeFromLocalId(long localId);

    /** 把当前chat下 的节点全部置为已查看状态 */
    void updateChatIsSeeFromRootId(long rootId);

    /** 保存chat节点的消息 */
    long saveChatNode(ChatNodeEntry chatNodeEntry);

    /** 批量保存 */
    void saveChatPushTask(PushChatTaskBean pushChatTaskBean);

    /** 查找全部属于当前接收用户的消息 */
    List<ChatEntry> loadReceiverIdAllChat(long receiverId);

    /** 查找当前消息下的 所有消息节点 */
    List<ChatNodeEntry> loadChatNodeFromLocalId(long localId);

    /** 计算 当前接收者 ID 的未查看的总数 */
    int loadTotalPushChatCount(long receiverid);

}
