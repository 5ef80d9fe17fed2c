/*
 * Shows every view of a ListAdapter at once in one horizontal LinearLayout. setAdapter moves the
 * data observer to the new adapter and rebuilds the row. Each change notification rebuilds every
 * child through fillViews, reusing old children by position, while invalidation just empties the
 * row. A forced height, when set, replaces the parent's height spec in onMeasure.
 */
package com.belbefen.modules.aliyun.ui.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Row of the views of a ListAdapter, left to right (the clip screen's frame thumbnails). It is
 * rebuilt whenever the adapter's data changes.
 */
public class HorizontalListView extends LinearLayout {

    private ListAdapter mAdapter;
    private int mForceHeight = -1;
    /**
     * Registered only with the current adapter, so only its notifications rebuild the row.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            removeAllViews();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistered first so changes in the old adapter no longer rebuild this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        fillViews();
    }

    /**
     * Fixes the row's height in pixels, whatever the layout asks for.
     */
    public void setForceHeight(int height) {
        mForceHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Negative, the default -1, means no override; 0 forces a zero height.
        if (mForceHeight >= 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mForceHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void fillViews() {
        // Views are handed back to the adapter for reuse by position.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        // Children are detached before getView, so a reused view has no parent when it is added
        // again.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Position i gets the old child at index i as its convertView; old children beyond the
            // new count are dropped.
            View child = mAdapter.getView(i, i < old.length ? old[i] : null, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A view without layout params wraps its width and fills the row's height.
            addView(child, lp == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT) : lp);
        }
    }
}
