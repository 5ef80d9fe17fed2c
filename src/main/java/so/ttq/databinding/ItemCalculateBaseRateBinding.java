/*
 * Binds three TextViews of a ConstraintLayout item to fields. The inflate overloads create the
 * layout and always finish in bind, which resolves each id in turn and either returns an instance
 * holding the root and all three views or throws naming the first id it could not find.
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

public final class ItemCalculateBaseRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not null while the binding exists, since construction only happens after all three lookups
   * succeed.
   */
  @NonNull
  public final TextView ivBaseRateTime;

  @NonNull
  public final TextView ivBaseRateValue;

  @NonNull
  public final TextView textView;

  private ItemCalculateBaseRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBaseRateTime, @NonNull TextView ivBaseRateValue,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivBaseRateTime = ivBaseRateTime;
    this.ivBaseRateValue = ivBaseRateValue;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalculateBaseRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalculateBaseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params without
    // adding the view yet; the addView below attaches it only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_calculate_base_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalculateBaseRateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If the first two lookups succeed but textView is missing, id equals R.id.textView at the
    // break and that name ends up in the exception.
    missingId: {
      id = R.id.iv_base_rate_time;
      TextView ivBaseRateTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseRateTime == null) {
        break missingId;
      }

      id = R.id.iv_base_rate_value;
      TextView ivBaseRateValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseRateValue == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCalculateBaseRateBinding((ConstraintLayout) rootView, ivBaseRateTime,
          ivBaseRateValue, textView);
    }
    // Reached only through a break, so id always refers to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
