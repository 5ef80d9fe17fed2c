/*
 * Binds the two TextViews of a LinearLayout item so code can set them directly. Inflating funnels
 * into bind, which checks tv_strength_tips and then tv_strength_title; the first that cannot be
 * found ends the block, and its resource name goes into a NullPointerException, while success
 * returns the binding holding the root and both views.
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

public final class ItemCalculateIntakeStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null after construction, because bind refuses to build an instance with a missing
   * child.
   */
  @NonNull
  public final TextView tvStrengthTips;

  @NonNull
  public final TextView tvStrengthTitle;

  private ItemCalculateIntakeStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStrengthTips, @NonNull TextView tvStrengthTitle) {
    this.rootView = rootView;
    this.tvStrengthTips = tvStrengthTips;
    this.tvStrengthTitle = tvStrengthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalculateIntakeStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculateIntakeStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent only provides layout params; attaching is left
    // to the following lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_calculate_intake_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalculateIntakeStrengthBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With tv_strength_tips found and tv_strength_title missing, id is left as
    // R.id.tv_strength_title and that is the name reported.
    missingId: {
      id = R.id.tv_strength_tips;
      TextView tvStrengthTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthTips == null) {
        break missingId;
      }

      id = R.id.tv_strength_title;
      TextView tvStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if it is not a LinearLayout.
      return new ItemCalculateIntakeStrengthBinding((LinearLayout) rootView, tvStrengthTips,
          tvStrengthTitle);
    }
    // The resource name, rather than the raw integer, makes the failing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
