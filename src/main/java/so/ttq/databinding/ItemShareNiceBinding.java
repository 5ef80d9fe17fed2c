/*
 * Binds a RelativeLayout row with two ImageViews and a TextView. Either inflate overload loads the
 * layout and passes the root to bind. bind resolves the three children by id in a fixed order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemShareNiceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView idImageview01;

    @NonNull
    public final ImageView idImageview02;

    @NonNull
    public final TextView idTvPoint;

    /**
     * Private; bind calls it only with three non-null children.
     */
    private ItemShareNiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView idImageview01,
            @NonNull ImageView idImageview02, @NonNull TextView idTvPoint) {
        this.rootView = rootView;
        this.idImageview01 = idImageview01;
        this.idImageview02 = idImageview02;
        this.idTvPoint = idTvPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareNiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareNiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the row as the return value while
        // taking layout params from the parent. attachToParent true then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_share_nice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareNiceBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; after a break it identifies the view that was
        // missing.
        int id;
        missingId: {
            // Lookups search only beneath the root. A root that is not a ViewGroup yields null, so
            // the first lookup fails and the error names id_imageview_01.
            id = R.id.id_imageview_01;
            ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
            if (idImageview01 == null) {
                break missingId;
            }

            id = R.id.id_imageview_02;
            ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
            if (idImageview02 == null) {
                break missingId;
            }

            id = R.id.id_tv_point;
            TextView idTvPoint = ViewBindings.findChildViewById(rootView, id);
            if (idTvPoint == null) {
                break missingId;
            }

            // All three lookups succeeded. A root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ItemShareNiceBinding((RelativeLayout) rootView, idImageview01, idImageview02, idTvPoint);
        }
        // Example: if both images exist but id_tv_point does not, id holds R.id.id_tv_point, and
        // its package:type/entry name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
