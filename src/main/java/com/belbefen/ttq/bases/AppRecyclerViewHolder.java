/*
 * An empty app-level subclass of RecyclerViewHolder that passes the item view up and keeps the
 * inherited no-op hooks.
 */
package com.belbefen.ttq.bases;

import android.view.View;

import androidx.annotation.NonNull;

import com.belbefen.core.widget.recyclerview.RecyclerViewHolder;

public class AppRecyclerViewHolder extends RecyclerViewHolder {

    public AppRecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
