/*
 * Wraps the pop_guiji_data layout, whose LinearLayout root is exposed twice: once through getRoot
 * and once as llPop. Below the root there are another LinearLayout and three TextViews. inflate
 * builds the tree and passes it to bind. bind takes llPop straight from the root and then looks up
 * the four children in order. The holder is built only when all four lookups succeed.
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

public final class PopGuijiDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llTodayData;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTodayValue;

  private PopGuijiDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llTodayData, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTodayValue) {
    this.rootView = rootView;
    this.llPop = llPop;
    this.llTodayData = llTodayData;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTodayValue = tvTodayValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGuijiDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGuijiDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params; false leaves attaching to the check below so
    // it happens at most once.
    View root = inflater.inflate(R.layout.pop_guiji_data, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGuijiDataBinding bind(@NonNull View rootView) {
    // The root view itself is the llPop layout.
    LinearLayout llPop = (LinearLayout) rootView;

    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.ll_today_data;
      LinearLayout llTodayData = ViewBindings.findChildViewById(rootView, id);
      if (llTodayData == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the error names the first missing view; for
      // example, if ll_today_data and tv_status exist but tv_time does not, the message names
      // tv_time and tv_today_value is never checked.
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

      id = R.id.tv_today_value;
      TextView tvTodayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayValue == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llPop fields.
      return new PopGuijiDataBinding((LinearLayout) rootView, llPop, llTodayData, tvStatus, tvTime,
          tvTodayValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
