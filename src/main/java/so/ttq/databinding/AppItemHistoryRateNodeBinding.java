/*
 * Binds an item layout with a LinearLayout root and two text views. inflate feeds bind, which
 * resolves both views by id and fails fast with a NullPointerException naming the first one
 * missing. The views are then held in final fields, so callers never repeat the search.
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

public final class AppItemHistoryRateNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appItemTimeTv;

  @NonNull
  public final TextView appItemValueTv;

  private AppItemHistoryRateNodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appItemTimeTv, @NonNull TextView appItemValueTv) {
    this.rootView = rootView;
    this.appItemTimeTv = appItemTimeTv;
    this.appItemValueTv = appItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHistoryRateNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHistoryRateNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_item_history_rate_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHistoryRateNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The time view is looked up first, so if neither view exists the message names
    // app_item_time_tv.
    missingId: {
      id = R.id.app_item_time_tv;
      TextView appItemTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTimeTv == null) {
        break missingId;
      }

      id = R.id.app_item_value_tv;
      TextView appItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemValueTv == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both views are found, so a wrong root type
      // gives ClassCastException, not a missing-view message.
      return new AppItemHistoryRateNodeBinding((LinearLayout) rootView, appItemTimeTv,
          appItemValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
