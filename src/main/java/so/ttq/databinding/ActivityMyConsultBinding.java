/*
 * Binds the activity_my_consult layout, whose root is a LinearLayout, and exposes a RecyclerView
 * and a PtrClassicFrameLayout found by ID. Both inflate paths delegate to bind, and the private
 * constructor makes bind the only source of instances, each with both fields non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;

public final class ActivityMyConsultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView idRecyclerview;

    @NonNull
    public final PtrClassicFrameLayout ptrClassicFrameLayout;

    private ActivityMyConsultBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView idRecyclerview,
                                     @NonNull PtrClassicFrameLayout ptrClassicFrameLayout) {
        this.rootView = rootView;
        this.idRecyclerview = idRecyclerview;
        this.ptrClassicFrameLayout = ptrClassicFrameLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the newly inflated
        // LinearLayout rather than parent; adding it to parent happens afterwards and only when
        // requested.
        View root = inflater.inflate(R.layout.activity_my_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyConsultBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // id is reassigned before each lookup so that, after a break, it names the view that
        // failed; for example, with id_recyclerview present and ptr_classic_frame_layout absent,
        // the message names ptr_classic_frame_layout.
        missingId: {
            id = R.id.id_recyclerview;
            RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerview == null) {
                break missingId;
            }

            id = R.id.ptr_classic_frame_layout;
            PtrClassicFrameLayout ptrClassicFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (ptrClassicFrameLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException even when
            // both children were found.
            return new ActivityMyConsultBinding((LinearLayout) rootView, idRecyclerview, ptrClassicFrameLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
