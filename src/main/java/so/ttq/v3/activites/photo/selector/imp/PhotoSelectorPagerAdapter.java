/*
 * Feeds a ViewPager with one zoomable image page per Moled and also serves as the Selectionable
 * store for those Moleds. The full list and the selected list are kept apart. selected() and
 * unSelected() edit the selected list and then run every registered observer. setMoleds and
 * setSelectionMoleds replace list contents and only refresh the pager. Page taps and observer runs
 * are how the owning screen learns of changes.
 */
package so.ttq.v3.activites.photo.selector.imp;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import so.ttq.ui.TouchImageView;
import so.ttq.v3.activites.photo.selector.PhotoSelectorContarct;
import so.ttq.v3.activites.photo.selector.PhotoSelectorPagerContarct;
import so.ttq.v3.activites.photo.selector.Selectionable;
import so.ttq.v3.helper.imageload.GlideHelper;

class PhotoSelectorPagerAdapter extends PagerAdapter implements View.OnClickListener , Selectionable<PhotoSelectorContarct.Moled> {

    /**
     * Upper bound used by isFull; selected() itself does not enforce it.
     */
    private final int mMaxCount;
    private final List<PhotoSelectorContarct.Moled> mMoleds;
    private final List<PhotoSelectorContarct.Moled> mSelectionMoleds;
    private final PhotoSelectorPagerContarct.OnCallback mCallback;

    private final PhotoSelectorObservable mObservable;

    public PhotoSelectorPagerAdapter(int maxCount, PhotoSelectorPagerContarct.OnCallback callback) {
        super();
        mMaxCount = maxCount;
        mMoleds = new ArrayList<>();
        mSelectionMoleds = new ArrayList<>();
        mCallback = callback;
        mObservable = new PhotoSelectorObservable();
    }

    @Override
    public int getCount() {
        if (mMoleds == null) {
            return 0;
        }
        return mMoleds.size();
    }

    /**
     * instantiateItem returns the page view itself as the key, so an identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view ? true : false;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TouchImageView photoView = new TouchImageView(container.getContext());
        container.addView(photoView);
        final PhotoSelectorContarct.Moled molde = mMoleds.get(position);
        GlideHelper.displayNormalAtList(container.getContext(), molde.getPath(), photoView);
        photoView.setOnClickListener(this);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Empties Glide's memory cache on every page removal, so a page scrolled back into view
        // loads its bitmap again.
        Glide.get(container.getContext()).clearMemory();
    }

    @Override
    public void onClick(View v) {
        if (mCallback != null) {
            // Any page tap reports action 1 with no data.
            mCallback.onCallback(1, null);
        }
    }


    public void setMoleds(ArrayList<PhotoSelectorContarct.Moled> moleds) {
        mMoleds.clear();
        // A null or empty list leaves the pager with zero pages.
        if (moleds != null && !moleds.isEmpty()) {
            mMoleds.addAll(moleds);
        }
        notifyDataSetChanged();
    }

    public void setSelectionMoleds(ArrayList<PhotoSelectorContarct.Moled> selectionMoleds) {
        mSelectionMoleds.clear();
        // Unlike setMoleds, this does not accept null, because addAll throws NullPointerException.
        // Observers are not run for this replacement.
        mSelectionMoleds.addAll(selectionMoleds);
        notifyDataSetChanged();
    }

    @Override
    public boolean contains(PhotoSelectorContarct.Moled moled) {
        // Membership uses List.contains, so it depends on Moled's equals.
        return mSelectionMoleds.contains(moled);
    }

    @Override
    public void unSelected(PhotoSelectorContarct.Moled moled) {
        synchronized (mSelectionMoleds) {
            mSelectionMoleds.remove(moled);
        }
        mObservable.notifyObservers();
    }

    @Override
    public void selected(PhotoSelectorContarct.Moled moled) {
        synchronized (mSelectionMoleds) {
            // Appends with no duplicate or capacity check, so callers test contains and isFull
            // first.
            mSelectionMoleds.add(moled);
        }
        mObservable.notifyObservers();
    }

    @Override
    public int selectionSize() {
        return mSelectionMoleds.size();
    }

    @Override
    public boolean isFull() {
        // With a max of 9, nine picks make this true. A max of 0 or less makes it true even when
        // nothing is picked.
        return mSelectionMoleds.size() >= mMaxCount;
    }

    @Override
    public List<PhotoSelectorContarct.Moled> getSelectionMoleds() {
        // Returns the live list; the fragment copies it before handing it out.
        return mSelectionMoleds;
    }

    public PhotoSelectorContarct.Moled getMoled(int position) {
        return mMoleds.get(position);
    }

    public void registerObserver(Runnable runnable) {
        mObservable.registerObserver(runnable);
    }

    public void unregisterObserver(Runnable runnable) {
        mObservable.unregisterObserver(runnable);
    }

    public void unregisterObservers() {
        mObservable.unregisterAll();
    }

    public List<PhotoSelectorContarct.Moled> getMoleds() {
        return mMoleds;
    }
}
