/*
 * Base for level-based image loaders: it keeps the target ImageView and a level callback, and
 * show() fetches a level from the callback and passes it to the subclass's show(int).
 */
package so.ttq.v3.helper.imageload.leveldrawable;

import android.widget.ImageView;

/**
 * 支持levelDrawable
 */

abstract class AbstractLevelDrawableLoader implements LevelDrawableLoader {

    private final ImageView mImageView;
    private OnGetLevelCallback mOnGetLevelCallback;

    AbstractLevelDrawableLoader(ImageView imageView) {
        mImageView = imageView;
    }

    protected final ImageView myImageView() {
        return mImageView;
    }

    public void show() {
        // setOnGetLevelCallback must be called before show(), or this throws.
        if (mOnGetLevelCallback == null) throw new NullPointerException("not set OnGetLevelCallback");
        show(mOnGetLevelCallback.onGetLevel());
    }

    public void setOnGetLevelCallback(OnGetLevelCallback onGetLevelCallback) {
        mOnGetLevelCallback = onGetLevelCallback;
    }

}
