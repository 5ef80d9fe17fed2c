/*
 * Wraps the pop_blood_sugar_info layout, a CardView root holding two ImageViews and two TextViews,
 * and keeps each of them in a final field. inflate builds the tree and passes it to bind. bind
 * looks up the four children in order: iv_icon, tv_time, tv_value, view_point. It returns a holder
 * only when all four are found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopBloodSugarInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView viewPoint;

  private PopBloodSugarInfoBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTime, @NonNull TextView tvValue, @NonNull ImageView viewPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBloodSugarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBloodSugarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root; false keeps it detached until the
    // attachToParent check.
    View root = inflater.inflate(R.layout.pop_blood_sugar_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBloodSugarInfoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // The lookup result is cast to ImageView when it is assigned, so a view with this ID but
      // another class throws ClassCastException.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Each lookup overwrites id first, so a failure reports the first missing view; for example,
      // with iv_icon present and tv_time absent, the message names tv_time and the last two IDs
      // are never looked up.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_point;
      ImageView viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new PopBloodSugarInfoBinding((CardView) rootView, ivIcon, tvTime, tvValue, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
