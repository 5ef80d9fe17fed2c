/*
 * Binds one grid cell of the multi-pick photo selector. refresh() takes the cell's Moled from the
 * base holder, mirrors whether the shared Selectionable contains it onto two views, and loads the
 * image by path. A tap on the marker view toggles the Moled in that Selectionable, and a tap on
 * the click view reports the cell's position through the base callback.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.Selectionable;
import so.ttq.v3.helper.imageload.GlideHelper;

class PhotoSelectorMultipleHolder extends BasisPhotoSelectorViewHolder<PhotoSelectorContarct.Moled> implements View.OnClickListener {


    /**
     * Shared selection store: this holder reads and edits it, but a change made here only redraws
     * this cell.
     */
    private final Selectionable mSelectionable;

    private final ImageView mImage;
    private final View mSelected;
    private final View mView;



    public PhotoSelectorMultipleHolder(View itemView, PhotoSelectorContarct.OnCallback callback, Selectionable selectionable) {
        super(itemView, callback);
        mSelectionable = selectionable;

        mImage = ViewUtil.$(itemView, R.id.id_photo_selector_imageview);
        mSelected = ViewUtil.$(itemView, R.id.id_photo_selector_item_dir_selected);
        mView = ViewUtil.$(itemView, R.id.id_photo_selector_click);
        mSelected.setOnClickListener(this);
        mView.setOnClickListener(this);
    }


    @Override
    public void refresh() {
        PhotoSelectorContarct.Moled moled = getMolde();
        boolean contains = mSelectionable.contains(moled);
        mView.setSelected(contains);
        mSelected.setSelected(contains);
        GlideHelper.displayNormalAtList(mImage.getContext(), moled.getPath(), mImage);
    }

    @Override
    public void onClick(View v) {
        // Toggle: a picked Moled is removed. An unpicked one is added only if the store is not
        // full; otherwise action -1 is reported with no data and nothing changes.
        if (v.getId() == R.id.id_photo_selector_item_dir_selected) {
            if (mSelectionable.contains(getMolde())) {
                mSelectionable.unSelected(getMolde());
                refresh();
            } else {
                if (mSelectionable.isFull()) {
                    callback(-1, null);
                } else {
                    mSelectionable.selected(getMolde());
                    refresh();
                }
            }
        } else if (v.getId() == R.id.id_photo_selector_click) {
            Bundle data = new Bundle();
            // Shifts the adapter position down by one, so a cell at adapter position 5 is reported
            // as 4.
            data.putInt(PhotoSelectorContarct.View.TAG_POSITION, getAdapterPosition() - 1);
            callback(4, data);
        }
    }
}
