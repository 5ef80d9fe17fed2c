/*
 * Gives typed access to the two text views of the adapter_device_init_info layout, a LinearLayout
 * root, with bind checking both ids and failing fast when either is absent.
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

public final class AdapterDeviceInitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwContent;

  @NonNull
  public final TextView tvwTitle;

  /**
   * Reached only from bind, once both text views are known to exist.
   */
  private AdapterDeviceInitInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvwContent, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.tvwContent = tvwContent;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceInitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceInitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is attached only by the
    // explicit addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.adapter_device_init_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceInitInfoBinding bind(@NonNull View rootView) {
    int id;
    // tvw_content is checked before tvw_title, so if both are missing the error names tvw_content.
    missingId: {
      id = R.id.tvw_content;
      TextView tvwContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwContent == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new AdapterDeviceInitInfoBinding((LinearLayout) rootView, tvwContent, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
