/*
 * Turns the ttq_course_player layout into one object that holds typed references to fourteen of
 * its views and to the root FrameLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required id in a fixed order and hands the results to the
 * private constructor. If any id is absent, bind stops at the first gap and throws, so a binding
 * it returns has every field non-null and set once.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class TtqCoursePlayerBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which meets the ViewBinding contract with the
   * narrower FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgIplayerZoom;

  @NonNull
  public final SurfaceView surfaceview;

  @NonNull
  public final FrameLayout ttqIplayerFlight;

  @NonNull
  public final FrameLayout ttqIplayerNethint;

  @NonNull
  public final FrameLayout ttqIplayerPlay;

  @NonNull
  public final TextView ttqIplayerPlaytime;

  @NonNull
  public final SeekBar ttqIplayerProgress;

  @NonNull
  public final LinearLayout ttqIplayerTools;

  @NonNull
  public final TextView ttqIplayerTotaltime;

  /**
   * Declared as a plain View, so any view class under this id is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View ttqIplayerTouchevent;

  @NonNull
  public final TextView ttqIplayerVideoinfo;

  @NonNull
  public final Button ttqIplayerYes;

  @NonNull
  public final FrameLayout ttqIplayerZoom;

  @NonNull
  public final TextView tvFlight;

  /**
   * Private, so bind is the only way to create an instance and every argument has already been
   * checked for null; the references are stored as given.
   */
  private TtqCoursePlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIplayerZoom,
      @NonNull SurfaceView surfaceview, @NonNull FrameLayout ttqIplayerFlight,
      @NonNull FrameLayout ttqIplayerNethint, @NonNull FrameLayout ttqIplayerPlay,
      @NonNull TextView ttqIplayerPlaytime, @NonNull SeekBar ttqIplayerProgress,
      @NonNull LinearLayout ttqIplayerTools, @NonNull TextView ttqIplayerTotaltime,
      @NonNull View ttqIplayerTouchevent, @NonNull TextView ttqIplayerVideoinfo,
      @NonNull Button ttqIplayerYes, @NonNull FrameLayout ttqIplayerZoom,
      @NonNull TextView tvFlight) {
    this.rootView = rootView;
    this.imgIplayerZoom = imgIplayerZoom;
    this.surfaceview = surfaceview;
    this.ttqIplayerFlight = ttqIplayerFlight;
    this.ttqIplayerNethint = ttqIplayerNethint;
    this.ttqIplayerPlay = ttqIplayerPlay;
    this.ttqIplayerPlaytime = ttqIplayerPlaytime;
    this.ttqIplayerProgress = ttqIplayerProgress;
    this.ttqIplayerTools = ttqIplayerTools;
    this.ttqIplayerTotaltime = ttqIplayerTotaltime;
    this.ttqIplayerTouchevent = ttqIplayerTouchevent;
    this.ttqIplayerVideoinfo = ttqIplayerVideoinfo;
    this.ttqIplayerYes = ttqIplayerYes;
    this.ttqIplayerZoom = ttqIplayerZoom;
    this.tvFlight = tvFlight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the root, so placing getRoot() into a hierarchy is
   * left to the caller.
   */
  @NonNull
  public static TtqCoursePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtqCoursePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // matching LayoutParams, and attaching happens through addView below. That way root is the
    // inflated layout itself and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ttq_course_player, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtqCoursePlayerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first missing view.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the error path below, and
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.img_iplayer_zoom;
      // The declared local type fixes the generic result of findChildViewById. A view with this id
      // but of another class therefore fails with ClassCastException here, not with the missing-id
      // error.
      ImageView imgIplayerZoom = ViewBindings.findChildViewById(rootView, id);
      if (imgIplayerZoom == null) {
        break missingId;
      }

      id = R.id.surfaceview;
      SurfaceView surfaceview = ViewBindings.findChildViewById(rootView, id);
      if (surfaceview == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_flight;
      FrameLayout ttqIplayerFlight = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerFlight == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_nethint;
      FrameLayout ttqIplayerNethint = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerNethint == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_play;
      FrameLayout ttqIplayerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerPlay == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_playtime;
      TextView ttqIplayerPlaytime = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerPlaytime == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_progress;
      SeekBar ttqIplayerProgress = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerProgress == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_tools;
      LinearLayout ttqIplayerTools = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerTools == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_totaltime;
      TextView ttqIplayerTotaltime = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerTotaltime == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_touchevent;
      View ttqIplayerTouchevent = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerTouchevent == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_videoinfo;
      TextView ttqIplayerVideoinfo = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerVideoinfo == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_yes;
      Button ttqIplayerYes = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerYes == null) {
        break missingId;
      }

      id = R.id.ttq_iplayer_zoom;
      FrameLayout ttqIplayerZoom = ViewBindings.findChildViewById(rootView, id);
      if (ttqIplayerZoom == null) {
        break missingId;
      }

      id = R.id.tv_flight;
      TextView tvFlight = ViewBindings.findChildViewById(rootView, id);
      if (tvFlight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Lookup order decides which id is
      // reported: if surfaceview and tv_flight are both absent, surfaceview is named.
      return new TtqCoursePlayerBinding((FrameLayout) rootView, imgIplayerZoom, surfaceview,
          ttqIplayerFlight, ttqIplayerNethint, ttqIplayerPlay, ttqIplayerPlaytime,
          ttqIplayerProgress, ttqIplayerTools, ttqIplayerTotaltime, ttqIplayerTouchevent,
          ttqIplayerVideoinfo, ttqIplayerYes, ttqIplayerZoom, tvFlight);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id rather
    // than a bare integer; a local may share the label's name because the two live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
