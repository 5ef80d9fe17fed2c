/*
 * Binds the activity_insulintype layout, whose only required child is a ListView. inflate builds
 * the tree, and bind finds the list by id and wraps it with the LinearLayout root, or throws a
 * NullPointerException naming id_listview_01 when the list is absent.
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

public final class ActivityInsulintypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  private ActivityInsulintypeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsulintypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsulintypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; addView then does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_insulintype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsulintypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // Reached only after the list was found; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityInsulintypeBinding((LinearLayout) rootView, idListview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
