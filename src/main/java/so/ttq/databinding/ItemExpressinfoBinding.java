/*
 * Holds typed references to the item_expressinfo layout's views under a LinearLayout root: an
 * ImageView, two TextViews and two views typed only as View. bind checks the five ids one by one
 * and hands them to the private constructor only when all exist. The inflate overloads are thin
 * wrappers that create the tree first.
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
 * A view binding class for the layout {@link R.layout#item_expressinfo}.
 */
public final class ItemExpressinfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView idImageview01;
    public final TextView idTextview01;
    public final TextView idTextview02;
    /**
     * Typed as plain View, so any widget carrying this id satisfies the binding; callers get only
     * View methods without a cast.
     */
    public final View idView01;
    public final View idView02;

    private ItemExpressinfoBinding(LinearLayout rootView, ImageView idImageview01,
            TextView idTextview01, TextView idTextview02, View idView01, View idView02) {
        this.rootView = rootView;
        this.idImageview01 = idImageview01;
        this.idTextview01 = idTextview01;
        this.idTextview02 = idTextview02;
        this.idView01 = idView01;
        this.idView02 = idView02;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static ItemExpressinfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    /**
     * When attachToParent is true, the root is added as parent's last child after inflation but
     * before bind runs, so a missing id still leaves the view attached.
     */
    public static ItemExpressinfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_expressinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemExpressinfoBinding bind(View rootView) {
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

            // Plain View lookups cannot fail on type, only on absence, so these two steps can only
            // break out for a missing id, never raise a ClassCastException.
            id = R.id.id_view_01;
            View idView01 = ViewBindings.findChildViewById(rootView, id);
            if (idView01 == null) {
                break missingId;
            }

            id = R.id.id_view_02;
            View idView02 = ViewBindings.findChildViewById(rootView, id);
            if (idView02 == null) {
                break missingId;
            }

            return new ItemExpressinfoBinding((LinearLayout) rootView, idImageview01, idTextview01,
                    idTextview02, idView01, idView02);
        }
        // Example: if id_view_01 is absent, the four earlier lookups succeed, id is left at
        // R.id.id_view_01, and id_view_02 is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
