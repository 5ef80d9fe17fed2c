/*
 * Binds the community launcher layout under a ConstraintLayout root: a RelativeLayout top area,
 * edit, message and search controls, a NotifyCountTextView, three LinearLayout tab groups with
 * three plain View fields, and a ViewPager2 beside a DispatchTouchEventFrameLayout. The inflate
 * overloads build R.layout.community_fgmt_luncher and pass the root to bind. bind checks all
 * thirteen children in alphabetical id order, and the private constructor stores them in matching
 * final fields only after each one is found. The binding holds no state beyond these references.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttqv2.ui.widget.DispatchTouchEventFrameLayout;

public final class CommunityFgmtLuncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, like squareIndex and videoIndex, so only generic View operations apply
   * to it without a cast.
   */
  @NonNull
  public final View aapsIndex;

  @NonNull
  public final LinearLayout aapsTabLayout;

  @NonNull
  public final AppCompatImageView communityEditBtn;

  @NonNull
  public final FrameLayout communityMsgBtn;

  @NonNull
  public final NotifyCountTextView communityNotityTv;

  /**
   * The ViewPager2 carries the id container. It is a different view from containerLayout, which is
   * the DispatchTouchEventFrameLayout.
   */
  @NonNull
  public final ViewPager2 container;

  @NonNull
  public final DispatchTouchEventFrameLayout containerLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AppCompatImageView searchVideoBtn;

  @NonNull
  public final View squareIndex;

  @NonNull
  public final LinearLayout squareTabLayout;

  @NonNull
  public final View videoIndex;

  @NonNull
  public final LinearLayout videoTabLayout;

  /**
   * Takes fourteen arguments in the same order as the fields. Only bind calls it, once all
   * thirteen lookups have succeeded.
   */
  private CommunityFgmtLuncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull View aapsIndex, @NonNull LinearLayout aapsTabLayout,
      @NonNull AppCompatImageView communityEditBtn, @NonNull FrameLayout communityMsgBtn,
      @NonNull NotifyCountTextView communityNotityTv, @NonNull ViewPager2 container,
      @NonNull DispatchTouchEventFrameLayout containerLayout, @NonNull RelativeLayout rlTop,
      @NonNull AppCompatImageView searchVideoBtn, @NonNull View squareIndex,
      @NonNull LinearLayout squareTabLayout, @NonNull View videoIndex,
      @NonNull LinearLayout videoTabLayout) {
    this.rootView = rootView;
    this.aapsIndex = aapsIndex;
    this.aapsTabLayout = aapsTabLayout;
    this.communityEditBtn = communityEditBtn;
    this.communityMsgBtn = communityMsgBtn;
    this.communityNotityTv = communityNotityTv;
    this.container = container;
    this.containerLayout = containerLayout;
    this.rlTop = rlTop;
    this.searchVideoBtn = searchVideoBtn;
    this.squareIndex = squareIndex;
    this.squareTabLayout = squareTabLayout;
    this.videoIndex = videoIndex;
    this.videoTabLayout = videoTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFgmtLuncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFgmtLuncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens in addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_fgmt_luncher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFgmtLuncherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so with several views absent the error names the
      // earliest. For example, aaps_index is named before video_tab_layout.
      id = R.id.aaps_index;
      View aapsIndex = ViewBindings.findChildViewById(rootView, id);
      if (aapsIndex == null) {
        break missingId;
      }

      id = R.id.aaps_tab_layout;
      LinearLayout aapsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (aapsTabLayout == null) {
        break missingId;
      }

      id = R.id.community_edit_btn;
      AppCompatImageView communityEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityEditBtn == null) {
        break missingId;
      }

      id = R.id.community_msg_btn;
      FrameLayout communityMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityMsgBtn == null) {
        break missingId;
      }

      id = R.id.community_notity_tv;
      // findChildViewById returns its generic type, and the assignment casts it to
      // NotifyCountTextView. A view of another class under this id therefore throws
      // ClassCastException instead of the missing-view error.
      NotifyCountTextView communityNotityTv = ViewBindings.findChildViewById(rootView, id);
      if (communityNotityTv == null) {
        break missingId;
      }

      id = R.id.container;
      ViewPager2 container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_layout;
      // The same cast rule applies to the DispatchTouchEventFrameLayout: only the id is searched,
      // and the class is checked on assignment.
      DispatchTouchEventFrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.search_video_btn;
      AppCompatImageView searchVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchVideoBtn == null) {
        break missingId;
      }

      id = R.id.square_index;
      View squareIndex = ViewBindings.findChildViewById(rootView, id);
      if (squareIndex == null) {
        break missingId;
      }

      id = R.id.square_tab_layout;
      LinearLayout squareTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareTabLayout == null) {
        break missingId;
      }

      id = R.id.video_index;
      View videoIndex = ViewBindings.findChildViewById(rootView, id);
      if (videoIndex == null) {
        break missingId;
      }

      id = R.id.video_tab_layout;
      LinearLayout videoTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoTabLayout == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup, so a missing view is reported before any
      // root-type mismatch.
      return new CommunityFgmtLuncherBinding((ConstraintLayout) rootView, aapsIndex, aapsTabLayout,
          communityEditBtn, communityMsgBtn, communityNotityTv, container, containerLayout, rlTop,
          searchVideoBtn, squareIndex, squareTabLayout, videoIndex, videoTabLayout);
    }
    // For example, an absent rl_top produces a message ending in a package-qualified id/rl_top
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
