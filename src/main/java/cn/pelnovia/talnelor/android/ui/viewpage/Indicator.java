/*
 * Contract for a row of page markers tied to a ViewPager: bind attaches it to a pager and unBind
 * detaches it, a Factory supplies each marker view, and a listener hears marker taps.
 */
package cn.pelnovia.talnelor.android.ui.viewpage;

import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Indicator {

    void bind(final ViewPager viewPager);

    void unBind();

    void setOnIndicatorClickListener(final OnIndicatorClickListener callback);

    void setFactory(final Factory factory);

    interface OnIndicatorClickListener {

        void onIndicatorClick(final int position, final View view, final ViewPager pager);

    }

    interface Factory {

        View onCreateIndicatorChildView(final LayoutInflater inflater, final ViewGroup parent);

    }

}
