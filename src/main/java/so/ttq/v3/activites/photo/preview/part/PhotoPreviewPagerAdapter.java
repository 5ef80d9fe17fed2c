/*
 * Builds one full-screen image page per model for a ViewPager. Paths that look like local storage
 * are used as they are; any other path first goes through ImagePathPatchKit.patchUrl. GIFs load
 * through GlideHelper and all other images through Glide. setData swaps the list under mLock and
 * notifies the pager, and getCount and instantiateItem read the list under the same lock. Each
 * page view is its own key object and carries the shared click and long-click listeners, and
 * destroyItem removes it and clears Glide's memory cache.
 */
package so.ttq.v3.activites.photo.preview.part;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.belbefen.ttq.patch.ImagePathPatchKit;
import com.bumptech.glide.Glide;

import java.util.List;

import so.ttq.R;
import so.ttq.ui.TouchImageView;
import so.ttq.v3.activites.photo.preview.PhotoPreviewContarct;
import so.ttq.v3.helper.imageload.GlideHelper;

public class PhotoPreviewPagerAdapter extends PagerAdapter {
    /**
     * Stays null until setData is called, and getCount reports 0 pages until then.
     */
    private List<PhotoPreviewContarct.Moled> paths;

    /**
     * Guards only the list reference and its reads, not Glide loading or view work.
     */
    private Object mLock = new Object();
    private final View.OnClickListener mOnClickListener;
    private final View.OnLongClickListener mOnLongClickListener;

    public PhotoPreviewPagerAdapter(View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        mOnClickListener = onClickListener;
        mOnLongClickListener = onLongClickListener;
    }

    @Override
    public int getCount() {
        if (paths == null) {
            return 0;
        }
        synchronized (mLock) {
            return paths.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new TouchImageView(container.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        image.setLayoutParams(params);

        container.addView(image);
        // 根据position 获取url
        PhotoPreviewContarct.Moled moled;
        synchronized (mLock) {
            // position comes from the pager and must lie below the size getCount last reported.
            moled = paths.get(position);
        }
        // 1. 拿到的也可能是本地的图片
        String path = moled.getPath();
        // Paths containing either local prefix are loaded unchanged; a remote-looking path such as
        // a relative server path is rewritten by patchUrl.
        if (!(path.contains("/storage/emulated/0") || path.contains("data/user/0"))) {
            path = ImagePathPatchKit.patchUrl(moled.getPath());
        }
        // 这里加载图片
        if (moled.getPath().endsWith(".gif")) {
            // gif
            GlideHelper.displayNormalGifAtList(image.getContext(), path, image);

        } else {
            // Non-GIF images show the default image while loading and on failure, scaled with
            // fitCenter inside the full-size view.
            Glide.with(image)
                    .asDrawable()
                    .placeholder(R.drawable.img_defult_image)
                    .error(R.drawable.img_defult_image)
                    .load(path)
                    .fitCenter()
                    .into(image);
        }

        // Every page shares the same two listeners, so they cannot tell pages apart except through
        // the clicked view.
        image.setOnClickListener(mOnClickListener);
        image.setOnLongClickListener(mOnLongClickListener);

        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Glide's whole memory cache is cleared on each page removal, not only this page's image.
        Glide.get(container.getContext()).clearMemory();
    }

    public void setData(List<PhotoPreviewContarct.Moled> list) {
        synchronized (mLock) {
            // The caller's list is kept by reference, not copied, and the pager is notified while
            // still holding the lock.
            this.paths = list;

            notifyDataSetChanged();
        }
    }
}
