/*
 * Binds one grid cell. refresh loads the bound model's path into the thumbnail, and a tap on the
 * click overlay packs that path into a Bundle under PhotoSelectorContarct.View.TAG_PATH and hands
 * it to the base class's callback with code 2.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.pelnovia.talnelor.t.tools.utils.ViewUtil;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.helper.imageload.GlideHelper;

/**
 * 单选 Holder:
 */
class PhotoSelectorSingleHolder extends BasisPhotoSelectorViewHolder<PhotoSelectorContarct.Moled> implements View.OnClickListener {
    private final ImageView mImage;

    public PhotoSelectorSingleHolder(@NonNull View itemView, PhotoSelectorContarct.OnCallback callback) {
        super(itemView, callback);
        mImage = (ImageView) ViewUtil.$(itemView, R.id.id_photo_selector_imageview);
        View vclick = ViewUtil.$(itemView, R.id.id_photo_selector_click);
        vclick.setOnClickListener(this);
    }

    @Override
    public void refresh() {
        // getMolde() must already return a bound model here; the holder keeps no image state of
        // its own.
        GlideHelper.displayNormalAtList(this.mImage.getContext(), getMolde().getPath(), this.mImage);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_photo_selector_click) {
            Bundle args = new Bundle();
            args.putString(PhotoSelectorContarct.View.TAG_PATH, getMolde().getPath());
            callback(2, args);
        }
    }
}
