/*
 * Binds a LinearLayout item that holds a RecyclerView, an ImageView and a nested LinearLayout.
 * inflate loads the layout and passes the root to bind. bind looks up the three children by id in
 * order and builds the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing id. getRoot returns the outer layout, which is a different view from
 * lyRoot.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemShareRecommendFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView idRecyclerview;

    @NonNull
    public final ImageView imgDeiete;

    /**
     * Found by searching the root's descendants, so it is a nested layout and never the same
     * object as rootView.
     */
    @NonNull
    public final LinearLayout lyRoot;

    /**
     * Private; bind calls it only after all three child lookups return non-null views.
     */
    private ItemShareRecommendFriendBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView idRecyclerview, @NonNull ImageView imgDeiete,
            @NonNull LinearLayout lyRoot) {
        this.rootView = rootView;
        this.idRecyclerview = idRecyclerview;
        this.imgDeiete = imgDeiete;
        this.lyRoot = lyRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShareRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and is not attached by the inflater, so the
        // item view is returned. An explicit addView follows when asked, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_share_recommend_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareRecommendFriendBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the failure message can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.id_recyclerview;
            // Assigned straight to RecyclerView, so a view of another class under this id throws
            // ClassCastException. A root that is not a ViewGroup makes this first lookup return
            // null.
            RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerview == null) {
                break missingId;
            }

            id = R.id.img_deiete;
            ImageView imgDeiete = ViewBindings.findChildViewById(rootView, id);
            if (imgDeiete == null) {
                break missingId;
            }

            id = R.id.ly_root;
            LinearLayout lyRoot = ViewBindings.findChildViewById(rootView, id);
            if (lyRoot == null) {
                break missingId;
            }

            // Reached only with all three children found. A root that is not a LinearLayout throws
            // ClassCastException.
            return new ItemShareRecommendFriendBinding((LinearLayout) rootView, idRecyclerview,
                    imgDeiete, lyRoot);
        }
        // Example: if the RecyclerView and image are found but ly_root is not, id holds
        // R.id.ly_root. The message then ends with its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
