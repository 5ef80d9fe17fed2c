/*
 * Binds the activity_input_history layout. The inflate overloads create the tree, and bind pulls
 * out an EditText and a Button by id, then wraps them with the LinearLayout root. If either is
 * absent, bind throws a NullPointerException naming the first missing id, checking ett_hospital
 * before id_button_01.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityInputHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ettHospital;

  @NonNull
  public final Button idButton01;

  private ActivityInputHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ettHospital, @NonNull Button idButton01) {
    this.rootView = rootView;
    this.ettHospital = ettHospital;
    this.idButton01 = idButton01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, comes back for bind; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_input_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report which view was
    // missing.
    missingId: {
      id = R.id.ett_hospital;
      EditText ettHospital = ViewBindings.findChildViewById(rootView, id);
      if (ettHospital == null) {
        break missingId;
      }

      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is given a root of another type.
      return new ActivityInputHistoryBinding((LinearLayout) rootView, ettHospital, idButton01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
