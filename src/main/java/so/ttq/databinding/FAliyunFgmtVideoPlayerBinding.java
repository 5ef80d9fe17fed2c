/*
 * Binds a player layout rooted in a FrameLayout with eleven required children: a SurfaceView, a
 * SeekBar, three ImageViews, three TextViews, a LinearLayout, a RelativeLayout and a plain View.
 * The inflate overloads build the view tree and pass it to bind. bind finds every child in a fixed
 * order before the private constructor stores them in final fields. A returned binding therefore
 * always has all eleven views present, and any absent one stops binding with an exception instead.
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

public final class FAliyunFgmtVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fAliyunBufferImv;

  @NonNull
  public final LinearLayout fAliyunBufferRoot;

  @NonNull
  public final TextView fAliyunBufferTv;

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
  public final TextView fAliyunPlayTimeTv;

  /**
   * The surface behind this SurfaceView is created asynchronously, so code drawing to it must wait
   * for the surface to exist rather than only for this binding.
   */
  @NonNull
  public final SurfaceView fAliyunSurfaceview;

  @NonNull
  public final TextView fAliyunTotalTimeTv;

  /**
   * Private and unchecked; bind is its only caller, and by then each argument has passed a null
   * test.
   */
  private FAliyunFgmtVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fAliyunBufferImv, @NonNull LinearLayout fAliyunBufferRoot,
      @NonNull TextView fAliyunBufferTv, @NonNull View fAliyunClickPlaceholderV,
      @NonNull ImageView fAliyunControlsPlayBtn, @NonNull SeekBar fAliyunControlsProgressbar,
      @NonNull RelativeLayout fAliyunControlsRoot, @NonNull ImageView fAliyunPlayBtn,
      @NonNull TextView fAliyunPlayTimeTv, @NonNull SurfaceView fAliyunSurfaceview,
      @NonNull TextView fAliyunTotalTimeTv) {
    this.rootView = rootView;
    this.fAliyunBufferImv = fAliyunBufferImv;
    this.fAliyunBufferRoot = fAliyunBufferRoot;
    this.fAliyunBufferTv = fAliyunBufferTv;
    this.fAliyunClickPlaceholderV = fAliyunClickPlaceholderV;
    this.fAliyunControlsPlayBtn = fAliyunControlsPlayBtn;
    this.fAliyunControlsProgressbar = fAliyunControlsProgressbar;
    this.fAliyunControlsRoot = fAliyunControlsRoot;
    this.fAliyunPlayBtn = fAliyunPlayBtn;
    this.fAliyunPlayTimeTv = fAliyunPlayTimeTv;
    this.fAliyunSurfaceview = fAliyunSurfaceview;
    this.fAliyunTotalTimeTv = fAliyunTotalTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAliyunFgmtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller places the returned root and its
    // layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAliyunFgmtVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters here, and with
    // attachToParent true a null parent makes the next addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.f_aliyun_fgmt_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAliyunFgmtVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at any break it names exactly the child that was
    // missing, and the remaining lookups do not run.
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

      id = R.id.f_aliyun_play_time_tv;
      TextView fAliyunPlayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunPlayTimeTv == null) {
        break missingId;
      }

      id = R.id.f_aliyun_surfaceview;
      SurfaceView fAliyunSurfaceview = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunSurfaceview == null) {
        break missingId;
      }

      // Example: if the ten earlier lookups all succeed and only this view is absent, the block
      // exits with id equal to R.id.f_aliyun_total_time_tv, and the exception message names that
      // resource.
      id = R.id.f_aliyun_total_time_tv;
      TextView fAliyunTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fAliyunTotalTimeTv == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; any other root type throws ClassCastException
      // before a binding exists.
      return new FAliyunFgmtVideoPlayerBinding((FrameLayout) rootView, fAliyunBufferImv,
          fAliyunBufferRoot, fAliyunBufferTv, fAliyunClickPlaceholderV, fAliyunControlsPlayBtn,
          fAliyunControlsProgressbar, fAliyunControlsRoot, fAliyunPlayBtn, fAliyunPlayTimeTv,
          fAliyunSurfaceview, fAliyunTotalTimeTv);
    }
    // A missing view is reported as a NullPointerException that carries the full resource name,
    // not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
