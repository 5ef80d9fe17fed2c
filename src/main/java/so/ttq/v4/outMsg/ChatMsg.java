/*
 * Handles chat push messages: dispose routes codes 6004, 6005, 6020 and 6040 to handlers that read
 * the LocalChatApi registered under the chating tag. They then open a chat or notice screen above
 * a restarted main screen. Code 6005 runs its own handler and then the notice handler, so two
 * launches happen in sequence and the notice screen is started last. Other codes return false.
 */
package so.ttq.v4.outMsg;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingSystemAty;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.push.PushInfo;
import so.ttq.v3.push.module.ChatingModule;
import so.ttq.v3.push.module.PushModule;
import so.ttq.v4.tools.ChatMessageHelper;
import so.ttq.v4.ui.account.ChatNoticeActivity;
import so.ttq.v4.ui.chatPersonal.PersonalChatActivity;
import so.ttqv2.ui.im.ChatActivity;

public class ChatMsg implements PushModule {

    @Override
    public boolean dispose(Context into, PushInfo entity) {
        int moduleCode = entity.moduleCode();
        switch (moduleCode){
            case 6004:
                dispose6004(into, entity);
                return true;
            case 6005:
                dispose6005(into, entity);
                // Runs even when dispose6005 returns early, so the unread notice count still grows
                // and the notice screen still opens.
                dispose6020(into);
                return true;
            case 6020:
            case 6040:
                dispose6020(into);
                return true;
        }
        return false;
    }

    private void dispose6005(Context into, PushInfo entity) {
        // The TypeToken keeps the generic argument, so Gson can build the Data6005 payload inside
        // Extra.
        ChatingModule.Extra<ChatingModule.Data6005> data6005 = GsonSupport.IMPL.parseJson(entity.moduleJson(), new TypeToken<ChatingModule.Extra<ChatingModule.Data6005>>(){}.getType());

        // For add_status 16 the local message is checked first. A stored state below 16 marks it
        // deleted and goes on to open the chat, while a state of 16 or more stops here. Other
        // add_status values open the chat directly.
        if (data6005.data.add_status == 16) {
            LocalChatApi chatApi = Apis.get("so.ttq.v3.Apis.Tag:chating");
            long state = chatApi.loadMsgDelStateByMsgId(data6005.data.im_chat_id, data6005.data.id);
            Log.e("TAG","dispose6005 delState: "+state+" id: "+data6005.data.id);
            if (state<16){
                chatApi.updateMsgToDelByMsgId(data6005.data.im_chat_id, data6005.data.id);
            }else{
                return;
            }
        }

        into.startActivities(new Intent[]{
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)),
                ChatingAty.createIntent(into, data6005.data.im_chat_id)});

    }

    /**
     * 更新聊天会话列表
     * @param into
     * @param entity
     */
    private void dispose6004(Context into, PushInfo entity) {
        ChatingModule.Extra<ChatingModule.Data6004> data6004 = GsonSupport.IMPL.parseJson(entity.moduleJson(), new TypeToken<ChatingModule.Extra<ChatingModule.Data6004>>(){}.getType());

        LocalChatApi chatApi = Apis.get("so.ttq.v3.Apis.Tag:chating");
        // A result of zero or less starts a room sync. chat_type 2 requests only rooms of that
        // type, and every other type calls the by-types sync; the screen below opens either way.
        long time  = chatApi.loadChatRoomLastMsgIdNotZore(data6004.data.im_chat_id);
        if (time<=0){
            if (data6004.data.chat_type == 2) {
                ChatReaderSync.asyncPerformGetRooms(new int[]{data6004.data.chat_type});
            }else{
                ChatReaderSync.asyncPerformGetRoomsMsgsByTypes();
            }
        }
        // chat_type 3 opens ChatActivity, 4 the system chat screen, and any other value the
        // personal chat screen, each above the restarted main screen.
        if (data6004.data.chat_type == 3) {
            into.startActivities(new Intent[]{
                    Intent.makeRestartActivityTask(new ComponentName(into,
                            BottomNavigationMainActivity.class)),
                    ChatActivity.Companion.createIntent(into, data6004.data.im_chat_id)} );
        }else if (data6004.data.chat_type == 4){// 系统消息
            into.startActivities(new Intent[]{
                    Intent.makeRestartActivityTask(new ComponentName(into,
                            BottomNavigationMainActivity.class)),
                    ChatingSystemAty.createIntent(into, data6004.data.im_chat_id)} );
        }else {
            into.startActivities(new Intent[]{
                    Intent.makeRestartActivityTask(new ComponentName(into,
                            BottomNavigationMainActivity.class)),
                    PersonalChatActivity.intoChatAct(into, data6004.data.im_chat_id)});
        }

    }

    /**
     * 聊天通知消息
     * 跳转聊天通知界面
     * @param into
     */
    private void dispose6020(Context into ) {
        // The unread notice count is raised before the notice screen opens, for 6005, 6020 and
        // 6040 alike.
        ChatMessageHelper.addNoticeUnreadMessageNum();
        into.startActivities(new Intent[]{
                Intent.makeRestartActivityTask(new ComponentName(into,
                        BottomNavigationMainActivity.class)),
                ChatNoticeActivity.createIntent(into)});

    }
}
