/*
 * Wraps the layout R.layout.fragment_home_anim in an object with final fields for thirteen child
 * views plus the root. Either inflate method inflates that layout and passes its root to bind.
 * bind looks up each child in a fixed order and stops at the first missing one. Instances exist
 * only through bind and the private constructor, so every field holds a found view. The root must
 * be a ConstraintLayout, because both bind and getRoot treat it as one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Final fields are assigned once at construction, so a binding stays tied to the single view tree
 * it was built from.
 */
public final class FragmentPellaViaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appPedemoterAnimV;

  @NonNull
  public final FrameLayout appPedometerClickV;

  @NonNull
  public final ImageView centerAnim;

  @NonNull
  public final FrameLayout fraCeshi;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final ImageView imgAnim;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivSpeakText;

  @NonNull
  public final ImageView ivwAnimBg;

  @NonNull
  public final ImageView ivwAnimBgHd;

  @NonNull
  public final ImageView ivwAnimSoundPlay;

  @NonNull
  public final TextView speakText;

  /**
   * Reached only from bind, after all thirteen lookups have returned views, which is why every
   * parameter can be marked non-null.
   */
  private FragmentPellaViaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appPedemoterAnimV, @NonNull FrameLayout appPedometerClickV,
      @NonNull ImageView centerAnim, @NonNull FrameLayout fraCeshi,
      @NonNull LinearLayout idLinearlayout01, @NonNull ImageView imgAnim, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ImageView ivSpeakText, @NonNull ImageView ivwAnimBg,
      @NonNull ImageView ivwAnimBgHd, @NonNull ImageView ivwAnimSoundPlay,
      @NonNull TextView speakText) {
    this.rootView = rootView;
    this.appPedemoterAnimV = appPedemoterAnimV;
    this.appPedometerClickV = appPedometerClickV;
    this.centerAnim = centerAnim;
    this.fraCeshi = fraCeshi;
    this.idLinearlayout01 = idLinearlayout01;
    this.imgAnim = imgAnim;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivSpeakText = ivSpeakText;
    this.ivwAnimBg = ivwAnimBg;
    this.ivwAnimBgHd = ivwAnimBgHd;
    this.ivwAnimSoundPlay = ivwAnimSoundPlay;
    this.speakText = speakText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, as the three-argument form does when given a
   * null parent and false.
   */
  @NonNull
  public static FragmentPellaViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPellaViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.fragment_home_anim rather than a layout named after this class. The parent
    // supplies layout parameters, and attaching is done by hand below instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_home_anim, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find. A root that is not
   * a ConstraintLayout fails with ClassCastException at construction.
   */
  @NonNull
  public static FragmentPellaViaBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null it still holds the ID that was not
    // found.
    int id;
    // A break from any check below jumps past the return straight to the error path.
    missingId: {
      id = R.id.app_pedemoter_anim_v;
      ImageView appPedemoterAnimV = ViewBindings.findChildViewById(rootView, id);
      if (appPedemoterAnimV == null) {
        break missingId;
      }

      id = R.id.app_pedometer_click_v;
      FrameLayout appPedometerClickV = ViewBindings.findChildViewById(rootView, id);
      if (appPedometerClickV == null) {
        break missingId;
      }

      id = R.id.center_anim;
      ImageView centerAnim = ViewBindings.findChildViewById(rootView, id);
      if (centerAnim == null) {
        break missingId;
      }

      id = R.id.fra_ceshi;
      FrameLayout fraCeshi = ViewBindings.findChildViewById(rootView, id);
      if (fraCeshi == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.img_anim;
      ImageView imgAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgAnim == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_speak_text;
      ImageView ivSpeakText = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakText == null) {
        break missingId;
      }

      id = R.id.ivw_anim_bg;
      ImageView ivwAnimBg = ViewBindings.findChildViewById(rootView, id);
      if (ivwAnimBg == null) {
        break missingId;
      }

      id = R.id.ivw_anim_bg_hd;
      ImageView ivwAnimBgHd = ViewBindings.findChildViewById(rootView, id);
      if (ivwAnimBgHd == null) {
        break missingId;
      }

      id = R.id.ivw_anim_sound_play;
      ImageView ivwAnimSoundPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivwAnimSoundPlay == null) {
        break missingId;
      }

      id = R.id.speak_text;
      TextView speakText = ViewBindings.findChildViewById(rootView, id);
      if (speakText == null) {
        break missingId;
      }

      // The root is cast here with no earlier type check, so a different root class fails at this
      // point after all the child lookups have passed.
      return new FragmentPellaViaBinding((ConstraintLayout) rootView, appPedemoterAnimV,
          appPedometerClickV, centerAnim, fraCeshi, idLinearlayout01, imgAnim, imgLeft, imgRight,
          ivSpeakText, ivwAnimBg, ivwAnimBgHd, ivwAnimSoundPlay, speakText);
    }
    // Builds the message from the resource name of the ID that failed. For example, if speak_text
    // is the only missing view, the first twelve lookups pass, the thirteenth breaks, and the
    // exception names speak_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
