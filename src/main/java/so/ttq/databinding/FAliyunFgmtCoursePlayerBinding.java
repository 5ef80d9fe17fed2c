/*
 * Binds a course player layout rooted in a FrameLayout with seventeen required child views: a
 * SurfaceView, a SeekBar, six ImageViews, six TextViews, two LinearLayouts, a RelativeLayout and a
 * plain View. The inflate overloads produce a view tree and pass it to bind. bind looks up all
 * seventeen children in a fixed order and only then calls the private constructor, which stores
 * them in public final fields. Because each field is set once, a binding keeps referring to the
 * views that were present at bind time even if the tree is changed later.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FAliyunFgmtCoursePlayerBinding implements ViewBinding {
  /**
   * The root is kept private and is exposed only through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fAliyunBufferImv;

  @NonNull
  public final LinearLayout fAliyunBufferRoot;

  @NonNull
  public final TextView fAliyunBufferTv;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View fAliyunClickPlaceholderV;

  @NonNull
  public final ImageView fAliyunControlsPlayBtn;

  @NonNull
  public final SeekBar fAliyunControlsProgressbar;

  @NonNull
  public final RelativeLayout fAliyunControlsRoot;

  @NonNull
  public final ImageView fAliyunPlayBtn;

  @NonNull
  public final LinearLayout fAliyunPlayMenuGroup;

  @NonNull
  public final TextView fAliyunPlayTimeTv;

  /**
   * A SurfaceView's drawing surface is created asynchronously, so holding the view here does not
   * mean its surface is ready for rendering.
   */
  @NonNull
  public final SurfaceView fAliyunSurfaceview;

  @NonNull
  public final ImageView fAliyunSwitchVhBtn;

  @NonNull
  public final TextView fAliyunTotalTimeTv;

  @NonNull
  public final TextView fAlyunShrinkBtn;

  @NonNull
  public final TextView fAnthologyBtn;

  @NonNull
  public final TextView fMultiplesBtn;

  @NonNull
  public final ImageView icMore;

  /**
   * The constructor is private and does no checks of its own; bind is the only caller, and it has
   * already confirmed that each argument is non-null.
   */
  private FAliyunFgmtCoursePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fAliyunBufferImv, @NonNull LinearLayout fAliyunBufferRoot,
      @NonNull TextView fAliyunBufferTv, @NonNull View fAliyunClickPlaceholderV,
      @NonNull ImageView fAliyunControlsPlayBtn, @NonNull SeekBar fAliyunControlsProgressbar,
      @NonNull RelativeLayout fAliyunControlsRoot, @NonNull ImageView fAliyunPlayBtn,
      @NonNull LinearLayout fAliyunPlayMenuGroup, @NonNull TextView fAliyunPlayTimeTv,
      @NonNull SurfaceView fAliyunSurfaceview, @NonNull ImageView fAliyunSwitchVhBtn,
      @NonNull TextView fAliyunTotalTimeTv, @NonNull TextView fAlyunShrinkBtn,
      @NonNull TextView fAnthologyBtn, @NonNull TextView fMultiplesBtn, @NonNull ImageView icMore) {
    this.rootView = rootView;
    this.fAliyunBufferImv = fAliyunBufferImv;
    this.fAliyunBufferRoot = fAliyunBufferRoot;
    this.fAliyunBufferTv = fAliyunBufferTv;
    this.fAliyunClickPlaceholderV = fAliyunClickPlaceholderV;
    this.fAliyunControlsPlayBtn = fAliyunControlsPlayBtn;
    this.fAliyunControlsProgressbar = fAliyunControlsProgressbar;
    this.fAliyunControlsRoot = fAliyunControlsRoot;
    this.fAliyunPlayBtn = fAliyunPlayBtn;
    this.fAliyunPlayMenuGroup = fAliyunPlayMenuGroup;
    this.fAliyunPlayTimeTv = fAliyunPlayTimeTv;
    this.fAliyunSurfaceview = fAliyunSurfaceview;
    this.fAliyunSwitchVhBtn = fAliyunSwitchVhBtn;
    this.fAliyunTotalTimeTv = fAliyunTotalTimeTv;
    this.fAlyunShrinkBtn = fAlyunShrinkBtn;
    this.fAnthologyBtn = fAnthologyBtn;
    this.fMultiplesBtn = fMultiplesBtn;
    this.icMore = icMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAliyunFgmtCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds with no parent, so the root's layout_ attributes are not applied against a container
    // and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAliyunFgmtCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Passing parent with false still lets the
    // inflater build proper layout parameters for the root, and the optional addView below does
    // the attaching. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.f_aliyun_fgmt_course_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAliyunFgmtCoursePlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one overwrites id before its null test. When any
    // child is absent, the break leaves id set to that child's id and the later lookups are
    // skipped.
    missingId: {
      id = R.id.f_aliyun_buffer_imv;
      ImageView fAliyunBufferImv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunBufferImv == null) {
        break missingId;
      }

      id = R.id.f_aliyun_buffer_root;
      LinearLayout fAliyunBufferRoot = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunBufferRoot == null) {
        break missingId;
      }

      id = R.id.f_aliyun_buffer_tv;
      TextView fAliyunBufferTv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunBufferTv == null) {
        break missingId;
      }

      // Example: if the first three views are found but this one is missing, the block exits here
      // with id equal to this placeholder view's id, and the remaining thirteen lookups never run.
      id = R.id.f_aliyun_click_placeholder_v;
      View fAliyunClickPlaceholderV = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunClickPlaceholderV == null) {
        break missingId;
      }

      id = R.id.f_aliyun_controls_play_btn;
      ImageView fAliyunControlsPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunControlsPlayBtn == null) {
        break missingId;
      }

      id = R.id.f_aliyun_controls_progressbar;
      SeekBar fAliyunControlsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunControlsProgressbar == null) {
        break missingId;
      }

      id = R.id.f_aliyun_controls_root;
      RelativeLayout fAliyunControlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunControlsRoot == null) {
        break missingId;
      }

      id = R.id.f_aliyun_play_btn;
      ImageView fAliyunPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayBtn == null) {
        break missingId;
      }

      id = R.id.f_aliyun_play_menu_group;
      LinearLayout fAliyunPlayMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayMenuGroup == null) {
        break missingId;
      }

      id = R.id.f_aliyun_play_time_tv;
      TextView fAliyunPlayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayTimeTv == null) {
        break missingId;
      }

      id = R.id.f_aliyun_surfaceview;
      // findChildViewById is generic, so its result is assigned to SurfaceView without a visible
      // cast; a view with this id but of another type fails with ClassCastException at this
      // assignment.
      SurfaceView fAliyunSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunSurfaceview == null) {
        break missingId;
      }

      id = R.id.f_aliyun_switch_vh_btn;
      ImageView fAliyunSwitchVhBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunSwitchVhBtn == null) {
        break missingId;
      }

      id = R.id.f_aliyun_total_time_tv;
      TextView fAliyunTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunTotalTimeTv == null) {
        break missingId;
      }

      id = R.id.f_alyun_shrink_btn;
      TextView fAlyunShrinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAlyunShrinkBtn == null) {
        break missingId;
      }

      id = R.id.f_anthology_btn;
      TextView fAnthologyBtn = ViewBindings.findChildViewById(rootView, id);
      if (fAnthologyBtn == null) {
        break missingId;
      }

      id = R.id.f_multiples_btn;
      TextView fMultiplesBtn = ViewBindings.findChildViewById(rootView, id);
      if (fMultiplesBtn == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a root of another type throws
      // ClassCastException here.
      return new FAliyunFgmtCoursePlayerBinding((FrameLayout) rootView, fAliyunBufferImv,
          fAliyunBufferRoot, fAliyunBufferTv, fAliyunClickPlaceholderV, fAliyunControlsPlayBtn,
          fAliyunControlsProgressbar, fAliyunControlsRoot, fAliyunPlayBtn, fAliyunPlayMenuGroup,
          fAliyunPlayTimeTv, fAliyunSurfaceview, fAliyunSwitchVhBtn, fAliyunTotalTimeTv,
          fAlyunShrinkBtn, fAnthologyBtn, fMultiplesBtn, icMore);
    }
    // Reached only through a break. getResourceName gives the full resource name of the missing
    // id, and the NullPointerException message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
