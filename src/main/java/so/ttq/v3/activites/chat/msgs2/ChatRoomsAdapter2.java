package so.ttq.v3.activites.chat.msgs2;

import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.activites.chat.chating.ChatingTimeKit;
import so.ttq.v3.activites.chat.msgs.ChatRoomItem;
import so.ttq.v3.helper.imageload.ImageHelper;
import so.ttq.v3.text.span.TextColorSpan;
import so.ttq.v4.tools.CommonTools;

public class ChatRoomsAdapter2 extends RecyclerView.Adapter<ChatRoomHolder2> implements SwipeAdapterInterface, SwipeItemMangerInterface {
    public static final int ITEM_EVENT_CLICK = 1;
    public static final int ITEM_EVENT_CLICK_FLAG = 2;

    private final SwipeItemMangerImpl mSwipeItemManager = new SwipeItemRecyclerMangerImpl(this);
    private final Object mLock = new Object();
    private final List<ChatRoomItem> mItems = new ArrayList<>();
    private final List unReadItems = new ArrayList();
    private final List readItems = new ArrayList();
    private int[] mRoomTypes;


    private OnItemEventListener mOnItemEventListener;
    private final ImageHelper mImageHelper;

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        mOnItemEventListener = onItemEventListener;
    }

    private Handler handler;


    public ChatRoomsAdapter2(Handler handler, ImageHelper imageHelper, int[] roomTypes) {
        this.handler = handler;
        mImageHelper = imageHelper;
        mRoomTypes = roomTypes;

        mSwipeItemManager.setMode(Attributes.Mode.Single);
    }


    @Override
    public ChatRoomHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v3_item_chatroomlist2, parent, false);
        final ChatRoomHolder2 holder = new ChatRoomHolder2(view);

        // swiping is only enabled for the custom service list (room type 2)
        holder.mSwipeLayout.setSwipeEnabled(2 == mRoomTypes[0]);
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemEventListener) {
                    mOnItemEventListener.onItemEvent(holder.getAdapterPosition(), ITEM_EVENT_CLICK, getItem(holder.getAdapterPosition()));
                }
            }
        });
        holder.mMenuFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemEventListener) {
                    mOnItemEventListener.onItemEvent(holder.getAdapterPosition(), ITEM_EVENT_CLICK_FLAG, getItem(holder.getAdapterPosition()));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ChatRoomHolder2 holder, final int position) {
        ChatRoomItem item = mItems.get(position);
        mImageHelper.displayRoundTransform(item.roomIconPath(), holder.mIcon);
        holder.mTitle.setText(item.roomTitle());
        String gifUrl = CommonTools.getTTQMemberGifUrl(Integer.parseInt(item.roomEntity().getVip_level()));
        if (TextUtils.isEmpty(gifUrl)) {
            holder.mLevel.setVisibility(View.GONE);
        } else {
            holder.mLevel.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(gifUrl).into(holder.mLevel);
        }

        StringBuilder sb = new StringBuilder();
        if (item.roomEntity().getTmm() == 0) {
            sb.append(item.roomEntity().getStatistic().getSex() == 1 ? "男" : "女")
                    .append("  |  ")
                    .append(item.roomEntity().getStatistic().getAge())
                    .append("岁")
                    .append(item.roomEntity().getStatistic().getPatient_year())
                    .append("  |  ")
                    .append(item.roomEntity().getStatistic().getBind_hospital())
                    .append("      ")
                    .append(item.roomEntity().getStatistic().getConsume_money())
                    .append("/")
                    .append(item.roomEntity().getStatistic().getConsume_times())
                    .append("次");
            holder.mTmm.setVisibility(View.GONE);
            holder.mTitleTmm.setVisibility(View.GONE);
        } else {
            sb.append(item.roomEntity().getStatistic().getPregnant())
                    .append("  |  ")
                    .append(item.roomEntity().getStatistic().getPlan_type())
                    .append("      ")
                    .append(item.roomEntity().getStatistic().getConsume_money())
                    .append("/")
                    .append(item.roomEntity().getStatistic().getConsume_times())
                    .append("次");
            holder.mTmm.setVisibility(View.VISIBLE);
            holder.mTitleTmm.setVisibility(View.VISIBLE);
        }
        holder.mText.setText(sb);


        String content = item.lastMsgContent();
        int contentType = item.lastMsgContentType();
        if (item.delState() == 16) {
            holder.mContent.setText("消息已撤回");
        } else if (item.readState() == 0 && !TextUtils.isEmpty(content) && contentType != 1) {
            SpannableStringBuilder sb2 = new SpannableStringBuilder(content);
            sb2.setSpan(new TextColorSpan(Color.parseColor("#ee5051")), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mContent.setText(sb2, TextView.BufferType.SPANNABLE);
        } else {
            holder.mContent.setText("" + content);
        }

        holder.mNotifyCount.show(item.notifyMsgCount());
        holder.mTime.setText(ChatingTimeKit.formatMessageTime1(item.lastMsgSendTime(), true));
        if (item.roomEntity().getType() == 2) {
            if (item.isFlag()) {
                holder.mFlag.setVisibility(View.VISIBLE);
                holder.mMenuFlagTv.setText("已处理");
            } else {
                holder.mFlag.setVisibility(View.INVISIBLE);
                holder.mMenuFlagTv.setText("待处理");
            }
        } else {
            holder.mFlag.setVisibility(View.INVISIBLE);
        }
        mSwipeItemManager.bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface OnItemEventListener {
        void onItemEvent(int position, int type, ChatRoomItem item);
    }


    public void set(final List unReadItems, final List readItems) {
        Log.e("TAG", "onWork: unReadItems.size() = " + unReadItems.size() );
        Log.e("TAG", "onWork: readItems.size() = " + readItems.size() );
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    internalSet(unReadItems, readItems);
                }
            }
        });
    }

    public synchronized void updateItem(final ChatRoomItem item) {
        Log.e("TAG", "onWork: item = " + item.roomEntity().getTitle() );
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    internalUpdateItem(item);
                }
            }
        });
    }

    public ChatRoomItem getItem(int p) {
        synchronized (mLock) {
            return mItems.get(p);
        }
    }

    private void internalSet(List unReadItems, List readItems) {

        this.unReadItems.clear();
        this.readItems.clear();


        this.unReadItems.addAll(unReadItems);
        this.readItems.addAll(readItems);


        internalReset();
    }

    private void internalReset() {
        mItems.clear();

        if (unReadItems.size() > 0) {
            Collections.sort(unReadItems);
            mItems.addAll(unReadItems);
        }
        if (readItems.size() > 0) {
            Collections.sort(readItems);
            mItems.addAll(readItems);
        }

        notifyDataSetChanged();
    }

    private void internalUpdateItem(ChatRoomItem item) {

        if (mItems.contains(item)) {
            if (item.notifyMsgCount() > 0) {
                unReadItems.remove(item);
                unReadItems.add(item);
                readItems.remove(item);
            } else {
                readItems.remove(item);
                readItems.add(item);
                unReadItems.remove(item);
            }
        } else {
            if (item.notifyMsgCount() > 0) {
                unReadItems.add(item);
            } else {
                readItems.add(item);
            }
        }

        internalReset();
    }

    public List getUnReads() {
        return unReadItems;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.app_item_contact_swipe_layout;
    }

    @Override
    public void openItem(int position) {
        mSwipeItemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mSwipeItemManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mSwipeItemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mSwipeItemManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mSwipeItemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mSwipeItemManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mSwipeItemManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mSwipeItemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mSwipeItemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mSwipeItemManager.setMode(mode);
    }
}
