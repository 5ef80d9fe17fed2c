/*
 * LinearLayout that keeps one child view per page of a bound ViewPager and marks the child of the
 * current page as selected. bind registers three listeners: page changes move the selection, while
 * adapter swaps and adapter data changes rebuild the children when the page count differs and
 * reset selection to page 0. Children come from a Factory, falling back to a default one that
 * inflates a layout and applies the selector drawable read from XML attributes. Tapping a child,
 * when clickable, selects it, moves the pager to that page and then notifies the click listener.
 */
package cn.pelnovia.talnelor.android.ui.viewpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import so.ttq.R;

import java.util.ArrayList;
import java.util.List;

public class NormalIndicatorView extends LinearLayout implements Indicator {

    /**
     * Pager currently bound; null while unbound, and bind and unBind branch on it.
     */
    private ViewPager mViewPager;

    /**
     * Marker children in page order, so a child's list index is its page number; kept in step with
     * the views added to this layout.
     */
    private List<View> mIndicatorChlidList = new ArrayList<>();

    /**
     * Drawable resource id read from attributes, applied by the default factory as each marker's
     * background.
     */
    private int mDefualtChildSeletor;

    /**
     * From the childClickable attribute, default true; when false, taps on markers are ignored.
     */
    private boolean mChildClickable;

    /**
     * Index of the marker currently shown as selected; reset to 0 whenever the children are
     * rebuilt.
     */
    private int mSelectedIndex = 0;

    private Factory mFactory;

    private OnIndicatorClickListener mOnIndicatorClickListener;

