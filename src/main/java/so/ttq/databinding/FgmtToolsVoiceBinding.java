/*
 * Wraps a layout whose root is a LinearLayout holding one required ImageView. Both inflate methods
 * create the tree and pass it to bind, which looks the image up and either builds the binding or
 * throws with the missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@code R.layout.fgmt_tools_voice}.
 */
public final class FgmtToolsVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final ImageView extraVoiceBtn;

  /**
   * Private so that bind is the only way to create an instance with a non-null image view.
   */
  private FgmtToolsVoiceBinding(@NonNull LinearLayout rootView, ImageView extraVoiceBtn) {
    this.rootView = rootView;
    this.extraVoiceBtn = extraVoiceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgmtToolsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgmtToolsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout params; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fgmt_tools_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgmtToolsVoiceBinding bind(@NonNull View rootView) {
    // The child view is required; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      // id is kept outside the block so that, after a break, the error message can name exactly
      // this view.
      id = R.id.extra_voice_btn;
      ImageView extraVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (extraVoiceBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FgmtToolsVoiceBinding((LinearLayout) rootView, extraVoiceBtn);
    }
    // Reached only when the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
