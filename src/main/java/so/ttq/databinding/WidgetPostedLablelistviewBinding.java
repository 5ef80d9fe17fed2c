/*
 * Binds the single RecyclerView of the widget_posted_lablelistview layout. inflate places the
 * layout's views into a required parent and binds that parent, so getRoot returns the caller's own
 * view group. bind throws a NullPointerException naming widget_recyclerview when the list is
 * absent.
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

public final class WidgetPostedLablelistviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView widgetRecyclerview;

  private WidgetPostedLablelistviewBinding(@NonNull View rootView,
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
  public static WidgetPostedLablelistviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time guard for the @NonNull contract; inflation never runs on a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_posted_lablelistview, parent);
    // Binding the parent makes it the root, which is a view group the caller already holds.
    return bind(parent);
  }

  @NonNull
  public static WidgetPostedLablelistviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_recyclerview;
      RecyclerView widgetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecyclerview == null) {
        break missingId;
      }

      return new WidgetPostedLablelistviewBinding(rootView, widgetRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
