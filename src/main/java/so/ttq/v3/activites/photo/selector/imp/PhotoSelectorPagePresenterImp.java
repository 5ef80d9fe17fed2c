/*
 * Holds the pager screen's tool-visibility flag and max count. It forwards list queries and the
 * current-page toggle to the bound pager view.
 */
package so.ttq.v3.activites.photo.selector.imp;

import java.util.ArrayList;

import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.PhotoSelectorPagerContarct;

public class PhotoSelectorPagePresenterImp implements PhotoSelectorPagerContarct.Presenter {

    private PhotoSelectorPagerContarct.View mView;
    /**
     * The tool starts shown, and setIsShow pushes each change to the view.
     */
    private boolean isShow = true;
    private int mMaxCount;

    @Override
    public void bindView(PhotoSelectorPagerContarct.View view) {
        mView = view;
    }


    @Override
    public boolean getIsShow() {
        return isShow;
    }


    @Override
    public void setIsShow(boolean show) {
        isShow = show;
        // bindView must come first, since mView is used here with no null check.
        mView.showTool(isShow);
    }

    @Override
    public int getMaxCount() {
        return mMaxCount;
    }

    @Override
    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }


    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        return mView.getSelectionMoleds();
    }

    @Override
    public ArrayList<PhotoSelectorContarct.Moled> getMoleds() {
        return mView.getMoleds();
    }

    @Override
    public void setSelectionNow() {
        mView.checkNowPosition();
    }

}
