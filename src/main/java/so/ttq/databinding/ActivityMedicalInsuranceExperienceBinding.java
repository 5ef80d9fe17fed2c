/*
 * Binds the activity_medical_insurance_experience layout: a Button, a RecyclerView held as gd and
 * an EditText, under a LinearLayout root. The inflate overloads create the tree and delegate to
 * bind. bind checks the three children in the order bt_commit, gd, subsequent_visit_remark, and
 * throws with the first missing one's resource name instead of returning a partly filled holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityMedicalInsuranceExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final RecyclerView gd;

  @NonNull
  public final EditText subsequentVisitRemark;

  private ActivityMedicalInsuranceExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCommit, @NonNull RecyclerView gd,
      @NonNull EditText subsequentVisitRemark) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.gd = gd;
    this.subsequentVisitRemark = subsequentVisitRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalInsuranceExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalInsuranceExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params matched to parent without
    // attaching the view. The add below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_medical_insurance_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalInsuranceExperienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if bt_commit is present but gd is not, the break leaves id at R.id.gd,
    // subsequent_visit_remark is never searched, and the message names gd.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.gd;
      RecyclerView gd = ViewBindings.findChildViewById(rootView, id);
      if (gd == null) {
        break missingId;
      }

      id = R.id.subsequent_visit_remark;
      EditText subsequentVisitRemark = ViewBindings.findChildViewById(rootView, id);
      if (subsequentVisitRemark == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMedicalInsuranceExperienceBinding((LinearLayout) rootView, btCommit, gd,
          subsequentVisitRemark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
