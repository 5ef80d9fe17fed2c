/*
 * Binds the layout v3_item_chating_doctor_score and exposes only its LinearLayout root. No
 * children are looked up, so whether bind succeeds depends only on the root's type.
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

public final class V3ItemChatingDoctorScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private V3ItemChatingDoctorScoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingDoctorScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingDoctorScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than passed to the inflater, so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.v3_item_chating_doctor_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingDoctorScoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails with ClassCastException; a null root is rejected
    // above with a NullPointerException naming the parameter.
    return new V3ItemChatingDoctorScoreBinding((LinearLayout) rootView);
  }
}
