/*
 * Base fragment for the picture picker that owns the PictureAccessApi and the index of the chosen
 * album. onAttach binds the host as the callback target and starts loading on the shared thread
 * pool. Subclasses then call resetShow, which pushes the chosen album's pictures and name through
 * showPictures and showDirName. Choosing an album in the popup stores its index and redisplays
 * through onChange.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import so.ttq.R;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.api.PictureAccessApi;
import so.ttq.v3.activites.photo.selector.api.PictureDirBean;
import so.ttq.v3.activites.photo.selector.part.PhotoSelectorDirPopWindow;
import so.ttq.v3.base.fragment.V3BasisFragment;
import so.ttq.v4.tools.ThreadPoolManager;

abstract class AbstractPhotoSelectorFragment extends V3BasisFragment implements PhotoSelectorContarct.View, PhotoSelectorDirPopWindow.OnPhotoDirSelectedChangeListener {
    protected PhotoSelectorContarct.OnCallback mCallback;
    private PictureAccessApi mApi;
    /**
     * Index into mApi.getDirs(); it starts at 0, the first album the api returns.
     */
    private int mDirPosition = 0;
    private int retryCount = 0;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        retryCount = 0;
        init(context);
    }
    private void init(Context context) {
        // A failed cast leaves mCallback and mApi unassigned. The retry recursion stops once
        // retryCount reaches 10, so init runs at most 11 times per attach.
        try {
            mCallback = (PhotoSelectorContarct.OnCallback) context;
            mApi = new PictureAccessApi(context, getString(R.string.text_photo_selector_allfile));
            ThreadPoolManager.getInstance().executeRunnable(()-> {
                mApi.action();
            });
        }catch (ClassCastException e) {
            e.printStackTrace();
            if (retryCount < 10) {
                retryCount++;
                init(context);
            }
        }
    }

    protected void resetShow() {
        PictureDirBean bean = (PictureDirBean) mApi.getDirs().get(mDirPosition);
        // The album's live list is copied so that later changes to the album do not reach the
        // adapter's data.
        showPictures(new ArrayList<>(bean.list()));
        showDirName(bean.getName());
    }

    protected void displayDirPop(View view) {
        try {
            PhotoSelectorDirPopWindow window = new PhotoSelectorDirPopWindow(getActivity());
            window.setData(mApi.getDirs());
            window.setPosition(mDirPosition);
            window.setOnDirSelectedChangeListener(this);
            window.show(view);
        }catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onChange(int position) {
        mDirPosition = position;
        resetShow();
    }
    final void callback(int type, Bundle args) {
        if (mCallback != null) {
            mCallback.onCallback(type, args);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the host reference turns callback into a no-op after destruction.
        mCallback = null;
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getMoleds() {
        return null;
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        return null;
    }

    @Override
    public void setSelectionMoleds(ArrayList<PhotoSelectorContarct.Moled> selectionMoleds) {}
}
