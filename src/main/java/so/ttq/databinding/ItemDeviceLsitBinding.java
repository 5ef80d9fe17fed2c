/*
 * Binds the item_device_lsit layout, a LinearLayout root with two TextViews, to typed fields. The
 * inflate overloads create the views and call bind. bind looks up both children and either returns
 * the binding or throws a NullPointerException with the missing view's resource name.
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

public final class ItemDeviceLsitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwConnState;

  @NonNull
  public final TextView tvwDevName;

  private ItemDeviceLsitBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwConnState,
      @NonNull TextView tvwDevName) {
    this.rootView = rootView;
    this.tvwConnState = tvwConnState;
    this.tvwDevName = tvwDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLsitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but without attaching lets the root take the parent's layout params;
   * addView attaches it only on request and needs a non-null parent.
   */
  @NonNull
  public static ItemDeviceLsitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_lsit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLsitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // tvw_conn_state is checked first, so it is the one reported when both views are absent.
    missingId: {
      id = R.id.tvw_conn_state;
      TextView tvwConnState = ViewBindings.findChildViewById(rootView, id);
      if (tvwConnState == null) {
        break missingId;
      }

      id = R.id.tvw_dev_name;
      TextView tvwDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvwDevName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a LinearLayout root.
      return new ItemDeviceLsitBinding((LinearLayout) rootView, tvwConnState, tvwDevName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
