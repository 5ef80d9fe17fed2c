/*
 * Maps the item_food_plate_search layout onto final fields: an ImageView, five TextViews and a
 * LinearLayout root. The inflate overloads create the view tree, and bind resolves the six
 * children in declared order. The holder therefore exists only when every id is present and the
 * root is a LinearLayout. The first absent id ends the lookups with a NullPointerException that
 * names it.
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
 * A view binding class for the layout {@link R.layout#item_food_plate_search}.
 */
public final class ItemFoodPlateSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView idImageview01;
    public final TextView idTextview01;
    public final TextView idTextview02;
    public final TextView idTextview03;
    public final TextView idTextview04;
    public final TextView tvHint;

    private ItemFoodPlateSearchBinding(LinearLayout rootView, ImageView idImageview01,
            TextView idTextview01, TextView idTextview02, TextView idTextview03,
            TextView idTextview04, TextView tvHint) {
        this.rootView = rootView;
        this.idImageview01 = idImageview01;
        this.idTextview01 = idTextview01;
        this.idTextview02 = idTextview02;
        this.idTextview03 = idTextview03;
        this.idTextview04 = idTextview04;
        this.tvHint = tvHint;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    /**
     * Returns a detached root with the layout's own root layout parameters dropped, since no
     * parent is supplied.
     */
    public static ItemFoodPlateSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * If attachToParent is true, parent cannot be null: inflation tolerates a null parent but the
     * addView call would not.
     */
    public static ItemFoodPlateSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_food_plate_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFoodPlateSearchBinding bind(View rootView) {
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

            id = R.id.id_textview_04;
            TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
            if (idTextview04 == null) {
                break missingId;
            }

            // tv_hint is looked up last, so a layout with all five earlier ids but no tv_hint
            // still fails binding.
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Every field passed here is non-null, since any null lookup breaks out before this
            // line.
            return new ItemFoodPlateSearchBinding((LinearLayout) rootView, idImageview01,
                    idTextview01, idTextview02, idTextview03, idTextview04, tvHint);
        }
        // Example: if id_textview_03 and tv_hint are both absent, lookups stop at id_textview_03,
        // so only that name appears. The absence of tv_hint surfaces only once id_textview_03
        // exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
