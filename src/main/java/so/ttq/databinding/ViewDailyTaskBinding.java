/*
 * Binds the view_daily_task layout: a LinearLayout root with an ImageView, a PercentRelativeLayout
 * and two TextViews beneath it. inflate builds the tree and passes it to bind. bind finds the four
 * children in declared order and either builds the binding or throws a NullPointerException naming
 * the first absent ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ViewDailyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivwIcon;

  /**
   * Typed as the androidx PercentRelativeLayout, so the layout must use that class, or a subclass,
   * for this ID.
   */
  @NonNull
  public final PercentRelativeLayout rltCircle;

  @NonNull
  public final TextView tvwScore;

  @NonNull
  public final TextView tvwText;

  private ViewDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivwIcon,
      @NonNull PercentRelativeLayout rltCircle, @NonNull TextView tvwScore,
      @NonNull TextView tvwText) {
    this.rootView = rootView;
    this.ivwIcon = ivwIcon;
    this.rltCircle = rltCircle;
    this.tvwScore = tvwScore;
    this.tvwText = tvwText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always this layout's root. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyTaskBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was not
    // found.
    int id;
    missingId: {
      // Lookup order is ivw_icon, rlt_circle, tvw_score, tvw_text. For example, a layout missing
      // both text views reports tvw_score, since tvw_text is never reached.
      id = R.id.ivw_icon;
      ImageView ivwIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivwIcon == null) {
        break missingId;
      }

      id = R.id.rlt_circle;
      PercentRelativeLayout rltCircle = ViewBindings.findChildViewById(rootView, id);
      if (rltCircle == null) {
        break missingId;
      }

      id = R.id.tvw_score;
      TextView tvwScore = ViewBindings.findChildViewById(rootView, id);
      if (tvwScore == null) {
        break missingId;
      }

      id = R.id.tvw_text;
      TextView tvwText = ViewBindings.findChildViewById(rootView, id);
      if (tvwText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children were found, so a wrong root type
      // throws ClassCastException here.
      return new ViewDailyTaskBinding((LinearLayout) rootView, ivwIcon, rltCircle, tvwScore,
          tvwText);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
