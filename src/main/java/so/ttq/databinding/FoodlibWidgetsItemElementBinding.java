/*
 * Binds a row layout: a LinearLayout holding two AppCompatTextViews, widgetItemNameTv and
 * widgetItemValueTv. bind finds widget_item_name_tv, then widget_item_value_tv, and either returns
 * a binding holding both or throws a NullPointerException naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FoodlibWidgetsItemElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView widgetItemNameTv;

  @NonNull
  public final AppCompatTextView widgetItemValueTv;

  private FoodlibWidgetsItemElementBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView widgetItemNameTv, @NonNull AppCompatTextView widgetItemValueTv) {
    this.rootView = rootView;
    this.widgetItemNameTv = widgetItemNameTv;
    this.widgetItemValueTv = widgetItemValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodlibWidgetsItemElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodlibWidgetsItemElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; addView runs only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.foodlib_widgets_item_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodlibWidgetsItemElementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out at once. So when both views are missing, the message
    // names widget_item_name_tv, and the value view is never looked up.
    missingId: {
      id = R.id.widget_item_name_tv;
      AppCompatTextView widgetItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemNameTv == null) {
        break missingId;
      }

      id = R.id.widget_item_value_tv;
      AppCompatTextView widgetItemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetItemValueTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even after both text
      // views were found.
      return new FoodlibWidgetsItemElementBinding((LinearLayout) rootView, widgetItemNameTv,
          widgetItemValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
