/*
 * Binds the popupwindow_share_tag layout, which has a LinearLayout root, to its single ListView
 * child. Both inflate overloads funnel into bind. bind either returns a binding holding the root
 * and the list, or throws a NullPointerException naming the missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class PopupwindowShareTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview;

  private PopupwindowShareTagBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idListview) {
    this.rootView = rootView;
    this.idListview = idListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowShareTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowShareTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attach false lets the root receive layout parameters from parent without
    // joining it; the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_share_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowShareTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_listview;
      ListView idListview = ViewBindings.findChildViewById(rootView, id);
      if (idListview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new PopupwindowShareTagBinding((LinearLayout) rootView, idListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
