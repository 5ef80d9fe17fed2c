/*
 * Handles chat pushes and returns false for other codes. 6004 stores the push once per request id,
 * syncs the chat room's messages and notifies per room. 6020 and 6040 raise the notice unread
 * count. 6005 may mark a stored message deleted and then runs the same path as 6020. 6004 does its
 * database work inside ThreadKit.execute and then posts to the shared main-looper Handler for
 * events, sync calls and the notification. Room notifications use the room id as both request code
 * and notification id, so each room keeps one notification that newer pushes replace.
 */
package so.ttq.v3.push.module;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belbefen.core.kits.ThreadKit;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.push.PushInfo;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.tools.MessageVibrationHelper;
import so.ttq.v4.ui.account.ChatNoticeActivity;
import so.ttq.v4.ui.chatPersonal.PersonalChatActivity;
import so.ttqv2.repository.db.DBConstant;
import so.ttqv2.repository.db.dao.NotifyDao;
import so.ttqv2.repository.entity.NotifyEntity;
import so.ttqv2.ui.im.ChatActivity;

public class ChatingModule implements PushModule {

    /**
     * Bound to the main looper, so blocks posted from the ThreadKit task in dispose6004 run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public boolean dispose(Context context, PushInfo entity) {
        int moduleCode = entity.moduleCode();
        switch (moduleCode) {
            case 6004: {
                return dispose6004(context, entity);
            }
            case 6020:
            case 6040: {
                return dispose6020(context, entity);
            }
            case 6005: {
                dispose6005(context, entity);
                // dispose6005 returns nothing, so the 6020 handling runs even when dispose6005
                // stops early. With the notification flag set, one push can show two
                // notifications: one under the room id and one under the time-based id.
                return dispose6020(context, entity);
            }
            default:
                return false;
        }
    }


    private void dispose6005(Context context, PushInfo entity) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson parses data as a
        // Data6005 and not as a generic map.
        Extra<Data6005> extra = GsonSupport.IMPL.parseJson(entity.moduleJson(), new TypeToken<Extra<Data6005>>() {
        }.getType());
        // Only add_status 16 touches the local store. The message is marked deleted unless its
        // stored delete state is already 0x10 or higher, in which case the method returns before
        // any notification.
        if (extra.data.add_status == 16) {
            LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
            long delState = api.loadMsgDelStateByMsgId(extra.data.im_chat_id, extra.data.id);
            Log.e("TAG", "dispose6005 delState: " + delState + " id: " + extra.data.id);
            if (delState >= 0x10) {
                return;
            }
            api.updateMsgToDelByMsgId(extra.data.im_chat_id, extra.data.id);
        }
        if (!entity.notification()) {
            return;
        }
        // The room id serves as both the request code and the notification id, so a later push for
        // the same room replaces this notification.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, (int) extra.data.im_chat_id,
                new Intent[]{
                        Intent.makeRestartActivityTask(
                                new ComponentName(context, BottomNavigationMainActivity.class)),
                        ChatingAty.createIntent(context, extra.data.im_chat_id)},
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x1) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName());
        NotificationKits.show(context, notification, (int) extra.data.im_chat_id);
    }

    /**
     * Returns true at once while the real work runs later, so the caller sees the push as handled
     * even if the insert below fails.
     */
    private boolean dispose6004(Context context, PushInfo entity) {
        Extra<Data6004> extra = GsonSupport.IMPL.parseJson(entity.moduleJson(), new TypeToken<Extra<Data6004>>() {
        }.getType());
        ThreadKit.execute(() -> {
            // For chat types 1 and 3, the request id acts as a deduplication key: only the first
            // push with that id bumps the matching counter and stores the raw payload. A repeated
            // push skips both steps but still goes on to the event, sync and notification.
            if (extra.data.chat_type == 1) {
                NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
                NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
                if (notifyEntity == null) {
                    CommunitySharePreferencesWapper
                            .get(Config.User.memberID())
                            .append(CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG);
                    long result = dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson()));
                    // An insert result of -1 ends the task, so no event, sync or notification
                    // follows.
                    if (result == -1) return;
                }
            } else if (extra.data.chat_type == 3) {
                NotifyDao dao = DBConstant.INSTANCE.getNotifyDao();
                NotifyEntity notifyEntity = dao.queryNotifyByRequestId(entity.requestId());
                if (notifyEntity == null) {
                    CommunitySharePreferencesWapper
                            .get(Config.User.memberID())
                            .append(CommunitySharePreferencesWapper.KEY_COMMENT_CONSULT_MSG);
                    long result = dao.insertNotify(new NotifyEntity(entity.moduleCode(), entity.requestId(), entity.moduleJson()));
                    if (result == -1) return;
                }
            }

            // Everything in this block runs on the main thread through the main-looper handler.
            handler.post(() -> {
                EventBus.getDefault().post(new MessageEvent<Object>(MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD, extra.data.im_chat_id));
                // Type 3 rooms skip the local message sync entirely.
                if (extra.data.chat_type != 3) {
                    LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
                    long chatRoomLastMsgId = api.loadChatRoomLastMsgIdNotZore(extra.data.im_chat_id);
                    // A last message id that is not positive means the room has no cached
                    // messages: type 2 refreshes rooms of that type, and other types fetch rooms
                    // and messages by type.
                    if (chatRoomLastMsgId <= 0) {
                        if (extra.data.chat_type == 2) {
                            ChatReaderSync.asyncPerformGetRooms(new int[]{extra.data.chat_type});
                        } else {
                            //拉取未在本地的会话
                            ChatReaderSync.asyncPerformGetRoomsMsgsByTypes();
                        }
                    } else {
                        // The push is already covered locally when its id is not newer. For
                        // example, local last id 120 with pushed id 118 returns here and also
                        // skips the notification, while pushed id 125 fetches messages after 120.
                        if (chatRoomLastMsgId >= extra.data.id) return;
                        //有本地缓存
                        ChatReaderSync.asyncPerformGetRoomsMsgsByRoomId(extra.data.im_chat_id, chatRoomLastMsgId);
                    }
                }

                if (!entity.notification()) {
                    return;
                }
                // The tap target depends on chat_type: 3 opens ChatActivity for the room, 4 opens
                // the notice screen, and any other type opens the personal chat screen, each above
                // a restarted main screen.
                PendingIntent pendingIntent = extra.data.chat_type == 3 ?
                        PendingIntent.getActivities(context, (int) extra.data.im_chat_id, new Intent[]{
                                Intent.makeRestartActivityTask(
                                        new ComponentName(context, BottomNavigationMainActivity.class)),
                                ChatActivity.Companion.createIntent(context, extra.data.im_chat_id)
                        },
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                        PendingIntent.FLAG_IMMUTABLE :
                                        PendingIntent.FLAG_UPDATE_CURRENT) :
                        extra.data.chat_type == 4 ? PendingIntent.getActivities(context, (int) extra.data.im_chat_id, new Intent[]{
                                Intent.makeRestartActivityTask(
                                        new ComponentName(context, BottomNavigationMainActivity.class)),
                                ChatNoticeActivity.createIntent(context)
                        },
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                        PendingIntent.FLAG_IMMUTABLE :
                                        PendingIntent.FLAG_UPDATE_CURRENT) :
                                PendingIntent.getActivities(context, (int) extra.data.im_chat_id, new Intent[]{
                                        Intent.makeRestartActivityTask(
                                                new ComponentName(context, BottomNavigationMainActivity.class)),
                                        PersonalChatActivity.intoChatAct(context, extra.data.im_chat_id)
                                },
                                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                                PendingIntent.FLAG_IMMUTABLE :
                                                PendingIntent.FLAG_UPDATE_CURRENT);
                Notification notification = NotificationKits.buildNotification(
                        context,
                        (entity.settings() & 0x1) == 0,
                        TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                        entity.hintInfo().content(),
                        pendingIntent,
                        entity.channelId(),
                        entity.channelName());
                // Raises the priority and replaces whatever defaults value buildNotification left;
                // vibration is then triggered separately through MessageVibrationHelper.
                notification.priority = Notification.PRIORITY_HIGH;
                notification.defaults = -3;
                NotificationKits.show(context, notification, (int) extra.data.im_chat_id);
                MessageVibrationHelper.vibrateForNotification(context);
            });
        });
        return true;
    }

    /**
     * Bumps the notice unread count and posts a notice event with no payload before the
     * notification check, so pushes without the notification flag still update the count.
     */
    private boolean dispose6020(Context context, PushInfo entity) {
        ChatMessageHelper.addNoticeUnreadMessageNum();
        EventBus.getDefault().post(new MessageEvent<Object>(MessageType.MESSAGE_TYPE_CHAT_NOTICE_ADD));
        if (!entity.notification()) {
            return true;
        }
        // Every notice push shares request code 0, while the notification id is the current
        // second, so notices that arrive in different seconds stack.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{
                        Intent.makeRestartActivityTask(
                                new ComponentName(context, BottomNavigationMainActivity.class)),
                        ChatNoticeActivity.createIntent(context)
                },
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_IMMUTABLE :
                        PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationKits.buildNotification(
                context,
                (entity.settings() & 0x1) == 0,
                TextUtils.isEmpty(entity.hintInfo().title()) ? context.getString(R.string.ttq_app_name) : entity.hintInfo().title(),
                entity.hintInfo().content(),
                pendingIntent,
                entity.channelId(),
                entity.channelName());
        NotificationKits.show(context, notification, (int) (System.currentTimeMillis() / 1000));
        return true;
    }


    public static class Data6005 {
        //im_chat_id 所在聊天室
        public long im_chat_id;
        public long id;
        public int add_status;
        public int chat_type;
    }

    /**
     * This is the Gson target for 6004: id is compared against the room's last local message id,
     * and chat_type picks the counter, the sync path and the tap target.
     */
    public static class Data6004 {
        public long im_chat_id;
        public long id;
        public int chat_type;
    }

    /**
     * This wrapper matches the module JSON of chat pushes, and its data object is parsed into the
     * type given by the TypeToken.
     */
    public static class Extra<DATA> {
        public DATA data;
        int changeType;
        int itemType;
        int isWhole;
    }
}
