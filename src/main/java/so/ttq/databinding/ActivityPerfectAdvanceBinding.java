/*
 * Binds the activity_perfect_advance layout, a LinearLayout root with twenty-four required child
 * views, to typed public fields. inflate builds the tree and passes it to bind. bind checks each
 * ID in the same order as the fields are declared and either creates the binding through the
 * private constructor or throws a NullPointerException naming the first ID not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityPerfectAdvanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * affectedTeachers is the first ID bind checks; if it is absent, no other view is searched.
   */
  @NonNull
  public final TextView affectedTeachers;

  @NonNull
  public final TextView guardianBrother;

  @NonNull
  public final TextView guardianDaughter;

  /**
   * guardianDetails and professionalDetails are the two ConstraintLayout fields; bind only
   * requires them to exist and does not check which views they contain.
   */
  @NonNull
  public final ConstraintLayout guardianDetails;

  @NonNull
  public final TextView guardianFather;

  @NonNull
  public final TextView guardianMather;

  /**
   * Unlike its guardian siblings this is an EditText, so it carries EditText methods such as
   * getText returning an Editable.
   */
  @NonNull
  public final EditText guardianOther;

  @NonNull
  public final TextView guardianSister;

  @NonNull
  public final TextView guardianSon;

  @NonNull
  public final ImageView ivPerfectAdvance;

  @NonNull
  public final TextView nurse;

  @NonNull
  public final TextView nutritionist;

  @NonNull
  public final ConstraintLayout professionalDetails;

  @NonNull
  public final TextView professionalDoctors;

  @NonNull
  public final TextView psychiatrist;

  /**
   * TitleView is the app's own view class from so.ttq.v4.custom.title, not a platform widget.
   */
  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvIdentityGravida;

  @NonNull
  public final TextView tvIdentityGuardian;

  @NonNull
  public final TextView tvIdentityPatient;

  @NonNull
  public final TextView tvIdentityProfessional;

  @NonNull
  public final TextView tvPerfectBtn;

  /**
   * bind requires the view with this ID to be a Button despite the tv prefix in the field name.
   */
  @NonNull
  public final Button tvPerfectNext;

  @NonNull
  public final TextView tvPerfectStatus;

  @NonNull
  public final TextView tvPerfectTips;

  /**
   * Private so instances come only from bind, which passes a non-null view for every parameter in
   * declaration order.
   */
  private ActivityPerfectAdvanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView affectedTeachers, @NonNull TextView guardianBrother,
      @NonNull TextView guardianDaughter, @NonNull ConstraintLayout guardianDetails,
      @NonNull TextView guardianFather, @NonNull TextView guardianMather,
      @NonNull EditText guardianOther, @NonNull TextView guardianSister,
      @NonNull TextView guardianSon, @NonNull ImageView ivPerfectAdvance, @NonNull TextView nurse,
      @NonNull TextView nutritionist, @NonNull ConstraintLayout professionalDetails,
      @NonNull TextView professionalDoctors, @NonNull TextView psychiatrist,
      @NonNull TitleView titleView, @NonNull TextView tvIdentityGravida,
      @NonNull TextView tvIdentityGuardian, @NonNull TextView tvIdentityPatient,
      @NonNull TextView tvIdentityProfessional, @NonNull TextView tvPerfectBtn,
      @NonNull Button tvPerfectNext, @NonNull TextView tvPerfectStatus,
      @NonNull TextView tvPerfectTips) {
    this.rootView = rootView;
    this.affectedTeachers = affectedTeachers;
    this.guardianBrother = guardianBrother;
    this.guardianDaughter = guardianDaughter;
    this.guardianDetails = guardianDetails;
    this.guardianFather = guardianFather;
    this.guardianMather = guardianMather;
    this.guardianOther = guardianOther;
    this.guardianSister = guardianSister;
    this.guardianSon = guardianSon;
    this.ivPerfectAdvance = ivPerfectAdvance;
    this.nurse = nurse;
    this.nutritionist = nutritionist;
    this.professionalDetails = professionalDetails;
    this.professionalDoctors = professionalDoctors;
    this.psychiatrist = psychiatrist;
    this.titleView = titleView;
    this.tvIdentityGravida = tvIdentityGravida;
    this.tvIdentityGuardian = tvIdentityGuardian;
    this.tvIdentityPatient = tvIdentityPatient;
    this.tvIdentityProfessional = tvIdentityProfessional;
    this.tvPerfectBtn = tvPerfectBtn;
    this.tvPerfectNext = tvPerfectNext;
    this.tvPerfectStatus = tvPerfectStatus;
    this.tvPerfectTips = tvPerfectTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPerfectAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself; with true it would
    // return parent instead, and bind would then search the wrong tree and cast a ViewGroup that
    // may not be a LinearLayout.
    View root = inflater.inflate(R.layout.activity_perfect_advance, parent, false);
    if (attachToParent) {
      // When attachToParent is true the root is added as the parent's last child before bind runs;
      // bind itself does not depend on whether it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectAdvanceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Twenty-four lookups run in sequence; each sets id before searching, so whichever check
    // breaks out leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.affected_teachers;
      TextView affectedTeachers = ViewBindings.findChildViewById(rootView, id);
      if (affectedTeachers == null) {
        break missingId;
      }

      id = R.id.guardian_brother;
      TextView guardianBrother = ViewBindings.findChildViewById(rootView, id);
      if (guardianBrother == null) {
        break missingId;
      }

      id = R.id.guardian_daughter;
      TextView guardianDaughter = ViewBindings.findChildViewById(rootView, id);
      if (guardianDaughter == null) {
        break missingId;
      }

      id = R.id.guardian_details;
      ConstraintLayout guardianDetails = ViewBindings.findChildViewById(rootView, id);
      if (guardianDetails == null) {
        break missingId;
      }

      id = R.id.guardian_father;
      TextView guardianFather = ViewBindings.findChildViewById(rootView, id);
      if (guardianFather == null) {
        break missingId;
      }

      id = R.id.guardian_mather;
      TextView guardianMather = ViewBindings.findChildViewById(rootView, id);
      if (guardianMather == null) {
        break missingId;
      }

      // Example: with the first six views present and guardian_other absent, id is
      // R.id.guardian_other when the break runs, the remaining seventeen lookups are skipped, and
      // the message names guardian_other.
      id = R.id.guardian_other;
      EditText guardianOther = ViewBindings.findChildViewById(rootView, id);
      if (guardianOther == null) {
        break missingId;
      }

      id = R.id.guardian_sister;
      TextView guardianSister = ViewBindings.findChildViewById(rootView, id);
      if (guardianSister == null) {
        break missingId;
      }

      id = R.id.guardian_son;
      TextView guardianSon = ViewBindings.findChildViewById(rootView, id);
      if (guardianSon == null) {
        break missingId;
      }

      id = R.id.iv_perfect_advance;
      ImageView ivPerfectAdvance = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfectAdvance == null) {
        break missingId;
      }

      id = R.id.nurse;
      TextView nurse = ViewBindings.findChildViewById(rootView, id);
      if (nurse == null) {
        break missingId;
      }

      id = R.id.nutritionist;
      TextView nutritionist = ViewBindings.findChildViewById(rootView, id);
      if (nutritionist == null) {
        break missingId;
      }

      id = R.id.professional_details;
      ConstraintLayout professionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (professionalDetails == null) {
        break missingId;
      }

      id = R.id.professional_doctors;
      TextView professionalDoctors = ViewBindings.findChildViewById(rootView, id);
      if (professionalDoctors == null) {
        break missingId;
      }

      id = R.id.psychiatrist;
      TextView psychiatrist = ViewBindings.findChildViewById(rootView, id);
      if (psychiatrist == null) {
        break missingId;
      }

      // findChildViewById is generic, so if this ID matches a view of a type other than TitleView,
      // the assignment fails with ClassCastException rather than taking the null path.
      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_identity_gravida;
      TextView tvIdentityGravida = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityGravida == null) {
        break missingId;
      }

      id = R.id.tv_identity_guardian;
      TextView tvIdentityGuardian = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityGuardian == null) {
        break missingId;
      }

      id = R.id.tv_identity_patient;
      TextView tvIdentityPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityPatient == null) {
        break missingId;
      }

      id = R.id.tv_identity_professional;
      TextView tvIdentityProfessional = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityProfessional == null) {
        break missingId;
      }

      id = R.id.tv_perfect_btn;
      TextView tvPerfectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectBtn == null) {
        break missingId;
      }

      id = R.id.tv_perfect_next;
      Button tvPerfectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectNext == null) {
        break missingId;
      }

      id = R.id.tv_perfect_status;
      TextView tvPerfectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectStatus == null) {
        break missingId;
      }

      id = R.id.tv_perfect_tips;
      TextView tvPerfectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectTips == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null, which is what backs the
      // @NonNull annotations on the fields; the cast needs the layout root to be a LinearLayout.
      return new ActivityPerfectAdvanceBinding((LinearLayout) rootView, affectedTeachers,
          guardianBrother, guardianDaughter, guardianDetails, guardianFather, guardianMather,
          guardianOther, guardianSister, guardianSon, ivPerfectAdvance, nurse, nutritionist,
          professionalDetails, professionalDoctors, psychiatrist, titleView, tvIdentityGravida,
          tvIdentityGuardian, tvIdentityPatient, tvIdentityProfessional, tvPerfectBtn, tvPerfectNext,
          tvPerfectStatus, tvPerfectTips);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry form for the message, and NullPointerException is the type thrown for any
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
