/*
 * Binds the item_express layout, a LinearLayout root with two TextViews and a nested LinearLayout,
 * to typed fields. Inflation by either overload ends in bind, which resolves the three children in
 * declared order and fails fast on the first missing one.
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
 * A view binding class for the layout {@link R.layout#item_express}.
 */
public final class ItemExpressBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView idExpressName;
    public final TextView idExpressPrice;
    public final LinearLayout idLinearLayout01;

    private ItemExpressBinding(LinearLayout rootView, TextView idExpressName,
            TextView idExpressPrice, LinearLayout idLinearLayout01) {
        this.rootView = rootView;
        this.idExpressName = idExpressName;
        this.idExpressPrice = idExpressPrice;
        this.idLinearLayout01 = idLinearLayout01;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    /**
     * Passing a null parent means the layout parameters written on the layout's root element are
     * dropped, so the caller must supply them when placing the view.
     */
    public static ItemExpressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemExpressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_express, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemExpressBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        // Each lookup stops the block at the first null, so later ids are not searched once one is
        // missing.
        missingId: {
            id = R.id.id_express_name;
            TextView idExpressName = ViewBindings.findChildViewById(rootView, id);
            if (idExpressName == null) {
                break missingId;
            }

            id = R.id.id_express_price;
            TextView idExpressPrice = ViewBindings.findChildViewById(rootView, id);
            if (idExpressPrice == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_01;
            // The lookup is generic, so a view with this id that is not a LinearLayout fails here
            // with a ClassCastException rather than returning null.
            LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayout01 == null) {
                break missingId;
            }

            return new ItemExpressBinding((LinearLayout) rootView, idExpressName, idExpressPrice,
                    idLinearLayout01);
        }
        // id still holds the failed lookup's value, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
