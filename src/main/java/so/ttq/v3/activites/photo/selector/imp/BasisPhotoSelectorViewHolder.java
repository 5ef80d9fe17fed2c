/*
 * Base holder that keeps the model for one grid cell and forwards events to the shared OnCallback.
 * setMoled stores the model and then calls refresh, an empty hook that subclasses override to
 * redraw the cell.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.Moled;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.OnCallback;

abstract class BasisPhotoSelectorViewHolder<M extends Moled> extends RecyclerView.ViewHolder {
    private final OnCallback mCallback;
    private M mMoled;

    public BasisPhotoSelectorViewHolder(View itemView, OnCallback callback) {
        super(itemView);
        mCallback = callback;
    }

    public void setMoled(M moled) {
        mMoled = moled;
        refresh();
    }
    public M getMolde() {
        return mMoled;
    }
    protected final void callback(int what, Bundle args) {
        // Does nothing when the holder was built without a callback.
        if (mCallback != null) {
            mCallback.onCallback(what, args);
        }
    }

    public void refresh() {

    }
}
