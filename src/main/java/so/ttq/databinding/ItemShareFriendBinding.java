/*
 * Binds a RelativeLayout row holding one ImageView and one TextView. Either inflate overload loads
 * the layout and passes the root to bind. bind finds both children by id, in order, and builds the
 * binding only if both exist. Otherwise it throws and names the first id it could not find.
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

public final class ItemShareFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView1;

    /**
     * Private, so bind is the only way to get an instance; bind passes only non-null children.
     */
    private ItemShareFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater take layout params from
        // it and still return the row itself. A requested attach then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_share_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareFriendBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // findChildViewById searches the root's children and their subtrees, not the root
            // itself. It returns null if the root is not a ViewGroup, so every lookup fails then.
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            // Reached only when both lookups succeed. A root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ItemShareFriendBinding((RelativeLayout) rootView, imageView1, textView1);
        }
        // Example: if imageView1 is present but textView1 is not, id still holds R.id.textView1.
        // The message then ends with that id's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
