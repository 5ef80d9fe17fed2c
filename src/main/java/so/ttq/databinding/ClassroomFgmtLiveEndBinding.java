/*
 * Binds the live-end playback layout: a constraint layout with play controls, a seek bar, time
 * labels, a surface view, a touch overlay and a loading group. bind finds all thirteen children by
 * id in a fixed order. It either builds the binding from every one of them or throws for the first
 * that is absent. The inflate overloads only create the views and then defer to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomFgmtLiveEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Image view used as the play button inside the controls group.
   */
  @NonNull
  public final ImageView classroomControlsPlayBtn;

  /**
   * Seek bar for the playback progress.
   */
  @NonNull
  public final SeekBar classroomControlsProgressbar;

  /**
   * Relative layout grouping the playback controls.
   */
  @NonNull
  public final RelativeLayout classroomControlsRoot;

  @NonNull
  public final ImageView classroomFgmtBannarImv;

  @NonNull
  public final ImageView classroomFgmtChangeScreen;

  @NonNull
  public final LinearLayout classroomFgmtPlaybtn;

  /**
   * Frame layout wrapping the play-button group, separate from the LinearLayout found by the
   * classroom_fgmt_playbtn id.
   */
  @NonNull
  public final FrameLayout classroomFgmtPlaybtnGroup;

  @NonNull
  public final TextView classroomPlayTimeTv;

  /**
   * Surface view for the playback output.
   */
  @NonNull
  public final SurfaceView classroomSurfaceview;

  @NonNull
  public final TextView classroomTotalTimeTv;

  /**
   * Declared as plain View, so a view of any class with this id passes the lookup without a type
   * mismatch.
   */
  @NonNull
  public final View classroomTouchView;

  /**
   * Frame layout for the loading indicator; the text view below is looked up on its own and not
   * through this group.
   */
  @NonNull
  public final FrameLayout classroomWidgetsLoading;

  @NonNull
  public final TextView classroomWidgetsLoadingTv;

  /**
   * Only bind calls this constructor, and it passes every argument non-null.
   */
  private ClassroomFgmtLiveEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView classroomControlsPlayBtn, @NonNull SeekBar classroomControlsProgressbar,
      @NonNull RelativeLayout classroomControlsRoot, @NonNull ImageView classroomFgmtBannarImv,
      @NonNull ImageView classroomFgmtChangeScreen, @NonNull LinearLayout classroomFgmtPlaybtn,
      @NonNull FrameLayout classroomFgmtPlaybtnGroup, @NonNull TextView classroomPlayTimeTv,
      @NonNull SurfaceView classroomSurfaceview, @NonNull TextView classroomTotalTimeTv,
      @NonNull View classroomTouchView, @NonNull FrameLayout classroomWidgetsLoading,
      @NonNull TextView classroomWidgetsLoadingTv) {
    this.rootView = rootView;
    this.classroomControlsPlayBtn = classroomControlsPlayBtn;
    this.classroomControlsProgressbar = classroomControlsProgressbar;
    this.classroomControlsRoot = classroomControlsRoot;
    this.classroomFgmtBannarImv = classroomFgmtBannarImv;
    this.classroomFgmtChangeScreen = classroomFgmtChangeScreen;
    this.classroomFgmtPlaybtn = classroomFgmtPlaybtn;
    this.classroomFgmtPlaybtnGroup = classroomFgmtPlaybtnGroup;
    this.classroomPlayTimeTv = classroomPlayTimeTv;
    this.classroomSurfaceview = classroomSurfaceview;
    this.classroomTotalTimeTv = classroomTotalTimeTv;
    this.classroomTouchView = classroomTouchView;
    this.classroomWidgetsLoading = classroomWidgetsLoading;
    this.classroomWidgetsLoadingTv = classroomWidgetsLoadingTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static ClassroomFgmtLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout parameters here; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.classroom_fgmt_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLiveEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in alphabetical order of id, from classroom_controls_play_btn to
      // classroom_widgets_loading_tv. With several views missing, the exception names the
      // alphabetically first one.
      id = R.id.classroom_controls_play_btn;
      ImageView classroomControlsPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomControlsPlayBtn == null) {
        break missingId;
      }

      id = R.id.classroom_controls_progressbar;
      // Each lookup relies on an unchecked generic cast. A view found under this id that is not a
      // SeekBar throws ClassCastException at this assignment, not the NullPointerException below.
      SeekBar classroomControlsProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (classroomControlsProgressbar == null) {
        break missingId;
      }

      id = R.id.classroom_controls_root;
      RelativeLayout classroomControlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (classroomControlsRoot == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_bannar_imv;
      ImageView classroomFgmtBannarImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtBannarImv == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_change_screen;
      ImageView classroomFgmtChangeScreen = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtChangeScreen == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_playbtn;
      LinearLayout classroomFgmtPlaybtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtPlaybtn == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_playbtn_group;
      FrameLayout classroomFgmtPlaybtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtPlaybtnGroup == null) {
        break missingId;
      }

      id = R.id.classroom_play_time_tv;
      TextView classroomPlayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomPlayTimeTv == null) {
        break missingId;
      }

      // Looked up like any other child; nothing here starts or configures the surface.
      id = R.id.classroom_surfaceview;
      SurfaceView classroomSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (classroomSurfaceview == null) {
        break missingId;
      }

      id = R.id.classroom_total_time_tv;
      TextView classroomTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomTotalTimeTv == null) {
        break missingId;
      }

      id = R.id.classroom_touch_view;
      // The lookup only searches children of the root, so this overlay cannot be the root view
      // itself.
      View classroomTouchView = ViewBindings.findChildViewById(rootView, id);
      if (classroomTouchView == null) {
        break missingId;
      }

      id = R.id.classroom_widgets_loading;
      FrameLayout classroomWidgetsLoading = ViewBindings.findChildViewById(rootView, id);
      if (classroomWidgetsLoading == null) {
        break missingId;
      }

      id = R.id.classroom_widgets_loading_tv;
      // The final check; only after it passes is the constructor reached with all thirteen views.
      TextView classroomWidgetsLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomWidgetsLoadingTv == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a wrong root type is reported only once every
      // child has been found.
      return new ClassroomFgmtLiveEndBinding((ConstraintLayout) rootView, classroomControlsPlayBtn,
          classroomControlsProgressbar, classroomControlsRoot, classroomFgmtBannarImv,
          classroomFgmtChangeScreen, classroomFgmtPlaybtn, classroomFgmtPlaybtnGroup,
          classroomPlayTimeTv, classroomSurfaceview, classroomTotalTimeTv, classroomTouchView,
          classroomWidgetsLoading, classroomWidgetsLoadingTv);
    }
    // id still holds the failed lookup's id; a lookup that succeeded never leaves the block early.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
