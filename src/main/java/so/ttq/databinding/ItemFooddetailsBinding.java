/*
 * Wraps the item_fooddetails layout, a LinearLayout root with three TextViews and no other typed
 * children. bind finds id_textview_01 to id_textview_03 in order and builds the binding only if
 * all three exist; the inflate overloads produce the tree and delegate to it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@link R.layout#item_fooddetails}.
 */
public final class ItemFooddetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView idTextview01;
    public final TextView idTextview02;
    public final TextView idTextview03;

    private ItemFooddetailsBinding(LinearLayout rootView, TextView idTextview01,
            TextView idTextview02, TextView idTextview03) {
        this.rootView = rootView;
        this.idTextview01 = idTextview01;
        this.idTextview02 = idTextview02;
        this.idTextview03 = idTextview03;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static ItemFooddetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * Inflates against parent for layout parameters but adds the root only when attachToParent is
     * true, so attaching can be left to the caller.
     */
    public static ItemFooddetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fooddetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFooddetailsBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            // findChildViewById searches only under this rootView, so views with the same id names
            // in other layouts do not interfere.
            id = R.id.id_textview_01;
            TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
            if (idTextview01 == null) {
                break missingId;
            }

            id = R.id.id_textview_02;
            TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
            if (idTextview02 == null) {
                break missingId;
            }

            id = R.id.id_textview_03;
            TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
            if (idTextview03 == null) {
                break missingId;
            }

            // The cast succeeds only for a LinearLayout root; other roots throw a
            // ClassCastException.
            return new ItemFooddetailsBinding((LinearLayout) rootView, idTextview01, idTextview02,
                    idTextview03);
        }
        // A layout lacking only id_textview_01, for example, fails at the very first lookup, and
        // the message names id_textview_01.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
