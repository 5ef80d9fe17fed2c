/*
 * Shows the chat extension panel, a fixed four-column grid of action tiles built in onViewCreated,
 * and reports the tapped tile's EXT_ constant to an OnExtendCallback. Two tiles are conditional:
 * the phrase tile depends on a bit of the stored user identity, and the call tile depends on a
 * sticky EventBus event. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView, so events reach it only while its view exists.
 */
package so.ttq.v3.activites.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import so.ttq.Config;
import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.widgets.ScrollableGridLayoutManager;

/**
 * 工具拓展面板
 */
public class EditToolExtendFragment extends AppFragment {
    private RecyclerView mRecyclerView;
    private ItemAdapter mItemAdapter;
    private List<Item> mItems = new ArrayList<>();

    /**
     * Item type codes passed to the listener. They are not list positions, so the order of mItems
     * can change without changing what a tap means.
     */
    public static final int EXT_PHOTOS = 1;
    public static final int EXT_PHRASE = 2;
    public static final int EXT_FILE = 3;
    public static final int EXT_VIDEO = 4;
    public static final int EXT_COLLECT = 5;
    public static final int EXT_CALL = 6;
    public static final int EXT_TAKE = 7;

    /**
     * Only ever set to true. It is read once, when onViewCreated builds the list, so it must be
     * set before then.
     */
    private boolean isAddCall = false;

    /**
     * Because the subscription is sticky, an add-call event posted before this fragment registered
     * is still delivered when it registers. With MAIN mode and registration on the main thread, it
     * arrives before onViewCreated runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void registerEvent(MessageEvent<Long> messageEvent){
        if (messageEvent.getType() == MessageType.MESSAGE_TYPE_ADD_CALL){
            isAddCall = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.v3_fragment_edittool_extend, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first because onViewCreated runs again whenever the view is recreated, while
        // mItems outlives the view.
        mItems.clear();
        mItems.add(new Item(EXT_PHOTOS, R.string.common_photo, R.drawable.app_ic_chat_ext_photo));
        mItems.add(new Item(EXT_TAKE, R.string.app_chat_ext_take, R.drawable.app_ic_chat_ext_take));
        // 短语模板仅在 identity 第 7 位置位时显示
        if ((Config.User.createMemberHelper().get("identity", 0) >> 7 & 1) > 0) {
            mItems.add(new Item(EXT_PHRASE, R.string.app_chat_ext_phrase, R.drawable.app_ic_chat_ext_phrase));
        }
        mItems.add(new Item(EXT_FILE, R.string.app_chat_ext_file, R.drawable.app_ic_chat_ext_file));
        mItems.add(new Item(EXT_VIDEO, R.string.video, R.drawable.app_ic_chat_ext_video));
        mItems.add(new Item(EXT_COLLECT, R.string.app_chat_ext_collect, R.drawable.app_ic_chat_ext_collect));
        if (isAddCall){
            mItems.add(new Item(EXT_CALL, R.string.app_chat_ext_call, R.drawable.app_ic_chat_ext_call));
        }
        mRecyclerView = view.findViewById(R.id.app_recyclerview);

        mItemAdapter = new ItemAdapter();

        ScrollableGridLayoutManager layoutManager = new ScrollableGridLayoutManager(mRecyclerView.getContext(), SPAN_COUNT);
        // Scrolling is turned off on both axes, so the grid lays out every bound tile in place.
        layoutManager.setCanScrollVertically(false);
        layoutManager.setCanScrollHorizontally(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    static final int SPAN_COUNT = 4;

    /**
     * Set the listener before the user taps; with no listener set, taps do nothing.
     */
    public void setOnExtItemSelectedListener(OnExtendCallback listener) {
        mOnExtItemSelectedListener = listener;
    }

    private OnExtendCallback mOnExtItemSelectedListener;

    public interface OnExtendCallback {
        void onExtendCallback(int ext);
    }

    static final int REQUEST_CODE_PHOTO_CHOOSER = 1;

    static final int REQUEST_CODE_PHRASE_CHOOSER = 2;

    static final int REQUEST_CODE_FILE_CHOOSER = 3;

    final static int MAX_COUNT = 8;

    private void disposeClickItem(int position) {
        Item item = mItems.get(position);
        if (mOnExtItemSelectedListener != null) {
            mOnExtItemSelectedListener.onExtendCallback(item.type);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
            View itemView = getLayoutInflater().inflate(R.layout.app_item_chat_ext, viewGroup, false);
            ItemHolder holder = new ItemHolder(itemView);
            holder.itemView.setOnClickListener(c -> {
                // The position is read at click time rather than captured at creation, because a
                // holder may be rebound to another item.
                int index = holder.getAdapterPosition();
                disposeClickItem(index);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int i) {
            Item item = mItems.get(i);
            holder.iconImv.setImageResource(item.res);
            holder.nameTv.setText(item.name);
        }

        @Override
        public int getItemCount() {
            // Caps the grid at MAX_COUNT tiles; if there are more items, only the first eight
            // show.
            if (mItems.size() > MAX_COUNT) return MAX_COUNT;
            return mItems.size();
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        final ImageView iconImv;
        final TextView nameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            iconImv = itemView.findViewById(R.id.app_item_imv);
            nameTv = itemView.findViewById(R.id.app_item_tv_1);
        }
    }

    private class Item {

        final int type;
        final int name;
        final int res;

        Item(int type, int name, int res) {
            this.type = type;
            this.name = name;
            this.res = res;
        }

    }
}
