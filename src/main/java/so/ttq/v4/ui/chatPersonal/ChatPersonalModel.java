/*
 * Supplies personal chat room data to the chat rooms presenter, limited to the room types given at
 * construction. Local room loads and single-room loads run through doBackground and report back
 * through callbacks found by tag. refresh, loadMore and the first-time sync call ChatReaderSync
 * instead of returning data directly.
 */
package so.ttq.v4.ui.chatPersonal;

import java.util.List;

import so.ttq.v3.activites.chat.msgs.ChatRoom;
import so.ttq.v3.activites.chat.msgs.ChatRoomsContarct;
import so.ttq.v3.activites.chat.msgs.ChatRoomsMoled;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v4.tools.ChatMessageHelper;

public class ChatPersonalModel extends ChatRoomsMoled {

    public ChatPersonalModel(int[] chatRoomTypes) {
        super();
        // The array must have at least one entry, because loadLocalRooms reads index 0 to pick
        // which rooms to load.
        mRoomTypes = chatRoomTypes;
    }
    @Override
    public void refresh() {
        ChatReaderSync.update(mRoomTypes);
    }

    @Override
    public void loadLocalRooms() {
        MvpCallback callback = findCallbackByTag(ChatRoomsContarct.Moled.CALLBACK_LOAD_LOCAL_ROOMS);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) {
                //--加载聊天室模型
                List<ChatRoomEntity> chatRoomEntities = mApi.loadChatRoomEntity(mRoomTypes[0]);
                // If no rooms are found, no result or data is set, so the task keeps its defaults.
                if (!chatRoomEntities.isEmpty()) {
                    task.setResult(1);
                    // The callback reads the rooms from the fourth slot, so the three leading
                    // nulls keep them at that position.
                    task.setData(new Object[]{null, null, null, chatRoomEntities});
                }
            }
        });

        // A last time of 0 starts a network sync right after the local load is queued, without
        // waiting for it to finish.
        if (ChatMessageHelper.getLastTime() == 0) {
            ChatReaderSync.asyncPersonChat(mRoomTypes);
        }
    }

    @Override
    public void loadChatRoomByRoomId(final long roomId) {
        MvpCallback callback = findCallbackByTag(ChatRoomsContarct.Moled.CALLBACK_LOAD_ROOM);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(MvpTask.CallbackTask task) {
                //--加载房间模型
                ChatRoom room = mApi.loadChatRoomById(roomId);
                // The result is marked 1 even when loadChatRoomById returns null.
                task.setResult(1);
                task.setData(new Object[]{room});
            }
        });
    }

    @Override
    public void loadMore() {
        ChatReaderSync.asyncPersonChat(mRoomTypes);
    }
}
