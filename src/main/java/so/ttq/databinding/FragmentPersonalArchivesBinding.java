/*
 * Wraps one inflated fragment_personal_archives view tree and exposes each required child view as
 * a typed, final field, so callers avoid repeated lookups and casts. Both inflate overloads end in
 * bind, which looks up every child by id in a fixed order and hands all the results to the private
 * constructor. If any lookup fails, no binding is built; bind throws, naming the first id not
 * found. Nothing changes after construction, so one instance stays valid as long as the view tree
 * it was bound to.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * Fields are public final and never reassigned, so callers read views straight from the instance;
 * for every field besides the root, bind checks it is present before the constructor runs.
 */
public final class FragmentPersonalArchivesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the supplied root to NestedScrollView, so the
   * layout's top-level element must be that type or binding fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Many fields come in pairs, a value TextView plus a RelativeLayout ending in Group; bind looks
   * each one up separately, so a layout that drops either one fails the whole bind.
   */
  @NonNull
  public final RelativeLayout basalGroup;

  @NonNull
  public final TextView basalTotalAmount;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout birthdayGroup;

  @NonNull
  public final TextView breakfastIcrSub;

  @NonNull
  public final RelativeLayout breakfastIcrSubGroup;

  @NonNull
  public final TextView diagnosisDate;

  @NonNull
  public final RelativeLayout diagnosisDateGroup;

  @NonNull
  public final TextView dinnerIcrSub;

  @NonNull
  public final RelativeLayout dinnerIcrSubGroup;

  @NonNull
  public final TextView diseaseType;

  @NonNull
  public final RelativeLayout diseaseTypeGroup;

  @NonNull
  public final RelativeLayout electronMedical;

  /**
   * Both radio buttons are typed as RadioButton, so checked state can be read and set without a
   * cast; they are found independently by id.
   */
  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioButton genderMale;

  /**
   * Typed LinearLayout while most group fields are RelativeLayout; the element in the layout must
   * match, since the typed local in bind forces a cast at lookup time.
   */
  @NonNull
  public final LinearLayout heightGroup;

  @NonNull
  public final TextView insulinIsfSub;

  @NonNull
  public final RelativeLayout insulinIsfSubGroup;

  @NonNull
  public final TextView insulinIsfdtSub;

  @NonNull
  public final RelativeLayout insulinIsfdtSubGroup;

  @NonNull
  public final TextView insulinType1;

  @NonNull
  public final RelativeLayout insulinType1Group;

  @NonNull
  public final TextView insulinType1Title;

  @NonNull
  public final TextView insulinType2;

  @NonNull
  public final RelativeLayout insulinType2Group;

  @NonNull
  public final TextView insulinType2Title;

  @NonNull
  public final TextView lunchIcrSub;

  @NonNull
  public final RelativeLayout lunchIcrSubGroup;

  /**
   * The subdivision and more-subdivision blocks each bind a title, arrow image, description and
   * ConstraintLayout container; the plain subdivision block also has a separator line.
   */
  @NonNull
  public final TextView moreSubdivisionType;

  @NonNull
  public final ImageView moreSubdivisionTypeArrow;

  @NonNull
  public final TextView moreSubdivisionTypeDescription;

  @NonNull
  public final ConstraintLayout moreSubdivisionTypeGroup;

  @NonNull
  public final TextView subdivisionType;

  @NonNull
  public final ImageView subdivisionTypeArrow;

  @NonNull
  public final TextView subdivisionTypeDescription;

  @NonNull
  public final ConstraintLayout subdivisionTypeGroup;

  /**
   * Typed as plain View, so only the base View API (visibility, layout params and so on) is
   * reachable through this field.
   */
  @NonNull
  public final View subdivisionTypeLine;

  /**
   * Like electronMedical, this RelativeLayout has no paired TextView field in this binding.
   */
  @NonNull
  public final RelativeLayout sugarTargets;

  @NonNull
  public final TextView therapeuticSchedule;

  @NonNull
  public final RelativeLayout therapeuticScheduleGroup;

  @NonNull
  public final TextView userHeight;

  @NonNull
  public final TextView userWeight;

  @NonNull
  public final LinearLayout weightGroup;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checking.
   */
  private FragmentPersonalArchivesBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout basalGroup, @NonNull TextView basalTotalAmount,
      @NonNull TextView birthday, @NonNull RelativeLayout birthdayGroup,
      @NonNull TextView breakfastIcrSub, @NonNull RelativeLayout breakfastIcrSubGroup,
      @NonNull TextView diagnosisDate, @NonNull RelativeLayout diagnosisDateGroup,
      @NonNull TextView dinnerIcrSub, @NonNull RelativeLayout dinnerIcrSubGroup,
      @NonNull TextView diseaseType, @NonNull RelativeLayout diseaseTypeGroup,
      @NonNull RelativeLayout electronMedical, @NonNull RadioButton genderFemale,
      @NonNull RadioButton genderMale, @NonNull LinearLayout heightGroup,
      @NonNull TextView insulinIsfSub, @NonNull RelativeLayout insulinIsfSubGroup,
      @NonNull TextView insulinIsfdtSub, @NonNull RelativeLayout insulinIsfdtSubGroup,
      @NonNull TextView insulinType1, @NonNull RelativeLayout insulinType1Group,
      @NonNull TextView insulinType1Title, @NonNull TextView insulinType2,
      @NonNull RelativeLayout insulinType2Group, @NonNull TextView insulinType2Title,
      @NonNull TextView lunchIcrSub, @NonNull RelativeLayout lunchIcrSubGroup,
      @NonNull TextView moreSubdivisionType, @NonNull ImageView moreSubdivisionTypeArrow,
      @NonNull TextView moreSubdivisionTypeDescription,
      @NonNull ConstraintLayout moreSubdivisionTypeGroup, @NonNull TextView subdivisionType,
      @NonNull ImageView subdivisionTypeArrow, @NonNull TextView subdivisionTypeDescription,
      @NonNull ConstraintLayout subdivisionTypeGroup, @NonNull View subdivisionTypeLine,
      @NonNull RelativeLayout sugarTargets, @NonNull TextView therapeuticSchedule,
      @NonNull RelativeLayout therapeuticScheduleGroup, @NonNull TextView userHeight,
      @NonNull TextView userWeight, @NonNull LinearLayout weightGroup) {
    // Pure field assignment; order does not matter because the fields are independent and final.
    this.rootView = rootView;
    this.basalGroup = basalGroup;
    this.basalTotalAmount = basalTotalAmount;
    this.birthday = birthday;
    this.birthdayGroup = birthdayGroup;
    this.breakfastIcrSub = breakfastIcrSub;
    this.breakfastIcrSubGroup = breakfastIcrSubGroup;
    this.diagnosisDate = diagnosisDate;
    this.diagnosisDateGroup = diagnosisDateGroup;
    this.dinnerIcrSub = dinnerIcrSub;
    this.dinnerIcrSubGroup = dinnerIcrSubGroup;
    this.diseaseType = diseaseType;
    this.diseaseTypeGroup = diseaseTypeGroup;
    this.electronMedical = electronMedical;
    this.genderFemale = genderFemale;
    this.genderMale = genderMale;
    this.heightGroup = heightGroup;
    this.insulinIsfSub = insulinIsfSub;
    this.insulinIsfSubGroup = insulinIsfSubGroup;
    this.insulinIsfdtSub = insulinIsfdtSub;
    this.insulinIsfdtSubGroup = insulinIsfdtSubGroup;
    this.insulinType1 = insulinType1;
    this.insulinType1Group = insulinType1Group;
    this.insulinType1Title = insulinType1Title;
    this.insulinType2 = insulinType2;
    this.insulinType2Group = insulinType2Group;
    this.insulinType2Title = insulinType2Title;
    this.lunchIcrSub = lunchIcrSub;
    this.lunchIcrSubGroup = lunchIcrSubGroup;
    this.moreSubdivisionType = moreSubdivisionType;
    this.moreSubdivisionTypeArrow = moreSubdivisionTypeArrow;
    this.moreSubdivisionTypeDescription = moreSubdivisionTypeDescription;
    this.moreSubdivisionTypeGroup = moreSubdivisionTypeGroup;
    this.subdivisionType = subdivisionType;
    this.subdivisionTypeArrow = subdivisionTypeArrow;
    this.subdivisionTypeDescription = subdivisionTypeDescription;
    this.subdivisionTypeGroup = subdivisionTypeGroup;
    this.subdivisionTypeLine = subdivisionTypeLine;
    this.sugarTargets = sugarTargets;
    this.therapeuticSchedule = therapeuticSchedule;
    this.therapeuticScheduleGroup = therapeuticScheduleGroup;
    this.userHeight = userHeight;
    this.userWeight = userWeight;
    this.weightGroup = weightGroup;
  }

  /**
   * Returns the same root on every call; it is the view a fragment or activity should use as its
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so layout_* attributes
   * on the root element are ignored and the returned root is unattached until added somewhere.
   */
  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to that parent, but
    // attachToParent is false here; attaching is done below so that the attached view is still the
    // root.
    View root = inflater.inflate(R.layout.fragment_personal_archives, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child view throws only after the root is already
    // in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a NestedScrollView and contains every
   * required id, such as a view handed to a fragment's onViewCreated.
   */
  @NonNull
  public static FragmentPersonalArchivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every break leaves this labeled block and skips the return, falling through to the throw
    // below with id still holding the lookup that failed.
    missingId: {
      // Example: if basal_group is found but basal_total_amount is not, id holds
      // R.id.basal_total_amount when the break runs, so the error names that id and no later
      // lookup is attempted.
      id = R.id.basal_group;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when it is absent; the assignment to a typed local throws ClassCastException if the
      // view found has another type.
      RelativeLayout basalGroup = ViewBindings.findChildViewById(rootView, id);
      if (basalGroup == null) {
        break missingId;
      }

      id = R.id.basal_total_amount;
      TextView basalTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (basalTotalAmount == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_group;
      RelativeLayout birthdayGroup = ViewBindings.findChildViewById(rootView, id);
      if (birthdayGroup == null) {
        break missingId;
      }

      id = R.id.breakfast_icrSub;
      TextView breakfastIcrSub = ViewBindings.findChildViewById(rootView, id);
      if (breakfastIcrSub == null) {
        break missingId;
      }

      id = R.id.breakfast_icrSub_group;
      RelativeLayout breakfastIcrSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (breakfastIcrSubGroup == null) {
        break missingId;
      }

      id = R.id.diagnosis_date;
      TextView diagnosisDate = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDate == null) {
        break missingId;
      }

      id = R.id.diagnosis_date_group;
      RelativeLayout diagnosisDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (diagnosisDateGroup == null) {
        break missingId;
      }

      id = R.id.dinner_icrSub;
      TextView dinnerIcrSub = ViewBindings.findChildViewById(rootView, id);
      if (dinnerIcrSub == null) {
        break missingId;
      }

      id = R.id.dinner_icrSub_group;
      RelativeLayout dinnerIcrSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (dinnerIcrSubGroup == null) {
        break missingId;
      }

      id = R.id.disease_type;
      TextView diseaseType = ViewBindings.findChildViewById(rootView, id);
      if (diseaseType == null) {
        break missingId;
      }

      id = R.id.disease_type_group;
      RelativeLayout diseaseTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypeGroup == null) {
        break missingId;
      }

      // A RelativeLayout with no paired TextView; it is still required, so removing it from the
      // layout breaks binding.
      id = R.id.electronMedical;
      RelativeLayout electronMedical = ViewBindings.findChildViewById(rootView, id);
      if (electronMedical == null) {
        break missingId;
      }

      id = R.id.gender_female;
      RadioButton genderFemale = ViewBindings.findChildViewById(rootView, id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_male;
      RadioButton genderMale = ViewBindings.findChildViewById(rootView, id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.height_group;
      LinearLayout heightGroup = ViewBindings.findChildViewById(rootView, id);
      if (heightGroup == null) {
        break missingId;
      }

      id = R.id.insulin_isfSub;
      TextView insulinIsfSub = ViewBindings.findChildViewById(rootView, id);
      if (insulinIsfSub == null) {
        break missingId;
      }

      id = R.id.insulin_isfSub_group;
      RelativeLayout insulinIsfSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (insulinIsfSubGroup == null) {
        break missingId;
      }

      id = R.id.insulin_isfdtSub;
      TextView insulinIsfdtSub = ViewBindings.findChildViewById(rootView, id);
      if (insulinIsfdtSub == null) {
        break missingId;
      }

      id = R.id.insulin_isfdtSub_group;
      RelativeLayout insulinIsfdtSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (insulinIsfdtSubGroup == null) {
        break missingId;
      }

      id = R.id.insulin_type1;
      TextView insulinType1 = ViewBindings.findChildViewById(rootView, id);
      if (insulinType1 == null) {
        break missingId;
      }

      id = R.id.insulin_type1_group;
      RelativeLayout insulinType1Group = ViewBindings.findChildViewById(rootView, id);
      if (insulinType1Group == null) {
        break missingId;
      }

      id = R.id.insulin_type1_title;
      TextView insulinType1Title = ViewBindings.findChildViewById(rootView, id);
      if (insulinType1Title == null) {
        break missingId;
      }

      id = R.id.insulin_type2;
      TextView insulinType2 = ViewBindings.findChildViewById(rootView, id);
      if (insulinType2 == null) {
        break missingId;
      }

      id = R.id.insulin_type2_group;
      RelativeLayout insulinType2Group = ViewBindings.findChildViewById(rootView, id);
      if (insulinType2Group == null) {
        break missingId;
      }

      id = R.id.insulin_type2_title;
      TextView insulinType2Title = ViewBindings.findChildViewById(rootView, id);
      if (insulinType2Title == null) {
        break missingId;
      }

      id = R.id.lunch_icrSub;
      TextView lunchIcrSub = ViewBindings.findChildViewById(rootView, id);
      if (lunchIcrSub == null) {
        break missingId;
      }

      id = R.id.lunch_icrSub_group;
      RelativeLayout lunchIcrSubGroup = ViewBindings.findChildViewById(rootView, id);
      if (lunchIcrSubGroup == null) {
        break missingId;
      }

      id = R.id.more_subdivision_type;
      TextView moreSubdivisionType = ViewBindings.findChildViewById(rootView, id);
      if (moreSubdivisionType == null) {
        break missingId;
      }

      id = R.id.more_subdivision_type_arrow;
      ImageView moreSubdivisionTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (moreSubdivisionTypeArrow == null) {
        break missingId;
      }

      id = R.id.more_subdivision_type_description;
      TextView moreSubdivisionTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreSubdivisionTypeDescription == null) {
        break missingId;
      }

      id = R.id.more_subdivision_type_group;
      ConstraintLayout moreSubdivisionTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreSubdivisionTypeGroup == null) {
        break missingId;
      }

      id = R.id.subdivision_type;
      TextView subdivisionType = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionType == null) {
        break missingId;
      }

      id = R.id.subdivision_type_arrow;
      ImageView subdivisionTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionTypeArrow == null) {
        break missingId;
      }

      id = R.id.subdivision_type_description;
      TextView subdivisionTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionTypeDescription == null) {
        break missingId;
      }

      id = R.id.subdivision_type_group;
      ConstraintLayout subdivisionTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionTypeGroup == null) {
        break missingId;
      }

      id = R.id.subdivision_type_line;
      View subdivisionTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (subdivisionTypeLine == null) {
        break missingId;
      }

      id = R.id.sugar_targets;
      RelativeLayout sugarTargets = ViewBindings.findChildViewById(rootView, id);
      if (sugarTargets == null) {
        break missingId;
      }

      id = R.id.therapeutic_schedule;
      TextView therapeuticSchedule = ViewBindings.findChildViewById(rootView, id);
      if (therapeuticSchedule == null) {
        break missingId;
      }

      id = R.id.therapeutic_schedule_group;
      RelativeLayout therapeuticScheduleGroup = ViewBindings.findChildViewById(rootView, id);
      if (therapeuticScheduleGroup == null) {
        break missingId;
      }

      id = R.id.user_height;
      TextView userHeight = ViewBindings.findChildViewById(rootView, id);
      if (userHeight == null) {
        break missingId;
      }

      id = R.id.user_weight;
      TextView userWeight = ViewBindings.findChildViewById(rootView, id);
      if (userWeight == null) {
        break missingId;
      }

      id = R.id.weight_group;
      LinearLayout weightGroup = ViewBindings.findChildViewById(rootView, id);
      if (weightGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast is unchecked until run time and fails
      // if the root is not a NestedScrollView.
      return new FragmentPersonalArchivesBinding((NestedScrollView) rootView, basalGroup,
          basalTotalAmount, birthday, birthdayGroup, breakfastIcrSub, breakfastIcrSubGroup,
          diagnosisDate, diagnosisDateGroup, dinnerIcrSub, dinnerIcrSubGroup, diseaseType,
          diseaseTypeGroup, electronMedical, genderFemale, genderMale, heightGroup, insulinIsfSub,
          insulinIsfSubGroup, insulinIsfdtSub, insulinIsfdtSubGroup, insulinType1,
          insulinType1Group, insulinType1Title, insulinType2, insulinType2Group, insulinType2Title,
          lunchIcrSub, lunchIcrSubGroup, moreSubdivisionType, moreSubdivisionTypeArrow,
          moreSubdivisionTypeDescription, moreSubdivisionTypeGroup, subdivisionType,
          subdivisionTypeArrow, subdivisionTypeDescription, subdivisionTypeGroup,
          subdivisionTypeLine, sugarTargets, therapeuticSchedule, therapeuticScheduleGroup,
          userHeight, userWeight, weightGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example a name
    // ending in id/basal_total_amount, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; only the first missing id is reported even when several are
    // absent, because lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
