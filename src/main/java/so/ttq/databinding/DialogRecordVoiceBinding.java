/*
 * Binds the dialog_record_voice layout, whose root is a ConstraintLayout, to a TextView and a
 * VolumeLevelView found under it by id. inflate builds the tree, optionally adds it to a parent
 * and calls bind. bind checks the two views in order and either builds the binding or throws a
 * NullPointerException naming the first missing one.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.im.widget.VolumeLevelView;

public final class DialogRecordVoiceBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the given view to ConstraintLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView recordTouchView;

  @NonNull
  public final VolumeLevelView volumeLiveView;

  private DialogRecordVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView recordTouchView, @NonNull VolumeLevelView volumeLiveView) {
    this.rootView = rootView;
    this.recordTouchView = recordTouchView;
    this.volumeLiveView = volumeLiveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent supplies layout
    // params only and the attach below happens after inflation.
    View root = inflater.inflate(R.layout.dialog_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordVoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.recordTouchView;
      TextView recordTouchView = ViewBindings.findChildViewById(rootView, id);
      if (recordTouchView == null) {
        break missingId;
      }

      // Checked only once recordTouchView has been found, so a layout missing both views reports
      // recordTouchView.
      id = R.id.volumeLiveView;
      VolumeLevelView volumeLiveView = ViewBindings.findChildViewById(rootView, id);
      if (volumeLiveView == null) {
        break missingId;
      }

      return new DialogRecordVoiceBinding((ConstraintLayout) rootView, recordTouchView,
          volumeLiveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
