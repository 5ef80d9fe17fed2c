/*
 * Defines the chat room's MVP contract: Moled for data, View for the message list UI, Presenter
 * between them, plus two listener callbacks. Moled's CALLBACK_ keys are distinct strings built
 * from Moled's canonical name and a suffix. Presenter's dispose methods take the same parameters
 * as their Moled counterparts: disposeLoadHistory and loadHistory, disposeInform and inform,
 * disposeSendNewMsg and send. Many View methods share names and parameters with ChatingAdapter's
 * public methods, such as updateMsg, updateItem, updateAiMsg, appendMsgReadId, updateMsgReadId,
 * bindUserTag, bindRoomType and bindTryAgain.
 */
package so.ttq.v3.activites.chat.chating;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import so.ttq.v3.app.mvp.Contarct;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;

public interface ChatingContarct {

    /**
     * Each key is the canonical name so.ttq.v3.activites.chat.chating.ChatingContarct.Moled
     * followed by a suffix, so CALLBACK_SEND ends in ".Callback:Send". All nine differ only in
     * that suffix. Most operations return void, while loadRoomEntity, loadRoomUsers, loadRel and
     * getserviceStatus return their data directly. Room ids are long everywhere except
     * getMsgsReadIdByMsgIds, which takes an int.
     */
    interface Moled extends Contarct.Moled{

        //聊天室初始化的callback标记
        String CALLBACK_INITALIZE = Moled.class.getCanonicalName() + ".Callback:Initalize";

        //服务狀態的callback标记
        String CALLBACK_STATUS = Moled.class.getCanonicalName() + ".Callback:ServiceStatus";

        //历史消息的callback标记
        String CALLBACK_LOAD_HISTORY = Moled.class.getCanonicalName() + ".Callback:LoadHistory";

        //发送消息的callback标记
        String CALLBACK_SEND = Moled.class.getCanonicalName() + ".Callback:Send";

        //替换更新消息的callback标记
        String CALLBACK_UPDATE_ITEM = Moled.class.getCanonicalName() + ".Callback:UpdateItem";

        //加载新消息的callback标记
        String CALLBACK_LOAD_NEW = Moled.class.getCanonicalName() + ".Callback:LoadNew";

        //对账最近消息
        String CALLBACK_RECONCILE_RECENT = Moled.class.getCanonicalName() + ".Callback:ReconcileRecent";

        //更新消息的callback标记
        String CALLBACK_UPDATE_MSG = Moled.class.getCanonicalName() + ".Callback:UpdateMsg";

        //读取消息已读用户ID
        String CALLBACK_GET_MSGS_READIDS = Moled.class.getCanonicalName() + ".Callback:GetMsgsReadIds";

        //*********************************************************************************************************************************************************//

        //批量请求的服务狀態
        ChatServiceStatusBean getserviceStatus();

        //判断是否是黑名单
        void getBlackoutRelated(long room);

        //初始化
        void initalize();

        //初始化聊天室实体
        ChatRoomEntity loadRoomEntity();

        //聊天室的数据
        List<ChatingUser> loadRoomUsers();

        /**
         * 加载房间某个users的实体（remark，头像）等
         */
        ChatingUser loadRel(String userTag);

        /**
         * 获取历史消息
         */
        void loadHistory(long roomId, long msgId);

        /**
         * 获取新消息
         */
        void loadNewMsgs();

        /**
         * 重新获取最后一条msg之前n条消息列表
         */
        void reconcileRecentMsgs();

        /**
         * 缓存AI消息
         */
        void cacheNewAiMsg(ChatingMsg msg);

        /**
         * 补全用户信息
         */
        void fullMsgUser(ChatingMsg msg);

        /**
         * 发送一条消息
         */
        void send(ChatingMsgContent content, int type);

        /**
         * 创建消息实体对象
         * 评价
         * 通知对方在线状态
         */
        void inform(long roomId, int type, int contentType, String content);

        /**
         * 后台更新本地数据库未读状态为已读
         */
        void updateReadState();

        /**
         * 获取消息的已读用户列表
         */
        void getMsgsReadIdByMsgIds(List<String> msgIds, int room);

