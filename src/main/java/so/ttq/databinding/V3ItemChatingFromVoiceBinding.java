/*
 * Binds the v3_item_chating_from_voice layout, rooted at a LinearLayout, to nine typed child
 * views. These cover an audio content area and a voice bubble with its animation image, duration
 * text, loading spinner and progress view. Callers either inflate the layout through this class or
 * pass an already inflated root to bind. Both routes end in bind, which resolves every id in a
 * fixed order and constructs the binding only when all nine are present. Each field is final and
 * set once in the private constructor, so adding a view means adding a field, a constructor
 * parameter and a lookup step together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioContentLayout;

  @NonNull
  public final ProgressBar audioContentLoading;

  @NonNull
  public final TextView audioContentText;

  /**
   * The bubble is a LinearLayout in this layout, not a CardView as in the video item. The lookup
   * result is assigned into this type, so a different widget under this id makes bind throw
   * ClassCastException.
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
   * Declared as plain View, so any widget class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View v3ItemChatingContentVoiceProgress;

  private V3ItemChatingFromVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audioContentLayout, @NonNull ProgressBar audioContentLoading,
      @NonNull TextView audioContentText, @NonNull LinearLayout v3ItemChatingContentBubble,
      @NonNull FrameLayout v3ItemChatingContentModule,
      @NonNull ImageView v3ItemChatingContentVoiceAnim,
      @NonNull TextView v3ItemChatingContentVoiceDuration,
      @NonNull ProgressBar v3ItemChatingContentVoiceLoading,
      @NonNull View v3ItemChatingContentVoiceProgress) {
    this.rootView = rootView;
    this.audioContentLayout = audioContentLayout;
    this.audioContentLoading = audioContentLoading;
    this.audioContentText = audioContentText;
    this.v3ItemChatingContentBubble = v3ItemChatingContentBubble;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
    this.v3ItemChatingContentVoiceAnim = v3ItemChatingContentVoiceAnim;
    this.v3ItemChatingContentVoiceDuration = v3ItemChatingContentVoiceDuration;
    this.v3ItemChatingContentVoiceLoading = v3ItemChatingContentVoiceLoading;
    this.v3ItemChatingContentVoiceProgress = v3ItemChatingContentVoiceProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingFromVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater. With attaching enabled, inflate would return the
    // parent instead of the layout root, and bind must receive the root.
    View root = inflater.inflate(R.layout.v3_item_chating_from_voice, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingFromVoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audio_content_layout;
      // Lookups run in this fixed order. When several views are missing, the order decides which
      // id the exception names.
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
      // Because the local is typed View, this step fails only when the id is absent, never on a
      // type mismatch.
      View v3ItemChatingContentVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast then requires the root to be a
      // LinearLayout, or a ClassCastException follows.
      return new V3ItemChatingFromVoiceBinding((LinearLayout) rootView, audioContentLayout,
          audioContentLoading, audioContentText, v3ItemChatingContentBubble,
          v3ItemChatingContentModule, v3ItemChatingContentVoiceAnim,
          v3ItemChatingContentVoiceDuration, v3ItemChatingContentVoiceLoading,
          v3ItemChatingContentVoiceProgress);
    }
    // Reached only through a break, so id is the last id assigned before the failed lookup.
    // Example: if the first eight views resolve and the progress view does not, the message names
    // v3_item_chating_content_voice_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
