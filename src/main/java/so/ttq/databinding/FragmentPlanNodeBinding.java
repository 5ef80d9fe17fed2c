/*
 * Binds layout fragment_plan_node, a LinearLayout root, to typed fields: four item views, each
 * wrapped in an ItemType1Binding, and one LinearLayout. inflate builds the view tree and always
 * passes it to bind. bind either returns a complete instance or throws, naming the first id it
 * could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentPlanNodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemType1Binding idGroup01;

    @NonNull
    public final ItemType1Binding idGroup02;

    @NonNull
    public final ItemType1Binding idGroup03;

    @NonNull
    public final ItemType1Binding idGroup04;

    /**
     * ll01 is the only plain view field; the four idGroup fields are nested bindings through which
     * each item's own views are reached.
     */
    @NonNull
    public final LinearLayout ll01;

    /**
     * Only bind calls this, after every lookup has returned a non-null view, so the NonNull fields
     * hold.
     */
    private FragmentPlanNodeBinding(@NonNull LinearLayout rootView,
            @NonNull ItemType1Binding idGroup01, @NonNull ItemType1Binding idGroup02,
            @NonNull ItemType1Binding idGroup03, @NonNull ItemType1Binding idGroup04,
            @NonNull LinearLayout ll01) {
        this.rootView = rootView;
        this.idGroup01 = idGroup01;
        this.idGroup02 = idGroup02;
        this.idGroup03 = idGroup03;
        this.idGroup04 = idGroup04;
        this.ll01 = ll01;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlanNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true; the parent only supplies layout
        // params, and addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_plan_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanNodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the throw, with id left at the id that was
        // not found.
        missingId: {
            id = R.id.id_group_01;
            View idGroup01;
            // Checks run from id_group_01 to id_group_04, then ll_01; if id_group_04 and ll_01 are
            // both absent, the message names id_group_04.
            if ((idGroup01 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemType1Binding binding_idGroup01 = ItemType1Binding.bind(idGroup01);

            id = R.id.id_group_02;
            View idGroup02;
            if ((idGroup02 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemType1Binding binding_idGroup02 = ItemType1Binding.bind(idGroup02);

            id = R.id.id_group_03;
            View idGroup03;
            if ((idGroup03 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemType1Binding binding_idGroup03 = ItemType1Binding.bind(idGroup03);

            id = R.id.id_group_04;
            View idGroup04;
            if ((idGroup04 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemType1Binding binding_idGroup04 = ItemType1Binding.bind(idGroup04);

            id = R.id.ll_01;
            LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
            if (ll01 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new FragmentPlanNodeBinding((LinearLayout) rootView, binding_idGroup01,
                    binding_idGroup02, binding_idGroup03, binding_idGroup04, ll01);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
