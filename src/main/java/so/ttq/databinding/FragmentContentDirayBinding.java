/*
 * Binds the view tree inflated from R.layout.fragment_content_diray, whose root must be a
 * LinearLayout, to eight typed fields for its required descendants. The inflate overloads inflate
 * the layout and pass the root to bind, and bind can also be called on a tree that is already
 * inflated. bind finds every child before it constructs the object, so in a finished instance
 * every field is non-null. If a child is missing, bind throws a NullPointerException that names
 * the first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.TierLayout;

@SuppressWarnings("all")
public final class FragmentContentDirayBinding implements ViewBinding {
    /**
     * This is the top of the tree, separate from the eight public descendants, and only getRoot
     * exposes it.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView idImageviewAdd;

    @NonNull public final TierLayout idIncludeTierlayout01;

    @NonNull public final Toolbar v3DefToolbar;

    @NonNull public final FrameLayout v3DefToolbarParentlayout;

    @NonNull public final ImageView v3MainpageCalenderToolbarDynamic;

    @NonNull public final ImageView v3MainpageCalenderToolbarLast;

    @NonNull public final ImageView v3MainpageCalenderToolbarNext;

    @NonNull public final TextView v3MainpageCalenderToolbarTitle;

    /**
     * The constructor is private, so bind is the only way to create an instance, and each argument
     * has already passed its null check there.
     */
    private FragmentContentDirayBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImageviewAdd,
            @NonNull TierLayout idIncludeTierlayout01, @NonNull Toolbar v3DefToolbar,
            @NonNull FrameLayout v3DefToolbarParentlayout,
            @NonNull ImageView v3MainpageCalenderToolbarDynamic,
            @NonNull ImageView v3MainpageCalenderToolbarLast,
            @NonNull ImageView v3MainpageCalenderToolbarNext,
            @NonNull TextView v3MainpageCalenderToolbarTitle) {
        this.rootView = rootView;
        this.idImageviewAdd = idImageviewAdd;
        this.idIncludeTierlayout01 = idIncludeTierlayout01;
        this.v3DefToolbar = v3DefToolbar;
        this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
        this.v3MainpageCalenderToolbarDynamic = v3MainpageCalenderToolbarDynamic;
        this.v3MainpageCalenderToolbarLast = v3MainpageCalenderToolbarLast;
        this.v3MainpageCalenderToolbarNext = v3MainpageCalenderToolbarNext;
        this.v3MainpageCalenderToolbarTitle = v3MainpageCalenderToolbarTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentDirayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into LayoutParams,
        // and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentDirayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so that parent is used only to build the
        // root's LayoutParams, and the addView below does the attaching. If attachToParent is
        // true, parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_content_diray, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentDirayBinding bind(@NonNull View rootView) {
        // Look up each required child view; on the first missing one, leave the block with its id.
        int id;
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup returned null. The lookups run in field order, so when several views are
        // missing only the earliest one is reported.
        missingId: {
            id = R.id.id_imageview_add;
            // findChildViewById searches below rootView at any depth, but it does not check
            // rootView itself. If the view with this id has another class, the assignment here
            // fails with a ClassCastException instead of returning null.
            ImageView idImageviewAdd = ViewBindings.findChildViewById(rootView, id);
            if (idImageviewAdd == null) {
                break missingId;
            }

            id = R.id.id_include_tierlayout_01;
            TierLayout idIncludeTierlayout01 = ViewBindings.findChildViewById(rootView, id);
            if (idIncludeTierlayout01 == null) {
                break missingId;
            }

            id = R.id.v3_def_toolbar;
            Toolbar v3DefToolbar = ViewBindings.findChildViewById(rootView, id);
            if (v3DefToolbar == null) {
                break missingId;
            }

            id = R.id.v3_def_toolbar_parentlayout;
            FrameLayout v3DefToolbarParentlayout = ViewBindings.findChildViewById(rootView, id);
            if (v3DefToolbarParentlayout == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_calender_toolbar_dynamic;
            ImageView v3MainpageCalenderToolbarDynamic = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCalenderToolbarDynamic == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_calender_toolbar_last;
            ImageView v3MainpageCalenderToolbarLast = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCalenderToolbarLast == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_calender_toolbar_next;
            ImageView v3MainpageCalenderToolbarNext = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCalenderToolbarNext == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_calender_toolbar_title;
            TextView v3MainpageCalenderToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCalenderToolbarTitle == null) {
                break missingId;
            }

            // This is reached only after all eight lookups have succeeded. The LinearLayout cast
            // comes last, so a wrong root type shows up as a ClassCastException only after every
            // child has been found.
            return new FragmentContentDirayBinding((LinearLayout) rootView, idImageviewAdd,
                    idIncludeTierlayout01, v3DefToolbar, v3DefToolbarParentlayout,
                    v3MainpageCalenderToolbarDynamic, v3MainpageCalenderToolbarLast,
                    v3MainpageCalenderToolbarNext, v3MainpageCalenderToolbarTitle);
        }
        // getResourceName returns the full package:type/entry form, so a missing title view gives
        // a message ending in ":id/v3_mainpage_calender_toolbar_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
