/*
 * Binds the toast_plus_score layout, rooted at a LinearLayout, to a binding with two TextViews,
 * tvwExp and tvwScore. The inflate overloads inflate the layout and pass the root to bind, which
 * looks up tvw_exp then tvw_score and builds the binding only if both are found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Use the {@link #inflate} or {@link #bind} methods to create an instance of this class.
 */
public final class ToastPlusScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwExp;

  @NonNull
  public final TextView tvwScore;

  private ToastPlusScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwExp,
      @NonNull TextView tvwScore) {
    this.rootView = rootView;
    this.tvwExp = tvwExp;
    this.tvwScore = tvwScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastPlusScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastPlusScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_plus_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastPlusScoreBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id holding the ID just tried. If both
    // views are missing, tvw_exp is checked first, so the message names tvw_exp.
    missingId: {
      id = R.id.tvw_exp;
      TextView tvwExp = ViewBindings.findChildViewById(rootView, id);
      if (tvwExp == null) {
        break missingId;
      }

      id = R.id.tvw_score;
      TextView tvwScore = ViewBindings.findChildViewById(rootView, id);
      if (tvwScore == null) {
        break missingId;
      }

      return new ToastPlusScoreBinding((LinearLayout) rootView, tvwExp, tvwScore);
    }
    // Converts the failing ID into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
