/*
 * Shows a swipe-refreshable list of chat rooms split into unread and read sets, limited to the
 * room types passed in the fragment arguments. User gestures and content changes go to the
 * presenter, and the view is redrawn only when the presenter pushes results back through
 * showItems, showItem and onRefreshFinish. Between onStart and onStop it observes the local rooms
 * content URI and asks for a reload of just the room whose URI changed. A full redraw blocks
 * vertical scrolling while the adapter swaps its data, and a delayed runnable lifts the block 100
 * ms later.
 */
package so.ttq.v3.activites.chat.msgs2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pelnovia.talnelor.android.libs.util.L;
import cn.pelnovia.talnelor.android.libs.util.V;

import java.util.List;

import so.ttq.AppAgentX;
import so.ttq.R;
import so.ttq.v3.activites.chat.HoldScroolLinearLayoutManager;
import so.ttq.v3.activites.chat.chating.ChatingAty;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.app.mvp.MvpFragment;
import so.ttq.v3.database.Apis;
import so.ttq.v3.database.chat.ChatUriContarct;
import so.ttq.v3.database.chat.LocalChatApi;
import so.ttq.v3.helper.imageload.ImageHelperFactory;
import so.ttqv2.ui.im.ChatActivity;

public class ChatRoomsFgmt2 extends MvpFragment<ChatRoomsContarct2.Presenter> implements ChatRoomsContarct2.View {

    public static final String TAG = ChatRoomsFgmt2.class.getCanonicalName() + ".TAG";
    /**
     * Argument key for the int array of room types; the first entry also decides which chat screen
     * an item click opens.
     */
    public static final String DATA_TYPES = ChatRoomsFgmt2.class.getCanonicalName() + ".Data:Types";


    private HoldScroolLinearLayoutManager mHoldScroolLinearLayoutManager;
    private ChatRoomsAdapter2 mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tvw_hint;
    private int[] mRoomTypes;


    /**
     * Posted by showItems to lift the scroll lock it set, and removed in onDestroy so it does not
     * run after the fragment is torn down.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mHoldScroolLinearLayoutManager.setCanScrollVertically(true);

        }
    };


    /**
     * Runs on a main-thread handler, so presenter calls made here start from the UI thread;
     * because it is registered for descendants of ROOMS, every child URI arrives here and the
     * match code filters out all but single-room changes.
     */
    private ContentObserver mRoomMsgContentObserver = new ContentObserver(AppAgentX.createMainHandler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // 2007: match code of a single chat room uri
            if (2007 == ChatUriContarct.matchCode(uri)) {
                L.d(TAG, "Uri=" + uri);
                try {
                    // path segment 2 holds the room id
                    long roomId = Long.parseLong(uri.getPathSegments().get(2));
                    L.d(TAG, "roomId=" + roomId);
                    getPresenter().disposeLoadLocalRoom(roomId);
                } catch (Exception e) {
                    L.d(TAG, "format error uri=" + uri);
                }
            }
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so room changes are only observed while the
        // fragment is started.
        registerRoomObserver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterRoomObserver();
    }

    public void registerRoomObserver() {
        // The chat API is looked up by tag on each call; register and unregister must pass the
        // same observer instance for removal to work.
        LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        localChatApi.registerContentObserver(ChatUriContarct.ROOMS, true, mRoomMsgContentObserver);
    }

    public void unregisterRoomObserver() {
        LocalChatApi localChatApi = (LocalChatApi) Apis.get("so.ttq.v3.Apis.Tag:chating");
        localChatApi.unregisterContentObserver(mRoomMsgContentObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from the container are applied to the
        // root view.
        return inflater.inflate(R.layout.v3_fragment_chatroomlist2, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a non-empty DATA_TYPES array, because disposeItemEvent reads
        // its first element on every click.
        mRoomTypes = getArguments().getIntArray(DATA_TYPES);

        mSwipeRefreshLayout = (SwipeRefreshLayout) V.$(view, R.id.v3_chatroomlist_refresh);
        RecyclerView recyclerView = (RecyclerView) V.$(view, R.id.v3_chatroomlist_list);

        mHoldScroolLinearLayoutManager = new HoldScroolLinearLayoutManager(recyclerView.getContext());
        // The adapter gets the same room types and an image helper created by the Glide factory
        // for this fragment.
        mAdapter = new ChatRoomsAdapter2(AppAgentX.createMainHandler(),
                ImageHelperFactory.FACTORY_GLIDE.create(this),
                mRoomTypes);
        tvw_hint = (TextView) V.$(view, R.id.id_tvw_hint);

        recyclerView.setLayoutManager(mHoldScroolLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are attached here, after onViewCreated has built the adapter and refresh
        // layout they use.
        mAdapter.setOnItemEventListener(new ChatRoomsAdapter2.OnItemEventListener() {
            @Override
            public void onItemEvent(int position, int event, ChatRoomItem item) {
                disposeItemEvent(event, item);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only a server refresh is requested; the spinner stops when the presenter calls
                // onRefreshFinish or showItems.
                mSwipeRefreshLayout.setRefreshing(true);
                getPresenter().disposeRefresh();
            }
        });


    }

    // event 1 opens the room, event 2 toggles its flag
    private void disposeItemEvent(int event, ChatRoomItem item) {

        if (1 == event) {
            // With types {2} the click opens ChatingAty from the hosting activity; with any other
            // first type, such as {3}, ChatActivity is started from the application context.
            if (mRoomTypes[0] == 2) {
                ChatingAty.into(getActivity(), item.roomId());
            } else {
                ChatActivity.Companion.into(AppAgentX.getApplication(), item.roomId());
            }

        } else if (2 == event) {
            getPresenter().disposeSetFlag(item);
        }

    }

    @Override
    public void showItems(List unReadItem, List readItem) {

        // Scrolling stays locked while the adapter replaces both sets and is re-enabled by
        // mUpdateRunnable after 100 ms.
        mHoldScroolLinearLayoutManager.setCanScrollVertically(false);
        mAdapter.set(unReadItem, readItem);
        mSwipeRefreshLayout.postDelayed(mUpdateRunnable, 100);
        mSwipeRefreshLayout.setRefreshing(false);

        // The hint is hidden when there are rooms and shown again when the result is empty.
        if (unReadItem.size() > 0 || readItem.size() > 0) {
            tvw_hint.setVisibility(View.INVISIBLE);
        } else {
            tvw_hint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showItem(ChatRoomItem item) {
        // A single-room update can only hide the hint, since at least one room is then on screen.
        mAdapter.updateItem(item);
        tvw_hint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefreshFinish() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSwipeRefreshLayout.removeCallbacks(mUpdateRunnable);
        // The pending runnable is removed before the shared main handler from AppAgentX is
        // destroyed.
        AppAgentX.destroyMainHandler();
    }

}
