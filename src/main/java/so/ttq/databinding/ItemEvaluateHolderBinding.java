/*
 * Gives typed access to the views of the item_evaluate_holder layout: a LinearLayout root holding
 * one ImageView and three TextViews. Both inflate overloads end in bind. bind looks the four
 * children up in a fixed order and either builds the holder through the private constructor or
 * throws on the first id it cannot find. No state is shared beyond the final view references each
 * instance keeps.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@link R.layout#item_evaluate_holder}.
 */
public final class ItemEvaluateHolderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView idImageview01;
    public final TextView idTextview01;
    public final TextView idTextview02;
    public final TextView idTextview03;

    private ItemEvaluateHolderBinding(LinearLayout rootView, ImageView idImageview01,
            TextView idTextview01, TextView idTextview02, TextView idTextview03) {
        this.rootView = rootView;
        this.idImageview01 = idImageview01;
        this.idTextview01 = idTextview01;
        this.idTextview02 = idTextview02;
        this.idTextview03 = idTextview03;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static ItemEvaluateHolderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemEvaluateHolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only lends layout
        // parameters and root stays the inflated layout; the addView below then does the
        // attaching.
        View root = inflater.inflate(R.layout.item_evaluate_holder, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemEvaluateHolderBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.id_imageview_01;
            ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
            if (idImageview01 == null) {
                break missingId;
            }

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

            // The cast needs the layout's root to be a LinearLayout, else bind ends in a
            // ClassCastException.
            return new ItemEvaluateHolderBinding((LinearLayout) rootView, idImageview01,
                    idTextview01, idTextview02, idTextview03);
        }
        // Only a break reaches here, so id is the first lookup that returned null. If
        // id_textview_02 is absent, for instance, the message names it and id_textview_03 is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
