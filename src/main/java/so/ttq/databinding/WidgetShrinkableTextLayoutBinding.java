/*
 * Binds the toggle button and the text view of the widget_shrinkable_text_layout layout. inflate
 * adds the layout to a required parent and binds that parent, so the parent is the root. bind
 * looks up the toggle first, then the text view, and throws on the first one that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class WidgetShrinkableTextLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleButton widgetsContentShrinkBtn;

  @NonNull
  public final AppTextView widgetsContentTv;

  private WidgetShrinkableTextLayoutBinding(@NonNull View rootView,
      @NonNull ToggleButton widgetsContentShrinkBtn, @NonNull AppTextView widgetsContentTv) {
    this.rootView = rootView;
    this.widgetsContentShrinkBtn = widgetsContentShrinkBtn;
    this.widgetsContentTv = widgetsContentTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShrinkableTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a root is given, the inflated views are attached to parent directly; the returned
    // view is not kept.
    inflater.inflate(R.layout.widget_shrinkable_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetShrinkableTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the constructor call to the error path.
    missingId: {
      id = R.id.widgets_content_shrink_btn;
      ToggleButton widgetsContentShrinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetsContentShrinkBtn == null) {
        break missingId;
      }

      id = R.id.widgets_content_tv;
      AppTextView widgetsContentTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsContentTv == null) {
        break missingId;
      }

      return new WidgetShrinkableTextLayoutBinding(rootView, widgetsContentShrinkBtn,
          widgetsContentTv);
    }
    // If both views are absent, the reported id is widgets_content_shrink_btn, since it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
