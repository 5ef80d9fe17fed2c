/*
 * Supplies the footer layout for a list adapter's load-more row and picks one child view for each
 * state: loading, load complete, no more data and load failed. BaseLoadMoreView decides which of
 * these child views is visible at any moment.
 */
package so.ttq.v4.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import so.ttq.R;

public class DefaultLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated with the parent for layout params but not attached, since the adapter adds the
        // view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_view_loadmore_default, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.widget_view_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.widget_view_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        // The no-more-data state uses the view with the widget_view_empty id.
        return holder.findView(R.id.widget_view_empty);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.widget_view_fail);
    }


}
