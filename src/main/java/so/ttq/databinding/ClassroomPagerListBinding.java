package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout resource {@code classroom_pager_list.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ClassroomPagerListBinding implements ViewBinding {

    /**
     * Never null: bind() throws before construction if this view is absent.
     */
    public final RecyclerView classroomExtraRecyclerview;

    private final FrameLayout rootView;

    private ClassroomPagerListBinding(final FrameLayout rootView, final RecyclerView classroomExtraRecyclerview) {
        this.rootView = rootView;
        this.classroomExtraRecyclerview = classroomExtraRecyclerview;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflate an instance of the binding class as {@code android.view.LayoutInflater#inflate(int, ViewGroup, boolean)} for
     * {@code parent = null} and {@code attachedToParent = false}.
     *
     * @param inflater
     *         The inflater to use for obtaining the layout.
     *
     * @return The new binding instance.
     *
     * @see android.view.LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static ClassroomPagerListBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root
        // element's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate an instance of the binding class as {@code android.view.LayoutInflater#inflate(int, ViewGroup, boolean)}.
     *
     * @param inflater
     *         The inflater to use for obtaining the layout.
     * @param parent
     *         The parent to attach the layout view to, or {@code null}.
     * @param attachedToParent
     *         {@code true} to attach the layout to the parent, {@code false} otherwise.
     *
     * @return The new binding instance.
     *
     * @see android.view.LayoutInflater#inflate(int, ViewGroup, boolean)
     */
    @NonNull
    public static ClassroomPagerListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                    final boolean attachedToParent) {
        // Parent is passed only to supply layout params. Attaching is left to the next step, so
        // the inflater returns the inflated root and not parent.
        final View root = inflater.inflate(R.layout.classroom_pager_list, parent, false);
        // When attachedToParent is true, parent must be non-null, because addView is called on it.
        if (attachedToParent) {
            parent.addView(root);
        }
        return bind(root);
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
    public static ClassroomPagerListBinding bind(@NonNull final View rootView) {
        int id;
        missingId :
        {
            id = R.id.classroom_extra_recyclerview;
            RecyclerView classroomExtraRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (classroomExtraRecyclerview != null) {
                // rootView must be a FrameLayout. A root of another type gets through the child
                // lookup and then fails here with ClassCastException.
                return new ClassroomPagerListBinding((FrameLayout) rootView, classroomExtraRecyclerview);
            }
        }
        // Reached only when classroom_extra_recyclerview is absent. The name comes from the
        // resource table, so the message ends in something like id/classroom_extra_recyclerview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
