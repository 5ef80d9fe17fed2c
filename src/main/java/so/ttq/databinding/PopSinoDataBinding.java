/*
 * Wraps the pop_sino_data layout: a FrameLayout root with a CardView child and three TextViews.
 * inflate builds the tree and passes it to bind. bind looks up ll_pop, tv_status, tv_time and
 * tv_value in that order and stops at the first one that is missing. llPop here is a CardView
 * found below the root, not the root itself.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopSinoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView llPop;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  private PopSinoDataBinding(@NonNull FrameLayout rootView, @NonNull CardView llPop,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSinoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSinoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; false defers attaching so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.pop_sino_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSinoDataBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.ll_pop;
      // The lookup result is cast to CardView when it is assigned, so a view with this ID but a
      // different class throws ClassCastException.
      CardView llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // Each lookup reassigns id first, so the error names the first missing view; for example,
      // with ll_pop and tv_status present but tv_time absent, the message names tv_time and
      // tv_value is not looked up.
      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PopSinoDataBinding((FrameLayout) rootView, llPop, tvStatus, tvTime, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
