/*
 * Holds a horizontal ad row in the chat list; it only wraps its item view in an
 * AdHorizontalIncluder that callers reach through the public field.
 */
package so.ttq.v3.activites.chat.chating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.v3.ui.includers.AdHorizontalIncluder;

class ItemHolder_SystemAdHorizontal extends RecyclerView.ViewHolder {
    public final AdHorizontalIncluder mAdHorizontalIncluder;

    ItemHolder_SystemAdHorizontal(View itemView) {
        super(itemView);
        mAdHorizontalIncluder = new AdHorizontalIncluder(itemView);
    }
}
