/*
 * Each SwipeItemMangerInterface method forwards to the one SwipeItemRecyclerMangerImpl built
 * around this adapter. Opening, closing, querying open rows and changing the mode therefore all
 * act on the same record of open rows. Loading more comes from AppRecyclerViewLoadMoreAdapter,
 * which this class extends.
 */
package com.belbefen.ttq.bases;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.List;

/**
 * Load-more adapter whose rows hold a SwipeLayout. Subclasses bind each row through
 * mItemManger.bindView and name the row's SwipeLayout id in getSwipeLayoutResourceId; the manager
 * keeps which rows are open.
 */
public abstract class AppSwipeItemRecyclerViewLoadMoreAdapter extends AppRecyclerViewLoadMoreAdapter
        implements SwipeItemMangerInterface, SwipeAdapterInterface {

    /**
     * Public so subclasses can call bindView from their binding code; it is created with this
     * adapter as its owner.
     */
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        // Forgets a layout the manager was tracking as shown.
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        // The mode decides whether several rows may be open at once or opening one closes the
        // others.
        mItemManger.setMode(mode);
    }
}
