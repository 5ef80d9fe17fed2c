/*
 * Marked deprecated base holder that adds nothing beyond passing the item view to
 * RecyclerView.ViewHolder.
 */
package so.ttq.v3.ui.holders.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的ViewHolder基础类
 */
@Deprecated
public abstract class AppRecyclerViewHolder extends RecyclerView.ViewHolder {


    public AppRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
