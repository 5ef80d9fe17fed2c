/*
 * Gives typed access to the item_food_history layout: a RelativeLayout root and three TextViews.
 * bind looks up tvw_cho, tvw_date and tvw_time in order and constructs the binding only if every
 * one is present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@link R.layout#item_food_history}.
 */
public final class ItemFoodHistoryBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView tvwCho;
    public final TextView tvwDate;
    public final TextView tvwTime;

    private ItemFoodHistoryBinding(RelativeLayout rootView, TextView tvwCho, TextView tvwDate,
            TextView tvwTime) {
        this.rootView = rootView;
        this.tvwCho = tvwCho;
        this.tvwDate = tvwDate;
        this.tvwTime = tvwTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    
    public static ItemFoodHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemFoodHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps root the inflated view; attaching, if asked, happens next by
        // addView.
        View root = inflater.inflate(R.layout.item_food_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFoodHistoryBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.tvw_cho;
            TextView tvwCho = ViewBindings.findChildViewById(rootView, id);
            if (tvwCho == null) {
                break missingId;
            }

            id = R.id.tvw_date;
            TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
            if (tvwDate == null) {
                break missingId;
            }

            id = R.id.tvw_time;
            TextView tvwTime = ViewBindings.findChildViewById(rootView, id);
            if (tvwTime == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a layout whose root is another ViewGroup
            // makes this line throw a ClassCastException.
            return new ItemFoodHistoryBinding((RelativeLayout) rootView, tvwCho, tvwDate, tvwTime);
        }
        // With tvw_date missing, id is R.id.tvw_date here and tvw_time is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
