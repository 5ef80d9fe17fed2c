/*
 * Binds the item_food_component2 layout, whose LinearLayout root contains an ImageView, three
 * TextViews and a CircleImageView, to typed fields. bind performs five ordered lookups and either
 * returns a filled binding or throws, naming the first absent id. Both inflate overloads simply
 * inflate the layout and pass its root to bind.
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
import so.ttq.ui.CircleImageView;

/**
 * A view binding class for the layout {@link R.layout#item_food_component2}.
 */
public final class ItemFoodComponent2Binding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView foodImg2;
    public final TextView foodName2;
    public final TextView foodSm2;
    public final TextView foodSm4;
    /**
     * The layout must place a CircleImageView, or a subclass, at id_imageview_poin2 for bind to
     * succeed.
     */
    public final CircleImageView idImageviewPoin2;

    private ItemFoodComponent2Binding(LinearLayout rootView, ImageView foodImg2,
            TextView foodName2, TextView foodSm2, TextView foodSm4,
            CircleImageView idImageviewPoin2) {
        this.rootView = rootView;
        this.foodImg2 = foodImg2;
        this.foodName2 = foodName2;
        this.foodSm2 = foodSm2;
        this.foodSm4 = foodSm4;
        this.idImageviewPoin2 = idImageviewPoin2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static ItemFoodComponent2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemFoodComponent2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so this call returns the inflated root rather than parent,
        // which bind needs; parent, when given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_food_component2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFoodComponent2Binding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.food_img2;
            ImageView foodImg2 = ViewBindings.findChildViewById(rootView, id);
            if (foodImg2 == null) {
                break missingId;
            }

            id = R.id.food_name2;
            TextView foodName2 = ViewBindings.findChildViewById(rootView, id);
            if (foodName2 == null) {
                break missingId;
            }

            id = R.id.food_sm2;
            TextView foodSm2 = ViewBindings.findChildViewById(rootView, id);
            if (foodSm2 == null) {
                break missingId;
            }

            id = R.id.food_sm4;
            TextView foodSm4 = ViewBindings.findChildViewById(rootView, id);
            if (foodSm4 == null) {
                break missingId;
            }

            // Checked last, so a type mismatch here surfaces only after the four earlier views
            // have been found.
            id = R.id.id_imageview_poin2;
            CircleImageView idImageviewPoin2 = ViewBindings.findChildViewById(rootView, id);
            if (idImageviewPoin2 == null) {
                break missingId;
            }

            return new ItemFoodComponent2Binding((LinearLayout) rootView, foodImg2, foodName2,
                    foodSm2, foodSm4, idImageviewPoin2);
        }
        // For example, with food_sm2 missing, the first two lookups pass, id equals R.id.food_sm2,
        // and food_sm4 and id_imageview_poin2 are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
