/*
 * PagerAdapter whose page objects are BasePageHolder instances. instantiateItem takes a holder
 * from mCache or creates one, then adds its view, maps it by position and binds data. destroyItem
 * removes the view and returns the holder to the cache while the cache is below maxCacheSize; past
 * that it calls the holder's release().
 */
package cn.pelnovia.talnelor.t.tools.adpater.viewpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

public abstract class BasePagerAdapter<Data> extends PagerAdapter {

    private int count;
    protected final Context mContext;
    protected final ViewPager mViewPager;
    /**
     * Field initializers call overridable factories during construction, before subclass fields
     * are assigned.
     */
    protected final Queue<BasePageHolder> mCache = createCaheQueue();
    protected final Map<Integer, BasePageHolder> mDisplayHolders = createDisplayMap();
    protected BasePagerAdapter(Context context, ViewPager pager) {
        mContext = context;
        mViewPager = pager;
    }

    /**
     * Read once at construction; later changes to maxCacheSize() are not seen.
     */
    private final int maxCacheSize = maxCacheSize();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        BasePageHolder holder;
        holder = (BasePageHolder) object;
        // With the default size of 1, the first destroyed holder is cached and the next is
        // released while the first stays cached.
        if(mCache.size() < maxCacheSize) {
            mCache.add(holder);
        } else {
            holder.release();
        }
        mDisplayHolders.remove(position);
        container.removeView( holder.getView() );
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if ( object instanceof BasePageHolder ) {
            return ((BasePageHolder) object).getView() == view;
        } else {
            // Any object that is not a holder throws instead of returning false.
            throw new ClassCastException("object not BasePageHolder");
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BasePageHolder holder;
        // A cached holder may come from another position; the position passed to getDefualtHolder
        // matters only when a new holder is made.
        holder = mCache.poll();
        if(holder == null) {
            holder = getDefualtHolder(mContext, position);
        }
        container.addView(holder.getView());
        mDisplayHolders.put(position, holder);
        Data data = optionData(position);
        holder.setPosition( position );
        // The view is attached and mapped before setData, so refresh runs on an attached view.
        holder.setData(data);
        return holder;
    }

    public BasePageHolder getDisplayHolder(int position) {
        return mDisplayHolders.get(position);
    }

    public void releaseCache() {
        // Cached holders are dropped without calling release().
        mCache.clear();
    }

    protected Map<Integer, BasePageHolder> createDisplayMap() {
        return new ArrayMap<>();
    }

    protected int maxCacheSize() {
        return 1;
    }

    protected Queue<BasePageHolder> createCaheQueue() {
        return new ArrayDeque<>();
    }

    protected abstract Data optionData(int position);

    protected abstract BasePageHolder getDefualtHolder(Context context, int position);

}
