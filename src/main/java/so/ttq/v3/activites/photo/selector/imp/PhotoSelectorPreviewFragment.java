/*
 * Shows a single zoomable picture whose path comes from the arguments, and reports any tap on it
 * to the host activity as action 1.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import so.ttq.ui.TouchImageView;
import so.ttq.v3.activites.photo.selector.PhotoSelectorPreviewContarct;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v3.helper.imageload.GlideHelper;

public class PhotoSelectorPreviewFragment extends V3BasisFragment implements PhotoSelectorPreviewContarct.View, View.OnClickListener {

    private ImageView mImage;
    private PhotoSelectorPreviewContarct.OnCallback mCallback;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (PhotoSelectorPreviewContarct.OnCallback) activity;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole fragment view is one TouchImageView built in code, with no layout file.
        mImage = new TouchImageView(container.getContext());
        mImage.setOnClickListener(this);
        return mImage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String path = arguments.getString(PhotoSelectorPreviewContarct.DATA);
            // Without arguments no picture is loaded; showPicture can also be called later to
            // change it.
            showPicture(path);
        }
    }

    @Override
    public void showPicture(String path) {
        // Ignored until onCreateView has created the image view.
        if (mImage != null ) {
            GlideHelper.displayNormal(getContext(), path, mImage);
        }
    }

    @Override
    public void onClick(View v) {
        if(mCallback != null){
            mCallback.onCallback(1 ,null);
        }
    }
}
