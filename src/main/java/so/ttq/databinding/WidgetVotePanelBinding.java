/*
 * Connects the widget_vote_panel layout to a text view and a RecyclerView. Unlike the other
 * bindings, inflate puts the layout's content straight into the caller's parent and then binds the
 * parent itself. So the root returned by getRoot is the container passed in, not a view created
 * here. bind accepts any View as root, without a cast, and throws if either child is not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class WidgetVotePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView communityWidgetsTv;

  @NonNull
  public final RecyclerView widgetsRecyclerview;

  private WidgetVotePanelBinding(@NonNull View rootView,
      @NonNull AppCompatTextView communityWidgetsTv,
      @NonNull RecyclerView widgetsRecyclerview) {
    this.rootView = rootView;
    this.communityWidgetsTv = communityWidgetsTv;
    this.widgetsRecyclerview = widgetsRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVotePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime. This check fails with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated content to parent.
    inflater.inflate(R.layout.widget_vote_panel, parent);
    // Binding the parent, not the inflate result, makes the parent this binding's root.
    return bind(parent);
  }

  @NonNull
  public static WidgetVotePanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When a child is not found, the break leaves id set to the ID of that child, so the message
    // below names it.
    missingId: {
      id = R.id.community_widgets_tv;
      AppCompatTextView communityWidgetsTv = ViewBindings.findChildViewById(rootView, id);
      if (communityWidgetsTv == null) {
        break missingId;
      }

      id = R.id.widgets_recyclerview;
      RecyclerView widgetsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetsRecyclerview == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container that holds both IDs can be bound.
      return new WidgetVotePanelBinding(rootView, communityWidgetsTv, widgetsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
