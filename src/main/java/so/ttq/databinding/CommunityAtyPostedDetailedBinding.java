package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;

/**
 * A view binding class for the layout resource {@code community_aty_posted_detailed.xml}
 * <p>
 * This class instance may be created from an existing inflated layout file. However, if given {@link View} is not a layout file
 * inflation result, then a runtime exception will be thrown.
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class CommunityAtyPostedDetailedBinding implements ViewBinding {

    /**
     * Every field here is assigned only from a successful lookup in bind(), so none of them is
     * ever null.
     */
    @NonNull
    public final ImageView communityCollectIv;

    @NonNull
    public final LinearLayout communityOpGroup;

    @NonNull
    public final CommunityPostedOpView communityPostedOpView;

    @NonNull
    public final RecyclerView communityRecyclerview;

    @NonNull
    public final SmartRefreshLayout communityRefreshlayout;

    @NonNull
    public final AppCompatTextView communityTitleTv;

    /**
     * communityToolbar is a RelativeLayout like the root, but it is looked up below rootView, so
     * it is a different view from getRoot().
     */
    @NonNull
    public final RelativeLayout communityToolbar;

    @NonNull
    public final UserInfoItemView communityUserinfo;

    /**
     * Field names follow the ids: ll01 comes from R.id.ll_01 and tvBack from R.id.tv_back.
     * Renaming an id in the layout renames the field and breaks its callers.
     */
    @NonNull
    public final LinearLayout ll01;

    @NonNull
    public final TextView tvBack;

    private final RelativeLayout rootView;

    /**
     * Private, so instances come only from bind(), after all ten views have been found.
     */
    private CommunityAtyPostedDetailedBinding(@NonNull final RelativeLayout rootView,
                                              @NonNull final ImageView communityCollectIv,
                                              @NonNull final LinearLayout communityOpGroup,
                                              @NonNull final CommunityPostedOpView communityPostedOpView,
                                              @NonNull final RecyclerView communityRecyclerview,
                                              @NonNull final SmartRefreshLayout communityRefreshlayout,
                                              @NonNull final AppCompatTextView communityTitleTv,
                                              @NonNull final RelativeLayout communityToolbar,
                                              @NonNull final UserInfoItemView communityUserinfo,
                                              @NonNull final LinearLayout ll01, @NonNull final TextView tvBack) {
        this.rootView = rootView;
        this.communityCollectIv = communityCollectIv;
        this.communityOpGroup = communityOpGroup;
        this.communityPostedOpView = communityPostedOpView;
        this.communityRecyclerview = communityRecyclerview;
        this.communityRefreshlayout = communityRefreshlayout;
        this.communityTitleTv = communityTitleTv;
        this.communityToolbar = communityToolbar;
        this.communityUserinfo = communityUserinfo;
        this.ll01 = ll01;
        this.tvBack = tvBack;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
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
    public static CommunityAtyPostedDetailedBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static CommunityAtyPostedDetailedBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachedToParent) {
        // Parent is passed only for layout params. The next step attaches the view, so the
        // returned view is always the inflated root.
        final View root = inflater.inflate(R.layout.community_aty_posted_detailed, parent, false);
        // Parent must be non-null when attachedToParent is true, because addView is called on it.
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
    public static CommunityAtyPostedDetailedBinding bind(@NonNull final View rootView) {
        // Keeps the id of the lookup in progress. After a failed check, the block ends and this
        // value names the missing view.
        int id;
        missingId :
        {
            // The checks run in this order and stop at the first miss. Example: with both
            // community_title_tv and tv_back absent, only community_title_tv appears in the
            // message.
            id = R.id.community_collect_iv;
            ImageView communityCollectIv = ViewBindings.findChildViewById(rootView, id);
            if (communityCollectIv != null) {
                id = R.id.community_op_group;
                LinearLayout communityOpGroup = ViewBindings.findChildViewById(rootView, id);
                if (communityOpGroup != null) {
                    id = R.id.community_posted_op_view;
                    // A view of another class under this id throws ClassCastException at this
                    // assignment instead of being reported as missing.
                    CommunityPostedOpView communityPostedOpView = ViewBindings.findChildViewById(rootView, id);
                    if (communityPostedOpView != null) {
                        id = R.id.community_recyclerview;
                        RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
                        if (communityRecyclerview != null) {
                            id = R.id.community_refreshlayout;
                            SmartRefreshLayout communityRefreshlayout = ViewBindings.findChildViewById(rootView, id);
                            if (communityRefreshlayout != null) {
                                id = R.id.community_title_tv;
                                AppCompatTextView communityTitleTv = ViewBindings.findChildViewById(rootView, id);
                                if (communityTitleTv != null) {
                                    id = R.id.community_toolbar;
                                    RelativeLayout communityToolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (communityToolbar != null) {
                                        id = R.id.community_userinfo;
                                        UserInfoItemView communityUserinfo = ViewBindings.findChildViewById(rootView, id);
                                        if (communityUserinfo != null) {
                                            id = R.id.ll_01;
                                            LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
                                            if (ll01 != null) {
                                                id = R.id.tv_back;
                                                TextView tvBack = ViewBindings.findChildViewById(rootView, id);
                                                if (tvBack != null) {
                                                    // The RelativeLayout cast runs only after all ten
                                                    // children are found, so a wrong root type fails
                                                    // here and not in the lookups.
                                                    return new CommunityAtyPostedDetailedBinding((RelativeLayout) rootView,
                                                            communityCollectIv, communityOpGroup, communityPostedOpView, communityRecyclerview,
                                                            communityRefreshlayout, communityTitleTv, communityToolbar, communityUserinfo, ll01,
                                                            tvBack);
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
                    break missingId;
                }
                break missingId;
            }
        }
        // This NullPointerException means the layout does not match this binding, not that an
        // argument was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
