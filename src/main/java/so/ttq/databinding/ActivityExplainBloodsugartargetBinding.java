/*
 * Wraps the activity_explain_bloodsugartarget layout and exposes only its LinearLayout root, with
 * no child view fields. inflate builds the tree and bind wraps it, so there are no id lookups and
 * no missing-view error.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityExplainBloodsugartargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityExplainBloodsugartargetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExplainBloodsugartargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExplainBloodsugartargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_explain_bloodsugartarget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExplainBloodsugartargetBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard on the argument. A null
    // root throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityExplainBloodsugartargetBinding((LinearLayout) rootView);
  }
}
