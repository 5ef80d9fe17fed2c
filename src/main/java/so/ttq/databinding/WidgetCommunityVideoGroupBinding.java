/*
 * Binds the widget_community_video_group layout, whose views are inflated directly into a
 * caller-supplied parent that then serves as the binding's root. inflate adds the layout's
 * contents to parent and calls bind on parent, which must find both required image views among its
 * descendants.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetCommunityVideoGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView widgetBackImv;

  @NonNull
  public final AppCompatImageView widgetImv;

  /**
   * The root stored here is whatever bind received, which after inflate is the caller's parent.
   */
  private WidgetCommunityVideoGroupBinding(@NonNull View rootView,
      @NonNull AppCompatImageView widgetBackImv, @NonNull AppCompatImageView widgetImv) {
    this.rootView = rootView;
    this.widgetBackImv = widgetBackImv;
    this.widgetImv = widgetImv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommunityVideoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added straight into it; a null parent
    // fails here with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the layout's views to parent, so there is no separate root to
    // bind.
    inflater.inflate(R.layout.widget_community_video_group, parent);
    // Binding the parent makes getRoot return the caller's container, and the lookups can also
    // match views parent held before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetCommunityVideoGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_back_imv;
      AppCompatImageView widgetBackImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetBackImv == null) {
        break missingId;
      }

      id = R.id.widget_imv;
      AppCompatImageView widgetImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetImv == null) {
        break missingId;
      }

      return new WidgetCommunityVideoGroupBinding(rootView, widgetBackImv, widgetImv);
    }
    // Names the first of the two IDs that had no match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
