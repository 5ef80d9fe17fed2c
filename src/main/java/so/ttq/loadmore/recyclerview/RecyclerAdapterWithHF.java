/*
 * Wraps an inner RecyclerView adapter so fixed header views come before its items and footer views
 * come after them, all in one position space. getItemViewType encodes header and footer indexes
 * into reserved negative view types, and onCreateViewHolder decodes them back to the stored views.
 * Binding passes inner rows on with the header count subtracted. The observer registered in the
 * constructor shifts the inner adapter's change notices by the header count, and
 * onAttachedToRecyclerView makes headers and footers span a whole grid row.
 */
package so.ttq.loadmore.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给 RecyclerView.Adapter 加上头部 (Header) 和尾部 (Footer) 的包装; 内部 Adapter 的数据变化会转发出来
 */
public class RecyclerAdapterWithHF extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header types start at Integer.MIN_VALUE and footer types at Integer.MIN_VALUE / 2, one type
     * per view index. Inner view types must stay outside both ranges, or they will be taken for
     * headers or footers.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter mAdapter;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public RecyclerAdapterWithHF(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, inner position 0 is notified as position 2.
                notifyItemRangeChanged(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadSize(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full data change, not as shifted move positions.
                notifyDataSetChanged();
            }
        });
    }

    public int getHeadSize() {
        return mHeaders.size();
    }

    public int getFootSize() {
        return mFooters.size();
    }

    public void addHeader(View view) {
        // Adding a view that is already in the list does nothing, so one view never gets two
        // positions.
        if (!mHeaders.contains(view)) {
            mHeaders.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooter(View view) {
        if (!mFooters.contains(view)) {
            mFooters.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        if (mFooters.remove(view)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mAdapter.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        int inner = position - mHeaders.size();
        if (inner < mAdapter.getItemCount()) {
            return mAdapter.getItemViewType(inner);
        }
        // Example: with 2 headers, 5 inner items and position 8, inner is 6 and the footer index
        // is 1, so the type is TYPE_FOOTER + 1.
        return TYPE_FOOTER + inner - mAdapter.getItemCount();
    }

    private boolean isHeaderType(int viewType) {
        return viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size();
    }

    private boolean isFooterType(int viewType) {
        return viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            // The view type minus the start of its range is the index into the list, so header
            // type MIN_VALUE + 1 gives the second header.
            return new HFHolder(detach(mHeaders.get(viewType - TYPE_HEADER)));
        }
        if (isFooterType(viewType)) {
            return new HFHolder(detach(mFooters.get(viewType - TYPE_FOOTER)));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * A View can have only one parent, so it is taken out of any earlier parent before
     * RecyclerView adds it. It also gets full-width, wrap-content params if it has none.
     */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are used as given, so there is nothing to bind.
        if (holder instanceof HFHolder) {
            return;
        }
        // With 2 headers, position 3 binds inner item 1.
        mAdapter.onBindViewHolder(holder, position - mHeaders.size());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            // The grid's existing lookup is kept and still decides the span of inner items, which
            // it is asked about by inner position.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isHeaderType(type) || isFooterType(type)) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - mHeaders.size());
                }
            });
        }
    }

    private static class HFHolder extends RecyclerView.ViewHolder {
        HFHolder(View itemView) {
            super(itemView);
        }
    }
}
