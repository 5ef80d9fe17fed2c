/*
 * Binds the v3_item_chating_to_image_and_voice layout, rooted at a ConstraintLayout, to sixteen
 * typed child views. The set combines the voice bubble views (animation, duration, loading,
 * progress and the audio content area) with the image list, quote text, edit text, hint and time
 * views. Compared with the image-and-text binding it lacks the quote message and content text
 * views. Both inflate overloads inflate detached, attach by hand if asked, and call bind. bind
 * resolves the ids in a fixed order and builds the binding only when all sixteen exist; otherwise
 * it throws, naming the first missing id. Each field is final and set once through the private
 * constructor.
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

public final class V3ItemChatingToImageAndVoiceBinding implements ViewBinding {
  /**
   * getRoot returns this view typed as ConstraintLayout; bind casts the supplied root to that
   * type.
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

  /**
   * Only the RecyclerView is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final TextView tvTextEdit;

  /**
   * Here the bubble is a LinearLayout and the module a FrameLayout, matching the voice item and
   * unlike the image-and-text item. The assignment in bind throws ClassCastException if the layout
   * places another widget type under these ids.
   */
  @NonNull
  public final LinearLayout v3ItemChatingContentBubble;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  @NonNull
  public final ImageView v3ItemChatingContentVoiceAnim;

  @NonNull
  public final TextView v3ItemChatingContentVoiceDuration;

  @NonNull
  public final ProgressBar v3ItemChatingContentVoiceLoading;

  /**
   * Declared as plain View, so its lookup can fail only when the id is absent.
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
   * Parameter order must match both the call in bind and the field assignments. Many parameters
   * share a type (several TextView, LinearLayout, FrameLayout and ProgressBar), so swapped
   * arguments would compile and silently bind the wrong views.
   */
  private V3ItemChatingToImageAndVoiceBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static V3ItemChatingToImageAndVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToImageAndVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater, because it would then return the parent and bind
    // would receive the wrong view. A non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.v3_item_chating_to_image_and_voice, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToImageAndVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one returning null leaves the block. Later
      // views are then never looked up, so at most one missing id is reported per call.
      id = R.id.aiQuoteText;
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

      // Reached only after all sixteen lookups succeed. The cast then needs the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new V3ItemChatingToImageAndVoiceBinding((ConstraintLayout) rootView, aiQuoteText,
          audioContentLayout, audioContentLoading, audioContentText, contentLayout, imageList,
          tvTextEdit, v3ItemChatingContentBubble, v3ItemChatingContentModule,
          v3ItemChatingContentVoiceAnim, v3ItemChatingContentVoiceDuration,
          v3ItemChatingContentVoiceLoading, v3ItemChatingContentVoiceProgress,
          v3ItemChatingmsgHintModule, v3ItemChatingmsgHintText, v3ItemChatingmsgTime);
    }
    // id is the last id assigned before the break. Example: if everything through
    // v3_item_chating_content_voice_progress resolves but the hint module does not, id is
    // R.id.v3_item_chatingmsg_hint_module and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
