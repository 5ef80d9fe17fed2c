/*
 * Supplies single-pick cells to the shared base adapter by inflating the single-item layout and
 * wrapping it in a PhotoSelectorSingleHolder with the callback.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;

class PhotoSelectorSingleAdapter extends BasisPhotoSelectorAdpater {

    public PhotoSelectorSingleAdapter(PhotoSelectorContarct.OnCallback callback) {
        super(callback);
    }

    @Override
    protected BasisPhotoSelectorViewHolder createDefualtHolder(ViewGroup parent, PhotoSelectorContarct.OnCallback callback) {
        // Inflated against parent to get its layout params, but not attached; the caller attaches
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_selector_image_single, parent, false);

        return new PhotoSelectorSingleHolder(view, callback);
    }
}
