/*
 * Lets rows of a RecyclerView be reordered by dragging up and down, and passes each move to an
 * ItemTouchHelperAdapter. Only holders that implement ItemTouchHelperViewHolder get drag flags or
 * accept a drop, and those holders are told when a drag starts and when it ends.
 */
package so.ttq.ui.weiget.dragRecyleView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 上下拖动排序: 只有实现 ItemTouchHelperViewHolder 的行能拖动 (如尾部不能), 拖动由
 * ItemTouchHelper.startDrag 开始 (不用长按), 不支持侧滑删除.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * With long-press dragging off, a drag starts only when the caller invokes
     * ItemTouchHelper.startDrag on a holder.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A row without the interface, such as a footer, gets no flags, so it can never be picked
        // up.
        if (!(viewHolder instanceof ItemTouchHelperViewHolder)) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Refusing a target that lacks the interface keeps a dragged row from passing a fixed row
        // such as the footer.
        if (!(target instanceof ItemTouchHelperViewHolder)) {
            return false;
        }
        // The adapter's return value tells ItemTouchHelper whether the swap happened.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // At the end of a drag this is called with ACTION_STATE_IDLE and usually a null holder;
        // the instanceof test rejects null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base class resets the row's view first; then onItemClear lets the row drop its
        // selected look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
