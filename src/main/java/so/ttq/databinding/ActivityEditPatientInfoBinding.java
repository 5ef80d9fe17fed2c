/*
 * Wraps the activity_edit_patient_info layout in an object whose final fields hold typed
 * references to its views, so callers need no lookups of their own. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and hands them all to the private constructor. If any lookup returns null, bind stops there and
 * throws, naming that id, so a binding exists only when every view was found. The root must be a
 * ConstraintLayout, because bind casts it to that type once all lookups succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views found at
 * bind time even if the tree is later changed or re-inflated.
 */
public final class ActivityEditPatientInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ...InsulinType, cgmType and pumpType RelativeLayout has a matching ...Content TextView,
   * but bind looks each one up on its own across the whole tree and never checks that the text
   * view sits inside its row.
   */
  @NonNull
  public final RelativeLayout baseInsulinType;

  @NonNull
  public final TextView baseInsulinTypeContent;

  @NonNull
  public final RelativeLayout cgmType;

  @NonNull
  public final TextView cgmTypeContent;

  /**
   * expContent and the expNovice and expVeteran text views are separate lookups; bind does not
   * check how they are nested.
   */
  @NonNull
  public final LinearLayout expContent;

  @NonNull
  public final TextView expNovice;

  @NonNull
  public final TextView expVeteran;

  @NonNull
  public final RelativeLayout insulinType;

  @NonNull
  public final TextView insulinTypeContent;

  @NonNull
  public final RelativeLayout mealInsulinType;

  @NonNull
  public final TextView mealInsulinTypeContent;

  @NonNull
  public final LinearLayout mealPlanLayout;

  /**
   * plan1 through plan8 are eight separate fields rather than an array, so code that treats them
   * as a group must name each one.
   */
  @NonNull
  public final TextView plan1;

  @NonNull
  public final TextView plan2;

  @NonNull
  public final TextView plan3;

  @NonNull
  public final TextView plan4;

  @NonNull
  public final TextView plan5;

  @NonNull
  public final TextView plan6;

  @NonNull
  public final TextView plan7;

  @NonNull
  public final TextView plan8;

  /**
   * This ConstraintLayout is a child found by id under the root, not the root, which is the
   * private rootView field.
   */
  @NonNull
  public final ConstraintLayout planLayout;

  @NonNull
  public final RelativeLayout premixInsulinType;

  @NonNull
  public final TextView premixInsulinTypeContent;

  @NonNull
  public final LinearLayout premixPlanLayout;

  @NonNull
  public final LinearLayout pumpPlanLayout;

  @NonNull
  public final RelativeLayout pumpType;

  @NonNull
  public final TextView pumpTypeContent;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * The binding only holds this reference and sets no adapter or layout manager, so the
   * RecyclerView shows no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvPerfectPatient;

  /**
   * The view under this id must be a CommonToolbar or a subclass. bind assigns the result of the
   * generic lookup to a CommonToolbar variable, so any other class fails with ClassCastException
   * there.
   */
  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvPerfectNext;

  @NonNull
  public final TextView tvSexMan;

  @NonNull
  public final TextView tvSexWoman;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout weeklyInsulinType;

  @NonNull
  public final TextView weeklyInsulinTypeContent;

  @NonNull
  public final LinearLayout weeklyPlanLayout;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type
   * (twenty-three are TextView), so swapping two arguments here or in bind's call would still
   * compile but bind the wrong views.
   */
  private ActivityEditPatientInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout baseInsulinType, @NonNull TextView baseInsulinTypeContent,
      @NonNull RelativeLayout cgmType, @NonNull TextView cgmTypeContent,
      @NonNull LinearLayout expContent, @NonNull TextView expNovice, @NonNull TextView expVeteran,
      @NonNull RelativeLayout insulinType, @NonNull TextView insulinTypeContent,
      @NonNull RelativeLayout mealInsulinType, @NonNull TextView mealInsulinTypeContent,
      @NonNull LinearLayout mealPlanLayout, @NonNull TextView plan1, @NonNull TextView plan2,
      @NonNull TextView plan3, @NonNull TextView plan4, @NonNull TextView plan5,
      @NonNull TextView plan6, @NonNull TextView plan7, @NonNull TextView plan8,
      @NonNull ConstraintLayout planLayout, @NonNull RelativeLayout premixInsulinType,
      @NonNull TextView premixInsulinTypeContent, @NonNull LinearLayout premixPlanLayout,
      @NonNull LinearLayout pumpPlanLayout, @NonNull RelativeLayout pumpType,
      @NonNull TextView pumpTypeContent, @NonNull RelativeLayout rlBirthday,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvPerfectPatient,
      @NonNull CommonToolbar toolbar, @NonNull TextView tvBirthday, @NonNull TextView tvPerfectNext,
      @NonNull TextView tvSexMan, @NonNull TextView tvSexWoman, @NonNull TextView tvTime,
      @NonNull RelativeLayout weeklyInsulinType, @NonNull TextView weeklyInsulinTypeContent,
      @NonNull LinearLayout weeklyPlanLayout) {
    this.rootView = rootView;
    this.baseInsulinType = baseInsulinType;
    this.baseInsulinTypeContent = baseInsulinTypeContent;
    this.cgmType = cgmType;
    this.cgmTypeContent = cgmTypeContent;
    this.expContent = expContent;
    this.expNovice = expNovice;
    this.expVeteran = expVeteran;
    this.insulinType = insulinType;
    this.insulinTypeContent = insulinTypeContent;
    this.mealInsulinType = mealInsulinType;
    this.mealInsulinTypeContent = mealInsulinTypeContent;
    this.mealPlanLayout = mealPlanLayout;
    this.plan1 = plan1;
    this.plan2 = plan2;
    this.plan3 = plan3;
    this.plan4 = plan4;
    this.plan5 = plan5;
    this.plan6 = plan6;
    this.plan7 = plan7;
    this.plan8 = plan8;
    this.planLayout = planLayout;
    this.premixInsulinType = premixInsulinType;
    this.premixInsulinTypeContent = premixInsulinTypeContent;
    this.premixPlanLayout = premixPlanLayout;
    this.pumpPlanLayout = pumpPlanLayout;
    this.pumpType = pumpType;
    this.pumpTypeContent = pumpTypeContent;
    this.rlBirthday = rlBirthday;
    this.rlTime = rlTime;
    this.rvPerfectPatient = rvPerfectPatient;
    this.toolbar = toolbar;
    this.tvBirthday = tvBirthday;
    this.tvPerfectNext = tvPerfectNext;
    this.tvSexMan = tvSexMan;
    this.tvSexWoman = tvSexWoman;
    this.tvTime = tvTime;
    this.weeklyInsulinType = weeklyInsulinType;
    this.weeklyInsulinTypeContent = weeklyInsulinTypeContent;
    this.weeklyPlanLayout = weeklyPlanLayout;
  }

  /**
   * Returns the narrower ConstraintLayout type instead of the View that ViewBinding declares, so
   * callers can use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. LayoutInflater then builds no LayoutParams for the root, so
   * the root's layout_ attributes from the XML are dropped until the root is added somewhere.
   */
  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when the caller asked to attach. The parent is passed only so
    // the inflater can build LayoutParams for the root, and attaching is done by hand below.
    // Example: inflate(inflater, container, true) inflates detached, adds the root to container,
    // then binds.
    View root = inflater.inflate(R.layout.activity_edit_patient_info, parent, false);
    // attachToParent true needs a non-null parent, since the addView call below runs on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown after the root has
    // already joined the parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the root's descendants, never the root itself. If
   * the root is not a ViewGroup it returns null, so the first lookup fails. When an id appears
   * more than once, the first match in child order wins.
   */
  @NonNull
  public static ActivityEditPatientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The block ends in a return, so control reaches the throw after it only through one of the
    // break statements. At that point id still holds the value whose lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing. Example: if both
      // plan3 and tv_time are absent, plan3 is checked first and the message names plan3.
      id = R.id.base_insulin_type;
      RelativeLayout baseInsulinType = ViewBindings.findChildViewById(rootView, id);
      if (baseInsulinType == null) {
        break missingId;
      }

      id = R.id.base_insulin_type_content;
      TextView baseInsulinTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (baseInsulinTypeContent == null) {
        break missingId;
      }

      id = R.id.cgm_type;
      RelativeLayout cgmType = ViewBindings.findChildViewById(rootView, id);
      if (cgmType == null) {
        break missingId;
      }

      id = R.id.cgm_type_content;
      TextView cgmTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (cgmTypeContent == null) {
        break missingId;
      }

      id = R.id.exp_content;
      LinearLayout expContent = ViewBindings.findChildViewById(rootView, id);
      if (expContent == null) {
        break missingId;
      }

      id = R.id.exp_novice;
      TextView expNovice = ViewBindings.findChildViewById(rootView, id);
      if (expNovice == null) {
        break missingId;
      }

      id = R.id.exp_veteran;
      TextView expVeteran = ViewBindings.findChildViewById(rootView, id);
      if (expVeteran == null) {
        break missingId;
      }

      id = R.id.insulin_type;
      RelativeLayout insulinType = ViewBindings.findChildViewById(rootView, id);
      if (insulinType == null) {
        break missingId;
      }

      id = R.id.insulin_type_content;
      TextView insulinTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (insulinTypeContent == null) {
        break missingId;
      }

      id = R.id.meal_insulin_type;
      RelativeLayout mealInsulinType = ViewBindings.findChildViewById(rootView, id);
      if (mealInsulinType == null) {
        break missingId;
      }

      id = R.id.meal_insulin_type_content;
      TextView mealInsulinTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (mealInsulinTypeContent == null) {
        break missingId;
      }

      id = R.id.meal_plan_layout;
      LinearLayout mealPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealPlanLayout == null) {
        break missingId;
      }

      id = R.id.plan1;
      // Each result's type comes from the variable it is assigned to. A view of the wrong class
      // under the id throws ClassCastException rather than reaching the missing-view message.
      TextView plan1 = ViewBindings.findChildViewById(rootView, id);
      if (plan1 == null) {
        break missingId;
      }

      id = R.id.plan2;
      TextView plan2 = ViewBindings.findChildViewById(rootView, id);
      if (plan2 == null) {
        break missingId;
      }

      id = R.id.plan3;
      TextView plan3 = ViewBindings.findChildViewById(rootView, id);
      if (plan3 == null) {
        break missingId;
      }

      id = R.id.plan4;
      TextView plan4 = ViewBindings.findChildViewById(rootView, id);
      if (plan4 == null) {
        break missingId;
      }

      id = R.id.plan5;
      TextView plan5 = ViewBindings.findChildViewById(rootView, id);
      if (plan5 == null) {
        break missingId;
      }

      id = R.id.plan6;
      TextView plan6 = ViewBindings.findChildViewById(rootView, id);
      if (plan6 == null) {
        break missingId;
      }

      id = R.id.plan7;
      TextView plan7 = ViewBindings.findChildViewById(rootView, id);
      if (plan7 == null) {
        break missingId;
      }

      id = R.id.plan8;
      TextView plan8 = ViewBindings.findChildViewById(rootView, id);
      if (plan8 == null) {
        break missingId;
      }

      id = R.id.plan_layout;
      ConstraintLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.premix_insulin_type;
      RelativeLayout premixInsulinType = ViewBindings.findChildViewById(rootView, id);
      if (premixInsulinType == null) {
        break missingId;
      }

      id = R.id.premix_insulin_type_content;
      TextView premixInsulinTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (premixInsulinTypeContent == null) {
        break missingId;
      }

      id = R.id.premix_plan_layout;
      LinearLayout premixPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (premixPlanLayout == null) {
        break missingId;
      }

      id = R.id.pump_plan_layout;
      LinearLayout pumpPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (pumpPlanLayout == null) {
        break missingId;
      }

      id = R.id.pump_type;
      RelativeLayout pumpType = ViewBindings.findChildViewById(rootView, id);
      if (pumpType == null) {
        break missingId;
      }

      id = R.id.pump_type_content;
      TextView pumpTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (pumpTypeContent == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_perfect_patient;
      RecyclerView rvPerfectPatient = ViewBindings.findChildViewById(rootView, id);
      if (rvPerfectPatient == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_perfect_next;
      TextView tvPerfectNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectNext == null) {
        break missingId;
      }

      id = R.id.tv_sex_man;
      TextView tvSexMan = ViewBindings.findChildViewById(rootView, id);
      if (tvSexMan == null) {
        break missingId;
      }

      id = R.id.tv_sex_woman;
      TextView tvSexWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvSexWoman == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.weekly_insulin_type;
      RelativeLayout weeklyInsulinType = ViewBindings.findChildViewById(rootView, id);
      if (weeklyInsulinType == null) {
        break missingId;
      }

      id = R.id.weekly_insulin_type_content;
      TextView weeklyInsulinTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (weeklyInsulinTypeContent == null) {
        break missingId;
      }

      id = R.id.weekly_plan_layout;
      LinearLayout weeklyPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlanLayout == null) {
        break missingId;
      }

      // Reached only after all 39 lookups succeed. Only here is the root cast to ConstraintLayout,
      // so a root of another type with all the children present still fails with
      // ClassCastException.
      return new ActivityEditPatientInfoBinding((ConstraintLayout) rootView, baseInsulinType,
          baseInsulinTypeContent, cgmType, cgmTypeContent, expContent, expNovice, expVeteran,
          insulinType, insulinTypeContent, mealInsulinType, mealInsulinTypeContent, mealPlanLayout,
          plan1, plan2, plan3, plan4, plan5, plan6, plan7, plan8, planLayout, premixInsulinType,
          premixInsulinTypeContent, premixPlanLayout, pumpPlanLayout, pumpType, pumpTypeContent,
          rlBirthday, rlTime, rvPerfectPatient, toolbar, tvBirthday, tvPerfectNext, tvSexMan,
          tvSexWoman, tvTime, weeklyInsulinType, weeklyInsulinTypeContent, weeklyPlanLayout);
    }
    // getResourceName turns the failing int id back into its readable form, package:type/entry,
    // for example <package>:id/tv_time, so the message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, since every public
    // field is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