    /**
     * Registered on the pager's adapter; after a data change it rebuilds markers if the count
     * changed and moves both the markers and the pager to page 0.
     */
    private DataSetObserver mDataChangeObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            resetBuildIndicator();
            updateUI(0);
        }

    };
    /**
     * Moves the data observer from the old adapter to the new one so only the current adapter
     * reports changes, then rebuilds and selects page 0.
     */
    private ViewPager.OnAdapterChangeListener mOnAdapterChangeListener = new ViewPager.OnAdapterChangeListener() {

        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            if (null != oldAdapter) {
                oldAdapter.unregisterDataSetObserver(mDataChangeObserver);
            }
            if (null != newAdapter) {
                newAdapter.registerDataSetObserver(mDataChangeObserver);
            }
            resetBuildIndicator();
            updateUI(0);
        }

    };

    /**
     * Swipes only move the selected marker, since the pager already shows the new page.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updateUISelectedIndex(position);
        }

    };

    /**
     * The tapped child's list index is its page number; the selection and the pager are updated
     * before the listener is called, so the listener runs after the pager has been asked to
     * switch.
     */
    private View.OnClickListener mChildClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mChildClickable) {
                int position = mIndicatorChlidList.indexOf(v);
                updateUI(position);
                if (null != mOnIndicatorClickListener) {
                    mOnIndicatorClickListener.onIndicatorClick(position, v, mViewPager);
                }
            }
        }

    };

    public NormalIndicatorView(Context context) {
        this(context, null);
    }

    public NormalIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        analysisAttrs(context, attrs, defStyleAttr, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public NormalIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        analysisAttrs(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The selector id is read before the edit-mode build because the default factory uses it; in
     * the layout editor it builds debugCount markers (default 6) and selects debugSelectedIndex
     * (default 0) so a preview shows without a pager.
     */
    private void analysisAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray attrArr = context.obtainStyledAttributes(attrs, R.styleable.NormalIndicatorView, defStyleAttr, defStyleRes);

        mChildClickable = attrArr.getBoolean(R.styleable.NormalIndicatorView_childClickable, true);
        mDefualtChildSeletor = attrArr.getResourceId(R.styleable.NormalIndicatorView_defualtChildSelector, R.drawable.aui_selector_defualt_indicator);

        if (isInEditMode()) {
            int debugCount = attrArr.getInt(R.styleable.NormalIndicatorView_debugCount, 6);
            resetBuildIndicator(debugCount);
            int debugSelectedIndex = attrArr.getInt(R.styleable.NormalIndicatorView_debugSelectedIndex, 0);
            updateUISelectedIndex(debugSelectedIndex);
        }

        attrArr.recycle();
    }

    /**
     * Binding the same pager again only rebuilds markers; binding a different pager first unbinds
     * the old one and then recurses into the unbound branch; a null pager while bound is ignored.
     */
    @Override
    public synchronized void bind(final ViewPager viewPager) {
        if (null != mViewPager) {
            if (null == viewPager) {
                return;
            }

            if (viewPager == mViewPager) {
                resetBuildIndicator();
            } else {
                unBind();
                bind(viewPager);
            }
        } else {
            mViewPager = viewPager;
            // Markers are built from the adapter count before the listeners are added; a pager
            // with no adapter gives zero markers.
            resetBuildIndicator();
            viewPager.addOnPageChangeListener(mOnPageChangeListener);
            viewPager.addOnAdapterChangeListener(mOnAdapterChangeListener);
            final PagerAdapter adapter;
            adapter = viewPager.getAdapter();
            if (null != adapter) {
                adapter.registerDataSetObserver(mDataChangeObserver);
            }
        }
    }

    @Override
    public synchronized void unBind() {
        if (null != mViewPager) {
            removeAllCache();
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
            if (null != mViewPager.getAdapter()) {
                mViewPager.getAdapter().unregisterDataSetObserver(mDataChangeObserver);
            }
            mViewPager.removeOnAdapterChangeListener(mOnAdapterChangeListener);
            mViewPager = null;

            requestLayout();
        }
    }

    /**
     * Used for taps and data changes, where both the marker and the pager must follow; needs a
     * bound pager because updateUISelectedPage reads it.
     */
    private void updateUI(int position) {
        updateUISelectedIndex(position);
        updateUISelectedPage(position);
    }

    /**
     * Deselects the old marker first; the try covers an empty list, where get(0) throws.
     * Out-of-range positions then leave nothing selected and mSelectedIndex unchanged, e.g. with 3
     * markers and position 5 the old marker is cleared and the method returns.
     */
    private void updateUISelectedIndex(int position) {
        try {
            View cacheChild = mIndicatorChlidList.get(mSelectedIndex);
            cacheChild.setSelected(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (position < 0 || position >= mIndicatorChlidList.size()) {
            return;
        }
        View newEleSelectedChild = mIndicatorChlidList.get(position);
        newEleSelectedChild.setSelected(true);
        mSelectedIndex = position;
    }

    /**
     * Skips setCurrentItem when the pager is already on that page, avoiding a redundant page
     * change.
     */
    private void updateUISelectedPage(int newSelectedIndex) {
        int pageIndex = mViewPager.getCurrentItem();
        if (pageIndex != newSelectedIndex) {
            mViewPager.setCurrentItem(newSelectedIndex);
        }
    }

    /**
     * Reads the count from the bound pager's adapter, so mViewPager must be non-null.
     */
    private void resetBuildIndicator() {
        final PagerAdapter adapter = mViewPager.getAdapter();
        final int newCount = null == adapter ? 0 : adapter.getCount();
        resetBuildIndicator(newCount);
    }

    /**
     * Rebuilds only when the count changed, so the same count keeps the existing views and their
     * selection; e.g. 4 to 4 pages does nothing, while 4 to 5 recreates all five.
     */
    private void resetBuildIndicator(final int newCount) {
        if (newCount != mIndicatorChlidList.size()) {
            // 资料集有变化
            removeAllCache();
            appendChildViewToGroup(newCount);
        }
    }

    /**
     * Clears the layout and the list together so view indexes and page numbers stay aligned.
     */
    private void removeAllCache() {
        removeAllViews();
        mIndicatorChlidList.clear();
        mSelectedIndex = 0;
    }

    /**
     * A factory view with a different parent throws IllegalArgumentException; every accepted view
     * gets the shared click listener and is appended in page order.
     */
    private void appendChildViewToGroup(final int newCount) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final Factory fac = factory();

        for (int i = 0; i < newCount; i++) {
            View view = fac.onCreateIndicatorChildView(inflater, NormalIndicatorView.this);

            ViewParent viewParent = view.getParent();
            if (null == viewParent) {
                addView(view);
            } else if (NormalIndicatorView.this != viewParent) {
                throw new IllegalArgumentException("child father error");
            }
            // 已添加到本容器的子视图不再重复添加

            view.setOnClickListener(mChildClickListener);

            mIndicatorChlidList.add(view);
        }
    }

    /**
     * Creates the default factory lazily on first use; a factory set later through setFactory only
     * affects markers built after it.
     */
    private Factory factory() {
        if (null == mFactory) {
            mFactory = createDefualtFactory();
        }

        return mFactory;
    }

    @Override
    public void setOnIndicatorClickListener(final OnIndicatorClickListener callback) {
        mOnIndicatorClickListener = callback;
    }

    @Override
    public void setFactory(final Factory factory) {
        mFactory = factory;
    }

    /**
     * Inflates the default child layout without a parent, so appendChildViewToGroup adds it
     * itself; the selector goes on the root's first child, while the root is what becomes the
     * marker.
     */
    private Factory createDefualtFactory() {
        return new Factory() {

            @Override
            public View onCreateIndicatorChildView(LayoutInflater inflater, ViewGroup parent) {
                ViewGroup cVGroup = (ViewGroup)inflater.inflate(R.layout.aui_defualt_indicator_child, null);
                View child = cVGroup.getChildAt(0);
                child.setBackgroundResource(NormalIndicatorView.this.mDefualtChildSeletor);
                return cVGroup;
            }

        };
    }
}
