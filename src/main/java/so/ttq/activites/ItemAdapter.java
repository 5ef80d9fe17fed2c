/*
 * Backs a RecyclerView of media items plus an optional trailing "add" cell. getItemCount and
 * getItemViewType decide the layout together: an empty list shows one add cell, a list whose first
 * item is a video shows just the items, and an image list gets one extra add cell until it holds
 * six items. Each holder receives the adapter's own relay listeners, which read the outer listener
 * fields at click time, so the outer listeners can be set or replaced after holders exist.
 * Mutations refresh the whole list, except replace, which refreshes one row.
 */
package so.ttq.activites;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;

class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
  /**
   * ITEM_TYPE_ADD_IMAGE and ITEM_TYPE_ADDS both reach the default case of onCreateViewHolder and
   * so inflate the same add layout.
   */
  static final int ITEM_TYPE_IMAGE = 1;
  static final int ITEM_TYPE_VIDEO = 2;
  static final int ITEM_TYPE_ADD_IMAGE = 3;
  static final int ITEM_TYPE_ADDS = 4;
  private final List<Item> mItems = new ArrayList<>();
  private OnItemClickListener mItemClickListener;
  private so.ttq.activites.ImageHolder.OnImageClickEventListener mOnImageClickEventListener;
  private VideoHolder.OnVideoClickEventListener mOnVideoClickEventListener;
  /**
   * Holders keep this fixed relay. It forwards to mItemClickListener only if that is non-null when
   * the click happens.
   */
  private OnItemClickListener mChlidClickListener = new OnItemClickListener() {

    @Override
    public void onItemClick(int itemType, int adapterPosition, Item item) {
      if (mItemClickListener != null) {
        mItemClickListener.onItemClick(itemType, adapterPosition, item);
      }
    }
  };
  private so.ttq.activites.ImageHolder.OnImageClickEventListener mChlidImageClickEventListener = new so.ttq.activites.ImageHolder.OnImageClickEventListener() {
    @Override
    public void onRemoveImage(int adapterPosition, Item item) {
      if (mOnImageClickEventListener != null) {
        mOnImageClickEventListener.onRemoveImage(adapterPosition, item);
      }
    }

    @Override
    public void onEditImage(int adapterPosition, Item item) {
      if (mOnImageClickEventListener != null) {
        mOnImageClickEventListener.onEditImage(adapterPosition, item);
      }
    }

    @Override
    public void onPreviewImage(int adapterPosition, Item item) {
      if (mOnImageClickEventListener != null) {
        mOnImageClickEventListener.onPreviewImage(adapterPosition, item);
      }
    }
  };
  private VideoHolder.OnVideoClickEventListener mChlidVideoClickEventListener = new VideoHolder.OnVideoClickEventListener() {
    @Override
    public void onRemoveVideo(int adapterPosition, Item item) {
      if (mOnVideoClickEventListener != null) {
        mOnVideoClickEventListener.onRemoveVideo(adapterPosition, item);
      }
    }

    @Override
    public void onEditVideo(int adapterPosition, Item item) {
      if (mOnVideoClickEventListener != null) {
        mOnVideoClickEventListener.onEditVideo(adapterPosition, item);
      }
    }

    @Override
    public void onPreviewVideo(int adapterPosition, Item item) {
      if (mOnVideoClickEventListener != null) {
        mOnVideoClickEventListener.onPreviewVideo(adapterPosition, item);
      }
    }
  };

  public ItemAdapter() {
  }

  public ItemAdapter(Item item) {
    mItems.add(item);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.mItemClickListener = onItemClickListener;
  }

  public void setOnImageItemClickEventListener(so.ttq.activites.ImageHolder.OnImageClickEventListener mOnImageItemClickEventListener) {
    this.mOnImageClickEventListener = mOnImageItemClickEventListener;
  }

  public void setOnVideoClickEventListener(VideoHolder.OnVideoClickEventListener listener) {
    this.mOnVideoClickEventListener = listener;
  }

  public void reset(List<Item> items) {
    mItems.clear();
    mItems.addAll(items);
    notifyDataSetChanged();
  }

  public void appends(List<Item> items) {
    mItems.addAll(items);
    notifyDataSetChanged();
  }

  public void remove(int index) {
    // An index outside the list throws from List.remove before any notify.
    mItems.remove(index);
    notifyDataSetChanged();
  }

  /**
   * Returns -1 when no item has the same type and path.
   */
  public int find(Item item) {
    int index = mItems.indexOf(item);
    return index;
  }

  public void replace(int index, Item newItem) {
    mItems.set(index, newItem);
    notifyItemChanged(index);
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemHolder item;
    switch (viewType) {
      case ITEM_TYPE_IMAGE:
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image2, parent, false);
        so.ttq.activites.ImageHolder holder1 = new so.ttq.activites.ImageHolder(view);
        holder1.bindImageClickEventListener(mChlidImageClickEventListener);
        item = holder1;
        break;
      case ITEM_TYPE_VIDEO:
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        VideoHolder holder2 = new VideoHolder(view2);
        holder2.bindVideoClickEventListener(mChlidVideoClickEventListener);
        item = holder2;
        break;
      default:
        View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add, parent, false);
        item = new ItemHolder(view3);
        break;
    }
    item.bindItemAdapter(this);
    item.bindItemType(viewType);
    item.bindItemClickListener(mChlidClickListener);
    return item;
  }

  public Item getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public int getItemViewType(int position) {
    int viewType;
    // Past the last item, getItem throws IndexOutOfBoundsException, which is swallowed and leaves
    // ITEM_TYPE_ADD_IMAGE. For example, with 3 images the count is 4 and position 3 becomes the
    // add cell.
    if (isEmpty()) {
      viewType = ITEM_TYPE_ADDS;
    } else {
      viewType = ITEM_TYPE_ADD_IMAGE;
      try {
        Item item = getItem(position);
        switch (item.getType()) {
          case IMAGE:
            viewType = ITEM_TYPE_IMAGE;
            break;

          // Any type other than IMAGE is treated as video.
          default:
            viewType = ITEM_TYPE_VIDEO;
            break;
        }
      } catch (IndexOutOfBoundsException e) {
      }
    }
    return viewType;
  }

  @Override
  public void onBindViewHolder(ItemHolder holder, int position) {
    // The add cell has no backing item, so the exception is logged and that holder keeps whatever
    // item it had, null for a new add holder.
    try {
      Item item = getItem(position);
      holder.bind(item);
      holder.refresh();
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
  }

  public int size() {
    return mItems.size();
  }

  @Override
  public int getItemCount() {
    // Only item 0 decides the mode. For example, 0 items gives 1, 3 images give 4, 6 images give
    // 6, and 2 videos give 2.
    int count;
    if (isEmpty()) {
      count = 1;
    } else {
      Item item = getItem(0);
      if (item.getType() == ItemType.VIDEO) {
        count = size();
      } else {
        if (size() >= 6) {
          count = size();
        } else {
          count = size() + 1;
        }
      }
    }
    return count;
  }

  boolean isEmpty() {
    return size() == 0;
  }

  interface OnItemClickListener {
    void onItemClick(int itemType, int adapterPosition, Item item);
  }
}
