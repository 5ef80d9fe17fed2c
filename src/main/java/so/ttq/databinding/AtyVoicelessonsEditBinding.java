/*
 * Gives typed access to the aty_voicelessons_edit layout: a LinearLayout root holding one
 * FrameLayout, voicelessonsFrame. inflate builds the tree and hands its root to bind. bind checks
 * for that frame and only then calls the private constructor, so an instance exists only once the
 * frame has been found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AtyVoicelessonsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout voicelessonsFrame;

  private AtyVoicelessonsEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout voicelessonsFrame) {
    this.rootView = rootView;
    this.voicelessonsFrame = voicelessonsFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVoicelessonsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVoicelessonsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_voicelessons_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and a null parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVoicelessonsEditBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.voicelessons_frame;
      FrameLayout voicelessonsFrame = ViewBindings.findChildViewById(rootView, id);
      if (voicelessonsFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException after the frame lookup succeeds.
      return new AtyVoicelessonsEditBinding((LinearLayout) rootView, voicelessonsFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
