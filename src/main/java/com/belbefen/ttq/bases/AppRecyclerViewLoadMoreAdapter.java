/*
 * Supplies the load-more footer by inflating applib_item_loader into an
 * AppRecyclerViewLoadMoreHolder. Binding the footer does nothing, because that holder draws itself
 * from load-state callbacks. Subclasses still provide the real count and the normal create and
 * bind methods.
 */
package com.belbefen.ttq.bases;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.core.widget.recyclerview.RecyclerViewLoadMoreAdapter;
import com.belbefen.core.widget.recyclerview.RecyclerViewLoadMoreHolder;

import so.ttq.R;

public abstract class AppRecyclerViewLoadMoreAdapter extends RecyclerViewLoadMoreAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateLoadMoreViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is set while the adapter is attached, which holds whenever RecyclerView
        // asks for a holder. attachToRoot is false because RecyclerView adds the view itself.
        View view = getLayoutInflater().inflate(R.layout.applib_item_loader, parent, false);
        return new AppRecyclerViewLoadMoreHolder(view);
    }

    @Override
    protected void onBindLoadMoreViewHolder(@NonNull RecyclerViewLoadMoreHolder holder, int viewType, int position) {

    }
}
