/*
 * Routes chat MQTT traffic for the app through one process-wide instance that owns a single
 * MqttHelper at a time. connect builds a helper, registers this object for messages and status
 * changes, and on each SUCCESS status subscribes to the member's message topic. onSubMessage sorts
 * incoming payloads by topic. New and withdrawn chat messages go to the local database on a thread
 * pool, and raise a notification for service identities; AI output and service-score requests go
 * to listeners stored by the subscribe methods; any other topic is passed on as a read receipt.
 * Topic names depend on the identity, which is re-read from member config on every call, and
 * pubNotification needs the context stored by connect.
 */
package so.ttq.v4.mqtt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.pelnovia.talnelor.java.libs.tools.Transformtor;

import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.utils.TOnlyMarkUtil;
import so.ttq.v3.activites.chat.chating.ChatingContarct;
import so.ttq.v3.activites.chat.chating.ChatingSystemAty;
import so.ttq.v3.activites.chat.reader.ChatMsgDataSourcesParser;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.chat.reader.ChatTransformtorFactory;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatMsgEntity;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.identity.IdentityHelper;
import so.ttq.v3.push.module.NotificationKits;
import so.ttq.v4.tools.ThreadPoolManager;

/**
 * 功能描述: Mqtt 接收消息工具<br>
 */
public class AppMqttTools implements OnMqttMsgListener, OnMqttStatusChangeListener {
    public static final String TAG="AppMqttTools";

    /**
     * Private so that getInstance is the one way to obtain the object.
     */
    private AppMqttTools() {
    }

    /**
     * The JVM initialises this holder on the first getInstance call, which gives lazy, thread-safe
     * creation of the single instance without explicit locking.
     */
    private static class AppMqttToolsHelper {
        static final AppMqttTools INSTANCE = new AppMqttTools();
    }

    public static AppMqttTools getInstance() {
        return AppMqttToolsHelper.INSTANCE;
    }

    //mqtt辅助类
    private MqttHelper mqttHelper;
    /**
     * Replaced on every subscribeAiMsgTopic call with a helper present, so onSubMessage recognises
     * only the most recently subscribed AI topic.
     */
    private String aiMsgTopic = "";
    private String serviceScoreTopic = "";
    private ChatingContarct.AiMessageListener aiMessageListener;
    private ChatingContarct.ServiceScoreListener serviceScoreListener;
    /**
     * Set by connect and cleared by disconnect; the subscription-failure callbacks test it before
     * reconnecting, and pubNotification uses it unchecked.
     */
    private Context context;

    /**
     * initMqtt must run first, because initEvent returns early while mqttHelper is still null.
     */
    private void init() {
        initMqtt();
        initEvent();
    }

    private void initMqtt() {
        // Member id, a literal, the device mark and the current millis are joined, e.g. member 42,
        // mark abc and time 1000 give "42_mqttx_abc1000", so each connect presents a fresh client
        // id to the broker.
        String mClientId = Config.User.memberID() + "_mqttx_" + TOnlyMarkUtil.load(context) + System.currentTimeMillis();
        Log.e("TAG", "createMqttHelper: " + mClientId);
        MqttOptions options = new MqttOptions(MqttConstant.MQTT_SERVICE_URL, mClientId,
                "ttqim", MqttConstant.MQTT_SERVICE_PASS);
        mqttHelper = new MqttHelper(context, options);
    }

    private void initEvent() {
        if (mqttHelper == null) {
            return;
        }
        mqttHelper.addOnMsgListener(this);
        mqttHelper.addOnStatusChangeListener(this);
    }

    public void connect(Context cxt) {
        this.context = cxt;
        // Every call builds a new helper and registers this object on it again. An earlier helper
        // is disconnected before its reference is overwritten.
        if (mqttHelper != null) {
            mqttHelper.disConnect();
        }
        this.init();
        if (mqttHelper != null) {
            mqttHelper.connect();
        }
    }

    /**
     * The read listener is stored before connecting so that the SUCCESS callback from the new
     * helper can reach it.
     */
    public void connect(Context cxt, OnMsgReadListener onMsgReadListener) {
        setOnMsgReadListener(onMsgReadListener);
        connect(cxt);
    }

    /**
     * Context and listener are cleared before the helper is dropped, so a pending subscription
     * failure finds context null and does not reconnect; the reason is logged only if a helper
     * existed.
     */
    public void disconnect(String reasons) {
        context = null;
        onMsgReadListener = null;
        if (mqttHelper != null) {
            mqttHelper.disConnect();
            mqttHelper = null;
            Log.e(TAG, "mqtt断开连接: " + reasons);
        }
    }

