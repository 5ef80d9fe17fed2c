/*
 * Binds the activity_my_order layout, a LinearLayout root holding a TabLayout and a ViewPager
 * found by ID. Callers get, through inflate or bind, either a binding with both views set or a
 * NullPointerException naming the first ID that was not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class ActivityMyOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout idPagerSlidingTabStrip;

    @NonNull
    public final ViewPager idViewpager01;

    private ActivityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout idPagerSlidingTabStrip,
                                   @NonNull ViewPager idViewpager01) {
        this.rootView = rootView;
        this.idPagerSlidingTabStrip = idPagerSlidingTabStrip;
        this.idViewpager01 = idViewpager01;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attaching is left to the code below so the inflater returns the inflated root rather
        // than parent, and bind inspects the right tree.
        View root = inflater.inflate(R.layout.activity_my_order, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        missingId: {
            // The tab strip is checked first, so when it and the ViewPager are both absent, the
            // message names id_PagerSlidingTabStrip.
            id = R.id.id_PagerSlidingTabStrip;
            TabLayout idPagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
            if (idPagerSlidingTabStrip == null) {
                break missingId;
            }

            id = R.id.id_viewpager_01;
            ViewPager idViewpager01 = ViewBindings.findChildViewById(rootView, id);
            if (idViewpager01 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups succeed.
            return new ActivityMyOrderBinding((LinearLayout) rootView, idPagerSlidingTabStrip, idViewpager01);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
