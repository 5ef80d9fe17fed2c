/*
 * A list row that opens the main bottom-navigation screen through tangInto when tapped, and shows
 * nothing that depends on data.
 */
package so.ttq.holder.imp;

import android.content.Context;
import android.view.View;

import so.ttq.R;
import so.ttq.holder.ItemHolderOfType1;
import so.ttq.v3.activites.main.nav.bottom.BottomNavigationMainActivity;

/**
 * 交流群: 去糖友圈
 */
public class GoDiscussHolder extends ItemHolderOfType1 {

    public GoDiscussHolder(Context context) {
        super(context, R.string.nav_share, false, true);
    }

    /**
     * The row takes only a string resource in its constructor and has no data to show, so there is
     * nothing to update.
     */
    @Override
    protected void refresh() {

    }

    @Override
    protected void click(View v) {
        // Delegates to the static performDemand, which other code can also call without a holder.
        performDemand(mContext);
    }

    //---------- 行为 -----------------

    public static void performDemand(Context context) {
        BottomNavigationMainActivity.tangInto(context);
    }
}
