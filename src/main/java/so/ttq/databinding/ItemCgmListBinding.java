/*
 * Binds the children of a RelativeLayout list row to typed fields. The inflate overloads create
 * the row and hand it to bind, which looks up the status text, icon and name in that order,
 * throwing with the resource name of the first one missing. guijiLayout needs no lookup: it is the
 * root itself, so the binding holds that view twice, under both getRoot and guijiLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCgmListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Guaranteed non-null, since bind throws before the constructor if this view is absent.
   */
  @NonNull
  public final TextView bindStatus;

  @NonNull
  public final ImageView cgmIcon;

  @NonNull
  public final TextView cgmName;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout guijiLayout;

  private ItemCgmListBinding(@NonNull RelativeLayout rootView, @NonNull TextView bindStatus,
      @NonNull ImageView cgmIcon, @NonNull TextView cgmName,
      @NonNull RelativeLayout guijiLayout) {
    this.rootView = rootView;
    this.bindStatus = bindStatus;
    this.cgmIcon = cgmIcon;
    this.cgmName = cgmName;
    this.guijiLayout = guijiLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCgmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCgmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cgm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCgmListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If bind_status and cgmIcon are found but cgmName is not, id holds R.id.cgmName at the break
    // and the message names it.
    missingId: {
      id = R.id.bind_status;
      TextView bindStatus = ViewBindings.findChildViewById(rootView, id);
      if (bindStatus == null) {
        break missingId;
      }

      id = R.id.cgmIcon;
      ImageView cgmIcon = ViewBindings.findChildViewById(rootView, id);
      if (cgmIcon == null) {
        break missingId;
      }

      id = R.id.cgmName;
      TextView cgmName = ViewBindings.findChildViewById(rootView, id);
      if (cgmName == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step can never leave the block
      // early.
      RelativeLayout guijiLayout = (RelativeLayout) rootView;

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ItemCgmListBinding((RelativeLayout) rootView, bindStatus, cgmIcon, cgmName,
          guijiLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
