/*
 * Runs the chat room list's data work as background tasks and reports each result to the callback
 * the presenter registered under the matching tag. The room types given at construction filter
 * both the full local load and single-room reloads, and their first entry picks which sync refresh
 * starts. Setting a flag posts to the server first and writes the new flag to the local room store
 * only when the server reports success.
 */
package so.ttq.v3.activites.chat.msgs2;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import so.ttq.v3.activites.chat.msgs.ChatRoom;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomLoader;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.protocol.AppDataParcel;

public class ChatRoomsMoled2 extends MvpMoled implements ChatRoomsContarct2.Moled {

    private final int[] mRoomTypes;
    private final LocalChatApi mApi;

    /**
     * At least one type is required, since refresh reads index 0.
     */
    public ChatRoomsMoled2(int... roomTypes) {
        mRoomTypes = roomTypes;
        mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");

    }

    @Override
    public void loadLocalRoom(final long roomId) {
        // The callback is looked up by tag on each call, so the presenter must have registered it
        // before this runs.
        MvpCallback callback = findCallbackByTag(CALLBACK_LOAD_ROOM);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                Log.e("TAG", "onWork: loadLocalRoom11111");
                final ChatRoom room = mApi.loadChatRoomById(roomId);
                // A missing room, a room with no last message, or a room whose type is not in
                // mRoomTypes each return without setting a result or data, so no room is handed to
                // the view.
                if (room == null) {
                    return;
                }

                if (room.lastMsg() == null) {
                    return;
                }

                if (!isType(room)) {
                    return;
                }

                // Result 1 and a one-element data array are what the presenter's success handler
                // reads as data[0].
                task.setResult(1);
                task.setData(new Object[]{room});
            }
        });
    }

    @Override
    public void loadLocalRooms() {
        MvpCallback callback = findCallbackByTag(CALLBACK_LOAD_LOCAL);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                Log.e("TAG", "onWork: loadLocalRooms");

                // ChatRoomLoader returns the rooms of the configured types already split into
                // unread and read sets, passed on as one object.
                ChatRoomLoader.ReturnArgs args = ChatRoomLoader.load(mApi, mRoomTypes);
                task.setResult(1);
                task.setData(new Object[]{args});
            }
        });
    }

    @Override
    public void setFlag(final ChatRoomItem item, final long imChatID, final int type) {
        MvpCallback callback = findCallbackByTag(CALLBACK_SET_FLAG);

        doBackground(new MvpTask(callback) {

            @Override
            protected void onWork(CallbackTask task) throws Exception {
                Log.e("TAG", "onWork: setFlag");
                // The request is submitted on this background thread; an exception from submit
                // leaves this method and goes to the task.
                PostSetFlagProtocol protocol = new PostSetFlagProtocol(imChatID, type);
                AppDataParcel dataParcel = (AppDataParcel) protocol.submit();
                task.setAppDataParcel(dataParcel);
                // Data is set before the success check, so the callback receives the item and the
                // new type whether or not the server accepted it.
                task.setData(new Object[]{item, type});

                if (dataParcel.isSucceed()) {

                    ChatRoomEntity roomEntity = item.roomEntity();
                    // The item's own entity is changed in place, so the item handed back to the
                    // view already shows the new flag; it is then saved as a one-element list.
                    roomEntity.setFlag(type);
                    ArrayList<ChatRoomEntity> roomEntities = new ArrayList<>();
                    roomEntities.add(roomEntity);
                    mApi.saveChatRooms(roomEntities);
                }
            }
        });
    }

    @Override
    public void refresh() {
        MvpCallback callback = findCallbackByTag(CALLBACK_REFRESH);
        doBackground(new MvpTask(callback) {
            @Override
            protected void onWork(CallbackTask task) {
                Log.e("TAG", "onWork: refresh "+mRoomTypes[0]);
                // Local rooms are loaded here only to choose the sync call for the default branch.
                List<ChatRoom> chatRoomSet=mApi.loadChatRoomsByTypes(mRoomTypes);
                // For {3} the type-less message sync starts; for {2} rooms are fetched for the
                // given types; for any other first type, such as {1}, the types-based message sync
                // runs when local rooms exist, otherwise the type-less one.
                if (mRoomTypes[0] == 3) {
                    ChatReaderSync.asyncPerformGetRoomsMsgsByTypes();

                } else if(mRoomTypes[0]==2){
                    ChatReaderSync.asyncPerformGetRooms(mRoomTypes);
                }else {
                    if (chatRoomSet!=null&& chatRoomSet.size()>0){
                        ChatReaderSync.asyncPerformGetRoomsMsgsByTypes2(mRoomTypes);
                    }else{
                        ChatReaderSync.asyncPerformGetRoomsMsgsByTypes();
                    }

                }
                // The result is set as soon as the sync call returns, which lets the presenter
                // stop the spinner.
                task.setResult(1);
            }
        });
    }

    /**
     * Checks whether the room's entity type is one of the configured types; an empty array gives
     * false.
     */
    private boolean isType(ChatRoom room) {

        for (int i = 0; i < mRoomTypes.length; i++) {
            int roomType = mRoomTypes[i];
            if (roomType == room.roomEntity().getType()) {
                return true;
            }
        }
        return false;
    }
}
