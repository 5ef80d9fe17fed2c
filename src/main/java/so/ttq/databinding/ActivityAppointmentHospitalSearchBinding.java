/*
 * Binds two views of the activity_appointment_hospital_search layout, a RecyclerView and a
 * PtrClassicFrameLayout, to final fields. inflate passes the new root to bind, which requires both
 * ids and throws, naming the first one missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;

public final class ActivityAppointmentHospitalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  /**
   * Only bind calls this, after both views were found.
   */
  private ActivityAppointmentHospitalSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerview, @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentHospitalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentHospitalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; parent, if any, only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_appointment_hospital_search, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentHospitalSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out goes to the throw with id holding the failed lookup.
    missingId: {
      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.test_recycler_view_frame;
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, id);
      if (testRecyclerViewFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAppointmentHospitalSearchBinding((LinearLayout) rootView, idRecyclerview,
          testRecyclerViewFrame);
    }
    // Example: if id_recyclerview exists but test_recycler_view_frame does not, the message names
    // test_recycler_view_frame; if both are missing, only id_recyclerview is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
