/*
 * Binds the voice chat item layout to nine typed views under a LinearLayout root. The audio part
 * is a frame with its own loading bar and text. The voice part has a bubble, a module frame, an
 * animation image, a duration text, a loading bar and a progress view. inflate builds the tree
 * from the layout resource and hands its root to bind, which checks each id in a fixed order and
 * throws on the first one absent. An instance exists only after bind has found all nine views, so
 * every public field refers to a view in the tree returned by getRoot.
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

public final class V3ItemChatingToVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioContentLayout;

  @NonNull
  public final ProgressBar audioContentLoading;

  @NonNull
  public final TextView audioContentText;

  /**
   * The bubble is a LinearLayout in this layout, unlike the CardView of the image and video
   * bindings and the FrameLayout of the text binding.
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
   * This field is typed only as View, so callers get no widget-specific methods from it, and any
   * view class in the layout with this id satisfies the lookup.
   */
  @NonNull
  public final View v3ItemChatingContentVoiceProgress;

  private V3ItemChatingToVoiceBinding(@NonNull LinearLayout rootView,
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
  public static V3ItemChatingToVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The root is attached just below when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v3_item_chating_to_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // The three audio views are checked first. A layout lacking both an audio view and a voice
      // view reports only the audio one.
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

      // This lookup is typed as View, so it succeeds for a view of any class with this id.
      id = R.id.v3_item_chating_content_voice_progress;
      View v3ItemChatingContentVoiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentVoiceProgress == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new V3ItemChatingToVoiceBinding((LinearLayout) rootView, audioContentLayout,
          audioContentLoading, audioContentText, v3ItemChatingContentBubble,
          v3ItemChatingContentModule, v3ItemChatingContentVoiceAnim,
          v3ItemChatingContentVoiceDuration, v3ItemChatingContentVoiceLoading,
          v3ItemChatingContentVoiceProgress);
    }
    // id holds the id of the first failed lookup. For example, if the audio views, bubble and
    // module are found but the animation image is absent, the message names
    // v3_item_chating_content_voice_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
