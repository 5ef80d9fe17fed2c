/*
 * Binds the views of layout fragment_plan_d_node to typed fields, so callers reach them without
 * their own lookups. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an already inflated view straight to bind. bind looks up ten item views, wraps each in an
 * ItemPlanTypeBinding, and also looks up three LinearLayouts. It then builds one instance with
 * final fields; if any lookup fails it throws instead of returning a partial binding.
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

public final class FragmentPlanDNodeBinding implements ViewBinding {
    /**
     * Holds the root view that bind received and is exposed only through getRoot; bind casts it to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * idGroup01 to idGroup10 hold nested bindings, not raw views; an item's own children are
     * reached through them, e.g. idGroup03 for the view with id id_group_03.
     */
    @NonNull
    public final ItemPlanTypeBinding idGroup01;

    @NonNull
    public final ItemPlanTypeBinding idGroup02;

    @NonNull
    public final ItemPlanTypeBinding idGroup03;

    @NonNull
    public final ItemPlanTypeBinding idGroup04;

    @NonNull
    public final ItemPlanTypeBinding idGroup05;

    @NonNull
    public final ItemPlanTypeBinding idGroup06;

    @NonNull
    public final ItemPlanTypeBinding idGroup07;

    @NonNull
    public final ItemPlanTypeBinding idGroup08;

    @NonNull
    public final ItemPlanTypeBinding idGroup09;

    @NonNull
    public final ItemPlanTypeBinding idGroup10;

    @NonNull
    public final LinearLayout idLyRoot;

    @NonNull
    public final LinearLayout idLyRoot1;

    @NonNull
    public final LinearLayout idLyRoot2;

    /**
     * Only bind calls this, after all thirteen lookups have returned non-null views, so the
     * NonNull fields hold.
     */
    private FragmentPlanDNodeBinding(@NonNull LinearLayout rootView,
            @NonNull ItemPlanTypeBinding idGroup01, @NonNull ItemPlanTypeBinding idGroup02,
            @NonNull ItemPlanTypeBinding idGroup03, @NonNull ItemPlanTypeBinding idGroup04,
            @NonNull ItemPlanTypeBinding idGroup05, @NonNull ItemPlanTypeBinding idGroup06,
            @NonNull ItemPlanTypeBinding idGroup07, @NonNull ItemPlanTypeBinding idGroup08,
            @NonNull ItemPlanTypeBinding idGroup09, @NonNull ItemPlanTypeBinding idGroup10,
            @NonNull LinearLayout idLyRoot, @NonNull LinearLayout idLyRoot1,
            @NonNull LinearLayout idLyRoot2) {
        this.rootView = rootView;
        this.idGroup01 = idGroup01;
        this.idGroup02 = idGroup02;
        this.idGroup03 = idGroup03;
        this.idGroup04 = idGroup04;
        this.idGroup05 = idGroup05;
        this.idGroup06 = idGroup06;
        this.idGroup07 = idGroup07;
        this.idGroup08 = idGroup08;
        this.idGroup09 = idGroup09;
        this.idGroup10 = idGroup10;
        this.idLyRoot = idLyRoot;
        this.idLyRoot1 = idLyRoot1;
        this.idLyRoot2 = idLyRoot2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers can use LinearLayout methods on
        // the root without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentPlanDNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is attached nowhere;
        // the caller must add it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlanDNodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false even when attachToParent is true, so the parent only supplies
        // the root's layout params. The actual attaching is done by addView below, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.fragment_plan_d_node, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlanDNodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block, skips the return and goes to the
        // throw below, with id still holding the id that was not found.
        missingId: {
            id = R.id.id_group_01;
            View idGroup01;
            // Lookups run in a fixed order: id_group_01 through id_group_10, then the three
            // LinearLayouts. The first absent one is the one reported, so if id_group_02 and
            // id_ly_root are both missing, only id_group_02 appears in the message.
            if ((idGroup01 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            // The found view is handed to ItemPlanTypeBinding.bind, so the field exposes that
            // item's views rather than the bare container.
            ItemPlanTypeBinding binding_idGroup01 = ItemPlanTypeBinding.bind(idGroup01);

            id = R.id.id_group_02;
            View idGroup02;
            if ((idGroup02 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup02 = ItemPlanTypeBinding.bind(idGroup02);

            id = R.id.id_group_03;
            View idGroup03;
            if ((idGroup03 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup03 = ItemPlanTypeBinding.bind(idGroup03);

            id = R.id.id_group_04;
            View idGroup04;
            if ((idGroup04 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup04 = ItemPlanTypeBinding.bind(idGroup04);

            id = R.id.id_group_05;
            View idGroup05;
            if ((idGroup05 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup05 = ItemPlanTypeBinding.bind(idGroup05);

            id = R.id.id_group_06;
            View idGroup06;
            if ((idGroup06 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup06 = ItemPlanTypeBinding.bind(idGroup06);

            id = R.id.id_group_07;
            View idGroup07;
            if ((idGroup07 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup07 = ItemPlanTypeBinding.bind(idGroup07);

            id = R.id.id_group_08;
            View idGroup08;
            if ((idGroup08 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup08 = ItemPlanTypeBinding.bind(idGroup08);

            id = R.id.id_group_09;
            View idGroup09;
            if ((idGroup09 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup09 = ItemPlanTypeBinding.bind(idGroup09);

            id = R.id.id_group_10;
            View idGroup10;
            if ((idGroup10 = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ItemPlanTypeBinding binding_idGroup10 = ItemPlanTypeBinding.bind(idGroup10);

            id = R.id.id_ly_root;
            // The result is assigned straight to a LinearLayout, so the view with this id must be
            // one, or the assignment throws ClassCastException.
            LinearLayout idLyRoot = ViewBindings.findChildViewById(rootView, id);
            if (idLyRoot == null) {
                break missingId;
            }

            id = R.id.id_ly_root1;
            LinearLayout idLyRoot1 = ViewBindings.findChildViewById(rootView, id);
            if (idLyRoot1 == null) {
                break missingId;
            }

            id = R.id.id_ly_root2;
            LinearLayout idLyRoot2 = ViewBindings.findChildViewById(rootView, id);
            if (idLyRoot2 == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when
            // every child lookup succeeded.
            return new FragmentPlanDNodeBinding((LinearLayout) rootView, binding_idGroup01,
                    binding_idGroup02, binding_idGroup03, binding_idGroup04, binding_idGroup05,
                    binding_idGroup06, binding_idGroup07, binding_idGroup08, binding_idGroup09,
                    binding_idGroup10, idLyRoot, idLyRoot1, idLyRoot2);
        }
        // getResourceName turns the integer id into its full package:id/name form, e.g. ending in
        // id/id_group_05 when the fifth lookup failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
