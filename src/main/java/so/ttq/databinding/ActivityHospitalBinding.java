/*
 * Wraps a layout whose only required child is an ExpandableListView, exposed as a final field
 * alongside the private LinearLayout root. Both inflate overloads end in bind. bind finds that
 * child by id and builds the binding, or throws a NullPointerException naming the id when it is
 * absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView eList;

  private ActivityHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView eList) {
    this.rootView = rootView;
    this.eList = eList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHospitalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, a break here always leaves id set to the eList id, so that is the only
    // name the error can report.
    missingId: {
      id = R.id.eList;
      ExpandableListView eList = ViewBindings.findChildViewById(rootView, id);
      if (eList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityHospitalBinding((LinearLayout) rootView, eList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
