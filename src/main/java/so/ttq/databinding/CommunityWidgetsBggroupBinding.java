/*
 * Binds a layout whose contents are inflated straight into a caller-supplied parent. That parent
 * is then treated as the root, and the widgets recycler view is found under it. The only inflate
 * overload takes a required parent.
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

public final class CommunityWidgetsBggroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView widgetsRecyclerview;

  private CommunityWidgetsBggroupBinding(@NonNull View rootView,
      @NonNull RecyclerView widgetsRecyclerview) {
    this.rootView = rootView;
    this.widgetsRecyclerview = widgetsRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityWidgetsBggroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException carrying the message parent,
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, because a non-null root
    // makes attach default to true. bind then runs on parent, so getRoot returns the caller's own
    // parent.
    inflater.inflate(so.ttq.R.layout.community_widgets_bggroup, parent);
    return bind(parent);
  }

  @NonNull
  public static CommunityWidgetsBggroupBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.widgets_recyclerview;
      RecyclerView widgetsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerview == null) {
        break missingId;
      }

      return new CommunityWidgetsBggroupBinding(rootView, widgetsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
