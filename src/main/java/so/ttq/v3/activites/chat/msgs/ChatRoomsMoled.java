/*
 * Model that runs each load on a background thread through doBackground. Each task is bound to the
 * callback found by its tag, sets result 1 and fills a data array whose order the presenter's
 * handlers rely on. Rooms are filtered by the type ids passed to the constructor. The article
 * entry is fetched through a protocol request, and any exception falls back to an empty entity.
 */
package so.ttq.v3.activites.chat.msgs;

import java.util.Iterator;
import java.util.List;

import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.articles.ReadArticleReplyListProtocol;
import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.activites.chat.reader.ChatReaderSync;
import so.ttq.v3.app.mvp.MvpCallback;
import so.ttq.v3.app.mvp.MvpMoled;
import so.ttq.v3.app.mvp.MvpTask;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.parser.GsonSupport;
import so.ttq.v3.protocol.AppDataParcel;

public class ChatRoomsMoled extends MvpMoled implements ChatRoomsContarct.Moled
{
    public final LocalChatApi mApi;
    /**
     * These are the constructor varargs; if the array is empty, isType never matches, so
     * single-room loads return nothing.
     */
    public int[] mRoomTypes;

    public ChatRoomsMoled(int... types)
    {
        this.mRoomTypes = types;
        // This is the same api tag the fragment uses to observe room changes.
        mApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
    }

    public void loadChatRoomByRoomId(final long roomId)
    {
        MvpCallback cb = findCallbackByTag(CALLBACK_LOAD_ROOM);
        doBackground(new MvpTask(cb)
        {
            @Override
            protected void onWork(CallbackTask t)
            {
                ChatRoom room = mApi.loadChatRoomById(roomId);
                // A missing room, or one whose type is not in mRoomTypes, returns before
                // setResult, so no room is handed back.
                if (room == null) return;
                if (!isType(room)) return;
                t.setResult(1);
                t.setData(new Object[]{room});
            }
        });
    }

    private boolean isType(ChatRoom room)
    {
        // Linear scan: with types {1, 3}, a room of type 3 matches on the second element.
        for (int i = 0; i < mRoomTypes.length; i++)
        {
            if (room.roomEntity().getType() == mRoomTypes[i])
                return true;
        }
        return false;
    }

    @Override
    public void loadMore()
    {

    }

    @Override
    public void loadLocalRooms()
    {
        final MvpCallback cb = findCallbackByTag(CALLBACK_LOAD_LOCAL_ROOMS);
        doBackground( new MvpTask(cb)
        {
            @Override
            protected void onWork(CallbackTask t)
            {
                ChatRoomLoader.ReturnArgs args = ChatRoomLoader.load(mApi, mRoomTypes);
                ArticleEntity article = getArticle();
                // The read list is searched before the unread list, and only the first system room
                // found is removed, so it appears once in its own slot instead of inside the
                // lists.
                ChatRoomItem systemRoom = deleteSystemRoom(args.readSet);
                if (systemRoom == null)
                {
                    systemRoom = deleteSystemRoom(args.unReadSet);
                }

                if (systemRoom == null)
                {
                    /*没有系统对话默认提供*/
                    systemRoom = new ChatRoom();
                }

                t.setResult(1);
                // The presenter reads indices 0 to 3 in exactly this order.
                t.setData(new Object[]{systemRoom, article, args.unReadSet, args.readSet});
            }
        });
    }

    private ChatRoomItem deleteSystemRoom(List roomItemes)
    {
        // The loop removes through the iterator and so edits the caller's list in place; removing
        // through the list during iteration would throw ConcurrentModificationException.
        for (Iterator itor = roomItemes.iterator(); itor.hasNext();)
        {
            ChatRoomItem item = (ChatRoomItem) itor.next();
            if (item.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM)
            {
                itor.remove();
                return item;
            }
        }
        return null;
    }

    ArticleEntity getArticle()
    {
        try
        {
            // The request is built with 0L, and the data array's JSON object from the response is
            // parsed into an ArticleEntity.
            ReadArticleReplyListProtocol rarp = new ReadArticleReplyListProtocol(0L);
            AppDataParcel pcl = (AppDataParcel) rarp.submit();
            return GsonSupport.IMPL.parseJson(
                    pcl.getDataArrayFastJSONObject().toString(), ArticleEntity.class);
        }
        catch(Exception e)
        {
            // Any failure in the request, cast or parsing ends here, so the caller gets an empty
            // entity instead of an exception.
            return ArticleEntity.newInstanceEmpty();
        }
    }

    @Override
    public void loadArtcleComments()
    {
        final MvpCallback cb = findCallbackByTag(CALLBACK_ARTCLE_COMMENTS);
        doBackground(new MvpTask(cb)
        {
            @Override
            protected void onWork(CallbackTask t)
            {
                ArticleEntity remindedRow = getArticle();
                t.setResult(1);
                t.setData(new Object[]{remindedRow});
            }
        });
    }

    @Override
    public void refresh()
    {
        final MvpCallback cb = findCallbackByTag(CALLBACK_REFRESH);
        doBackground(new MvpTask(cb)
        {
            @Override
            protected void onWork(CallbackTask t)
            {
                ArticleEntity article = getArticle();
                // The room sync is only started here; only the article goes into the data array,
                // and no sync results come back through this callback.
                ChatReaderSync.asyncPerformGetRoomsMsgsByTypes();/*更新聊天室*/
                t.setResult(1);
                t.setData(new Object[]{article});
            }
        });
    }
}
