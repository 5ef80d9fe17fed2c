/*
 * Gives typed access to the item_foodlib_cookbook layout: two ImageViews, a RecyclerView and a
 * TextView under a LinearLayout root. bind resolves the four ids in order and returns a binding
 * only if each exists and has the declared type. The inflate overloads inflate the layout and hand
 * its root to bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@link R.layout#item_foodlib_cookbook}.
 */
public final class ItemFoodlibCookbookBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView idImageviewArr;
    public final ImageView idImageviewOp;
    /**
     * Only located here; bind sets no adapter or layout manager, so the caller must configure this
     * list before it shows items.
     */
    public final RecyclerView idRecyclerview;
    public final TextView idTextviewTime;

    private ItemFoodlibCookbookBinding(LinearLayout rootView, ImageView idImageviewArr,
            ImageView idImageviewOp, RecyclerView idRecyclerview, TextView idTextviewTime) {
        this.rootView = rootView;
        this.idImageviewArr = idImageviewArr;
        this.idImageviewOp = idImageviewOp;
        this.idRecyclerview = idRecyclerview;
        this.idTextviewTime = idTextviewTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    
    public static ItemFoodlibCookbookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ItemFoodlibCookbookBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout parameters only; attaching is left to the explicit addView so
        // that this method can return root rather than parent.
        View root = inflater.inflate(R.layout.item_foodlib_cookbook, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ItemFoodlibCookbookBinding bind(View rootView) {
        // Keeps the id of the current lookup so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.id_imageview_arr;
            ImageView idImageviewArr = ViewBindings.findChildViewById(rootView, id);
            if (idImageviewArr == null) {
                break missingId;
            }

            id = R.id.id_imageview_op;
            ImageView idImageviewOp = ViewBindings.findChildViewById(rootView, id);
            if (idImageviewOp == null) {
                break missingId;
            }

            id = R.id.id_recyclerview;
            // A view with id_recyclerview that is not a RecyclerView ends bind with a
            // ClassCastException instead of the NullPointerException below.
            RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerview == null) {
                break missingId;
            }

            id = R.id.id_textview_time;
            TextView idTextviewTime = ViewBindings.findChildViewById(rootView, id);
            if (idTextviewTime == null) {
                break missingId;
            }

            return new ItemFoodlibCookbookBinding((LinearLayout) rootView, idImageviewArr,
                    idImageviewOp, idRecyclerview, idTextviewTime);
        }
        // With id_imageview_op absent, id_imageview_arr passes, id is R.id.id_imageview_op, and
        // the recycler view and time text view go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
