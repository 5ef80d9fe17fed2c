/*
 * Holds typed references to sixteen child views of one inflated layout, plus its ConstraintLayout
 * root: text views, progress bars, an image view, a RecyclerView and several containers. Callers
 * can use either inflate method, which hands the new root to bind, or pass an existing root
 * straight to bind. bind looks the children up by id in a fixed order and reaches the private
 * constructor only when every lookup succeeds, so a returned instance never holds a null view. All
 * fields are final and set once, so an instance stays tied to the view tree it was bound from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromImageAndVoiceBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, set from the argument that bind casts to ConstraintLayout; a
   * root of another type fails at that cast, so no instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiQuoteText;

  @NonNull
  public final FrameLayout audioContentLayout;

  @NonNull
  public final ProgressBar audioContentLoading;

  @NonNull
  public final TextView audioContentText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tvTextEdit;

  /**
   * Bound as a LinearLayout here, while V3ItemChatingFromImageBinding binds a view under the same
   * id as a CardView, so each binding depends on the view type in its own layout.
   */
  @NonNull
  public final LinearLayout v3ItemChatingContentBubble;

  /**
   * FrameLayout here; V3ItemChatingFromTextBinding binds the same id as a LinearLayout.
   */
  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  @NonNull
  public final ImageView v3ItemChatingContentVoiceAnim;

  @NonNull
  public final TextView v3ItemChatingContentVoiceDuration;

  @NonNull
  public final ProgressBar v3ItemChatingContentVoiceLoading;

  /**
   * Typed as plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View v3ItemChatingContentVoiceProgress;

  @NonNull
  public final LinearLayout v3ItemChatingmsgHintModule;

  @NonNull
  public final TextView v3ItemChatingmsgHintText;

  @NonNull
  public final TextView v3ItemChatingmsgTime;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * sixteen lookups have returned views.
   */
  private V3ItemChatingFromImageAndVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiQuoteText, @NonNull FrameLayout audioContentLayout,
      @NonNull ProgressBar audioContentLoading, @NonNull TextView audioContentText,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView imageList,
      @NonNull TextView tvTextEdit, @NonNull LinearLayout v3ItemChatingContentBubble,
      @NonNull FrameLayout v3ItemChatingContentModule,
      @NonNull ImageView v3ItemChatingContentVoiceAnim,
      @NonNull TextView v3ItemChatingContentVoiceDuration,
      @NonNull ProgressBar v3ItemChatingContentVoiceLoading,
      @NonNull View v3ItemChatingContentVoiceProgress,
      @NonNull LinearLayout v3ItemChatingmsgHintModule,
      @NonNull TextView v3ItemChatingmsgHintText, @NonNull TextView v3ItemChatingmsgTime) {
    this.rootView = rootView;
    this.aiQuoteText = aiQuoteText;
    this.audioContentLayout = audioContentLayout;
    this.audioContentLoading = audioContentLoading;
    this.audioContentText = audioContentText;
    this.contentLayout = contentLayout;
    this.imageList = imageList;
    this.tvTextEdit = tvTextEdit;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
    this.v3ItemChatingContentVoiceAnim = v3ItemChatingContentVoiceAnim;
    this.v3ItemChatingContentVoiceDuration = v3ItemChatingContentVoiceDuration;
    this.v3ItemChatingContentVoiceLoading = v3ItemChatingContentVoiceLoading;
    this.v3ItemChatingContentVoiceProgress = v3ItemChatingContentVoiceProgress;
    this.v3ItemChatingmsgHintModule = v3ItemChatingmsgHintModule;
    this.v3ItemChatingmsgHintText = v3ItemChatingmsgHintText;
    this.v3ItemChatingmsgTime = v3ItemChatingmsgTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static V3ItemChatingFromImageAndVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static V3ItemChatingFromImageAndVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a given parent still
    // supplies its layout params. Attaching, if asked for, happens through addView below, and the
    // root is bound either way.
    View root = inflater.inflate(R.layout.v3_item_chating_from_image_and_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order below, from aiQuoteText through v3ItemChatingmsgTime; when
   * several are missing, only the first in that order is named.
   */
  @NonNull
  public static V3ItemChatingFromImageAndVoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.aiQuoteText;
      // findChildViewById returns its match cast to the assigned type, so a view of another class
      // under this id fails with ClassCastException here instead of breaking out.
      TextView aiQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (aiQuoteText == null) {
        break missingId;
      }

      id = R.id.audio_content_layout;
      FrameLayout audioContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLayout == null) {
        break missingId;
      }

      id = R.id.audio_content_loading;
      ProgressBar audioContentLoading = ViewBindings.findChildViewById(rootView, id);
      if (audioContentLoading == null) {
        break missingId;
      }

      id = R.id.audio_content_text;
      TextView audioContentText = ViewBindings.findChildViewById(rootView, id);
      if (audioContentText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.tv_text_edit;
      TextView tvTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvTextEdit == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_bubble;
      LinearLayout v3ItemChatingContentBubble = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentBubble == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_module;
      FrameLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_voice_anim;
      ImageView v3ItemChatingContentVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceAnim == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_voice_duration;
      TextView v3ItemChatingContentVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceDuration == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_voice_loading;
      ProgressBar v3ItemChatingContentVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceLoading == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_voice_progress;
      View v3ItemChatingContentVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceProgress == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_hint_module;
      LinearLayout v3ItemChatingmsgHintModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgHintModule == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_hint_text;
      TextView v3ItemChatingmsgHintText = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgHintText == null) {
        break missingId;
      }

      id = R.id.v3_item_chatingmsg_time;
      TextView v3ItemChatingmsgTime = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingmsgTime == null) {
        break missingId;
      }

      // The root cast runs only after all lookups have passed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new V3ItemChatingFromImageAndVoiceBinding((ConstraintLayout) rootView, aiQuoteText,
          audioContentLayout, audioContentLoading, audioContentText, contentLayout, imageList,
          tvTextEdit, v3ItemChatingContentBubble, v3ItemChatingContentModule,
          v3ItemChatingContentVoiceAnim, v3ItemChatingContentVoiceDuration,
          v3ItemChatingContentVoiceLoading, v3ItemChatingContentVoiceProgress,
          v3ItemChatingmsgHintModule, v3ItemChatingmsgHintText, v3ItemChatingmsgTime);
    }
    // Example: if audio_content_layout is absent, aiQuoteText is found, id becomes
    // R.id.audio_content_layout and the next check breaks out. getResourceName then turns that id
    // into its package:id/audio_content_layout name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
