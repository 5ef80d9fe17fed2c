/*
 * Lists chat rooms in a RecyclerView whose rows reveal delete and pin buttons when swiped. Bulk
 * and single updates are posted to the supplied Handler, applied to the list while holding mLock,
 * and followed by a full redraw. Row taps go to the listener as onItemEvent, and deletes as
 * OnDelItem. Delete and pin edit the list at the row's bound position.
 */
package so.ttq.v4.ui.chatPersonal;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.database.chat.ChatRoomEntity;
import so.ttq.v3.helper.imageload.ImageHelper;

class ChatPersonAdapter extends RecyclerSwipeAdapter<ChatPersonAdapter.NormallChatRoomHolder> {



    /**
     * Event code passed to onItemEvent for a tap on a row's main area.
     */
    public static final int EVENT_CODE_CHAT_ROOM_CLICK = 3;

    /**
     * Changed by the posted set and update tasks and directly by the delete and pin clicks.
     */
    private final List<ChatRoomEntity> readItems = new ArrayList<>();
    /**
     * Held by getItem and by the posted set and update tasks.
     */
    private final Object mLock = new Object();
    private final ImageHelper mImageHelper;

    private OnItemEventListener mItemEventListener = null;

    /**
     * Runs every list update, so notifyDataSetChanged is called on this handler's thread.
     */
    private Handler handler;


    ChatPersonAdapter(ImageHelper imageHelper,Handler handler) {
        this.mImageHelper = imageHelper;
        this.handler = handler;
    }


    @NonNull
    @Override
    public NormallChatRoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewTemp = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_item_chatroomlist, parent, false);
        final NormallChatRoomHolder holder = new NormallChatRoomHolder(viewTemp);

        // One listener per holder reads the position at click time; NO_POSITION, meaning no
        // current row, is ignored.
        holder.ll_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemEventListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mItemEventListener.onItemEvent(EVENT_CODE_CHAT_ROOM_CLICK,adapterPosition, getItem(adapterPosition));
                }
            }
        });

        return holder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return 0;
    }


    @Override
    public void onBindViewHolder(final NormallChatRoomHolder holder, final int position) {

        final ChatRoomEntity item = readItems.get(position);

        //设置拉出模式
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        mImageHelper.displayRoundTransform(item.getIcon(), holder.mIcon);

        holder.mTitle.setText(item.getTitle());

        holder.mNotifyCount.show(item.getFlag());

        holder.mTime.setText(ChatingTimeKit.formatMessageTime1(item.getCreateTime(), false));

        String tag = item.getTag();


        item.getType();

        // A tmm of 16 shows the recalled-message text instead of the tag; a null tag displays as
        // "null" through string concatenation.
        if (16 == item.getTmm()) {
            holder.mContent.setText("消息已撤回");
        } else {
            holder.mContent.setText(tag + "");
        }

        // Reports the entity to the listener, then removes the row at the position it was bound
        // with and redraws everything.
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delItem(readItems.get(position));
                readItems.remove(position);
                notifyDataSetChanged();
            }
        });

        holder.btnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this row with the first, so the old first row takes this row's place
                // instead of shifting down: [A,B,C] with C pinned becomes [C,B,A].
                Collections.swap(readItems , 0 , position);
                notifyDataSetChanged();
            }
        });




    }

    private void delItem(ChatRoomEntity datas) {
        mItemEventListener.OnDelItem(datas);
    }

    @Override
    public int getItemCount() {
        return readItems.size();
    }

    public Object getItem(int adapterPosition) {
        synchronized (mLock) {
            return readItems.get(adapterPosition);
        }
    }

    public void setOnItemEventListener(OnItemEventListener itemEventListener) {
        mItemEventListener = itemEventListener;
    }

    /**
     * Returns at once; the change is applied later on the handler's thread.
     */
    public void set(final List<ChatRoomEntity> newItems, final boolean includeOffline) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    internalSet(newItems, includeOffline);
                }
            }
        });
    }

    private void internalSet(final List<ChatRoomEntity> newItems, final boolean includeOffline) {
        // Without includeOffline the list is replaced; with it, the new items are merged after the
        // existing ones.
        if (!includeOffline) {
            readItems.clear();
        }
        // Sorts the caller's list in place by ChatRoomEntity's natural order.
        Collections.sort(newItems);
        //去重
        for (int i = 0; i < readItems.size(); i++) {
            ChatRoomEntity chatRoomEntity = readItems.get(i);
            Iterator<ChatRoomEntity> iterator = newItems.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId() == (chatRoomEntity.getId())) {
                    iterator.remove();
                }
            }
        }
        readItems.addAll(newItems);

        notifyDataSetChanged();
    }

    /**
     * The method lock only covers posting; the update itself runs later under mLock.
     */
    public synchronized void updateItem(final ChatRoomEntity item) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    internalUpdateItem(item);
                }
            }
        });
    }

    /**
     * A room with a matching id gets its flag, time and tag copied over in place; an unknown room
     * is appended at the end, with no re-sort.
     */
    private void internalUpdateItem(ChatRoomEntity item) {
        boolean exist = false;
        for (ChatRoomEntity chatRoomEntity : readItems) {
            if (chatRoomEntity.getId() == item.getId()) {
                chatRoomEntity.setFlag(item.getFlag());
                chatRoomEntity.setCreateTime(item.getCreateTime());
                chatRoomEntity.setTag(item.getTag());
                exist = true;
                break;
            }
        }
        if (!exist) {
            readItems.add(item);
        }
        notifyDataSetChanged();
    }

    /**
     * OnDelItem is called on every delete click without a null check, so a listener must be set
     * before rows can be deleted.
     */
    interface OnItemEventListener {

        void onItemEvent(int eventCode, int adapterPosition, Object o);

        void OnDelItem(ChatRoomEntity datas);
    }

    /**
     * Finds its views once; ll_01 is the tappable main area, and the swipe layout holds the delete
     * and pin buttons.
     */
    class NormallChatRoomHolder extends RecyclerView.ViewHolder {

        private final ImageView mIcon;
        private final TextView mTitle;
        private final TextView mTime;
        private final TextView mContent;
        private final NotifyCountTextView mNotifyCount;


        private SwipeLayout swipeLayout;


        TextView btnDelete;
        TextView btnTop;


        private LinearLayout ll_01;

        public NormallChatRoomHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) V.$(itemView, R.id.v3_chatroomlist_item_icon);
            mTitle = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_title);
            mContent = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_content);
            mNotifyCount = (NotifyCountTextView) V.$(itemView, R.id.v3_chatroomlist_item_notifycount);
            mTime = (TextView) V.$(itemView, R.id.v3_chatroomlist_item_time);


            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            btnDelete = (TextView) itemView.findViewById(R.id.delete);
            btnTop = (TextView) itemView.findViewById(R.id.top);

            ll_01 = (LinearLayout) itemView.findViewById(R.id.ll_01);

        }

    }


}
