/*
 * Exposes the item_food layout's ToggleButton, ImageView and two TextViews under a LinearLayout
 * root as final fields. Callers either inflate through one of the overloads or pass an existing
 * tree to bind. bind resolves btn_handle, ivw, tvw_food_cho and tvw_food_name in that order and
 * builds the binding only when all four are found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@link R.layout#item_food}.
 */
public final class ItemFoodBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ToggleButton btnHandle;
    public final ImageView ivw;
    public final TextView tvwFoodCho;
    public final TextView tvwFoodName;

    private ItemFoodBinding(LinearLayout rootView, ToggleButton btnHandle,
            ImageView ivw, TextView tvwFoodCho, TextView tvwFoodName) {
        this.rootView = rootView;
        this.btnHandle = btnHandle;
        this.ivw = ivw;
        this.tvwFoodCho = tvwFoodCho;
        this.tvwFoodName = tvwFoodName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    /**
     * Delegates with no parent and attachToParent false, so the returned root is detached.
     */
    public static ItemFoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemFoodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_food, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFoodBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.btn_handle;
            // A view with id btn_handle that is not a ToggleButton or subclass raises a
            // ClassCastException here instead of the missing-view exception.
            ToggleButton btnHandle = ViewBindings.findChildViewById(rootView, id);
            if (btnHandle == null) {
                break missingId;
            }

            id = R.id.ivw;
            ImageView ivw = ViewBindings.findChildViewById(rootView, id);
            if (ivw == null) {
                break missingId;
            }

            id = R.id.tvw_food_cho;
            TextView tvwFoodCho = ViewBindings.findChildViewById(rootView, id);
            if (tvwFoodCho == null) {
                break missingId;
            }

            id = R.id.tvw_food_name;
            TextView tvwFoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvwFoodName == null) {
                break missingId;
            }

            // Reached only when all four lookups are non-null, so no field of the binding is null.
            return new ItemFoodBinding((LinearLayout) rootView, btnHandle, ivw, tvwFoodCho,
                    tvwFoodName);
        }
        // Any one absent id stops the method here; the thrown message carries that id's resource
        // name, and the remaining ids go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
