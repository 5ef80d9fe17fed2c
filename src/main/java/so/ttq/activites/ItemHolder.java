/*
 * Serves as the base holder for every cell. The adapter injects itself, the view type and a click
 * listener right after construction, then bind stores the item and refresh draws it. A plain click
 * reports the type, adapter position and item, which is null for add cells.
 */
package so.ttq.activites;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  ItemAdapter mItemAdapter;
  ItemAdapter.OnItemClickListener mItemClickListener;
  int itemType;
  Item item;

  public ItemHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  void bindItemAdapter(ItemAdapter itemAdapter) {
    this.mItemAdapter = itemAdapter;
  }

  void bindItemType(int viewType) {
    this.itemType = viewType;
  }

  void bindItemClickListener(ItemAdapter.OnItemClickListener mChlidClickListener) {
    this.mItemClickListener = mChlidClickListener;
  }

  void bind(Item item) {
    this.item = item;
  }

  void refresh() {
  }

  @Override
  public void onClick(View v) {
    // The listener must already be bound, which onCreateViewHolder does before the holder is
    // returned.
    mItemClickListener.onItemClick(itemType, getAdapterPosition(), item);
  }
}
