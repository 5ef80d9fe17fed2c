/*
 * Binds the view tree inflated from R.layout.fragment_content_share, whose root must be a
 * LinearLayout, to thirty-seven typed public fields for its required descendants. Instances come
 * from inflate, which inflates the layout and passes the root to bind, or from bind on a tree that
 * is already inflated. bind looks up each id in turn and constructs the object only when all of
 * them are found, so every field of an instance is non-null. On the first missing id it throws a
 * NullPointerException with that id's resource name, and it never returns a partly filled binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.ScrollableLayout;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;
import so.ttq.ui.weiget.NotifyCountTextView;

@SuppressWarnings("all")
public final class FragmentContentShareBinding implements ViewBinding {
    /**
     * This is the root passed to bind and returned by getRoot. slRoot and the LinearLayout fields
     * below are descendants found by id, not this view.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * This is one of three NotifyCountTextView fields, along with
     * v3MainpageCommunityToolbarAtmeCount and v3MainpageCommunityToolbarTabFollowCount. Each is
     * bound to its own id and each is required on its own.
     */
    @NonNull public final NotifyCountTextView idBarFoucsedNotifyCount;

    @NonNull public final ImageView idButtonToUp;

    /**
     * idFlow01 to idFlow03, idListview01 to idListview03 and the three tab groups below each use
     * three separate ids. bind checks every one of them, so a layout without any single member
     * fails the whole binding.
     */
    @NonNull public final FrameLayout idFlow01;

    @NonNull public final FrameLayout idFlow02;

    @NonNull public final FrameLayout idFlow03;

    /**
     * The declared type must match the class of the XML element with this id, or be a supertype of
     * it. Otherwise bind throws a ClassCastException when it assigns the view.
     */
    @NonNull public final LinearLayout idFrameHead;

    @NonNull public final ListView idListview01;

    @NonNull public final ListView idListview02;

    @NonNull public final ListView idListview03;

    @NonNull public final LinearLayout idLyNotice;

    @NonNull public final LinearLayout idLyTabFoucsshare;

    @NonNull public final LinearLayout idLyTabNewshare;

    @NonNull public final LinearLayout idLyTabSiftshare;

    /**
     * The field takes whatever view carries this id, so the element in the layout must be this
     * class or a subclass of it.
     */
    @NonNull public final BaseSwipeRefreshLaout idRefreshlayout01;

    @NonNull public final FrameLayout idShareTitle;

    @NonNull public final FrameLayout idSwitcher01;

    @NonNull public final FrameLayout idTabFoucsshare;

    @NonNull public final LinearLayout idTabGroup;

    @NonNull public final FrameLayout idTabNewshare;

    @NonNull public final FrameLayout idTabSiftshare;

    @NonNull public final TextView idTvTabFoucsshare;

    @NonNull public final TextView idTvTabNewshare;

    @NonNull public final TextView idTvTabSiftshare;

    @NonNull public final ViewFlipper idViewFlipper;

    /**
     * nodataImg and nodataImg1 are two separate ids, and both must be present.
     */
    @NonNull public final ImageView nodataImg;

    @NonNull public final ImageView nodataImg1;

    /**
     * This view is found by id somewhere below rootView and is not the binding's root; getRoot
     * still returns the LinearLayout.
     */
    @NonNull public final ScrollableLayout slRoot;

    /**
     * v3DefToolbar and v3DefToolbarParentlayout use the same ids as the diray binding. Each
     * binding searches only its own tree, so two bindings hold different instances under those
     * ids.
     */
    @NonNull public final Toolbar v3DefToolbar;

    @NonNull public final FrameLayout v3DefToolbarParentlayout;

    @NonNull public final NotifyCountTextView v3MainpageCommunityToolbarAtmeCount;

    @NonNull public final FrameLayout v3MainpageCommunityToolbarFollow;

    @NonNull public final FrameLayout v3MainpageCommunityToolbarTabChoiceness;

    @NonNull public final FrameLayout v3MainpageCommunityToolbarTabFollow;

    @NonNull public final NotifyCountTextView v3MainpageCommunityToolbarTabFollowCount;

    @NonNull public final FrameLayout v3MainpageCommunityToolbarTabNew;

    @NonNull public final TextView v3MainpageCommunityToolbarTitle;

    @NonNull public final LinearLayout v3MainpageCommunityToolbarTitlegroup;

    /**
     * Thirteen of these parameters are FrameLayouts and several others share a type. Swapping two
     * same-typed arguments here or in the call from bind would still compile, but it would bind
     * the fields to the wrong views.
     */
    private FragmentContentShareBinding(@NonNull LinearLayout rootView,
            @NonNull NotifyCountTextView idBarFoucsedNotifyCount,
            @NonNull ImageView idButtonToUp, @NonNull FrameLayout idFlow01,
            @NonNull FrameLayout idFlow02, @NonNull FrameLayout idFlow03,
            @NonNull LinearLayout idFrameHead, @NonNull ListView idListview01,
            @NonNull ListView idListview02, @NonNull ListView idListview03,
            @NonNull LinearLayout idLyNotice, @NonNull LinearLayout idLyTabFoucsshare,
            @NonNull LinearLayout idLyTabNewshare, @NonNull LinearLayout idLyTabSiftshare,
            @NonNull BaseSwipeRefreshLaout idRefreshlayout01,
            @NonNull FrameLayout idShareTitle, @NonNull FrameLayout idSwitcher01,
            @NonNull FrameLayout idTabFoucsshare, @NonNull LinearLayout idTabGroup,
            @NonNull FrameLayout idTabNewshare, @NonNull FrameLayout idTabSiftshare,
            @NonNull TextView idTvTabFoucsshare, @NonNull TextView idTvTabNewshare,
            @NonNull TextView idTvTabSiftshare, @NonNull ViewFlipper idViewFlipper,
            @NonNull ImageView nodataImg, @NonNull ImageView nodataImg1,
            @NonNull ScrollableLayout slRoot, @NonNull Toolbar v3DefToolbar,
            @NonNull FrameLayout v3DefToolbarParentlayout,
            @NonNull NotifyCountTextView v3MainpageCommunityToolbarAtmeCount,
            @NonNull FrameLayout v3MainpageCommunityToolbarFollow,
            @NonNull FrameLayout v3MainpageCommunityToolbarTabChoiceness,
            @NonNull FrameLayout v3MainpageCommunityToolbarTabFollow,
            @NonNull NotifyCountTextView v3MainpageCommunityToolbarTabFollowCount,
            @NonNull FrameLayout v3MainpageCommunityToolbarTabNew,
            @NonNull TextView v3MainpageCommunityToolbarTitle,
            @NonNull LinearLayout v3MainpageCommunityToolbarTitlegroup) {
        // The fields keep the instances found at bind time. If a view is later removed from or
        // replaced in the tree, its field still points at the old object.
        this.rootView = rootView;
        this.idBarFoucsedNotifyCount = idBarFoucsedNotifyCount;
        this.idButtonToUp = idButtonToUp;
        this.idFlow01 = idFlow01;
        this.idFlow02 = idFlow02;
        this.idFlow03 = idFlow03;
        this.idFrameHead = idFrameHead;
        this.idListview01 = idListview01;
        this.idListview02 = idListview02;
        this.idListview03 = idListview03;
        this.idLyNotice = idLyNotice;
        this.idLyTabFoucsshare = idLyTabFoucsshare;
        this.idLyTabNewshare = idLyTabNewshare;
        this.idLyTabSiftshare = idLyTabSiftshare;
        this.idRefreshlayout01 = idRefreshlayout01;
        this.idShareTitle = idShareTitle;
        this.idSwitcher01 = idSwitcher01;
        this.idTabFoucsshare = idTabFoucsshare;
        this.idTabGroup = idTabGroup;
        this.idTabNewshare = idTabNewshare;
        this.idTabSiftshare = idTabSiftshare;
        this.idTvTabFoucsshare = idTvTabFoucsshare;
        this.idTvTabNewshare = idTvTabNewshare;
        this.idTvTabSiftshare = idTvTabSiftshare;
        this.idViewFlipper = idViewFlipper;
        this.nodataImg = nodataImg;
        this.nodataImg1 = nodataImg1;
        this.slRoot = slRoot;
        this.v3DefToolbar = v3DefToolbar;
        this.v3DefToolbarParentlayout = v3DefToolbarParentlayout;
        this.v3MainpageCommunityToolbarAtmeCount = v3MainpageCommunityToolbarAtmeCount;
        this.v3MainpageCommunityToolbarFollow = v3MainpageCommunityToolbarFollow;
        this.v3MainpageCommunityToolbarTabChoiceness = v3MainpageCommunityToolbarTabChoiceness;
        this.v3MainpageCommunityToolbarTabFollow = v3MainpageCommunityToolbarTabFollow;
        this.v3MainpageCommunityToolbarTabFollowCount = v3MainpageCommunityToolbarTabFollowCount;
        this.v3MainpageCommunityToolbarTabNew = v3MainpageCommunityToolbarTabNew;
        this.v3MainpageCommunityToolbarTitle = v3MainpageCommunityToolbarTitle;
        this.v3MainpageCommunityToolbarTitlegroup = v3MainpageCommunityToolbarTitlegroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This returns the same object that inflate passed to bind, cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static FragmentContentShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes in the XML are ignored, and the caller has
        // to attach the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so that its LayoutParams type is applied to the root. attachToRoot
        // stays false, so the attaching is done by the explicit addView.
        View root = inflater.inflate(R.layout.fragment_content_share, parent, false);
        if (attachToParent) {
            // This step needs a non-null parent whenever attachToParent is true, because calling
            // addView on null throws a NullPointerException.
            parent.addView(root);
        }
        // bind runs after the view has been added, so if it throws, the root is already attached
        // to parent and stays there.
        return bind(root);
    }

    @NonNull
    public static FragmentContentShareBinding bind(@NonNull View rootView) {
        // Look up each required child view; on the first missing one, leave the block with its id.
        int id;
        // id lives outside the labeled block so that the code after it can name the id that
        // failed. The lookups follow field order, so with several ids missing the earliest one in
        // that order is reported.
        missingId: {
            id = R.id.id_bar_foucsed_notify_count;
            // The generic lookup casts to the declared local type. A view with this id but another
            // class fails here with a ClassCastException instead of leading to a break.
            NotifyCountTextView idBarFoucsedNotifyCount = ViewBindings.findChildViewById(rootView, id);
            if (idBarFoucsedNotifyCount == null) {
                break missingId;
            }

            id = R.id.id_button_to_up;
            ImageView idButtonToUp = ViewBindings.findChildViewById(rootView, id);
            if (idButtonToUp == null) {
                break missingId;
            }

            id = R.id.id_flow_01;
            FrameLayout idFlow01 = ViewBindings.findChildViewById(rootView, id);
            if (idFlow01 == null) {
                break missingId;
            }

            id = R.id.id_flow_02;
            FrameLayout idFlow02 = ViewBindings.findChildViewById(rootView, id);
            if (idFlow02 == null) {
                break missingId;
            }

            id = R.id.id_flow_03;
            FrameLayout idFlow03 = ViewBindings.findChildViewById(rootView, id);
            if (idFlow03 == null) {
                break missingId;
            }

            id = R.id.id_frame_head;
            LinearLayout idFrameHead = ViewBindings.findChildViewById(rootView, id);
            if (idFrameHead == null) {
                break missingId;
            }

            id = R.id.id_listview_01;
            ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
            if (idListview01 == null) {
                break missingId;
            }

            id = R.id.id_listview_02;
            ListView idListview02 = ViewBindings.findChildViewById(rootView, id);
            if (idListview02 == null) {
                break missingId;
            }

            id = R.id.id_listview_03;
            ListView idListview03 = ViewBindings.findChildViewById(rootView, id);
            if (idListview03 == null) {
                break missingId;
            }

            id = R.id.id_ly_notice;
            LinearLayout idLyNotice = ViewBindings.findChildViewById(rootView, id);
            if (idLyNotice == null) {
                break missingId;
            }

            id = R.id.id_ly_tab_foucsshare;
            LinearLayout idLyTabFoucsshare = ViewBindings.findChildViewById(rootView, id);
            if (idLyTabFoucsshare == null) {
                break missingId;
            }

            id = R.id.id_ly_tab_newshare;
            LinearLayout idLyTabNewshare = ViewBindings.findChildViewById(rootView, id);
            if (idLyTabNewshare == null) {
                break missingId;
            }

            id = R.id.id_ly_tab_siftshare;
            LinearLayout idLyTabSiftshare = ViewBindings.findChildViewById(rootView, id);
            if (idLyTabSiftshare == null) {
                break missingId;
            }

            // The search covers every depth below rootView, so this view may be nested anywhere
            // inside the tree, but rootView itself is never matched.
            id = R.id.id_refreshlayout_01;
            BaseSwipeRefreshLaout idRefreshlayout01 = ViewBindings.findChildViewById(rootView, id);
            if (idRefreshlayout01 == null) {
                break missingId;
            }

            id = R.id.id_share_title;
            FrameLayout idShareTitle = ViewBindings.findChildViewById(rootView, id);
            if (idShareTitle == null) {
                break missingId;
            }

            id = R.id.id_switcher_01;
            FrameLayout idSwitcher01 = ViewBindings.findChildViewById(rootView, id);
            if (idSwitcher01 == null) {
                break missingId;
            }

            id = R.id.id_tab_foucsshare;
            FrameLayout idTabFoucsshare = ViewBindings.findChildViewById(rootView, id);
            if (idTabFoucsshare == null) {
                break missingId;
            }

            id = R.id.id_tab_group;
            LinearLayout idTabGroup = ViewBindings.findChildViewById(rootView, id);
            if (idTabGroup == null) {
                break missingId;
            }

            id = R.id.id_tab_newshare;
            FrameLayout idTabNewshare = ViewBindings.findChildViewById(rootView, id);
            if (idTabNewshare == null) {
                break missingId;
            }

            id = R.id.id_tab_siftshare;
            FrameLayout idTabSiftshare = ViewBindings.findChildViewById(rootView, id);
            if (idTabSiftshare == null) {
                break missingId;
            }

            id = R.id.id_tv_tab_foucsshare;
            TextView idTvTabFoucsshare = ViewBindings.findChildViewById(rootView, id);
            if (idTvTabFoucsshare == null) {
                break missingId;
            }

            id = R.id.id_tv_tab_newshare;
            TextView idTvTabNewshare = ViewBindings.findChildViewById(rootView, id);
            if (idTvTabNewshare == null) {
                break missingId;
            }

            id = R.id.id_tv_tab_siftshare;
            TextView idTvTabSiftshare = ViewBindings.findChildViewById(rootView, id);
            if (idTvTabSiftshare == null) {
                break missingId;
            }

            id = R.id.id_view_flipper;
            ViewFlipper idViewFlipper = ViewBindings.findChildViewById(rootView, id);
            if (idViewFlipper == null) {
                break missingId;
            }

            id = R.id.nodata_img;
            ImageView nodataImg = ViewBindings.findChildViewById(rootView, id);
            if (nodataImg == null) {
                break missingId;
            }

            id = R.id.nodata_img1;
            ImageView nodataImg1 = ViewBindings.findChildViewById(rootView, id);
            if (nodataImg1 == null) {
                break missingId;
            }

            // If the root view itself carried sl_root, this lookup would still return null,
            // because only views below the root are searched.
            id = R.id.sl_root;
            ScrollableLayout slRoot = ViewBindings.findChildViewById(rootView, id);
            if (slRoot == null) {
                break missingId;
            }

            // This is the same id the diray binding looks up, but here it resolves inside this
            // tree only.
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

            id = R.id.v3_mainpage_community_toolbar_atme_count;
            NotifyCountTextView v3MainpageCommunityToolbarAtmeCount = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarAtmeCount == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_follow;
            FrameLayout v3MainpageCommunityToolbarFollow = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarFollow == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_tab_choiceness;
            FrameLayout v3MainpageCommunityToolbarTabChoiceness = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTabChoiceness == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_tab_follow;
            FrameLayout v3MainpageCommunityToolbarTabFollow = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTabFollow == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_tab_follow_count;
            NotifyCountTextView v3MainpageCommunityToolbarTabFollowCount = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTabFollowCount == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_tab_new;
            FrameLayout v3MainpageCommunityToolbarTabNew = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTabNew == null) {
                break missingId;
            }

            id = R.id.v3_mainpage_community_toolbar_title;
            TextView v3MainpageCommunityToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTitle == null) {
                break missingId;
            }

            // This is the last of the thirty-seven lookups; getting past it means every required
            // view was found.
            id = R.id.v3_mainpage_community_toolbar_titlegroup;
            LinearLayout v3MainpageCommunityToolbarTitlegroup = ViewBindings.findChildViewById(rootView, id);
            if (v3MainpageCommunityToolbarTitlegroup == null) {
                break missingId;
            }

            // The root is cast only after all the children have been found, so a tree whose root
            // is not a LinearLayout fails here with a ClassCastException, not earlier.
            return new FragmentContentShareBinding((LinearLayout) rootView,
                    idBarFoucsedNotifyCount, idButtonToUp, idFlow01, idFlow02, idFlow03,
                    idFrameHead, idListview01, idListview02, idListview03, idLyNotice,
                    idLyTabFoucsshare, idLyTabNewshare, idLyTabSiftshare, idRefreshlayout01,
                    idShareTitle, idSwitcher01, idTabFoucsshare, idTabGroup, idTabNewshare,
                    idTabSiftshare, idTvTabFoucsshare, idTvTabNewshare, idTvTabSiftshare,
                    idViewFlipper, nodataImg, nodataImg1, slRoot, v3DefToolbar,
                    v3DefToolbarParentlayout, v3MainpageCommunityToolbarAtmeCount,
                    v3MainpageCommunityToolbarFollow, v3MainpageCommunityToolbarTabChoiceness,
                    v3MainpageCommunityToolbarTabFollow, v3MainpageCommunityToolbarTabFollowCount,
                    v3MainpageCommunityToolbarTabNew, v3MainpageCommunityToolbarTitle,
                    v3MainpageCommunityToolbarTitlegroup);
        }
        // id still holds the first id that failed. For example, if id_bar_foucsed_notify_count and
        // nodata_img are both missing, the message ends in ":id/id_bar_foucsed_notify_count".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so a caller that wants to recover from a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
