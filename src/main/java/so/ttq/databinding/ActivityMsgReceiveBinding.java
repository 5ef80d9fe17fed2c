/*
 * Binds the activity_msg_receive layout to a ConstraintLayout root and exposes ten required
 * children as final fields. Both inflate overloads end in bind, and bind is the only place an
 * instance is created because the constructor is private. A caller either gets a binding whose
 * every field points at a found view or gets an exception, so there is no partly filled state.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class ActivityMsgReceiveBinding implements ViewBinding {
    /**
     * Returned through getRoot; it is the same view object that was passed to bind, cast to
     * ConstraintLayout there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once in the constructor, and bind checks every lookup for null
     * before constructing, so none of them is null in a built binding.
     */
    @NonNull
    public final AppTextView appTitleTv;

    @NonNull
    public final Toolbar appToolbar;

    @NonNull
    public final ImageView ivCallMsgReceiveRead;

    @NonNull
    public final ImageView ivCallMsgReceiveUnread;

    @NonNull
    public final LinearLayout llCallMsgReceiveRead;

    @NonNull
    public final LinearLayout llCallMsgReceiveUnread;

    @NonNull
    public final LinearLayout llTab;

    @NonNull
    public final RecyclerView rvView;

    @NonNull
    public final TextView tvCallMsgReceiveRead;

    @NonNull
    public final TextView tvCallMsgReceiveUnread;

    private ActivityMsgReceiveBinding(@NonNull ConstraintLayout rootView, @NonNull AppTextView appTitleTv,
                                      @NonNull Toolbar appToolbar, @NonNull ImageView ivCallMsgReceiveRead,
                                      @NonNull ImageView ivCallMsgReceiveUnread,
                                      @NonNull LinearLayout llCallMsgReceiveRead,
                                      @NonNull LinearLayout llCallMsgReceiveUnread, @NonNull LinearLayout llTab,
                                      @NonNull RecyclerView rvView, @NonNull TextView tvCallMsgReceiveRead,
                                      @NonNull TextView tvCallMsgReceiveUnread) {
        this.rootView = rootView;
        this.appTitleTv = appTitleTv;
        this.appToolbar = appToolbar;
        this.ivCallMsgReceiveRead = ivCallMsgReceiveRead;
        this.ivCallMsgReceiveUnread = ivCallMsgReceiveUnread;
        this.llCallMsgReceiveRead = llCallMsgReceiveRead;
        this.llCallMsgReceiveUnread = llCallMsgReceiveUnread;
        this.llTab = llTab;
        this.rvView = rvView;
        this.tvCallMsgReceiveRead = tvCallMsgReceiveRead;
        this.tvCallMsgReceiveUnread = tvCallMsgReceiveUnread;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root's own layout params are not
     * resolved against a container and the view is attached nowhere.
     */
    @NonNull
    public static ActivityMsgReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsgReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root rather than
        // parent, and parent only supplies layout params; attaching is done separately below so
        // bind always receives the new root.
        View root = inflater.inflate(R.layout.activity_msg_receive, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsgReceiveBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the ID that was
        // not found, which skips the return. For example, if app_toolbar is absent, the second
        // check breaks with id equal to R.id.app_toolbar, and the app_title_tv already found is
        // dropped.
        missingId: {
            id = R.id.app_title_tv;
            AppTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (appTitleTv == null) {
                break missingId;
            }

            id = R.id.app_toolbar;
            Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }

            id = R.id.iv_call_msg_receive_read;
            ImageView ivCallMsgReceiveRead = ViewBindings.findChildViewById(rootView, id);
            if (ivCallMsgReceiveRead == null) {
                break missingId;
            }

            id = R.id.iv_call_msg_receive_unread;
            ImageView ivCallMsgReceiveUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivCallMsgReceiveUnread == null) {
                break missingId;
            }

            id = R.id.ll_call_msg_receive_read;
            LinearLayout llCallMsgReceiveRead = ViewBindings.findChildViewById(rootView, id);
            if (llCallMsgReceiveRead == null) {
                break missingId;
            }

            id = R.id.ll_call_msg_receive_unread;
            LinearLayout llCallMsgReceiveUnread = ViewBindings.findChildViewById(rootView, id);
            if (llCallMsgReceiveUnread == null) {
                break missingId;
            }

            id = R.id.ll_tab;
            LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.rv_view;
            RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
            if (rvView == null) {
                break missingId;
            }

            id = R.id.tv_call_msg_receive_read;
            TextView tvCallMsgReceiveRead = ViewBindings.findChildViewById(rootView, id);
            if (tvCallMsgReceiveRead == null) {
                break missingId;
            }

            id = R.id.tv_call_msg_receive_unread;
            TextView tvCallMsgReceiveUnread = ViewBindings.findChildViewById(rootView, id);
            if (tvCallMsgReceiveUnread == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ActivityMsgReceiveBinding((ConstraintLayout) rootView, appTitleTv, appToolbar,
                    ivCallMsgReceiveRead, ivCallMsgReceiveUnread, llCallMsgReceiveRead, llCallMsgReceiveUnread, llTab,
                    rvView, tvCallMsgReceiveRead, tvCallMsgReceiveUnread);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
