/*
 * Drives one chat screen. The constructor registers model callbacks that pass each result to the
 * view, and onOnce starts the model's initialize step. When the initialize result arrives, it
 * stores the room entity, sets the initialized flag, fills the view and, for rooms not of type 4,
 * connects MQTT for read receipts. For room types 2 and 3 it also subscribes to AI-stream and
 * service-score topics. Streamed AI chunks build up in cacheAiEntity until an end event saves the
 * message and publishes a read receipt. Reconcile calls from onResume and
 * disposeReconcileRecentMsgs are skipped until initialize has delivered.
 */
package so.ttq.v3.activites.chat.chating;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import so.ttq.App;
import so.ttq.Config;
import so.ttq.activites.WebActivityTest;
import so.ttq.v3.activites.edit.EditToolContarct;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v4.mqtt.AppMqttTools;
import so.ttq.v4.mqtt.MqttMsgData;
import so.ttqv2.viewmodel.ChatViewModel;

@SuppressWarnings("all")
public class ChatingPresenter extends MvpPresenter
        implements ChatingContarct.Presenter {

    private final ChatingContarct.Moled mMoled;
    private final ChatingContarct.View mView;
    private final EditToolContarct.Presenter mEditToolPresenter;
    private ChatRoomEntity roomEntity;
    /**
     * Set to true only in the initialize callback and never reset, so onResume and
     * disposeReconcileRecentMsgs skip reconcileRecentMsgs until the room entity is known.
     */
    private volatile boolean initialized;
    public boolean showAiButton;
    public String chatRelationType;
    private ChatingContarct.ServiceScoreListener serviceScoreListener = new ChatingContarct.ServiceScoreListener() {
        @Override
        public void serviceScore(String chatId, String serviceId, int needScore) {
            mView.appendServiceScore(chatId, serviceId, needScore);
        }
    };
    /**
     * Gets streamed AI output from the MQTT AI topic; chunks that share an id are merged into
     * cacheAiEntity, and the end event closes the stream.
     */
    private ChatingContarct.AiMessageListener aiMessageListener = new ChatingContarct.AiMessageListener() {
        @Override
        public void aiMessage(ChatMsgEntity entity) {
            if (mEditToolPresenter != null) {
                mEditToolPresenter.updateAiStatus(1);
            }
            mView.updateAiStatus(1);
            // A chunk with a new id replaces the cache; a chunk with the cached id appends its
            // non-empty thought and content. Example: chunk id 7 with content "Hel" is cached,
            // then chunk id 7 with "lo" makes the content "Hello", and a chunk with id 8 starts a
            // new cache.
            if (cacheAiEntity == null || cacheAiEntity.getId() != entity.getId()) {
                cacheAiEntity = entity;
            } else {
                if (!entity.getThought_content().isEmpty()) {
                    cacheAiEntity.setThought_content(cacheAiEntity.getThought_content() + entity.getThought_content());
                }
                if (!entity.getContent().isEmpty()) {
                    cacheAiEntity.setContent(cacheAiEntity.getContent() + entity.getContent());
                }
            }
            ChatingMsg msg = new ChatingMsg();
            // Status 1 marks the message as streaming; the view gets the whole accumulated text
            // each time, not just the new chunk.
            cacheAiEntity.setAiMessageStatus(1);
            msg.bindMsgEntity(cacheAiEntity);
            mMoled.fullMsgUser(msg);
            mView.updateAiMsg(msg);
        }

        @Override
        public void aiMessageEnd(ChatMsgEntity entity) {
            // Clearing the cache makes disposeAiStop do nothing afterwards and makes the next
            // chunk start a fresh message.
            cacheAiEntity = null;
            if (mEditToolPresenter != null) {
                mEditToolPresenter.updateAiStatus(2);
            }
            mView.updateAiStatus(2);
            ChatingMsg msg = new ChatingMsg();
            entity.setAiMessageStatus(2);
            msg.bindMsgEntity(entity);
            mMoled.fullMsgUser(msg);
            mView.updateAiMsg(msg);
            // Follow-up answers (is_follow_ask equal to 1) are only shown; other answers are saved
            // locally with read state 0 and cached in the model.
            if (entity.is_follow_ask != 1) {
                LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
                List<ChatMsgEntity> list = new ArrayList<>();
                entity.setReadState(0);
                list.add(entity);
                api.saveChatMsgs(list, false);
                mMoled.cacheNewAiMsg(msg);
            }
            // The read-state update runs on a ThreadUtil worker, off the calling thread.
            ThreadUtil.execute(() -> {
                mMoled.updateReadState();
            });

            // The read receipt for the finished AI message is published whether or not it was
            // saved.
            ArrayList<String> list = new ArrayList<>();
            list.add(String.valueOf(entity.getMsgId()));
            sendMqttMsg(list);
        }
    };
    private ChatMsgEntity cacheAiEntity;

    public ChatingPresenter(ChatingContarct.View view, ChatingContarct.Moled moled, final EditToolContarct.Presenter
            mEditToolPresenter) {
        this.mView = view;
        this.mMoled = moled;
        // The view gets this presenter before any model callback is registered.
        this.mView.setPresenter(this);
        this.mEditToolPresenter = mEditToolPresenter;
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_STATUS, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                super.onSucceed(code, hintMessage, data);
                // data[0] carries the service status; show_input equal to 0 also makes the edit
                // tool shown.
                ChatServiceStatusBean bean = (ChatServiceStatusBean) data[0];
                mView.showStatus(bean.top_notice);
                mView.showInput(bean);
                if (bean.show_input == 0 && mEditToolPresenter != null) {
                    mEditToolPresenter.showEditTool();
                }
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_INITALIZE, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                // Positional payload: 0 hint text (not used here), 1 user tag, 2 message list, 3
                // retry callback, 4 room type, 5 room entity, 6 messages whose latest ids to
                // fetch, 7 local id.
                String hintText = (String) data[0];
                String userTag = (String) data[1];
                List list = (List) data[2];
                OnTryAgainSendCallback onTryAgainSendCallback = (OnTryAgainSendCallback) data[3];
                int roomType = (int) data[4];
                roomEntity = (ChatRoomEntity) data[5];
                // Set before the view calls below, so reconcile requests made from now on are
                // honoured.
                initialized = true;

                mView.bindTryAgain(onTryAgainSendCallback);
                mView.bindUserTag(userTag);
                mView.bindRoomType(roomType);
                mView.showTitle(roomEntity);
                mView.showMsgItems(list);
                if (mEditToolPresenter != null) {
                    mEditToolPresenter.setRoomEntity(roomEntity);
                }
                //关联不创建 监听mqtt消息状态
                if ((roomEntity != null) && (roomEntity.getType() != 4)) {
                    createMqttHelper(list);
                }
                List<ChatingMsg> msgId = (List<ChatingMsg>) data[6];
                if (msgId != null && !msgId.isEmpty()) {
                    // Joins the message ids with commas; the list is non-empty, so there is always
                    // a trailing comma to drop. Example: ids 11 and 12 give "11,12,", which
                    // becomes "11,12".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ChatingMsg chatingMsgItem : msgId) {
                        stringBuilder.append(chatingMsgItem.msgEntity().getMsgId()).append(",");
                    }
                    stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
                    long localId = (long) data[7];
                    mMoled.getLastMsgidsByChatid(stringBuilder.toString(), localId);
                }
                // Runs on every successful initialize, including rooms without MQTT.
                mMoled.reconcileRecentMsgs();
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_LOAD_HISTORY, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                List list = (List) data[0];
                // A null or empty page means the top of the history is reached; otherwise the page
                // is prepended and its read receipts are handled with read users loaded.
                if (list == null || list.size() == 0) {
                    mView.showTop();
                    mView.onRefreshFinish();
                } else {
                    mView.appendHistory(list);
                    mView.onRefreshFinish();
                    disposeMsgRead(list, true);
                }
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_SEND, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                ChatingMsgItem item = (ChatingMsgItem) data[0];
                mView.append(item);
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_UPDATE_ITEM, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                ChatingMsgItem item = (ChatingMsgItem) data[0];
                mView.updateItem(item);
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_LOAD_NEW, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                List chatingMsgItemList = (List) data[0];
                mView.append(chatingMsgItemList);
                // isLoad is false here, so new messages only send missing receipts and do not
                // request reader ids.
                disposeMsgRead(chatingMsgItemList, false);
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_RECONCILE_RECENT, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                List list = (List) data[0];
                mView.reconcileMessages(list);
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_UPDATE_MSG, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                mView.updateMsg((Long) data[0], (Long) data[1]);
            }
        });
        moled.registerCallback(ChatingContarct.Moled.CALLBACK_GET_MSGS_READIDS, new CallbackAdapter() {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data) {
                mView.updateMsgReadId((List) data[0]);
            }
        });
    }

    @Override
    protected void onOnce() {
        super.onOnce();
        // Initialization runs once per presenter; its results come back through the
        // CALLBACK_INITALIZE callback.
        mMoled.initalize();
    }

    @Override
    public void onResume() {
        super.onResume();
        // New messages are loaded on every resume, including the first; reconcile waits for
        // initialize.
        mMoled.loadNewMsgs();
        if (initialized) mMoled.reconcileRecentMsgs();
    }

    @Override
    public void disposeLoadHistory(long localId, long lastMsgId) {
        mMoled.loadHistory(localId, lastMsgId);
    }

    @Override
    public void disposeReconcileRecentMsgs() {
        if (initialized) mMoled.reconcileRecentMsgs();
    }

    @Override
    public void disposeSendNewMsg(ChatingMsgContent content, int type) {
        mMoled.send(content, type);
    }

    @Override
    public int chatingRoomType() {
        // Reads the type from the model's room entity, not from the roomEntity field filled by
        // initialize.
        return mMoled.loadRoomEntity().getType();
    }

    @Override
    public List<ChatingUser> users() {
        return mMoled.loadRoomUsers();
    }

    @Override
    public ChatingUser getRel(String userTag) {
        return mMoled.loadRel(userTag);
    }

    @Override
    public void disposeIntoQuestion(Activity mContext) {
        // Opens the web page at the btn_url of the model's current service status.
        WebActivityTest.into(mContext, mMoled.getserviceStatus().btn_url);
    }

    @Override
    public void setRVTouchListener(View.OnClickListener onTouchListener) {
        mView.setRVTouchListener(onTouchListener);
    }

    @Override
    public void scrollToLastMsg() {
        mView.scrollToLastMsg();
    }

    @Override
    public ChatRoomEntity chatingRoomEntity() {
        return roomEntity;
    }

    @Override
    public void getBlackoutRelated(long member_id) {
        mMoled.getBlackoutRelated(member_id);
    }

    @Override
    public void disposeInform(long roomId, int member_id, int info_type, String info_text) {
        mMoled.inform(roomId, member_id, info_type, info_text);
    }

    @Override
    public void disposeAiStop() {
        // Only acts while an AI stream is cached; im_msg_id is parsed from the cached message's
        // quote-text JSON. When the stop call returns, the edit tool is set to status 2, whatever
        // the Boolean result.
        if (cacheAiEntity != null) {
            long longValue = JSONObject.parseObject(cacheAiEntity.getQuoteText()).getLong("im_msg_id");
            ChatViewModel.INSTANCE.disposeAiStop(cacheAiEntity.getRoomId(), cacheAiEntity.getChat_type(), longValue,
                    new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            if (mEditToolPresenter != null) {
                                mEditToolPresenter.updateAiStatus(2);
                            }
                            return null;
                        }
                    });
        }
    }

    @Override
    public void setData(boolean showAiButton, String chatRelationType) {
        this.showAiButton = showAiButton;
        this.chatRelationType = chatRelationType;
    }

    @Override
    public boolean getShowAiButton() {
        return showAiButton;
    }

    @Override
    public String getChatRelationType() {
        return chatRelationType;
    }

    public void createMqttHelper(final List<ChatingMsgItem> items) {
        // Drops any existing connection before building the read listener, so each call starts
        // from a new connection.
        AppMqttTools.getInstance().disconnect("Chating create mqtt helper");
        final AppMqttTools.OnMsgReadListener readListener = new AppMqttTools.OnMsgReadListener() {
            @Override
            public void onConnected() {
                // Each connect reconciles recent messages, then subscribes to the topics that the
                // room type needs.
                mMoled.reconcileRecentMsgs();
                // 只有私信才需要订阅消息已读topic
                if ((roomEntity.getType() == 2) || (roomEntity.getType() == 3)) {
                    AppMqttTools.getInstance().subscribeMsgReadTopic(chatingRoomEntity());
                }
                // Private-chat types 2 and 3 also get the AI-stream and service-score topics, each
                // tied to this room id.
                if ((roomEntity.getType() == 2) || (roomEntity.getType() == 3)) {
                    //AI订阅mqtt
                    AppMqttTools.getInstance().subscribeAiMsgTopic(chatingRoomEntity().getId(), roomEntity.getType(), aiMessageListener);
                    AppMqttTools.getInstance().subscribeServiceScoreTopic(chatingRoomEntity().getId(), serviceScoreListener);
                }

            }

            @Override
            public void onSubscribed() {
                // Once subscribed, the items passed in at creation get their read receipts
                // handled, with reader ids loaded.
                disposeMsgRead(items, true);
            }

            @Override
            public void onSubMsgRead(final String jsonStr) {
                disposeSubMqttReadMsg(jsonStr);
            }

            @Override
            public void onPubMsgRead(String jsonStr) {
                disposePubMqttReadMsg(jsonStr);
            }
        };
        // Service identities set the listener on the shared connection and connect with the
        // application context only if not already connected; other users connect with the view's
        // context and this listener.
        if (isService()) {
            AppMqttTools.getInstance().setOnMsgReadListener(readListener);
            if (!AppMqttTools.getInstance().isConnect()) {
                AppMqttTools.getInstance().connect(App.getInstance().getApplicationContext());
            }
        } else {
            AppMqttTools.getInstance().connect(mView.getCurContext(), readListener);
        }
    }

    @Override
    public void destroy() {
        // The model is destroyed first; the read topic is unsubscribed for types 2 and 3, and only
        // non-service users disconnect MQTT.
        super.destroy();
        mMoled.destroy();
        if ((roomEntity != null) && ((roomEntity.getType() == 2) || (roomEntity.getType() == 3))) { //私信类型
            //取消消息监听订阅
            AppMqttTools.getInstance().unsubscribeMsgReadTopic(chatingRoomEntity());
        }
        if (!isService()) {//m端销毁mqtt
            AppMqttTools.getInstance().disconnect("Chating presenter destroy");
        }
    }

    /*------------------------------------------------mqtt------------------------------------------------*/

    /**
     * 发送消息已读mqtt
     */
    private void sendMqttMsg(List<String> msgIds) {
        // Builds a "read_msg" payload for this room: the given message ids, the current member as
        // the only user, and is_doctor 0. It is sent as Gson JSON encoded with the platform
        // default charset.
        MqttMsgData data = new MqttMsgData();
        data.setMethod("read_msg");
        data.setImChatID(String.valueOf(roomEntity.getId()));
        data.setMsg_id(msgIds);
        data.setUser_id(Arrays.asList(String.valueOf(Config.User.memberID())));
        data.setIs_doctor(0);
        AppMqttTools.getInstance().sendMsgRead(chatingRoomEntity(), GsonSupport.IMPL.toJson(data).getBytes());
    }

    /**
     * 处理订阅mqtt已读
     */
    private void disposeSubMqttReadMsg(String jsonStr) {
        MqttMsgData data = GsonSupport.IMPL.parseJson(jsonStr, MqttMsgData.class);
        // Only the first user id is used; receipts from other members are converted to longs and
        // applied to both the model and the view, while the current member's own receipts are only
        // logged. Long.parseLong throws on a non-numeric id.
        if (!TextUtils.equals(String.valueOf(Config.User.memberID()), data.getUser_id().get(0))) {
            long[] msgArrays = new long[data.getMsg_id().size()];
            for (int i = 0; i < data.getMsg_id().size(); i++) {
                msgArrays[i] = Long.parseLong(data.getMsg_id().get(i));
            }
            mMoled.appendMsgsReadUserByMsgIds(msgArrays, data.getUser_id().get(0));
            mView.appendMsgReadId(data.getMsg_id(), data.getUser_id().get(0));
        } else {
            Log.e("disposeSubMqttReadMsg", "客服身份自己发送，过滤掉");
        }
    }

    /**
     * 处理发布mqtt已读
     */
    private void disposePubMqttReadMsg(String jsonStr) {
        // Receipts this client published go into the model only, with no member check and no view
        // update.
        MqttMsgData data = GsonSupport.IMPL.parseJson(jsonStr, MqttMsgData.class);
        long[] msgArrays = new long[data.getMsg_id().size()];
        for (int i = 0; i < data.getMsg_id().size(); i++) {
            msgArrays[i] = Long.parseLong(data.getMsg_id().get(i));
        }
        mMoled.appendMsgsReadUserByMsgIds(msgArrays, data.getUser_id().get(0));
    }

    /**
     * 处理订阅消息 发布消息已读
     * isLoad：是否需要加载已读人
     */
    private void disposeMsgRead(List<ChatingMsgItem> items, boolean isLoad) {
        // Does nothing for a null or empty list; items with an empty readId are skipped.
        if (items == null || items.isEmpty())
            return;
        List<String> needSendIds = new ArrayList<>();
        List<String> needLoadIds = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String readId = items.get(i).msgEntity().getReadId();
            String readCount = items.get(i).msgEntity().getReadCount();
            if (!TextUtils.isEmpty(readId)) {
                // Duplicate reader ids are removed before counting. Example: readId "5,9,5",
                // readCount "3", member 4 gives readers {5,9}. Since 4 is missing, the id is
                // queued to send, and since 2 is less than 3 it is queued to load.
                LinkedHashSet<String> set = new LinkedHashSet<>(Arrays.asList(readId.split(",")));
                List<String> list = new ArrayList<>(set);
                if (!list.contains(String.valueOf(Config.User.memberID()))) {
                    needSendIds.add(String.valueOf(items.get(i).msgEntity().getMsgId()));
                }
                if (!TextUtils.isEmpty(readCount)) {
                    if (list.size() < Integer.parseInt(readCount)) {
                        needLoadIds.add(String.valueOf(items.get(i).msgEntity().getMsgId()));
                    }
                }
            }
        }
        if (!needSendIds.isEmpty()) {
            sendMqttMsg(needSendIds);
        }
        // Reader ids are fetched only when isLoad is true; missing receipts are sent either way.
        if (!needLoadIds.isEmpty() && isLoad) {
            mMoled.getMsgsReadIdByMsgIds(needLoadIds, roomEntity.getType());
        }

    }

    /**
     * 判断是否是客服身份
     */
    private boolean isService() {
        // Reads the stored identity code, defaulting to 0, and lets IdentityHelper decide whether
        // it is a service identity.
        int identity = Config.User.createMemberHelper().get("identity", 0);
        if (IdentityHelper.isService(identity)) {
            return true;
        }
        return false;
    }
    /*------------------------------------------------mqtt------------------------------------------------*/
}
