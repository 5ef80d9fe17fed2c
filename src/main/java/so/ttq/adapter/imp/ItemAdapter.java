/*
 * Backs a RecyclerView of picked media: each Item in mItems is shown as an image or video
 * thumbnail, usually followed by one extra "add" cell that sits just past the end of the list. The
 * view type, id and bind code find that extra cell by catching the IndexOutOfBoundsException that
 * getItem throws for a position equal to the list size. Holders call the adapter's private
 * forwarding listeners, which pass events on to whatever outside listeners the setters hold at
 * click time. Drag callbacks from the advrecyclerview library reorder mItems in place, and each
 * list change rebinds the stored add holder so its count text follows the list.
 */
package so.ttq.adapter.imp;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelnovia.talnelor.android.libs.util.V;
import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.v3.helper.imageload.GlideHelper;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> implements DraggableItemAdapter<ItemAdapter.ItemHolder> {

    /**
     * View type codes returned by getItemViewType: ITEM_TYPE_ADDS marks the lone cell of an empty
     * list, ITEM_TYPE_ADD_IMAGE the trailing cell after existing items, and both inflate the same
     * add layout.
     */
    public static final int ITEM_TYPE_IMAGE = 1;
    public static final int ITEM_TYPE_VIDEO = 2;
    public static final int ITEM_TYPE_ADD_IMAGE = 3;
    public static final int ITEM_TYPE_ADDS = 4;
    /**
     * Read each time the add holder is bound, to pick its label, so a change shows only at the
     * next reset, appends, remove or add-cell bind.
     */
    public boolean isSendVideo = false;
    /**
     * Static counter shared by every adapter and item: each Item factory call takes the current
     * value as itemId and then increments it, so items made in one run get different ids.
     */
    private static int id_divisor = 0;
    private final List<Item> mItems = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private ImageHolder.OnImageClickEventListener mOnImageClickEventListener;
    private VideoHolder.OnVideoClickEventListener mOnVideoClickEventListener;

    /**
     * When true, new add cells are created hidden, and bound image and video cells lose their
     * delete and edit buttons.
     */
    private boolean isEdit;
    /**
     * The most recently created "add" cell holder. It is rebound whenever the list changes.
     */
    private AddImageOrVideoHolder holder;

    /**
     * Only this constructor turns on stable ids, which getItemId then supplies from Item.itemId.
     */
    public ItemAdapter() {
        setHasStableIds(true);
    }

    /**
     * Starts the list with one item; this constructor leaves stable ids off.
     */
    public ItemAdapter(Item defaultItem) {
        mItems.add(defaultItem);
    }

    /**
     * With an empty list the only cell is the add cell at position 0, so the position serves as
     * its id. For the trailing add cell the lookup throws, the trace is printed and the
     * RecyclerView default id (NO_ID) is returned.
     */
    public long getItemId(int position) {
        if (isEmpty()) return position;
        try {
            return mItems.get(position).itemId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getItemId(position);
    }

    public void setIsEdit(boolean value) {
        isEdit = value;
    }

    @Override
    public boolean onCheckCanStartDrag(ItemHolder holder, int adapterPosition, int x, int y) {
        // With 6 items getItemCount shows no add cell, so any position may be dragged; otherwise
        // the last adapter position is refused. Example: 3 images give a count of 4, so position 3
        // cannot start a drag.
        if (6 == mItems.size()) return true;
        return getItemCount() - 1 != adapterPosition;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(ItemHolder holder, int adapterPosition) {
        // No range object is returned, so drag limits come from onCheckCanStartDrag and
        // onCheckCanDrop.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Reorders mItems only; each Item keeps its itemId, so stable ids move with their content.
        if (fromPosition == toPosition) return;
        Item item = mItems.remove(fromPosition);
        mItems.add(toPosition, item);
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Same rule as for starting a drag: the last adapter position is no drop target unless the
        // list holds 6 items.
        if (6 == mItems.size()) return true;
        return getItemCount() - 1 != dropPosition;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Both ends of a drag redraw every cell so bindings match the reordered list.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mItemClickListener = mOnItemClickListener;
    }

    public void setOnImageItemClickEventListener(ImageHolder.OnImageClickEventListener listener) {
        this.mOnImageClickEventListener = listener;
    }

    public void setOnVideoClickEventListener(VideoHolder.OnVideoClickEventListener listener) {
        mOnVideoClickEventListener = listener;
    }

    /**
     * The passed items are copied into mItems, so later changes to the caller's list are not seen
     * here.
     */
    public void reset(List<Item> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
        if (holder != null) {
            holder.bindData(isSendVideo, mItems);
        }
    }

    /**
     * Adds at the end without checking the count against 6; getItemCount just drops the add cell
     * once there are 6 or more.
     */
    public void appends(List<Item> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
        if (holder != null) {
            holder.bindData(isSendVideo, mItems);
        }
    }

    /**
     * Matches through Item.equals, that is same type and path, not itemId; returns -1 when nothing
     * matches.
     */
    public int find(Item wantTofind) {
        return mItems.indexOf(wantTofind);
    }

    /**
     * Swaps in a new item and rebinds only that cell; the new item brings its own itemId.
     */
    public void replace(int index, Item item) {
        mItems.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Removes by position, redraws all cells, then rebinds the stored add holder so its count
     * drops with the list.
     */
    public void remove(int position) {
        mItems.remove(position);
        notifyDataSetChanged();
        if (holder != null) {
            holder.bindData(isSendVideo, mItems);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        ItemHolder viewHolder;
        switch (itemType) {
            case ITEM_TYPE_IMAGE:
                // Image and video holders get the adapter's forwarding listeners rather than the
                // outside ones, so listeners set later still reach cells that already exist.
                viewHolder = new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image2, viewGroup, false));
                ((ImageHolder) viewHolder).bindImageClickEventListener(mChlidImageClickEventListener);
                break;
            case ITEM_TYPE_VIDEO:
                viewHolder = new VideoHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
                ((VideoHolder) viewHolder).bindVideoClickEventListener(mChlidVideoClickEventListener);
                break;
            case ITEM_TYPE_ADD_IMAGE:
            case ITEM_TYPE_ADDS:
                // Edit mode is read only when an add holder is made. Changing isEdit
                // later does not show or hide it again.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add, viewGroup, false);
                if (isEdit) view.setVisibility(View.GONE);
                // Overwrites the stored add holder; only the newest one is rebound by reset,
                // appends and remove.
                holder = new AddImageOrVideoHolder(view);
                holder.bindData(isSendVideo, mItems);
                viewHolder = holder;
                break;
            default:
                // Any other type value gets an empty placeholder view in edit mode and the add
                // layout otherwise.
                if (isEdit) {
                    viewHolder = new ItemHolder(new View(viewGroup.getContext()));
                } else {
                    viewHolder = new ItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add, viewGroup, false));
                }
                break;
        }
        // Every holder, the add holder included, is pointed back at this adapter and at the
        // forwarding click listener.
        viewHolder.bindItemAdapter(this);
        viewHolder.bindItemType(itemType);
        viewHolder.bindItemClickListener(mChlidClickListener);
        return viewHolder;
    }

    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list shows only the add cell.
        if (isEmpty()) return ITEM_TYPE_ADDS;
        try {
            // A position past the end makes getItem throw, which is how the trailing add cell is
            // recognised below; every item type other than IMAGE maps to the video view type.
            Item item = getItem(position);
            switch (item.getType()) {
                case IMAGE:
                    return ITEM_TYPE_IMAGE;
                default:
                    return ITEM_TYPE_VIDEO;
            }
        } catch (IndexOutOfBoundsException ex) {
            return ITEM_TYPE_ADD_IMAGE;
        }
    }

    @Override
    public void onBindViewHolder(ItemHolder viewHolder, int position) {
        try {
            // For the add cell getItem throws before bind runs, so its item stays null and the
            // catch branch rebinds its count text instead.
            viewHolder.bind(getItem(position));
            if (isEdit) {
                // Edit mode hides the delete and edit buttons on image cells but only the delete
                // button on video cells.
                if (viewHolder instanceof ImageHolder) {
                    ((ImageHolder) viewHolder).mDelete.setVisibility(View.GONE);
                    ((ImageHolder) viewHolder).mEdit.setVisibility(View.GONE);
                } else if (viewHolder instanceof VideoHolder) {
                    ((VideoHolder) viewHolder).delView.setVisibility(View.GONE);
                }
            }
            // Loads the thumbnail only after bind has stored the item it needs.
            viewHolder.refresh();
        } catch (IndexOutOfBoundsException ex) {
            ex.printStackTrace();
            if (viewHolder instanceof AddImageOrVideoHolder) {
                ((AddImageOrVideoHolder) viewHolder).bindData(isSendVideo, mItems);
            }
        }
    }

    public int size() {
        return mItems.size();
    }

    @Override
    public int getItemCount() {
        // Count examples: an empty list gives 1, the add cell alone; 6 or more items give size();
        // otherwise size()+1, so 2 images give 3.
        if (isEmpty()) return 1;
        // 如果只添加一个视频，隐藏上传按钮
        if (getItem(0).getType() == ItemType.VIDEO) {
            return size();
        }
        if (size() >= 6) {
            return size();
        }
        return size() + 1;
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Created once per adapter and read at click time, so it forwards to whichever listener
     * setOnItemClickListener holds then and drops the event while none is set.
     */
    private OnItemClickListener mChlidClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int itemType, int adapterPosition, Item item) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(itemType, adapterPosition, item);
            }
        }
    };

    /**
     * Same forwarding for the three image actions, each doing nothing while no outside image
     * listener is set.
     */
    private ImageHolder.OnImageClickEventListener mChlidImageClickEventListener = new ImageHolder.OnImageClickEventListener() {
        @Override
        public void onRemoveImage(int position, Item item) {
            if (mOnImageClickEventListener != null) {
                mOnImageClickEventListener.onRemoveImage(position, item);
            }
        }

        @Override
        public void onEditImage(int position, Item item) {
            if (mOnImageClickEventListener != null) {
                mOnImageClickEventListener.onEditImage(position, item);
            }
        }

        @Override
        public void onPreviewImage(int position, Item item) {
            if (mOnImageClickEventListener != null) {
                mOnImageClickEventListener.onPreviewImage(position, item);
            }
        }
    };

    /**
     * Same forwarding for the three video actions, each doing nothing while no outside video
     * listener is set.
     */
    private VideoHolder.OnVideoClickEventListener mChlidVideoClickEventListener = new VideoHolder.OnVideoClickEventListener() {

        @Override
        public void onRemoveVideo(int position, Item item) {
            if (mOnVideoClickEventListener != null) {
                mOnVideoClickEventListener.onRemoveVideo(position, item);
            }
        }

        @Override
        public void onEditVideo(int position, Item item) {
            if (mOnVideoClickEventListener != null) {
                mOnVideoClickEventListener.onEditVideo(position, item);
            }
        }

        @Override
        public void onPreviewVideo(int position, Item item) {
            if (mOnVideoClickEventListener != null) {
                mOnVideoClickEventListener.onPreviewVideo(position, item);
            }
        }
    };

    /**
     * A media path with its type and an id; instances come only from the two factories, which draw
     * the id from the shared counter.
     */
    public static class Item {

        private String path;
        private ItemType type;
        /**
         * Public and never set here, so it stays 0 unless a caller assigns it.
         */
        public long duration = 0;
        public int itemId;

        private Item(String path, ItemType type, int itemId) {
            this.path = path;
            this.type = type;
            this.itemId = itemId;
        }

        public static Item newItemImage(String path) {
            return new Item(path, ItemType.IMAGE, id_divisor++);
        }

        public static Item newItemVideo(String path) {
            return new Item(path, ItemType.VIDEO, id_divisor++);
        }

        public ItemType getType() {
            return type;
        }

        public String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Item) {
                Item newOne = (Item) obj;
                // Ignores itemId and duration, so two items with the same type and path are equal
                // even when made by separate factory calls.
                return this.type == newOne.type && this.path.equals(newOne.path);
            }
            return false;
        }
    }

    /**
     * Base holder carrying the adapter, view type, click listener and bound item;
     * onCreateViewHolder sets the first three and onBindViewHolder the item.
     */
    public static class ItemHolder extends AbstractDraggableItemViewHolder implements View.OnClickListener {

        ItemAdapter mItemAdapter;
        int itemType;
        OnItemClickListener mItemClickListener;
        Item item;

        public ItemHolder(View itemView) {
            super(itemView);
            // Makes the whole cell clickable; subclasses that override onClick replace this
            // forwarding.
            itemView.setOnClickListener(this);
        }

        void bindItemAdapter(ItemAdapter adapter) {
            mItemAdapter = adapter;
        }

        void bindItemType(int type) {
            itemType = type;
        }

        void bindItemClickListener(OnItemClickListener listener) {
            mItemClickListener = listener;
        }

        void bind(Item item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Relies on bindItemClickListener having run, which onCreateViewHolder does for every
            // holder; for add cells item is null.
            mItemClickListener.onItemClick(itemType, getAdapterPosition(), item);
        }

        /**
         * Hook that onBindViewHolder calls after bind; image and video holders load their
         * thumbnail here.
         */
        void refresh() {
        }
    }

    /**
     * Overrides onClick without calling super, so image cells never reach the general item click
     * listener; all their clicks go to the image listener.
     */
    public static class ImageHolder extends ItemHolder {

        private View mDelete;
        private View mEdit;
        private ImageView image;
        private OnImageClickEventListener mOnImageClickEventListener;

        public ImageHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.imageView);
            // Both buttons are cast to ImageView, so the layout must use an ImageView or subclass
            // for these two ids.
            this.mDelete = (ImageView) itemView.findViewById(R.id.img_deiete);
            this.mEdit = (ImageView) itemView.findViewById(R.id.tv_edit);
            this.mDelete.setOnClickListener(this);
            this.mEdit.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void showEditBtn(boolean isShow) {
            V.showVorGone(mEdit, isShow);
        }

        public void showDeleteBtn(boolean isShow) {
            V.showVorGone(mDelete, isShow);
        }

        public void bindImageClickEventListener(OnImageClickEventListener listener) {
            this.mOnImageClickEventListener = listener;
        }

        @Override
        public void onClick(View v) {
            // Without a bound image listener every click on the cell is ignored.
            if (mOnImageClickEventListener == null) return;
            int id = v.getId();

            if (id == R.id.img_deiete) {
                mOnImageClickEventListener.onRemoveImage(getAdapterPosition(), item);
            } else if (id == R.id.tv_edit) {
                mOnImageClickEventListener.onEditImage(getAdapterPosition(), item);
            } else {
                // Any click that is neither delete nor edit, including one on the cell itself,
                // counts as a preview.
                mOnImageClickEventListener.onPreviewImage(getAdapterPosition(), item);
            }
        }

        @Override
        void refresh() {
            super.refresh();
            // Glide is bound to the image view and loads the item's path into it.
            Glide.with(image)
                    .load(item.getPath())
                    .into(image);
        }

        public interface OnImageClickEventListener {
            void onRemoveImage(int position, Item item);

            void onEditImage(int position, Item item);

            void onPreviewImage(int position, Item item);
        }
    }

    /**
     * Also overrides onClick without calling super, so video cells skip the general item click
     * listener.
     */
    public static class VideoHolder extends ItemHolder {

        private ImageView image;
        private View delView;
        private OnVideoClickEventListener mOnVideoClickEventListener;
        private View mEditBtn;

        public VideoHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.imageView);
            mEditBtn = itemView.findViewById(R.id.tv_edit);
            mEditBtn.setOnClickListener(this);
            delView = itemView.findViewById(R.id.img_deiete);
            delView.setOnClickListener(this);
            itemView.findViewById(R.id.item_preview).setOnClickListener(this);
        }

        public void bindVideoClickEventListener(OnVideoClickEventListener listener) {
            this.mOnVideoClickEventListener = listener;
        }

        @Override
        public void onClick(View v) {
            if (mOnVideoClickEventListener == null) return;

            // A click on the cell root or on any view other than these three ids matches no branch
            // and does nothing.
            int vid = v.getId();
            if (vid == R.id.img_deiete) {
                mOnVideoClickEventListener.onRemoveVideo(getAdapterPosition(), item);
            } else if (vid == R.id.tv_edit) {
                mOnVideoClickEventListener.onEditVideo(getAdapterPosition(), item);
            } else if (vid == R.id.item_preview) {
                mOnVideoClickEventListener.onPreviewVideo(getAdapterPosition(), item);
            }
        }

        @Override
        void refresh() {
            super.refresh();
            // Thumbnail comes from GlideHelper using the video path.
            GlideHelper.displayNormal(image.getContext(), item.getPath(), image);
        }

        public interface OnVideoClickEventListener {
            void onRemoveVideo(int position, Item item);

            void onEditVideo(int position, Item item);

            void onPreviewVideo(int position, Item item);
        }
    }

    /**
     * The trailing add cell; its text comes from bindData rather than bind, since no Item sits at
     * its position.
     */
    public static class AddImageOrVideoHolder extends ItemHolder {

        public AddImageOrVideoHolder(View itemView) {
            super(itemView);
        }

        public void bindData(boolean isSendVideo, List<Item> mItems) {
            // Views are looked up on each call; the label first follows isSendVideo and the count
            // starts hidden, which covers the empty list.
            TextView textView = (TextView) itemView.findViewById(R.id.upload_type_text);
            TextView upload_count = (TextView) itemView.findViewById(R.id.upload_count);
            textView.setText(isSendVideo ? ResourcesUtil.getString(R.string.upload_a_video) : ResourcesUtil.getString(R.string.upload_images_or_videos));
            upload_count.setVisibility(View.GONE);
            if (!mItems.isEmpty()) {
                // Only the first item decides the mode: an image list shows the count against 6
                // and the image label, any other list the video label.
                if (mItems.get(0).getType() == ItemType.IMAGE) {
                    String upload_imgs_text = String.format(ResourcesUtil.getString(R.string.from_zhang), mItems.size(), 6);
                    SpannableStringBuilder style = new SpannableStringBuilder(upload_imgs_text);
                    int color = ContextCompat.getColor(itemView.getContext(), R.color.color_03C1CA);
                    // Colours the characters from index 1 for as many digits as the size has, e.g.
                    // size 3 gives the span 1 to 2 and size 10 gives 1 to 3, so the formatted text
                    // must start its count at index 1.
                    style.setSpan(new ForegroundColorSpan(color), 1, String.valueOf(mItems.size()).length() + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    upload_count.setText(style);
                    upload_count.setVisibility(View.VISIBLE);
                    textView.setText(ResourcesUtil.getString(R.string.upload_a_image));
                } else {
                    upload_count.setVisibility(View.GONE);
                    textView.setText(ResourcesUtil.getString(R.string.upload_a_video));
                }
            }

        }
    }

    /**
     * Receives clicks from the general path, which only holders that keep ItemHolder.onClick
     * reach, such as the add cell.
     */
    public interface OnItemClickListener {
        void onItemClick(int itemType, int adapterPosition, Item item);
    }

    /**
     * IMAGE maps to the image view type; getItemViewType treats any other value as video.
     */
    public enum ItemType {
        IMAGE, VIDEO
    }
}
