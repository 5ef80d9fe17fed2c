package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout resource {@code classroom_widgets_videouiframe.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ClassroomWidgetsVideouiframeBinding implements ViewBinding {

    /**
     * Each field below is assigned only from a successful lookup in bind(), so none of them is
     * ever null.
     */
    public final FrameLayout classroomWidgetsError;

    public final TextView classroomWidgetsErrorBtn;

    public final TextView classroomWidgetsErrorTv;

    public final FrameLayout classroomWidgetsLoading;

    public final TextView classroomWidgetsLoadingTv;

    public final FrameLayout classroomWidgetsVideoGroup;

    public final ImageView classroomWidgetsVideoZoom;

    /**
     * This is also the value of getRoot(). It is the same object that was passed to bind(), cast
     * to FrameLayout.
     */
    private final FrameLayout rootView;

    private ClassroomWidgetsVideouiframeBinding(final FrameLayout rootView, final FrameLayout classroomWidgetsError,
                                                final TextView classroomWidgetsErrorBtn, final TextView classroomWidgetsErrorTv,
                                                final FrameLayout classroomWidgetsLoading, final TextView classroomWidgetsLoadingTv,
                                                final FrameLayout classroomWidgetsVideoGroup,
                                                final ImageView classroomWidgetsVideoZoom) {
        this.rootView = rootView;
        this.classroomWidgetsError = classroomWidgetsError;
        this.classroomWidgetsErrorBtn = classroomWidgetsErrorBtn;
        this.classroomWidgetsErrorTv = classroomWidgetsErrorTv;
        this.classroomWidgetsLoading = classroomWidgetsLoading;
        this.classroomWidgetsLoadingTv = classroomWidgetsLoadingTv;
        this.classroomWidgetsVideoGroup = classroomWidgetsVideoGroup;
        this.classroomWidgetsVideoZoom = classroomWidgetsVideoZoom;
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
    public static ClassroomWidgetsVideouiframeBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes are not applied.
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
    public static ClassroomWidgetsVideouiframeBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachedToParent) {
        // Parent is passed only for layout params. Attachment, if any, happens below so that the
        // inflated root is what gets bound.
        final View root = inflater.inflate(R.layout.classroom_widgets_videouiframe, parent, false);
        // Parent must be non-null when attachedToParent is true.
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
    public static ClassroomWidgetsVideouiframeBinding bind(@NonNull final View rootView) {
        // Holds the id of the lookup in progress. When a check fails, the block is left with id
        // still set to that view, and the exception reports it.
        int id;
        missingId :
        {
            // Views are checked in this fixed order, and the first missing one stops the search.
            // Example: if both classroom_widgets_loading and classroom_widgets_video_zoom are
            // absent, only classroom_widgets_loading is reported.
            id = R.id.classroom_widgets_error;
            // The result is cast to the declared type at this assignment. A view of another class
            // under this id throws ClassCastException instead of counting as missing.
            FrameLayout classroomWidgetsError = ViewBindings.findChildViewById(rootView, id);
            if (classroomWidgetsError != null) {
                id = R.id.classroom_widgets_error_btn;
                TextView classroomWidgetsErrorBtn = ViewBindings.findChildViewById(rootView, id);
                if (classroomWidgetsErrorBtn != null) {
                    id = R.id.classroom_widgets_error_tv;
                    TextView classroomWidgetsErrorTv = ViewBindings.findChildViewById(rootView, id);
                    if (classroomWidgetsErrorTv != null) {
                        id = R.id.classroom_widgets_loading;
                        FrameLayout classroomWidgetsLoading = ViewBindings.findChildViewById(rootView, id);
                        if (classroomWidgetsLoading != null) {
                            id = R.id.classroom_widgets_loading_tv;
                            TextView classroomWidgetsLoadingTv = ViewBindings.findChildViewById(rootView, id);
                            if (classroomWidgetsLoadingTv != null) {
                                id = R.id.classroom_widgets_video_group;
                                FrameLayout classroomWidgetsVideoGroup = ViewBindings.findChildViewById(rootView, id);
                                if (classroomWidgetsVideoGroup != null) {
                                    id = R.id.classroom_widgets_video_zoom;
                                    ImageView classroomWidgetsVideoZoom = ViewBindings.findChildViewById(rootView, id);
                                    if (classroomWidgetsVideoZoom != null) {
                                        // The root cast runs only after all seven children are
                                        // found. A root of the wrong type therefore shows up as
                                        // ClassCastException, never as the missing-view error.
                                        return new ClassroomWidgetsVideouiframeBinding((FrameLayout) rootView, classroomWidgetsError,
                                                classroomWidgetsErrorBtn, classroomWidgetsErrorTv, classroomWidgetsLoading, classroomWidgetsLoadingTv,
                                                classroomWidgetsVideoGroup, classroomWidgetsVideoZoom);
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // This NullPointerException signals a layout that does not match this binding, not a null
        // argument.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
