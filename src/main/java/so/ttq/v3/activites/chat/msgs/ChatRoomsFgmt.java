/*
 * Shows the chat room list in a RecyclerView with pull-to-refresh and passes user and data-change
 * events to the presenter, which answers through the show* methods. Two listeners feed it: a
 * content observer on the rooms URI, active between onStart and onStop, and a shared-preference
 * listener for article replies, active between onResume and onPause. Views and the adapter are
 * built in onViewCreated and attached in onActivityCreated, which runs afterwards. A full list
 * refresh locks vertical scrolling, swaps the adapter data and unlocks it again after 100 ms.
 */
package so.ttq.v3.activites.chat.msgs;

import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.articles.ArticleMutuallyListActivity;
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.chating.ChatingSystemAty;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v3.push.module.ArticleModule;

public class ChatRoomsFgmt extends MvpFragment<ChatRoomsContarct.Presenter> implements ChatRoomsContarct.View, SwipeRefreshLayout.OnRefreshListener
{
    static final String TAG = ChatRoomsFgmt.class.getCanonicalName() + ".TAG";
    static final String DATA_TYPES = ChatRoomsFgmt.class.getCanonicalName() + ".Data:Types";
    static final String DATA_TITLE = ChatRoomsFgmt.class.getCanonicalName() + ".Data:Title";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ChatRoomsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private ImageHelper mImageHelper;
    private HoldScroolLinearLayoutManager mHoldScroolLinearLayoutManager;
    /** 恢复列表滚动 */
    private Runnable mUpdateRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // This undoes the lock set in showItems; it is posted with a delay through the refresh
            // layout, and onDestroy removes any pending post.
            mHoldScroolLinearLayoutManager.setCanScrollVertically(true);
        }
    };
    @Override
    public void onStart()
    {
        super.onStart();
        // Registering here and unregistering in onStop means room changes are only observed while
        // the fragment is started.
        registerRoomObserver();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        unregisterRoomObserver();
    }

    public void registerRoomObserver()
    {
        // Both register and unregister pass the same observer instance, which is what lets
        // unregister detach the one that was added.
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        api.registerContentObserver(ChatUriContarct.ROOMS, true, mRoomMsgContentObserver);
    }

    public void unregisterRoomObserver()
    {
        LocalChatApi api = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        api.unregisterContentObserver(mRoomMsgContentObserver);
    }

    /** Room 消息回调 */
    private ContentObserver mRoomMsgContentObserver = new ContentObserver(AppAgentX.createMainHandler())
    {
        @Override
        public void onChange(boolean selfChange, Uri uri)
        {
            super.onChange(selfChange, uri);
            Log.d(ChatRoomsFgmt.TAG, "uri=" + uri);
            // Only match code 2007 is acted on; every other URI under ROOMS is logged and ignored.
            int matchCode = ChatUriContarct.matchCode(uri);
            if (2007==matchCode)
            {
                try
                {
                    // The third path segment (index 2) is read as the room id, so segments a/b/42
                    // give roomId 42; a missing segment or non-numeric text throws and is only
                    // logged, so no reload happens.
                    String roomIdSegment = uri.getPathSegments().get(2);
                    long roomId = Long.parseLong(roomIdSegment);
                    L.d(ChatRoomsFgmt.TAG, "roomId=" + roomId);
                    // Reloads just this one room; the presenter routes the result to
                    // showSystemItem or showItem.
                    getPresenter().disposeLoadRoom(roomId);
                }
                catch (Exception e)
                {
                    L.d(ChatRoomsFgmt.TAG, "format error uri=" + uri);
                }
            }
        }
    };

    /** 文章回复观察者回调 */
    private SharedPreferences.OnSharedPreferenceChangeListener mArtcleSharedPreferencesObserver =
            new SharedPreferences.OnSharedPreferenceChangeListener()
            {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
                {
                    // Only this key triggers a reload of the article entry; changes to any other
                    // preference key are ignored.
                    if ("ArticleModule.Key:HomeComments".equals(key) )
                    {
                        getPresenter().disposeLoadArtcleComments();
                    }
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.v3_fragment_chatroomlist, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // These references are used in onActivityCreated and in the show* methods, so they must be
        // set before either runs.
        mSwipeRefreshLayout = (SwipeRefreshLayout) V.$(view, R.id.v3_chatroomlist_refresh);
        mRecyclerView = (RecyclerView) V.$(view, R.id.v3_chatroomlist_list);
        mHoldScroolLinearLayoutManager = new HoldScroolLinearLayoutManager(mRecyclerView.getContext());
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        mAdapter = new ChatRoomsAdapter(mImageHelper, AppAgentX.createMainHandler());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Wiring happens here, after onViewCreated has created the layout manager and the adapter.
        mRecyclerView.setLayoutManager(mHoldScroolLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter.setOnItemEventListener(new ChatRoomsAdapter.OnItemEventListener()
        {
            @Override
            public void onItemEvent(int code, int position, Object t)
            {
                // The adapter position is dropped; only the event code and its payload decide what
                // opens.
                disposeItemEvent(code, t);
            }
        });
    }

    private void disposeItemEvent(int code, Object t)
    {
        // Code 1 carries a ChatRoomItem and opens the system chat screen; placeholder items are
        // ignored.
        if (1 == code)
        {
            ChatRoomItem item = (ChatRoomItem) t;
            if (!item.isPlaceHolder()) ChatingSystemAty.into(getContext(), item.roomId());
        }
        else if (2 == code)
        {
            ArticleEntity article = (ArticleEntity) t;
            // Code 2 carries an article; an id of 0 or above opens the article list, and a
            // negative id does nothing.
            if (article.id >= 0L) ArticleMutuallyListActivity.into(getContext());
        }
        else if (3==code)
        {
            ChatRoomItem item = (ChatRoomItem) t;
            // Code 3 opens the normal chat screen using the application context; any other code
            // does nothing.
            if (!item.isPlaceHolder())
                ChatingAty.into(AppAgentX.getApplication(), item.roomId());
        }
    }

    public void onResume()
    {
        super.onResume();
        showArticleCount();
        // Registered here and removed in onPause, so preference changes only reload the article
        // while the fragment is resumed.
        ArticleModule.register(mArtcleSharedPreferencesObserver);
    }

    public void showArticleCount()
    {
        ArticleModule.get("ArticleModule.Key:HomeComments");
    }

    public void onRefreshFinish()
    {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onPause()
    {
        super.onPause();
        ArticleModule.unregister(mArtcleSharedPreferencesObserver);
    }

    public void onRefresh()
    {
        // The spinner is shown here and cleared by onRefreshFinish when the presenter's refresh
        // callback arrives.
        mSwipeRefreshLayout.setRefreshing(true);
        getPresenter().disposeRefresh();
    }

    @Override
    public void showItems(ChatRoomItem systemItem, ArticleEntity article, List unReadList, List readList)
    {
        // Scrolling is blocked while the adapter replaces all of its data and is re-enabled 100 ms
        // later by mUpdateRunnable, so the user cannot scroll the list during the swap.
        mHoldScroolLinearLayoutManager.setCanScrollVertically(false);
        mAdapter.set(systemItem, article, unReadList, readList);
        mSwipeRefreshLayout.postDelayed(mUpdateRunnable, 100L);/*100毫秒后恢复滚动*/
    }

    public void showArticleItem(ArticleEntity articleEntity)
    {
        // Single-item updates go straight to the adapter without the scroll lock used for a full
        // reload.
        mAdapter.updateArticleItem(articleEntity);
    }

    public void showSystemItem(ChatRoomItem item)
    {
        mAdapter.updateSystemItem(item);
    }

    public void showItem(ChatRoomItem item)
    {
        mAdapter.updateItem(item);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops a scroll unlock that is still pending, so it cannot run after the fragment is
        // destroyed.
        mSwipeRefreshLayout.removeCallbacks(mUpdateRunnable);
        AppAgentX.destroyMainHandler();
        AppAgentX.destroyMainHandler();
    }
}
