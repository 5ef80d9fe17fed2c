/*
 * Base holder with empty hooks, which RecyclerViewAdapter calls when the item view attaches to or
 * detaches from the window and when it is recycled.
 */
package com.belbefen.core.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected void onAttachedToWindow(){

    }

    protected void onDetachedFromWindow(){

    }

    protected void onRecycled(){

    }

}