    /**
     * False before the first connect and after disconnect, because mqttHelper is null then.
     */
    public boolean isConnect() {
        return mqttHelper != null && mqttHelper.isConnected();
    }

    /**
     * May return null before connect or after disconnect.
     */
    public MqttHelper getMqttHelper() {
        return mqttHelper;
    }

    private OnMsgReadListener onMsgReadListener;

    /**
     * A listener registered after the connection is already up gets onConnected at once; otherwise
     * it waits for the SUCCESS status in onChange.
     */
    public void setOnMsgReadListener(OnMsgReadListener onMsgReadListener) {
        this.onMsgReadListener = onMsgReadListener;
        if (isConnect() && onMsgReadListener != null) {
            onMsgReadListener.onConnected();
        }
    }

    /**
     * Published at QoS 1 and not retained; when not connected the receipt is dropped without any
     * signal to the caller.
     */
    public void sendMsgRead(ChatRoomEntity entity, byte[] msgDatas) {
        if (isConnect()) {
            mqttHelper.pubMessage(getPubMsgReadTopic(entity), msgDatas, 1, false);
        }
    }

    @Override
    public void onSubMessage(String topic, byte[] message) {
        // Decoded with the platform default charset, which on Android is UTF-8.
        String str = new String(message);
        logLongE(TAG,"收到消息: " + str);
        // Topics are checked in fixed order: the message topic, then the current AI topic, then
        // the score topic, and everything else falls through to the read-receipt branch.
        if (TextUtils.equals(getMsgSubTopic(), topic)) {
            try {
                JSONObject object=new JSONObject(str);
                // A missing "type" or "data" throws JSONException, which is caught below, so that
                // message is logged and dropped.
                String type = object.getString("type");
                if (TextUtils.equals("new_message", type)) {
                    mqttSaveNewMsg(object.getJSONObject("data"));
                } else if (TextUtils.equals("withdraw_message", type)) {
                    mqttWithdrawMsg(object.getJSONObject("data"));
                }
                // Runs after either handler for every type on this topic, including
                // withdraw_message and unrecognised types, as long as "data" is an object.
                if (isService()) {
                    pubNotification(object.getJSONObject("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(aiMsgTopic, topic)) {
            try {
                JSONObject object=new JSONObject(str);
                String type = object.getString("type");
                if (TextUtils.equals("ai_message", type)) {
                    mqttHandleAiMsg(object.getJSONObject("data"));
                } else if (TextUtils.equals("ai_message_end", type)) {
                    mqttHandleAiMsgEnd(object.getJSONObject("data"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(serviceScoreTopic, topic)) {
            try {
                JSONObject object=new JSONObject(str);
                String type = object.getString("type");
                if ("chat_comment".equals(type)) {
                    // These fields sit at the top level of the payload, not under "data" as on the
                    // other topics.
                    String chatId = object.getString("chat_id");
                    String serviceId = object.getString("service_id");
                    int needRating = object.getInt("need_rating");
                    if (serviceScoreListener != null) {
                        serviceScoreListener.serviceScore(chatId, serviceId, needRating);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Read-receipt topics subscribed in subscribeMsgReadTopic arrive here, and the raw
            // text is forwarded unparsed.
            if (onMsgReadListener != null) {
                onMsgReadListener.onSubMsgRead(str);
            }
        }
    }

    /**
     * Splits long text into chunks of 2001 minus the tag length; with tag "AppMqttTools" (12
     * chars) the chunk is 1989, so a 5000-char message logs 1989, 1989 and then the last 1022
     * characters.
     */
    public static void logLongE(String tag, String msg) {
        int LENGTH=2001-tag.length();
        if(msg.length()>LENGTH){
            while (msg.length()>LENGTH){
                Log.e(tag, msg.substring(0,LENGTH));
                msg=msg.substring(LENGTH);
            }
        }
        Log.e(tag, msg);

    }

    /**
     * Every publish the helper reports back is echoed as text to the read listener, whichever
     * topic it went to.
     */
    @Override
    public void onPubMessage(byte[] message) {
        Log.e(TAG, "成功发送消息: " + new String(message));
        if (onMsgReadListener != null) {
            onMsgReadListener.onPubMsgRead(new String(message));
        }
    }

    @Override
    public void onChange(MqttStatus status, Throwable e) {
        // Each successful (re)connect resubscribes the message topic; read-receipt, AI and score
        // topics are not restored here.
        if (status == MqttStatus.SUCCESS) {
            Log.e(TAG, "连接成功");
            if (onMsgReadListener != null) {
                onMsgReadListener.onConnected();
            }
            subscribeMsgTopic();
        } else if (status == MqttStatus.LOST) {
            // A null cause is logged as an intentional disconnect.
            Log.e(TAG, "连接中断" + (e == null ? "主动断开" : e.getMessage()));
        } else {
            Log.e(TAG, "连接错误" + (e == null ? "未知异常" : e.getMessage()));
        }
    }

    /**
     * 订阅回复消息的topic
     */
    public void subscribeMsgReadTopic(ChatRoomEntity chatRoomEntity) {
        if (mqttHelper == null) {
            return;
        }
        // Any earlier subscription to the same topic is dropped first, so repeated calls for one
        // room do not stack subscriptions.
        unsubscribeTopic(getSubMsgReadTopic(chatRoomEntity));
        mqttHelper.subscribe(getSubMsgReadTopic(chatRoomEntity), 1, new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "订阅成功");
                if (onMsgReadListener != null) {
                    onMsgReadListener.onSubscribed();
                }
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "订阅失败" + (exception == null ? "未知异常" : exception.getMessage()));
            }
        });
        // For a service identity getPubMsgReadTopic returns the user's read topic for this room,
        // so a service also listens to receipts the user publishes.
        if (isService()) {
            unsubscribeTopic(getPubMsgReadTopic(chatRoomEntity));
            mqttHelper.subscribe(getPubMsgReadTopic(chatRoomEntity), 1, new OnSubTopicListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "订阅成功222");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                }
            });
        }
    }

    // 取消订阅已读回执
    public void unsubscribeMsgReadTopic(ChatRoomEntity chatRoomEntity) {
        if (mqttHelper == null) {
            return;
        }
        // The same topic is unsubscribed twice here, once through unsubscribeTopic and once with
        // the logging listener below.
        unsubscribeTopic(getSubMsgReadTopic(chatRoomEntity));
        mqttHelper.unsubscribe(getSubMsgReadTopic(chatRoomEntity), new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "取消订阅成功");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "取消订阅失败" + (exception == null ? "未知异常" : exception.getMessage()));
            }
        });
        if (isService()) {
            unsubscribeTopic(getPubMsgReadTopic(chatRoomEntity));
            mqttHelper.unsubscribe(getPubMsgReadTopic(chatRoomEntity), new OnSubTopicListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "取消订阅成功222");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "取消订阅失败222" + exception.getMessage());
                }
            });
        }
    }

    /**
     * 订阅接收消息的topic
     */
    public void subscribeMsgTopic() {
        if (mqttHelper == null) {
            return;
        }
        // Called from onChange on every SUCCESS; the prior unsubscribe keeps repeated reconnects
        // from piling up subscriptions.
        unsubscribeTopic(getMsgSubTopic());
        mqttHelper.subscribe(getMsgSubTopic(), 1, new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "订阅接收消息topic成功");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // On failure the helper is torn down and connect builds a new one, whose SUCCESS
                // status subscribes again; this repeats on each failure until disconnect clears
                // context.
                Log.e(TAG, "订阅接收消息topic失败" + (exception == null ? "未知异常" : exception.getMessage()));
                if (mqttHelper != null) {
                    mqttHelper.disConnect();
                }
                if (context != null) {
                    connect(context);
                }
            }
        });
    }


    /**
     * 订阅大模型的topic
     */
    public void subscribeAiMsgTopic(long chatId, int chatType, ChatingContarct.AiMessageListener aiMessageListener) {
        // The listener is stored even without a helper, but aiMsgTopic is left unchanged in that
        // case, so no AI messages are routed to it.
        this.aiMessageListener = aiMessageListener;
        if (mqttHelper == null) {
            return;
        }
        // Chat type 2 selects the server AI topic; every other type uses the regular AI topic for
        // the chat id.
        aiMsgTopic = getAimsgTopic(chatType, chatId);
        unsubscribeTopic(getAimsgTopic(chatType, chatId));
        mqttHelper.subscribe(aiMsgTopic, 1, new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "订阅接收Ai输出消息topic成功"+"  "+aiMsgTopic);

            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "订阅接收Ai输出消息topic失败" + (exception == null ? "未知异常" : exception.getMessage()));
                if (mqttHelper != null) {
                    mqttHelper.disConnect();
                }
                if (context != null) {
                    connect(context);
                }
            }
        });
    }

    public void subscribeServiceScoreTopic(long chatId, ChatingContarct.ServiceScoreListener serviceScoreListener) {
        if (mqttHelper == null) {
            return;
        }
        // Unlike the AI listener, this one is stored only when a helper exists.
        this.serviceScoreListener = serviceScoreListener;
        serviceScoreTopic = MqttConstant.getMqttChatServiceScore(chatId);
        unsubscribeTopic(MqttConstant.getMqttChatServiceScore(chatId));
        mqttHelper.subscribe(serviceScoreTopic, 1, new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "订阅接收服务评价输出消息topic成功"+"  "+serviceScoreTopic);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "订阅接收服务评价输出消息topic失败" + (exception == null ? "未知异常" : exception.getMessage()));
                if (mqttHelper != null) {
                    mqttHelper.disConnect();
                }
                if (context != null) {
                    connect(context);
                }
            }
        });
    }

    /**
     * 取消订阅接收消息topic
     */
    public void unsubscribeMsgTopic() {
        if (mqttHelper == null) {
            return;
        }
        // Only the message topic is removed; on failure the helper is rebuilt through init, which
        // registers listeners but does not call connect.
        mqttHelper.unsubscribe(getMsgSubTopic(), new OnSubTopicListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "取消订阅接收消息topic成功");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "取消订阅接收消息topic失败" + (exception == null ? "未知异常" : exception.getMessage()));
                if (mqttHelper != null) {
                    mqttHelper.disConnect();
                    init();
                }
            }
        });
    }

    /**
     * 取消订阅topic
     */
    private void unsubscribeTopic(String topic) {
        // Results are only logged, and nothing waits for the unsubscribe to finish before the
        // caller subscribes again.
        if (mqttHelper != null) {
            mqttHelper.unsubscribe(topic, new OnSubTopicListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.d(TAG, "onSuccess: 取消订阅成功: " + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "onSuccess: 取消订阅失败: " + topic, exception);
                }
            });
        }
    }

    /**
     * 获取用户接收消息的topic
     */
    private String getMsgSubTopic() {
        // Identity is read on each call, so the topic compared in onSubMessage follows the current
        // identity rather than the one used at subscribe time.
        if (isService()) {
            return MqttConstant.getMqttServiceTopic();
        } else {
            return MqttConstant.getMqttChatTopic(Config.User.memberID());
        }
    }

    /**
     * 获取Ai输出消息topic
     */
    private String getAimsgTopic(int chatType, long chatId) {
        if (chatType == 2) {
            return MqttConstant.getMqttChatAiServermsg(chatId);
        } else {
            return MqttConstant.getMqttChatAimsg(chatId);
        }
    }

    /**
     * 获取回复消息的topic
     */
    private String getSubMsgReadTopic(ChatRoomEntity entity) {
        // Example: a user in room 7 listens on getMqttUserReadTopic(7), while a service identity
        // listens on the shared MQTT_SERVICE_READ_TOPIC for every room.
        if (isService()) {
            return MqttConstant.MQTT_SERVICE_READ_TOPIC;
        } else {
            return MqttConstant.getMqttUserReadTopic(entity.getId());
        }
    }

    /**
     * 获取发送已读的topic
     */
    private String getPubMsgReadTopic(ChatRoomEntity entity) {
        // Mirrors getSubMsgReadTopic: a user in room 7 of type 2 publishes to
        // MQTT_SERVICE_READ_TOPIC, any other room type to MQTT_DOCTOR_READ_TOPIC, and a service
        // publishes to getMqttUserReadTopic(7).
        if (isService()) {
            // 医生或者管理者订阅 用户已读消息的topic
            return MqttConstant.getMqttUserReadTopic(entity.getId());
        } else {
            // 用户发送已读消息的topic
            if (entity.getType() == 2) {
                return MqttConstant.MQTT_SERVICE_READ_TOPIC;
            } else {
                return MqttConstant.MQTT_DOCTOR_READ_TOPIC;
            }
        }
    }

    //新消息保存到本地数据库
    public void mqttSaveNewMsg(JSONObject jsonData) {
        // The single message is wrapped in a one-element array because the save call takes a JSON
        // array string; the database write runs on the thread pool, off the calling thread.
        JSONArray array = new JSONArray();
        array.put(jsonData);
        Log.e(TAG, "mqttSaveNewMsg: " + array.toString());
        ThreadPoolManager.getInstance().executeRunnable(() -> {
            ChatReaderSync.saveMqttRoomNewMsgs((LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating"), array.toString());
        });
    }

    /**
     * Runs synchronously on the calling thread and needs aiMessageListener set by
     * subscribeAiMsgTopic first; the one-element array is parsed, transformed, and element 0 is
     * handed on.
     */
    public void mqttHandleAiMsg(JSONObject jsonData) {
        JSONArray array = new JSONArray();
        array.put(jsonData);
        ChatMsgDataSourcesParser parser = new ChatMsgDataSourcesParser();
        List msgs = (List) parser.parse(array);
        ChatMsgEntity chatMsgEntity = (ChatMsgEntity) Transformtor.Kit.transformList(msgs, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG).get(0);
        aiMessageListener.aiMessage(chatMsgEntity);
    }

    public void mqttHandleAiMsgEnd(JSONObject jsonData) {
        JSONArray array = new JSONArray();
        array.put(jsonData);
        ChatMsgDataSourcesParser parser = new ChatMsgDataSourcesParser();
        List msgs = (List) parser.parse(array);
        ChatMsgEntity chatMsgEntity = (ChatMsgEntity) Transformtor.Kit.transformList(msgs, ChatTransformtorFactory.SOURCE_TO_ENTITY_MSG).get(0);
        // The final AI chunk is marked with read state 1 before it reaches the listener.
        chatMsgEntity.setReadState(1);
        aiMessageListener.aiMessageEnd(chatMsgEntity);
    }

    //撤回的消息本地处理
    public void mqttWithdrawMsg(JSONObject jsonData) {
        // The withdrawn message is marked deleted by chat_id and id; missing keys throw inside the
        // task and are only logged there.
        Log.e(TAG, "mqttWithdrawMsg: " + jsonData.toString());
        ThreadPoolManager.getInstance().executeRunnable(() -> {
            try {
                ((LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating")).updateMsgToDelByMsgId(jsonData.getLong("chat_id"), jsonData.getLong("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 判断用户和医生
     */
    private boolean isService() {
        // Falls back to 0 when no identity is stored, and IdentityHelper decides what that value
        // means.
        int identityType = Config.User.createMemberHelper().get("identity", 0);
        return IdentityHelper.isService(identityType);
    }

    /**********************推送***************************/


    private void pubNotification(JSONObject jsonData) {
        // Starts from empty text and chat id 0; if chat_id is missing the method returns without
        // notifying, but if only content_type is missing, e.g. chat_id 15 present, the
        // notification is still shown with empty text.
        String text = "";
        long chatId = 0L;
        try {
            chatId = jsonData.getLong("chat_id");
            int content_type = jsonData.getInt("content_type");
            // Listed content types show a fixed string resource; any other type shows the raw
            // "content" field.
            if (content_type == 2) {
                text = context.getString(R.string.msg_01);
            } else if (content_type == 4) {
                text = context.getString(R.string.msg_02);
            } else if (content_type == 3) {
                text = context.getString(R.string.msg_03);
            } else if (content_type == 6) {
                text = context.getString(R.string.msg_04);
            } else if (content_type == 9) {
                text = context.getString(R.string.msg_06);
            } else if (content_type == 5) {
                text = context.getString(R.string.msg_05);
            } else {
                text = jsonData.getString("content");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (chatId == 0) {
            return;
        }
        //消息蓝心点击跳转事件
        PendingIntent pendingIntent = null;
        // The chat id cast to int is used as the request code and later as the notification id, so
        // each chat gets its own entry; ids outside the int range keep only their low 32 bits.
        pendingIntent = PendingIntent.getActivities(context, (int) chatId, new Intent[]{
                        Intent.makeRestartActivityTask(new ComponentName(context, BottomNavigationMainActivity.class)),
                        ChatingSystemAty.createIntent(context, chatId),
                },
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = NotificationKits.buildNotification(context, false,
                context.getString(R.string.ttq_app_name), text, pendingIntent);
        // High priority asks for heads-up display on versions that honour Notification.priority.
        notification.priority = Notification.PRIORITY_HIGH;
        // 默认声音和呼吸灯，不震动
        notification.defaults = Notification.DEFAULT_ALL & ~Notification.DEFAULT_VIBRATE;
        /**Notification.DEFAULT_LIGHTS：呼吸灯;
            Notification.DEFAULT_SOUND：默认系统声音;
            Notification.DEFAULT_VIBRATE：默认系统震动;
            Notification.DEFAULT_ALL：默认全部类型*/
        NotificationKits.show(context, notification, (int) chatId);

    }

    /**
     * Callbacks for connection and read-receipt events: onConnected comes from
     * setOnMsgReadListener or a SUCCESS status, onSubscribed after a read-receipt subscribe
     * succeeds, and the two text callbacks carry raw received or published payloads.
     */
    public interface OnMsgReadListener {

        void onConnected();

        // 订阅已读回执更新
        void onSubMsgRead(String msgDatas);

        // 发送已读回执更新
        void onPubMsgRead(String msgDatas);

        void onSubscribed();
    }
}
