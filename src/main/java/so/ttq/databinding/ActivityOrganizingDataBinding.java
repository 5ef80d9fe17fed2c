/*
 * Binds the activity_organizing_data layout, a LinearLayout root with three required children: the
 * TextViews guardian and patient, and the RelativeLayout idButton01. inflate builds the tree and
 * passes its root to bind. bind looks up each child, stops at the first one that is absent, and
 * otherwise returns an instance whose fields are all non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityOrganizingDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guardian;

  @NonNull
  public final RelativeLayout idButton01;

  @NonNull
  public final TextView patient;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityOrganizingDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guardian, @NonNull RelativeLayout idButton01, @NonNull TextView patient) {
    this.rootView = rootView;
    this.guardian = guardian;
    this.idButton01 = idButton01;
    this.patient = patient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizingDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always gets the layout's root; parent,
    // if given, only supplies layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_organizing_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizingDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks run guardian, then id_button_01, then patient. If the first two are both missing,
    // only guardian is reported, because the block exits on the first null.
    missingId: {
      id = R.id.guardian;
      TextView guardian = rootView.findViewById(id);
      if (guardian == null) {
        break missingId;
      }

      id = R.id.id_button_01;
      RelativeLayout idButton01 = rootView.findViewById(id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.patient;
      TextView patient = rootView.findViewById(id);
      if (patient == null) {
        break missingId;
      }

      return new ActivityOrganizingDataBinding((LinearLayout) rootView, guardian, idButton01,
          patient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
