/*
 * Grid cell for the camera tile: it ignores any model passed in, so setMoled never triggers
 * refresh, and a tap reports event type 6 with no arguments.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.view.View;

import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.Moled;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct.OnCallback;

class PhotoSelectorCameraHolder extends BasisPhotoSelectorViewHolder implements View.OnClickListener {
    public PhotoSelectorCameraHolder(View itemView, OnCallback callback) {
        super(itemView, callback);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setMoled(Moled moled) {}
    @Override
    public void onClick(View v) {
        callback(6, null);
    }
}