        /**
         * 追加消息的已读用户
         */
        void appendMsgsReadUserByMsgIds(long msgIds[], String uids);

        /**
         * 从本地查找消息
         */
        void getLastMsgidsByChatid(String msgIds, long roomId);
    }

    /**
     * Bound to this contract's Presenter through Contarct.View. Both append overloads, for a list
     * and for a single item, match ChatingAdapter's two append methods.
     */
    interface View extends Contarct.View<Presenter>  {

        //获取当前Context
        Context getCurContext();

        //顯示狀態
        void showStatus(String status);

        //输入状态显示
        void showInput(ChatServiceStatusBean serviceStatus);

        //顯示TITLE
        void showTitle(ChatRoomEntity chatRoomEntity);

        //历史消息
        void appendHistory(List<ChatingMsgItem> data);

        //刷新结束
        void onRefreshFinish();

        //拿到第一条消息
        void showTop();

        //对账最近消息
        void reconcileMessages(List<ChatingMsgItem> data);

        //消息展示
        void showMsgItems(List<ChatingMsgItem> data);

        //更新msg
        void updateMsg(long roomId, long msgid);

        //設置聊天內容
        void append(List<ChatingMsgItem> data);

        //更新Item
        void updateItem(ChatingMsgItem data);

        //增加服务评分
        void appendServiceScore(String userTag, String nickname, int serviceScore);

        //设置用户tag
        void bindUserTag(String tag);

        //追加消息已读用户
        void appendMsgReadId(List<String> msgIds, String readId);

        //设置聊天室类型
        void bindRoomType(int type);

        //滚动至底部
        void scrollToLastMsg();

        //设置列表触摸监听
        void setRVTouchListener(android.view.View.OnClickListener clickLister);

        //发送消息
        void append(ChatingMsgItem item);

        //消息重发
        void bindTryAgain(OnTryAgainSendCallback data);

        //更新AI消息
        void updateAiMsg(ChatingMsgItem chatingMsgItem);

        //AI暂停按钮显不显示
        void updateAiStatus(int delState);

        //更新消息已读用户
        void updateMsgReadId(List<MsgsReadData> datas);
    }

    /**
     * Besides the dispose operations, it exposes room state read by the UI: room type, relation
     * type, users, the room entity and per-user lookups through getRel.
     */
    interface Presenter extends Contarct.Presenter {

        //设置可以显不显示AI
        boolean getShowAiButton();

        //AI暂停
        void disposeAiStop();

        //设置列表触摸监听
        void setRVTouchListener(android.view.View.OnClickListener clickLister);

        //聊天内容
        void setData(boolean notAllow, String tipTitle);

        //获取聊天室类型
        int chatingRoomType();

        //获取聊天关系类型
        String getChatRelationType();

        //获取用户关系实体
        ChatingUser getRel(String userTag);

        //获取房间用户列表
        List<ChatingUser> users();

        //消息记录
        void disposeLoadHistory(long room, long msgid);

        //通知对方在线状态
        void disposeInform(long room, int type, int contentType, String content);

        //发消息
        void disposeSendNewMsg(ChatingMsgContent content, int type);

        //对账最近的消息
        void disposeReconcileRecentMsgs();

        //判断是否是黑名单
        void getBlackoutRelated(long room);

        //滚动至底部
        void scrollToLastMsg();

        //获取房间数据
        ChatRoomEntity chatingRoomEntity();

        /**
         * Takes the Activity directly instead of reading it from View.getCurContext.
         */
        void disposeIntoQuestion(Activity mViewContext);
    }

    interface ServiceScoreListener {
        /**
         * Its parameters have the same types and order as View.appendServiceScore: user tag,
         * nickname, score.
         */
        void serviceScore(String target_user_tag, String nickname, int score);
    }

    interface AiMessageListener {
        /**
         * Delivers raw ChatMsgEntity objects rather than ChatingMsgItem, with a separate call when
         * a message ends.
         */
        void aiMessage(ChatMsgEntity entity);
        void aiMessageEnd(ChatMsgEntity entity);
    }
}
