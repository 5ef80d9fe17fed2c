/*
 * Connects the widget_voice_play layout to five typed child views under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by ID in
 * declaration order. The first child that is not found makes bind throw, so a returned binding
 * never holds a null field. Callers reach the root through getRoot and the children through the
 * public final fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WidgetVoicePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final RelativeLayout rlVoicePlay;

  @NonNull
  public final SeekBar sbVoicePlay;

  @NonNull
  public final TextView tvVoicePlayTime;

  @NonNull
  public final TextView tvVoiceTotalTime;

  private WidgetVoicePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoicePlay,
      @NonNull RelativeLayout rlVoicePlay, @NonNull SeekBar sbVoicePlay,
      @NonNull TextView tvVoicePlayTime, @NonNull TextView tvVoiceTotalTime) {
    this.rootView = rootView;
    this.ivVoicePlay = ivVoicePlay;
    this.rlVoicePlay = rlVoicePlay;
    this.sbVoicePlay = sbVoicePlay;
    this.tvVoicePlayTime = tvVoicePlayTime;
    this.tvVoiceTotalTime = tvVoiceTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVoicePlayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root keeps only the layout params of its own XML and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVoicePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the optional
    // addView afterwards attaches the new root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_voice_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVoicePlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id is the ID of
    // the first view not found. For example, if only the seek bar is absent, the image and the
    // relative layout are found first, and then the error names the sb_voice_play ID.
    missingId: {
      id = R.id.iv_voice_play;
      ImageView ivVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePlay == null) {
        break missingId;
      }

      id = R.id.rl_voice_play;
      RelativeLayout rlVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (rlVoicePlay == null) {
        break missingId;
      }

      id = R.id.sb_voice_play;
      SeekBar sbVoicePlay = ViewBindings.findChildViewById(rootView, id);
      if (sbVoicePlay == null) {
        break missingId;
      }

      id = R.id.tv_voice_play_time;
      TextView tvVoicePlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicePlayTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_total_time;
      TextView tvVoiceTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTotalTime == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new WidgetVoicePlayBinding((LinearLayout) rootView, ivVoicePlay, rlVoicePlay,
          sbVoicePlay, tvVoicePlayTime, tvVoiceTotalTime);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
