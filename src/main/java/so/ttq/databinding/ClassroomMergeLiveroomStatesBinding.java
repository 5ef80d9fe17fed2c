package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout resource {@code classroom_merge_liveroom_states.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater, ViewGroup)
 * @see #bind(View)
 */
public final class ClassroomMergeLiveroomStatesBinding implements ViewBinding {

    /**
     * Both views are found in bind() before construction, so neither field is ever null.
     */
    public final ImageView classroomStateImv;

    public final TextView classroomStateTv;

    private final View rootView;

    private ClassroomMergeLiveroomStatesBinding(final View rootView, final ImageView classroomStateImv,
                                                final TextView classroomStateTv) {
        this.rootView = rootView;
        this.classroomStateImv = classroomStateImv;
        this.classroomStateTv = classroomStateTv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Attach the new layout to the given parent view hierarchy.
     *
     * @param inflater
     *         The inflater to use for obtaining the layout.
     * @param parent
     *         The parent to attach the layout view to. Must not be null.
     *
     * @return The new binding instance, bound to the parent.
     */
    @NonNull
    public static ClassroomMergeLiveroomStatesBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @NonNull final ViewGroup parent) {
        // @NonNull is not checked at run time, so this explicit check is what makes a null parent
        // fail. The layout is inflated straight into parent, so it cannot be inflated without one.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the inflated children
        // directly to parent.
        inflater.inflate(R.layout.classroom_merge_liveroom_states, parent);
        // The binding is made against parent, so getRoot() returns the caller's parent rather than
        // a newly inflated view.
        return bind(parent);
    }

    /**
     * The actual resource binding operation.
     *
     * @param rootView
     *         The root view that has the layout to be binded.
     *
     * @return The new binding instance.
     */
    @NonNull
    @SuppressWarnings("all")
    public static ClassroomMergeLiveroomStatesBinding bind(@NonNull final View rootView) {
        int id;
        // Every failed lookup leaves this block with id still naming the view that was not found.
        // The success path returns, so the code after the block is reached only on failure.
        missingId :
        {
            id = R.id.classroom_state_imv;
            ImageView classroomStateImv = ViewBindings.findChildViewById(rootView, id);
            if (classroomStateImv != null) {
                id = R.id.classroom_state_tv;
                TextView classroomStateTv = ViewBindings.findChildViewById(rootView, id);
                if (classroomStateTv != null) {
                    return new ClassroomMergeLiveroomStatesBinding(rootView, classroomStateImv, classroomStateTv);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
