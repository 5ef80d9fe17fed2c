/*
 * Binds the activity_recorddetail layout, a LinearLayout root holding one ListView. inflate
 * creates the tree and bind finds the list by id, throwing a NullPointerException that names the
 * id if it is absent.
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

public final class ActivityRecorddetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView idListview01;

  private ActivityRecorddetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRecorddetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecorddetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root itself is returned; attaching is done by hand next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recorddetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecorddetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.id_listview_01;
      // Searches beneath rootView, and the result is cast to ListView on assignment.
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRecorddetailBinding((LinearLayout) rootView, idListview01);
    }
    // Reached only when the list was not found, so id is always R.id.id_listview_01 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
