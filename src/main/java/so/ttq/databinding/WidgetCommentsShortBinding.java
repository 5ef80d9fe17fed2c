/*
 * Binds a layout that is inflated straight into an existing parent, so the parent itself becomes
 * the binding's root and the RecyclerView is found beneath it. There is no parent-less inflate.
 * bind accepts any View as root without casting.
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

@SuppressWarnings("ALL")
public final class WidgetCommentsShortBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView widgetRecyclerview;

  private WidgetCommentsShortBinding(@NonNull View rootView,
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
  public static WidgetCommentsShortBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's content is added directly into it; a null parent
    // stops here with NullPointerException.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate with a non-null root attaches the inflated content to parent at once.
    // bind then receives the parent, not the inflated view.
    inflater.inflate(R.layout.widget_comments_short, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommentsShortBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.widget_recyclerview;
      RecyclerView widgetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecyclerview == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the container that was passed to inflate.
      return new WidgetCommentsShortBinding(rootView, widgetRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
