/*
 * Defines the three roles of the chat room list screen. The model loads data in the background and
 * reports it through callbacks registered under the tag constants below. The presenter exposes
 * dispose* entry points that the view calls. The view exposes show* methods that the presenter
 * calls with the results.
 */
package so.ttq.v3.activites.chat.msgs;

import java.util.List;

import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.app.mvp.Contarct;

public interface ChatRoomsContarct
{
    interface Moled extends Contarct.Moled
    {
        /**
         * Each tag is the model interface's canonical name plus a distinct suffix, so the four
         * tags never collide; the model looks callbacks up by these strings, and the presenter
         * registers under the same ones.
         */
        String CALLBACK_REFRESH = Moled.class.getCanonicalName() + ".Callback:Refresh";
        String CALLBACK_LOAD_LOCAL_ROOMS = Moled.class.getCanonicalName() + ".Callback:LoadLocalRooms";
        String CALLBACK_LOAD_ROOM = Moled.class.getCanonicalName() + ".Callback:LoadRoom";
        String CALLBACK_ARTCLE_COMMENTS = Moled.class.getCanonicalName() + ".Callback:ArtcleComments";

        void loadChatRoomByRoomId(long roomId);

        void loadLocalRooms();
        void loadArtcleComments();
        void loadMore();
        void refresh();
    }

    interface Presenter extends Contarct.Presenter
    {
        void disposeRefresh();
        void disposeLoadRoom(long roomId);
        void disposeLoadLocalRooms();
        void disposeLoadArtcleComments();
        void loadMore();
    }

    interface View extends Contarct.View<Presenter>
    {
        /**
         * The argument order matches the data array filled in loadLocalRooms: system room, article
         * entry, unread list, read list.
         */
        void showItems(ChatRoomItem systemRoom, ArticleEntity article, List unReadList, List readList);
        void showArticleItem(ArticleEntity item);
        void showSystemItem(ChatRoomItem item);
        void showItem(ChatRoomItem item);
        void showArticleCount();
        void onRefreshFinish();
    }
}
