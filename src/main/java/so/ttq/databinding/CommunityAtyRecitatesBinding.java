package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

/**
 * A view binding class for the layout resource {@code community_aty_recitates.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class CommunityAtyRecitatesBinding implements ViewBinding {

    /**
     * Never null: bind() throws before construction if any of the four views is absent.
     */
    @NonNull
    public final TabLayout communityTabs;

    @NonNull
    public final ViewPager2 communityViewpager;

    @NonNull
    public final AppTextView titleTv;

    /**
     * Bound from R.id.toolebar, and the field keeps that id's spelling. Renaming the id renames
     * the field.
     */
    @NonNull
    public final Toolbar toolebar;

    /**
     * Returned by getRoot() as a ConstraintLayout. It is the same object that was passed to
     * bind().
     */
    private final ConstraintLayout rootView;

    private CommunityAtyRecitatesBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final TabLayout communityTabs,
                                         @NonNull final ViewPager2 communityViewpager,
                                         @NonNull final AppTextView titleTv, @NonNull final Toolbar toolebar) {
        this.rootView = rootView;
        this.communityTabs = communityTabs;
        this.communityViewpager = communityViewpager;
        this.titleTv = titleTv;
        this.toolebar = toolebar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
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
    public static CommunityAtyRecitatesBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static CommunityAtyRecitatesBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                       final boolean attachedToParent) {
        // Parent is used only for layout params. The returned view is always the inflated root,
        // which bind() expects.
        final View root = inflater.inflate(R.layout.community_aty_recitates, parent, false);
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
    public static CommunityAtyRecitatesBinding bind(@NonNull final View rootView) {
        int id;
        missingId :
        {
            // The lookup order decides which id is reported. If community_tabs is missing, nothing
            // after it is looked up.
            id = R.id.community_tabs;
            TabLayout communityTabs = ViewBindings.findChildViewById(rootView, id);
            if (communityTabs != null) {
                id = R.id.community_viewpager;
                ViewPager2 communityViewpager = ViewBindings.findChildViewById(rootView, id);
                if (communityViewpager != null) {
                    id = R.id.title_tv;
                    AppTextView titleTv = ViewBindings.findChildViewById(rootView, id);
                    if (titleTv != null) {
                        id = R.id.toolebar;
                        Toolbar toolebar = ViewBindings.findChildViewById(rootView, id);
                        if (toolebar != null) {
                            // rootView must be a ConstraintLayout. This cast runs only after all
                            // four children are found.
                            return new CommunityAtyRecitatesBinding((ConstraintLayout) rootView, communityTabs, communityViewpager, titleTv,
                                    toolebar);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only when a lookup failed, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
