/*
 * Shows a grid of chat extension actions (photo, take, collect) and reports which one was tapped.
 * onViewCreated fills mItems and attaches an ItemAdapter to a four-column grid whose scrolling is
 * switched off in both directions. A tap on a row goes through disposeClickItem to the
 * OnExtendCallback, passing the item's EXT_ type. The fragment is registered with EventBus from
 * onCreateView to onDestroyView, and receives a sticky add-call event while registered.
 */
package so.ttq.v4.custom;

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

import so.ttq.R;
import so.ttq.v3.app.fragment.AppFragment;
import so.ttq.v4.event.MessageEvent;
import so.ttq.v4.event.MessageType;
import so.ttq.v4.ui.widgets.ScrollableGridLayoutManager;

public class EditToolExtendFragment extends AppFragment {

    /**
     * Type codes handed to OnExtendCallback; only PHOTOS, TAKE and COLLECT are put in the grid by
     * onViewCreated.
     */
    public static final int EXT_PHOTOS = 1;
    public static final int EXT_PHRASE = 2;
    public static final int EXT_FILE = 3;
    public static final int EXT_VIDEO = 4;
    public static final int EXT_COLLECT = 5;
    public static final int EXT_CALL = 6;
    public static final int EXT_TAKE = 7;

    static final int REQUEST_CODE_PHOTO_CHOOSER = 1;
    static final int REQUEST_CODE_PHRASE_CHOOSER = 2;
    static final int REQUEST_CODE_FILE_CHOOSER = 3;
    /**
     * Caps how many items the adapter shows; SPAN_COUNT of 4 lays them out as at most two rows.
     */
    static final int MAX_COUNT = 8;//一页展示最大数量
    static final int SPAN_COUNT = 4;

    private RecyclerView mRecyclerView;

    private List<Item> mItems = new ArrayList<>();

    private ItemAdapter mItemAdapter;

    private OnExtendCallback mOnExtItemSelectedListener;
    private boolean isAddCall =false;

    /**
     * Being sticky, the latest posted event of this kind is also delivered when the fragment
     * registers, not only events posted afterwards; only the add-call type sets the flag.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void registerEvent(MessageEvent<Long> event) {
        if (event.getType() == MessageType.MESSAGE_TYPE_ADD_CALL) {
            isAddCall = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this);
        return inflater.inflate(R.layout.v3_fragment_edittool_extend, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so a view re-created for the same fragment instance does not repeat the
        // items.
        mItems.clear();
        mItems.add(new Item(EXT_PHOTOS, R.string.common_photo, R.drawable.app_ic_chat_ext_photo));

        mItems.add(new Item(EXT_TAKE, R.string.app_chat_ext_take, R.drawable.app_ic_chat_ext_take));

        mItems.add(new Item(EXT_COLLECT, R.string.mall_goods_title, R.drawable.app_ic_chat_ext_collect));

        mRecyclerView = (RecyclerView) view.findViewById(R.id.app_recyclerview);
        mItemAdapter = new ItemAdapter();
        ScrollableGridLayoutManager manager = new ScrollableGridLayoutManager(mRecyclerView.getContext(), SPAN_COUNT);
        // Scrolling is off in both directions, so only the items that fit the grid are reachable,
        // which is why getItemCount caps the count.
        manager.setCanScrollVertically(false);
        manager.setCanScrollHorizontally(false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mItemAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void setOnExtItemSelectedListener(OnExtendCallback listener) {
        this.mOnExtItemSelectedListener = listener;
    }

    /**
     * Looks the item up by its current adapter position and does nothing if no listener has been
     * set.
     */
    private void disposeClickItem(final int position) {
        final Item item = mItems.get(position);
        if (mOnExtItemSelectedListener != null) {
            mOnExtItemSelectedListener.onExtendCallback(item.type);
        }
    }

    public interface OnExtendCallback {
        void onExtendCallback(int type);
    }

    /**
     * name is a string resource and res a drawable resource, both bound by onBindViewHolder; type
     * is what a tap reports.
     */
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

    private class ItemHolder extends RecyclerView.ViewHolder {

        final ImageView iconImv;
        final TextView nameTv;

        public ItemHolder(View itemView) {
            super(itemView);
            iconImv = (ImageView) itemView.findViewById(R.id.app_item_imv);
            nameTv = (TextView) itemView.findViewById(R.id.app_item_tv_1);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.app_item_chat_ext, viewGroup, false);
            final ItemHolder holder = new ItemHolder(view);

            // Reads the position when the tap happens rather than at creation, since a holder is
            // reused for different rows.
            holder.itemView.setOnClickListener(v -> disposeClickItem(holder.getAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Item item = mItems.get(position);

            holder.iconImv.setImageResource(item.res);
            holder.nameTv.setText(item.name);
        }

        @Override
        public int getItemCount() {
            // Never more than MAX_COUNT: three items give 3, ten would give 8.
            return mItems.size() > MAX_COUNT ? MAX_COUNT : mItems.size();
        }
    }
}
