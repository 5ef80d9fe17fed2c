/*
 * Binds a layout that is inflated into a caller-supplied parent, with an AppCompatImageView and a
 * RecyclerView found under that parent. The parent becomes the root returned by getRoot. bind
 * checks the image first and the list second, and throws naming whichever is missing first.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

@SuppressWarnings("ALL")
public final class WidgetCommunityPicsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView widgetsImv;

  @NonNull
  public final RecyclerView widgetsRecyclerview;

  private WidgetCommunityPicsBinding(@NonNull View rootView,
      @NonNull AppCompatImageView widgetsImv, @NonNull RecyclerView widgetsRecyclerview) {
    this.rootView = rootView;
    this.widgetsImv = widgetsImv;
    this.widgetsRecyclerview = widgetsRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommunityPicsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content is merged straight into parent, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the content to parent, and bind is then run
    // against the parent.
    inflater.inflate(R.layout.widget_community_pics, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommunityPicsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.widgets_imv;
      AppCompatImageView widgetsImv = ViewBindings.findChildViewById(rootView, id);
      if (widgetsImv == null) {
        break missingId;
      }

      // Reached only after the image was found, so a throw from here always names
      // widgets_recyclerview.
      id = R.id.widgets_recyclerview;
      RecyclerView widgetsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerview == null) {
        break missingId;
      }

      // No cast is applied, so any View type works as the root as long as both children are
      // present.
      return new WidgetCommunityPicsBinding(rootView, widgetsImv, widgetsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
