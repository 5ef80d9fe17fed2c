/*
 * Handles push broadcasts whose extras carry an int "action". Action 10001 brings a byte payload
 * that is parsed into a PushTaskEntry and processed on a ThreadUtil worker. Action 10002 brings a
 * client id that is stored through Config.App. On the worker, a chat task (taskType 1) that
 * reports isWhole() first has its content fetched over the network. The entry may then pop a
 * notification, be saved and open a dialog activity, in that order, each step gated by its own
 * flag.
 */
package so.ttq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;
import cn.pelnovia.talnelor.t.tools.utils.ThreadUtil;

import org.json.JSONException;

import so.ttq.Config;
import so.ttq.domain.bean.push.PushChatTaskBean;
import so.ttq.domain.entry.PushTaskEntry;
import so.ttq.factory.DialogActivityFactory;
import so.ttq.factory.NotificationFactory;
import so.ttq.factory.PushTaskAnalysisFactory;
import so.ttq.factory.PushTaskSaveFactory;
import so.ttq.protocol.iprivate.get.GetPushProtocol;

/**
 * 已弃用
 */
@Deprecated
public class PushReceiver extends BroadcastReceiver {
    public static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // getInt yields 0 when "action" is absent, which matches neither case, so such a broadcast
        // is ignored.
        int action = bundle.getInt("action");
        LogManager.d(TAG, "有消息，action=" + action);

        switch (action) {
            // message payload
            case 10001:
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    LogManager.d(TAG, data);
                    PushTaskEntry entry;
                    try {
                        entry = PushTaskAnalysisFactory.optionParse(data);
                        disposePushEntry(context, entry);
                    } catch (JSONException e) {
                        // A payload that fails to parse is logged and dropped; it is not retried.
                        LogManager.w(TAG, "解析失败，放弃这次推送，失败原因=>" + e.getMessage());
                    } catch (NullPointerException e) {
                        LogManager.w(TAG, "解析失败，放弃这次推送，失败原因=>" + e.getMessage());
                    }
                }
                break;
            // client id
            case 10002:
                // getString returns null when "clientid" is absent, and that value is stored as
                // is.
                String cid = bundle.getString("clientid");
                Config.App.setPushClientId(cid);
                LogManager.d(TAG, "" + cid);
                break;
        }
    }

    /**
     * 开启线程处理可能需要耗时的操作
     *
     * @param context
     * @param entry
     */
    private void disposePushEntry(final Context context, final PushTaskEntry entry) {
        // onReceive runs on the main thread, and fillChatTask below does a blocking network
        // submit, so all entry handling is moved to a worker.
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // task type 1: chat
                if (entry.taskType == 1) {
                    if (entry.isWhole()) {
                        // The cast requires that entries with taskType 1 are PushChatTaskBean
                        // instances; anything else throws ClassCastException on the worker.
                        fillChatTask(context, (PushChatTaskBean) entry);
                    }
                }
                // The three flags are checked independently, so one entry can trigger any
                // combination, and all of them run after the chat content has been filled in.
                if (entry.isPopNotification()) {
                    NotificationFactory.performPopNotification(context, entry);
                }
                if (entry.isSave()) {
                    PushTaskSaveFactory.performSave(context, entry);
                }

                if (entry.isPopDialogActivity()) {
                    DialogActivityFactory.performPopDialogActivity(context, entry);
                }
            }
        });
    }

    /**
     * 联网识别节点
     *
     * @param context
     * @param entry
     */
    private void fillChatTask(Context context, PushChatTaskBean entry) {
        GetPushProtocol protocol = GetPushProtocol.getChatContent(context, entry.nodeId);
        // submit blocks until the request completes; if it fails or returns empty content,
        // entry.content keeps its earlier value.
        if (protocol.submit()) {
            String content = protocol.getData();
            if (!TextUtils.isEmpty(content)) {
                entry.content = content;
            }
        }
    }
}
