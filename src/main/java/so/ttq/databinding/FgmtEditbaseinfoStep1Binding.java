/*
 * Wraps the view tree of the fgmt_editbaseinfo_step1 layout in one holder whose fields point at
 * its thirty-four child views. Inflating goes through the same bind path that callers can use on a
 * tree they built themselves. bind checks each child id in turn, and only when all are present
 * does it call the private constructor with the ScrollView root. The result exposes each view as a
 * final public field and is not changed afterwards. A single missing id aborts the whole bind with
 * an exception that names that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Implements ViewBinding so code that handles bindings in general can fetch the root without
 * knowing this layout.
 */
public final class FgmtEditbaseinfoStep1Binding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the inflated root to ScrollView before storing
   * it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled by the constructor and is non-null, since bind creates an
   * instance only when every lookup has returned a view.
   */
  @NonNull
  public final TextView affectedTeachers;

  /**
   * Three children are typed EditText (this one, guardianOther and way9); bind asks for those ids
   * as EditText, so a layout element of a different type at one of them fails at that lookup.
   */
  @NonNull
  public final EditText etPerfectName;

  @NonNull
  public final TextView guardianBrother;

  @NonNull
  public final TextView guardianDaughter;

  /**
   * Three children are typed ConstraintLayout (this one, professionalDetails and wayLayout); like
   * the rest they are fetched from below the root by id.
   */
  @NonNull
  public final ConstraintLayout guardianDetails;

  @NonNull
  public final TextView guardianFather;

  @NonNull
  public final TextView guardianMather;

  @NonNull
  public final EditText guardianOther;

  @NonNull
  public final TextView guardianSister;

  @NonNull
  public final TextView guardianSon;

  /**
   * Two children are typed ImageView (this one and ivPerfectHead); the remaining twenty-six
   * children are typed TextView.
   */
  @NonNull
  public final ImageView inputAvatarIcon;

  @NonNull
  public final TextView inputAvatarTitle;

  @NonNull
  public final ImageView ivPerfectHead;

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

  @NonNull
  public final TextView tvIdentityGravida;

  @NonNull
  public final TextView tvIdentityGuardian;

  @NonNull
  public final TextView tvIdentityPatient;

  @NonNull
  public final TextView tvIdentityProfessional;

  @NonNull
  public final TextView tvPerfectNext;

  @NonNull
  public final TextView tvPerfectTips;

  @NonNull
  public final TextView way1;

  @NonNull
  public final TextView way2;

  @NonNull
  public final TextView way3;

  @NonNull
  public final TextView way4;

  @NonNull
  public final TextView way5;

  @NonNull
  public final TextView way6;

  @NonNull
  public final TextView way7;

  @NonNull
  public final TextView way8;

  /**
   * way9 is the only EditText among way1 to way9; the other eight are TextView fields.
   */
  @NonNull
  public final EditText way9;

  /**
   * Last field in declaration order, and also the last id that bind checks.
   */
  @NonNull
  public final ConstraintLayout wayLayout;

  /**
   * Private, so every instance comes through bind, which ensures all thirty-five arguments belong
   * to one tree and none is null.
   */
  private FgmtEditbaseinfoStep1Binding(@NonNull ScrollView rootView,
      @NonNull TextView affectedTeachers, @NonNull EditText etPerfectName,
      @NonNull TextView guardianBrother, @NonNull TextView guardianDaughter,
      @NonNull ConstraintLayout guardianDetails, @NonNull TextView guardianFather,
      @NonNull TextView guardianMather, @NonNull EditText guardianOther,
      @NonNull TextView guardianSister, @NonNull TextView guardianSon,
      @NonNull ImageView inputAvatarIcon, @NonNull TextView inputAvatarTitle,
      @NonNull ImageView ivPerfectHead, @NonNull TextView nurse, @NonNull TextView nutritionist,
      @NonNull ConstraintLayout professionalDetails, @NonNull TextView professionalDoctors,
      @NonNull TextView psychiatrist, @NonNull TextView tvIdentityGravida,
      @NonNull TextView tvIdentityGuardian, @NonNull TextView tvIdentityPatient,
      @NonNull TextView tvIdentityProfessional, @NonNull TextView tvPerfectNext,
      @NonNull TextView tvPerfectTips, @NonNull TextView way1, @NonNull TextView way2,
      @NonNull TextView way3, @NonNull TextView way4, @NonNull TextView way5, @NonNull TextView way6,
      @NonNull TextView way7, @NonNull TextView way8, @NonNull EditText way9,
      @NonNull ConstraintLayout wayLayout) {
    this.rootView = rootView;
    this.affectedTeachers = affectedTeachers;
    this.etPerfectName = etPerfectName;
    this.guardianBrother = guardianBrother;
    this.guardianDaughter = guardianDaughter;
    this.guardianDetails = guardianDetails;
    this.guardianFather = guardianFather;
    this.guardianMather = guardianMather;
    this.guardianOther = guardianOther;
    this.guardianSister = guardianSister;
    this.guardianSon = guardianSon;
    this.inputAvatarIcon = inputAvatarIcon;
    this.inputAvatarTitle = inputAvatarTitle;
    this.ivPerfectHead = ivPerfectHead;
    this.nurse = nurse;
    this.nutritionist = nutritionist;
    this.professionalDetails = professionalDetails;
    this.professionalDoctors = professionalDoctors;
    this.psychiatrist = psychiatrist;
    this.tvIdentityGravida = tvIdentityGravida;
    this.tvIdentityGuardian = tvIdentityGuardian;
    this.tvIdentityPatient = tvIdentityPatient;
    this.tvIdentityProfessional = tvIdentityProfessional;
    this.tvPerfectNext = tvPerfectNext;
    this.tvPerfectTips = tvPerfectTips;
    this.way1 = way1;
    this.way2 = way2;
    this.way3 = way3;
    this.way4 = way4;
    this.way5 = way5;
    this.way6 = way6;
    this.way7 = way7;
    this.way8 = way8;
    this.way9 = way9;
    this.wayLayout = wayLayout;
  }

  /**
   * Returns the same ScrollView that bind received, cast to that type when the instance was built.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FgmtEditbaseinfoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached to nothing and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgmtEditbaseinfoStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root; the parent is used
    // only to build its layout params, and the attach happens in the step below.
    View root = inflater.inflate(R.layout.fgmt_editbaseinfo_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflating and binding an existing tree run the same lookups
    // and throw the same error.
    return bind(root);
  }

  @NonNull
  public static FgmtEditbaseinfoStep1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run in field order, which is alphabetical by id name, so the id reported is the first
    // missing one in that order, not in layout order: with both nurse and way3 absent, the message
    // names nurse.
    missingId: {
      id = R.id.affected_teachers;
      // findChildViewById's result is cast to the variable's type at this assignment, so a view
      // with this id of an incompatible class throws ClassCastException here rather than landing
      // in the break.
      TextView affectedTeachers = ViewBindings.findChildViewById(rootView, id);
      if (affectedTeachers == null) {
        break missingId;
      }

      id = R.id.et_perfect_name;
      EditText etPerfectName = ViewBindings.findChildViewById(rootView, id);
      if (etPerfectName == null) {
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

      id = R.id.input_avatar_icon;
      ImageView inputAvatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputAvatarIcon == null) {
        break missingId;
      }

      id = R.id.input_avatar_title;
      TextView inputAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAvatarTitle == null) {
        break missingId;
      }

      id = R.id.iv_perfect_head;
      ImageView ivPerfectHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPerfectHead == null) {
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

      id = R.id.tv_perfect_next;
      TextView tvPerfectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectNext == null) {
        break missingId;
      }

      id = R.id.tv_perfect_tips;
      TextView tvPerfectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectTips == null) {
        break missingId;
      }

      // way1 to way8 are each fetched as TextView, and way9 as EditText, in numeric order.
      id = R.id.way1;
      TextView way1 = ViewBindings.findChildViewById(rootView, id);
      if (way1 == null) {
        break missingId;
      }

      id = R.id.way2;
      TextView way2 = ViewBindings.findChildViewById(rootView, id);
      if (way2 == null) {
        break missingId;
      }

      id = R.id.way3;
      TextView way3 = ViewBindings.findChildViewById(rootView, id);
      if (way3 == null) {
        break missingId;
      }

      id = R.id.way4;
      TextView way4 = ViewBindings.findChildViewById(rootView, id);
      if (way4 == null) {
        break missingId;
      }

      id = R.id.way5;
      TextView way5 = ViewBindings.findChildViewById(rootView, id);
      if (way5 == null) {
        break missingId;
      }

      id = R.id.way6;
      TextView way6 = ViewBindings.findChildViewById(rootView, id);
      if (way6 == null) {
        break missingId;
      }

      id = R.id.way7;
      TextView way7 = ViewBindings.findChildViewById(rootView, id);
      if (way7 == null) {
        break missingId;
      }

      id = R.id.way8;
      TextView way8 = ViewBindings.findChildViewById(rootView, id);
      if (way8 == null) {
        break missingId;
      }

      id = R.id.way9;
      EditText way9 = ViewBindings.findChildViewById(rootView, id);
      if (way9 == null) {
        break missingId;
      }

      // Checked after way9 because in the alphabetical order digits sort before the underscore.
      id = R.id.way_layout;
      ConstraintLayout wayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wayLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded; the ScrollView cast throws
      // ClassCastException if the layout's top element is some other type.
      return new FgmtEditbaseinfoStep1Binding((ScrollView) rootView, affectedTeachers,
          etPerfectName, guardianBrother, guardianDaughter, guardianDetails, guardianFather,
          guardianMather, guardianOther, guardianSister, guardianSon, inputAvatarIcon,
          inputAvatarTitle, ivPerfectHead, nurse, nutritionist, professionalDetails,
          professionalDoctors, psychiatrist, tvIdentityGravida, tvIdentityGuardian,
          tvIdentityPatient, tvIdentityProfessional, tvPerfectNext, tvPerfectTips, way1, way2, way3,
          way4, way5, way6, way7, way8, way9, wayLayout);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
