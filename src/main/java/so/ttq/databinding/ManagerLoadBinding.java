/*
 * Binds a layout made of a FrameLayout root and one required inner FrameLayout. Both inflate
 * methods build the tree and pass it to bind, which checks that the inner container exists before
 * wrapping the pair.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ManagerLoadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate view from rootView even though both
   * are FrameLayouts.
   */
  @NonNull
  public final FrameLayout idLoadmanagerStatusChild;

  private ManagerLoadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout idLoadmanagerStatusChild) {
    this.rootView = rootView;
    this.idLoadmanagerStatusChild = idLoadmanagerStatusChild;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root that has no LayoutParams from any container.
   */
  @NonNull
  public static ManagerLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams, and the layout root is returned. attachToParent true
   * requires a non-null parent for the addView call.
   */
  @NonNull
  public static ManagerLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.manager_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerLoadBinding bind(@NonNull View rootView) {
    int id;
    // If the child is absent, the break leaves id set, and the resource name derived from it is
    // put in the NullPointerException.
    missingId: {
      id = R.id.id_loadmanager_status_child;
      FrameLayout idLoadmanagerStatusChild = ViewBindings.findChildViewById(rootView, id);
      if (idLoadmanagerStatusChild == null) {
        break missingId;
      }

      return new ManagerLoadBinding((FrameLayout) rootView, idLoadmanagerStatusChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
