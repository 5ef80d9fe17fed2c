/*
 * Receives callbacks from the push SDK and acts on them: a new client id is sent to the server
 * with SavePushIdProtocol, and each pass-through message is parsed into PushInfo, filtered by
 * receiver and handed to a PushModule. saveCid lets other code route a cid through the same path
 * by starting this service with a special action. The remaining SDK callbacks only log or do
 * nothing.
 */
package so.ttq.v3.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.pelnovia.talnelor.android.libs.util.L;

import com.belbefen.core.kits.ThreadKit;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import so.ttq.AppAgentX;
import so.ttq.Config;
import so.ttq.utils.LogUtils;
import so.ttq.v3.protocol.AppDataParcel;
import so.ttq.v3.protocol.Protocol;
import so.ttq.v3.push.module.DefaultPushModule;
import so.ttq.v3.push.module.PushModule;

public class PushDisposeService extends GTIntentService {

    final static String TAG = "PushService";
    final static String ACTION_SAVE_CID = "so.ttq.v3.push.Action.SaveCid";
    /**
     * Extra key built from the class's canonical name followed by "Data:Cid".
     */
    final static String DATA_CID = PushDisposeService.class.getCanonicalName() + "Data:Cid";

    private PushModule mPushModule;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so that onReceiveMessageData can hand messages to it.
        mPushModule = new DefaultPushModule();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handles intents sent by saveCid; every intent, matching or not, still goes on to the SDK
        // base class.
        if (intent != null && ACTION_SAVE_CID.equals(intent.getAction())) {
            internalBindCid(intent.getStringExtra(DATA_CID));
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        L.d(TAG, "Pid=" + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        L.d(TAG, "ClientId=" + cid);
        internalBindCid(cid);
    }

    private void internalBindCid(final String cid) {
        ThreadKit.execute(() -> {
            try {
                // Skips the request when this cid equals PushSys.cacheCID or Config.App.status()
                // is not STATUS_HAS_USER, so the same cid is not sent twice.
                if (TextUtils.equals(cid, PushSys.cacheCID) || Config.App.status() != Config.App.STATUS_HAS_USER) {
                    return;
                }
                SavePushIdProtocol protocol = new SavePushIdProtocol(cid);
                // submit blocks until the server answers; a failure throws ProtocolException,
                // caught below, and the cache is left unchanged.
                AppDataParcel dataParcel = protocol.submit();
                if (dataParcel.isSucceed()) {
                    // The cache is updated before bindCid, so bindCid then sees an equal cid and
                    // starts no service.
                    PushSys.cacheCID = cid;
                    PushSys.bindCid(cid);
                }
            } catch (Protocol.ProtocolException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        try {
            byte[] payload = gtTransmitMessage.getPayload();
            // Decoded with the platform default charset, which on Android is UTF-8.
            String source = new String(payload);
            LogUtils.d("onReceiveMessageData: 推送日志 --- " + source);
            PushInfoParser pip = new PushInfoParser();
            PushInfo pushInfo = pip.parse(source);
            // A receiver id of 0 goes to any user; any other id must equal the current member id.
            // For example id 0 or the own id passes on, while another id returns here and the
            // message is dropped.
            if (pushInfo.receiveMemberId() != Config.User.memberID() && pushInfo.receiveMemberId() != 0) {
                L.d(TAG, "消息被忽视->Source=" + source);
                return;
            }
            // dispose reports whether the module handled the message; both outcomes only log.
            if (mPushModule.dispose(context, pushInfo)) {
                L.d(TAG, "消息被处理了->Source=" + source);
            } else {
                L.d(TAG, "消息未处理->Source=" + source);
            }
        } catch (Exception e) {
            // Any failure from decoding through dispose is logged together with the raw payload
            // and the message is dropped.
            e.printStackTrace();
            L.e(TAG, e.getMessage() + e.getLocalizedMessage());

            L.e(TAG, "[出现异常，消息被忽略->Source=" + new String(gtTransmitMessage.getPayload()) + "]--Error->" + e.getMessage() + "|" + e.getLocalizedMessage());
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean onlineState) {
        L.d(TAG, "onlineState=" + onlineState);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    /**
     * 保存个推cid
     *
     * @param cid 个推 cid
     */
    public static void saveCid(String cid) {
        // Goes through the service's onStartCommand so this cid takes the same checks as one
        // delivered by the SDK.
        Intent intent = new Intent(AppAgentX.getApplication(), PushDisposeService.class);
        intent.setAction(ACTION_SAVE_CID);
        intent.putExtra(DATA_CID, cid);
        AppAgentX.getApplication().startService(intent);
    }

}
