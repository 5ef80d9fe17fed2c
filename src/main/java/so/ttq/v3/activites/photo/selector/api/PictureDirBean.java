/*
 * A named, growable list of PictureBean objects for one album, with its first picture cached for
 * use as the cover.
 */
package so.ttq.v3.activites.photo.selector.api;

import cn.pelnovia.talnelor.android.tools.api.Dir;

import java.util.ArrayList;
import java.util.List;

public class PictureDirBean implements Dir<PictureBean> {
    protected final String mDirName;
    protected List<PictureBean> mPictureBeans = new ArrayList<PictureBean>();
    protected PictureBean mFastBean;
    public PictureDirBean(String dirName) {
        mDirName = dirName;
    }
    @Override
    public void add(PictureBean pictureBean) {
        mPictureBeans.add(pictureBean);
    }

    @Override
    public List<PictureBean> list() {
        // Returns the backing list itself, so a caller that needs a stable snapshot copies it, as
        // resetShow in the fragment does.
        return mPictureBeans;
    }

    public PictureBean getFastPictureBean() {
        // The first element is cached once it is found. On an empty album get(0) throws, the
        // exception is ignored and null is returned, so the lookup runs again on the next call.
        if (mFastBean == null) {
            try {
                mFastBean = mPictureBeans.get(0);
            }catch (IndexOutOfBoundsException e) {}
        }
        return mFastBean;
    }

    @Override
    public int size() {
        try {
            return mPictureBeans.size();
        }catch (IndexOutOfBoundsException e) {}
        return 0;
    }

    @Override
    public String toString() {
        return "PictureDirBean{" +
                "mDirName='" + mDirName + '\'' +
                ", mFastBean=" + mFastBean +
                ", mPictureBeansSize=" + mPictureBeans.size() +
                '}';
    }

    public String getName() {
        return mDirName;
    }
}
