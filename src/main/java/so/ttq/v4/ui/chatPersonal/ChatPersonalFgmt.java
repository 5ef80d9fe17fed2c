/*
 * Shows the personal chat rooms in a list that supports pull-to-refresh and load-more, and acts as
 * the MVP view for a presenter that the hosting activity builds. Room data arrives in two ways:
 * the presenter calls showItems or showItem, and EventBus message events on the main thread either
 * replace the whole list or update single rooms. While the fragment is started, a content observer
 * on the chat rooms URI asks the presenter to reload one room whenever that room's URI changes.
 * The adapter and layout manager are created in onViewCreated and attached to the list in
 * onActivityCreated.
 */
package so.ttq.v4.ui.chatPersonal;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pelnovia.talnelor.android.libs.util.L;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.AppAgentX;
import so.ttq.databinding.FragmentChatPersonBinding;
import so.ttq.v3.activites.articles.ArticleEntity;
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.activites.chat.msgs.ChatRoomsContarct;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;

/**
 * 聊天室个人会话
 */
public class ChatPersonalFgmt extends MvpFragment<ChatRoomsContarct.Presenter>
        implements ChatRoomsContarct.View, OnRefreshListener,OnLoadMoreListener{

    String TAG = "ChatPersonalFgmt";

    private FragmentChatPersonBinding binding;

    private ChatPersonAdapter mAdapter;

    private ImageHelper mImageHelper;

    /**
     * Set to true when a load-more request starts. The event handler and the load-more timeout
     * read it to decide whether to close the load-more indicator.
     */
    private boolean loadMore;

    /**
     * Vertical scrolling is switched off while showItems replaces the list, and mUpdateRunnable
     * switches it back on 100 ms later.
     */
    private HoldScroolLinearLayoutManager mHoldScroolLinearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChatPersonBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if the same subscriber is registered twice. The fragment unregisters
        // only in onDestroy, but onViewCreated runs again each time the view is recreated, so the
        // check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mHoldScroolLinearLayoutManager = new HoldScroolLinearLayoutManager(getContext());
        mImageHelper = ImageHelperFactory.FACTORY_GLIDE.create(this);
        mAdapter = new ChatPersonAdapter(mImageHelper,getUiHandle());
    }

    /**
     * This runs on the main thread because it touches the adapter and the refresh layout. The
     * message payload is cast without a check, so a payload that is not a list would throw
     * ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_MSG) {
            List<ChatRoomEntity> chatRoomEntityList = (List<ChatRoomEntity>) event.getMessage();
            mAdapter.set(chatRoomEntityList,true);
            if (loadMore)binding.sv.finishLoadMore();
            // An empty page means there is nothing further to fetch, so the load-more gesture is
            // turned off.
            if (chatRoomEntityList.isEmpty()) {
                binding.sv.setEnableLoadMore(false);
            }
        }
        // Each room in the payload is merged into the existing list one at a time, and the rest of
        // the list is left as it is.
        if (event.getType() == MessageType.MESSAGE_TYPE_CHAT_P) {
            List<ChatRoomEntity> chatRoomEntityList = (List<ChatRoomEntity>) event.getMessage();
            for (ChatRoomEntity chatRoomEntity : chatRoomEntityList) {
                mAdapter.updateItem(chatRoomEntity);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The observer is active only between onStart and onStop, so room changes made while the
        // fragment is stopped are not reported here.
        registerRoomObserver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterRoomObserver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout manager and adapter were built in onViewCreated, which runs before this
        // method.
        binding.rv.setLayoutManager(mHoldScroolLinearLayoutManager);
        binding.rv.setAdapter(mAdapter);
        binding.sv.setOnRefreshListener(this);
        mAdapter.setOnItemEventListener(new ChatPersonAdapter.OnItemEventListener() {
            @Override
            public void onItemEvent(int code, int position, Object args) {
                // The position is dropped; only the event code and its payload are passed on.
                disposeItemEvent(code,args);
            }

            @Override
            public void OnDelItem(ChatRoomEntity chatRoomEntity) {
                LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
                // The room record is deleted first, and then its messages. Both are looked up by
                // the room's id.
                localChatApi.delChatRoomEntity(chatRoomEntity.getId());
                localChatApi.delChatMsgByRoomId(chatRoomEntity.getId());
            }
        });
        binding.sv.setOnLoadMoreListener(this);
    }

    /**
     * Only code 3 is acted on, and any other code is ignored. For code 3, args must be a
     * ChatRoomEntity, or the cast below throws.
     */
    private void disposeItemEvent(int code, Object args) {
        //--点击会话：清除未读标记并进入聊天
        if (3 == code) {
            ChatRoomEntity chatRoomEntity = (ChatRoomEntity) args;
            LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");

            localChatApi.setChatRoomEntityFlag(chatRoomEntity.getId());
            ChatingAty.into(AppAgentX.getApplication(),
                    chatRoomEntity.getId(),
                    chatRoomEntity.getReceiveId());
        }
    }

    @Override
    public void onRefreshFinish() {
        binding.sv.finishRefresh();
    }

    @Override
    public void showSystemItem(ChatRoomItem ChatRoomItem) {

    }

    @Override
    public void showArticleItem(ArticleEntity articleEntity) {

    }

    @Override
    public void showArticleCount() {
    }

    /**
     * # 聊天对象显示
     */
    @Override
    public void showItems(ChatRoomItem ChatRoomItem, ArticleEntity Article, List unReadItem, List readItem) {
        // Only readItem is shown; the unread list, room item and article are ignored. Scrolling
        // stays locked until the delayed runnable runs 100 ms later.
        mHoldScroolLinearLayoutManager.setCanScrollVertically(false);
        mAdapter.set(readItem,false);
        binding.sv.postDelayed(mUpdateRunnable,100);
    }

    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mHoldScroolLinearLayoutManager.setCanScrollVertically(true);
        }
    };
    /**
     * 显示
     */
    @Override
    public void showItem(ChatRoomItem chatRoomItem) {
        // Copies the item into an entity: tag holds the last message text, createTime holds the
        // last send time, and flag holds the notify count. updateItem then merges it into the
        // list.
        ChatRoomEntity chatRoomEntity = new ChatRoomEntity();
        chatRoomEntity.setId(chatRoomItem.roomId());
        chatRoomEntity.setTitle(chatRoomItem.roomTitle());
        chatRoomEntity.setTag(chatRoomItem.lastMsgContent());
        chatRoomEntity.setCreateTime(chatRoomItem.lastMsgSendTime());
        chatRoomEntity.setIcon(chatRoomItem.roomIconPath());
        chatRoomEntity.setFlag(chatRoomItem.notifyMsgCount());
        mAdapter.updateItem(chatRoomEntity);
    }


    /**
     * onChange is delivered on the handler from AppAgentX.createMainHandler. Only match code 2007
     * triggers a reload, and other matches are ignored.
     */
    private ContentObserver mRoomMsgContentObserver = new ContentObserver(
            AppAgentX.createMainHandler()) {

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            Log.d(TAG, "uri=" + uri);
            int matchId = ChatUriContarct.matchCode(uri);

            switch (matchId) {
                case 2007:
                    try {
                        // The third path segment is read as the room id; for example, segments [a,
                        // b, 42] give 42. A path that is too short, or a segment that is not a
                        // number, throws, and the catch below logs it.
                        long roomId = Long.parseLong(uri.getPathSegments().get
                                (2));
                        L.d(TAG, "roomId=" + roomId);
                        getPresenter().disposeLoadRoom(roomId);

                    } catch (Exception e) {
                        L.d(TAG, "format error uri=" + uri);
                    }
                    break;
            }
        }
    };
    /**
     * # 注册监听
     */
    public void registerRoomObserver() {
        ((LocalChatApi)Apis.get("so.ttq.v3.Apis.Tag:chating")).registerContentObserver(
                ChatUriContarct.ROOMS, true,
                mRoomMsgContentObserver);
    }
    /**
     * # 取消监听
     */
    public void unregisterRoomObserver() {
        ((LocalChatApi)Apis.get("so.ttq.v3.Apis.Tag:chating"))
                .unregisterContentObserver(mRoomMsgContentObserver);
    }
    /**
     * ## 刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The presenter is asked to resync. The indicator is closed after 800 ms even if
        // onRefreshFinish has not been called by then.
        getPresenter().disposeRefresh();
        binding.sv.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.sv.finishRefresh();
            }
        },800);
    }
    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The indicator is closed either by the next chat message event or, at the latest, 2000 ms
        // from now.
        getPresenter().loadMore();
        loadMore = true;
        binding.sv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadMore)binding.sv.finishLoadMore();
            }
        },2000);
    }
    @Override
    public void onDestroy() {
        // This matches the registration made in onViewCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
