/*
 * Wraps one inflated layout whose root is a ScrollView and exposes its 38 child views as public
 * final fields, so callers read views directly instead of looking them up. Either inflate builds
 * the view tree and hands it to bind, or a caller passes an existing tree to bind. bind looks up
 * every child id in a fixed order and stops at the first one that is absent. It then throws with
 * that id's resource name, so a binding object exists only when all 38 views were found. After
 * construction nothing in the class changes: each field is assigned once and there are no setters.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout {@code R.layout.fgmt_editbaseinfo_step2}.
 */
public final class FgmtEditbaseinfoStep2Binding implements ViewBinding {
  /**
   * Typed as ScrollView rather than View so getRoot can return the concrete type; bind casts the
   * root to this type before construction.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All view fields are non-null whenever an instance exists, because bind reaches the constructor
   * only after every lookup returned a non-null view.
   */
  public final RelativeLayout baseInsulinType;

  public final TextView baseInsulinTypeContent;

  public final RelativeLayout cgmType;

  public final TextView cgmTypeContent;

  public final LinearLayout expContent;

  public final TextView expNovice;

  public final TextView expVeteran;

  public final RelativeLayout insulinType;

  public final TextView insulinTypeContent;

  public final RelativeLayout mealInsulinType;

  public final TextView mealInsulinTypeContent;

  public final LinearLayout mealPlanLayout;

  /**
   * plan1 through plan8 are eight separate TextView fields, each looked up by its own id in bind;
   * there is no array or list to loop over.
   */
  public final TextView plan1;

  public final TextView plan2;

  public final TextView plan3;

  public final TextView plan4;

  public final TextView plan5;

  public final TextView plan6;

  public final TextView plan7;

  public final TextView plan8;

  /**
   * The only ConstraintLayout field; if the layout's widget at plan_layout were a different class,
   * the assignment in bind would fail with a ClassCastException rather than returning null.
   */
  public final ConstraintLayout planLayout;

  public final RelativeLayout premixInsulinType;

  public final TextView premixInsulinTypeContent;

  public final LinearLayout premixPlanLayout;

  public final LinearLayout pumpPlanLayout;

  public final RelativeLayout pumpType;

  public final TextView pumpTypeContent;

  public final RelativeLayout rlBirthday;

  public final RelativeLayout rlTime;

  /**
   * Only the RecyclerView itself is held here; no adapter or layout manager is attached anywhere
   * in this class.
   */
  public final RecyclerView rvPerfectPatient;

  public final TextView tvBirthday;

  public final TextView tvPerfectNext;

  public final TextView tvSexMan;

  public final TextView tvSexWoman;

  public final TextView tvTime;

  public final RelativeLayout weeklyInsulinType;

  public final TextView weeklyInsulinTypeContent;

  public final LinearLayout weeklyPlanLayout;

  /**
   * Private so that bind is the only way to create an instance; most parameters share the types
   * TextView, RelativeLayout or LinearLayout, so swapping two arguments in bind's call would
   * compile and silently bind the wrong view to a field.
   */
  private FgmtEditbaseinfoStep2Binding(@NonNull ScrollView rootView,
      RelativeLayout baseInsulinType, TextView baseInsulinTypeContent,
      RelativeLayout cgmType, TextView cgmTypeContent,
      LinearLayout expContent, TextView expNovice,
      TextView expVeteran, RelativeLayout insulinType,
      TextView insulinTypeContent, RelativeLayout mealInsulinType,
      TextView mealInsulinTypeContent, LinearLayout mealPlanLayout,
      TextView plan1, TextView plan2, TextView plan3,
      TextView plan4, TextView plan5, TextView plan6,
      TextView plan7, TextView plan8, ConstraintLayout planLayout,
      RelativeLayout premixInsulinType, TextView premixInsulinTypeContent,
      LinearLayout premixPlanLayout, LinearLayout pumpPlanLayout,
      RelativeLayout pumpType, TextView pumpTypeContent,
      RelativeLayout rlBirthday, RelativeLayout rlTime,
      RecyclerView rvPerfectPatient, TextView tvBirthday,
      TextView tvPerfectNext, TextView tvSexMan, TextView tvSexWoman,
      TextView tvTime, RelativeLayout weeklyInsulinType,
      TextView weeklyInsulinTypeContent, LinearLayout weeklyPlanLayout) {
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
   * Covariant override of ViewBinding.getRoot, so callers get a ScrollView without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static FgmtEditbaseinfoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static FgmtEditbaseinfoStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching; attaching is then done by hand below so the returned binding always wraps the
    // layout's own root.
    View root = inflater.inflate(R.layout.fgmt_editbaseinfo_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so an inflated layout missing any id fails here with
    // the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate; the tree must contain every id below
   * and have a ScrollView root, or this throws.
   */
  @NonNull
  public static FgmtEditbaseinfoStep2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it with
    // break, skipping the constructor call; the label shares a name with the String local below,
    // which Java allows because labels have their own namespace.
    missingId: {
      // id is assigned before each lookup and left unchanged on failure, so after a break it still
      // names the view that was absent.
      id = R.id.base_insulin_type;
      // findChildViewById is generic, so the result is cast to the declared variable type here; a
      // view of the wrong class throws ClassCastException instead of being treated as missing.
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

      // Example: if the tree contains plan1 and plan2 but not plan3, id is set to R.id.plan3, that
      // lookup returns null, and the break leaves the block with id still equal to R.id.plan3.
      id = R.id.plan1;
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

      // Last lookup; every variable declared above is definitely assigned and non-null once
      // execution passes this check.
      id = R.id.weekly_plan_layout;
      LinearLayout weeklyPlanLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPlanLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView, even when all
      // children were found.
      return new FgmtEditbaseinfoStep2Binding((ScrollView) rootView, baseInsulinType,
          baseInsulinTypeContent, cgmType, cgmTypeContent, expContent, expNovice, expVeteran,
          insulinType, insulinTypeContent, mealInsulinType, mealInsulinTypeContent, mealPlanLayout,
          plan1, plan2, plan3, plan4, plan5, plan6, plan7, plan8, planLayout, premixInsulinType,
          premixInsulinTypeContent, premixPlanLayout, pumpPlanLayout, pumpType, pumpTypeContent,
          rlBirthday, rlTime, rvPerfectPatient, tvBirthday, tvPerfectNext, tvSexMan, tvSexWoman,
          tvTime, weeklyInsulinType, weeklyInsulinTypeContent, weeklyPlanLayout);
    }
    // Reached only through a break; getResourceName turns the failing integer id into its
    // package:type/entry form, for example the name of plan3 in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception rather than a null return, which keeps the @NonNull contract of bind
    // and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
