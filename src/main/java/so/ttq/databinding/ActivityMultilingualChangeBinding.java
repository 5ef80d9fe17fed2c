/*
 * Binds the activity_multilingual_change layout to a ConstraintLayout root with two required
 * children, a RecyclerView and a CommonToolbar. Inflation goes through bind, which builds the
 * binding only if both children are found and otherwise throws with the resource name of the one
 * that is not.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityMultilingualChangeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView multilingualList;

    @NonNull
    public final CommonToolbar toolbar;

    private ActivityMultilingualChangeBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RecyclerView multilingualList,
                                              @NonNull CommonToolbar toolbar) {
        this.rootView = rootView;
        this.multilingualList = multilingualList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMultilingualChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultilingualChangeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the returned view is always the
        // inflated root, and a given parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_multilingual_change, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMultilingualChangeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Lookups run in constructor order, multilingual_list then toolbar, so if both are absent
        // the message names multilingual_list.
        missingId: {
            id = R.id.multilingual_list;
            RecyclerView multilingualList = ViewBindings.findChildViewById(rootView, id);
            if (multilingualList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ActivityMultilingualChangeBinding((ConstraintLayout) rootView, multilingualList, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
