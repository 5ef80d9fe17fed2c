/*
 * Declares the presenter, view and model roles of the chat-room list screen, each extending the
 * matching base type in Contarct. The model exposes four operations, each paired with a callback
 * key.
 */
package so.ttq.v3.activites.chat.msgs2;

import java.util.List;

import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.app.mvp.Contarct;

public interface ChatRoomsContarct2 {
    interface Presenter extends Contarct.Presenter {
        void disposeRefresh();

        void disposeLoadLocalRooms();

        void disposeLoadLocalRoom(long roomId);

        void disposeSetFlag(ChatRoomItem item);
    }

    interface View extends Contarct.View<Presenter> {
        /**
         * Unread and read rooms arrive as two separate raw lists.
         */
        void showItems(List unReadItems, List readItems);

        void showItem(ChatRoomItem item);


        void onRefreshFinish();
    }

    interface Moled extends Contarct.Moled {
        /**
         * Each key is the model interface's canonical name plus a suffix; the load-local key's
         * suffix reads RefreshLocal.
         */
        String CALLBACK_REFRESH = Moled.class.getCanonicalName() + ".Callback:Refresh";
        String CALLBACK_LOAD_LOCAL = Moled.class.getCanonicalName() + ".Callback:RefreshLocal";
        String CALLBACK_LOAD_ROOM = Moled.class.getCanonicalName() + ".Callback:LoadRoom";
        String CALLBACK_SET_FLAG = Moled.class.getCanonicalName() + ".Callback:SetFlag";

        void refresh();

        void loadLocalRooms();

        void loadLocalRoom(long roomId);

        /**
         * Unlike disposeSetFlag, which takes only the item, this also takes aid and the flag
         * value.
         */
        void setFlag(ChatRoomItem item, long aid, int flag);
    }
}
