/*
 * Binds the widget_emojipanel layout, whose views are inflated into a caller-supplied parent that
 * then acts as the binding's root. The only required view is a RecyclerView, found by ID under
 * that root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetEmojipanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView widgetRecyclerview;

  private WidgetEmojipanelBinding(@NonNull View rootView,
      @NonNull RecyclerView widgetRecyclerview) {
    this.rootView = rootView;
    this.widgetRecyclerview = widgetRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEmojipanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming the argument, since the
    // layout's views must go into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added straight into parent, which is then bound as the root.
    inflater.inflate(R.layout.widget_emojipanel, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetEmojipanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant of rootView has this ID, control breaks to the error path and no binding
      // is made.
      id = R.id.widget_recyclerview;
      RecyclerView widgetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecyclerview == null) {
        break missingId;
      }

      return new WidgetEmojipanelBinding(rootView, widgetRecyclerview);
    }
    // With a single lookup, a failure always names widget_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
