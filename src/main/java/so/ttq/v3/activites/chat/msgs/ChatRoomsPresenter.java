/*
 * Connects the view and the model. The constructor makes itself the view's presenter and registers
 * one handler per model callback tag; each handler unpacks the data array in the order the model
 * fills it and calls the view. Every resume reloads local rooms, and that handler shows the list
 * and then starts a refresh, so local data appears before the article and the remote sync. The
 * dispose* methods and loadMore just forward to the model.
 */
package so.ttq.v3.activites.chat.msgs;

import java.util.Iterator;
import java.util.List;

import so.ttq.Config;
import so.ttq.framework.fragment.CommunitySharePreferencesWapper;
import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.chat.ChatRoomType;
import so.ttq.v3.app.mvp.MvpPresenter;
import so.ttq.v3.app.mvp.callback.CallbackAdapter;
import so.ttq.v3.database.chat.ChatRoomEntity;

public class ChatRoomsPresenter extends MvpPresenter implements ChatRoomsContarct.Presenter
{
    private final ChatRoomsContarct.View mView;
    private final ChatRoomsContarct.Moled mMoled;

    public ChatRoomsPresenter(ChatRoomsContarct.View view, ChatRoomsContarct.Moled moled)
    {
        this.mView = view;
        this.mMoled = moled;
        // The view gets its presenter before any model callback is registered.
        this.mView.setPresenter(this);
        this.mMoled.registerCallback(ChatRoomsContarct.Moled.CALLBACK_REFRESH, new CallbackAdapter()
        {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data)
            {
                // Refresh data holds only the article; onRefreshFinish then stops the spinner
                // started in onRefresh.
                ArticleEntity row = (ArticleEntity) data[0];
                mView.showArticleItem(row);
                mView.onRefreshFinish();
            }
        });

        this.mMoled.registerCallback(ChatRoomsContarct.Moled.CALLBACK_LOAD_ROOM, new CallbackAdapter()
        {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data)
            {
                ChatRoomItem row = (ChatRoomItem) data[0];
                // System-type rooms update the dedicated slot at the top, and all other rooms
                // update their row in the list.
                if (row.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM)
                {
                    mView.showSystemItem(row);
                }
                else
                {
                    mView.showItem(row);
                }
            }
        });

        this.mMoled.registerCallback(ChatRoomsContarct.Moled.CALLBACK_LOAD_LOCAL_ROOMS, new CallbackAdapter()
        {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data)
            {
                ChatRoomItem row = (ChatRoomItem) data[0];
                ArticleEntity rarticle = (ArticleEntity) data[1];
                List unReadList = (List) data[2];
                List readList = (List) data[3];

                // Adds up getFlag over read-list entries that are ChatRoomEntity and stores the
                // total for the current member; flags 1, 0 and 2 give 3. Entries of other types
                // add nothing, and an exception is only printed, so the list is still shown.
                if(readList != null)//聊天数
                {
                    try
                    {
                        CommunitySharePreferencesWapper mComPreferences = CommunitySharePreferencesWapper.get(Config.User.memberID());
                        int comment_p2p_msg = 0;
                        for (int i = 0; i < readList.size(); i++)
                        {
                            if (readList.get(i) instanceof ChatRoomEntity)
                            {
                                comment_p2p_msg += ((ChatRoomEntity) readList.get(i)).getFlag();
                            }
                        }
                        mComPreferences.update(CommunitySharePreferencesWapper.KEY_COMMENT_P2P_MSG, comment_p2p_msg);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                // The list is shown first, and a refresh follows right after it to pull newer
                // data.
                mView.showItems(row, rarticle, unReadList, readList);

                /*加载系统消息之后尽可能的拉取数据*/
                disposeRefresh();
            }
        });

        this.mMoled.registerCallback(ChatRoomsContarct.Moled.CALLBACK_ARTCLE_COMMENTS, new CallbackAdapter()
        {
            @Override
            public void onSucceed(int code, String hintMessage, Object[] data)
            {
                super.onSucceed(code, hintMessage, data);

                ArticleEntity row = (ArticleEntity) data[0];
                mView.showArticleItem(row);
            }
        });
    }

    public void onResume()
    {
        super.onResume();
        // Local rooms are reread each time the screen resumes, which in turn starts a refresh.
        disposeLoadLocalRooms();
    }

    public void disposeRefresh()
    {
        mMoled.refresh();
    }

    @Override
    public void disposeLoadRoom(long roomId)
    {
        mMoled.loadChatRoomByRoomId(roomId);
    }

    public void disposeLoadLocalRooms()
    {
        mMoled.loadLocalRooms();
    }

    @Override
    public void disposeLoadArtcleComments()
    {
        mMoled.loadArtcleComments();
    }

    @Override
    public void loadMore()
    {
        mMoled.loadMore();
    }

    public void destroy()
    {
        super.destroy();
        // The model is destroyed along with the presenter.
        mMoled.destroy();
    }

    private ChatRoomItem deleteSystemRoom(List<ChatRoomItem> itemList)
    {
        for (Iterator<ChatRoomItem> intor = itemList.iterator(); intor.hasNext();)
        {
            ChatRoomItem item = intor.next();
            if (item.roomEntity().getType() == ChatRoomType.TYPE_SYSTEM)
            {
                intor.remove();
                return item;
            }
        }
        return null;
    }
}
