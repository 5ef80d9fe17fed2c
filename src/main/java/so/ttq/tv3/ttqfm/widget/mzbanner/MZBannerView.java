/*
 * Shows a list of items as pages of the inflated pager, with one square dot per item below it.
 * setPages copies the data, rebuilds the dots and installs an adapter that asks the creator for a
 * fresh holder for each page and binds that holder to the item at its position. A page-change
 * listener recolours the dots. A main-thread handler runs mLoopRunnable every DELAY ms to advance
 * the page while mRunning is set, and start and pause toggle both that flag and the pending
 * callback.
 */
package so.ttq.tv3.ttqfm.widget.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.ttq.R;
import so.ttq.tv3.ttqfm.widget.mzbanner.holder.MZHolderCreator;
import so.ttq.tv3.ttqfm.widget.mzbanner.holder.MZViewHolder;

/**
 * Banner of the FM home: one page per item, built by the holders the creator makes, a row of dots
 * under it, and turning to the next page every few seconds between start() and pause().
 */
public class MZBannerView<T> extends RelativeLayout {
    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final long DELAY = 3000;

    private final CustomViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The adapter reads the pages' data by position from this list, and only setPages changes it,
     * replacing the adapter at the same time.
     */
    private final List<T> mDatas = new ArrayList<>();
    private BannerPageClickListener mBannerPageClickListener;
    /**
     * This flag survives setPages, which restarts the loop when it is set.
     */
    private boolean mRunning;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            // With zero or one item the loop ends without reposting itself; pause also ends it by
            // clearing mRunning.
            if (mRunning && count > 1) {
                // Wraps to the first page after the last: with 4 items, page 3 goes to (3 + 1) % 4
                // = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
                mHandler.postDelayed(this, DELAY);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mz_banner_normal_layout, this, true);
        mViewPager = (CustomViewPager) findViewById(R.id.mzbanner_vp);
        mIndicatorContainer = (LinearLayout) findViewById(R.id.banner_indicator_container);
        // Keeps the dots in step with the page, whether the page was turned by hand or by the
        // loop.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    /**
     * Adds further listeners alongside the one that moves the dots.
     */
    public void addPageChangeLisnter(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPages(List<T> datas, final MZHolderCreator creator) {
        mDatas.clear();
        // A null list leaves the banner with no pages and no dots.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mIndicatorContainer.removeAllViews();
        // The dot side is 8 dp in pixels, for example 24 px at density 3, with a margin of half
        // that (12 px) on every side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            mIndicatorContainer.addView(dot, params);
        }
        // A new adapter on each call makes the pager build its pages again for the new data.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each instantiated page gets its own new holder, so holders are never shared
                // between pages.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, mDatas.get(position));
                // The click reports the position captured when the page was created.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBannerPageClickListener != null) {
                            mBannerPageClickListener.onPageClick(v, position);
                        }
                    }
                });
                container.addView(view);
                // The view itself is the key object, and isViewFromObject matches it by identity.
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Highlights the first dot; when there are no items, nothing is coloured.
        showIndicator(0);
        if (mRunning) {
            // Restarts the countdown, so the first automatic turn for the new pages comes a full
            // DELAY later.
            start();
        }
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            // The dot at position gets the highlight colour and every other dot the plain one.
            mIndicatorContainer.getChildAt(i).setBackgroundColor(i == position ? Color.parseColor("#00B9CD") : Color.parseColor("#CCCCCC"));
        }
    }

    public void start() {
        mRunning = true;
        // Removing the callback before posting means repeated start calls never leave two loops
        // running.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.postDelayed(mLoopRunnable, DELAY);
    }

    public void pause() {
        mRunning = false;
        mHandler.removeCallbacks(mLoopRunnable);
    }
}
