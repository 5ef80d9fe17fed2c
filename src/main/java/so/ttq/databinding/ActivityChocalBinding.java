/*
 * Binds the activity_chocal layout so callers reach its views through fields instead of repeated
 * findViewById calls. inflate builds the tree from R.layout.activity_chocal and hands its root to
 * bind. bind looks up each required child by id, wraps cho_modify and rlt_toolbar in their own
 * nested binding classes, and either returns a fully populated instance or throws, so every field
 * is non-null once an instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityChocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the cho_modify view, not the raw view; reach that view's
   * children through this object.
   */
  @NonNull
  public final ItemCalcChoBinding choModify;

  @NonNull
  public final LinearLayout foodContainer;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final NestedScrollView nscv;

  /**
   * Also a nested binding, built from the rlt_toolbar view the same way as choModify.
   */
  @NonNull
  public final ActionbarType3Binding rltToolbar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvwAddFood;

  @NonNull
  public final TextView tvwChoTotal;

  @NonNull
  public final TextView tvwFoodValueHint;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private ActivityChocalBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemCalcChoBinding choModify, @NonNull LinearLayout foodContainer,
      @NonNull LinearLayout historyContainer, @NonNull NestedScrollView nscv,
      @NonNull ActionbarType3Binding rltToolbar, @NonNull TextView textView3,
      @NonNull TextView tvwAddFood, @NonNull TextView tvwChoTotal,
      @NonNull TextView tvwFoodValueHint) {
    this.rootView = rootView;
    this.choModify = choModify;
    this.foodContainer = foodContainer;
    this.historyContainer = historyContainer;
    this.nscv = nscv;
    this.rltToolbar = rltToolbar;
    this.textView3 = textView3;
    this.tvwAddFood = tvwAddFood;
    this.tvwChoTotal = tvwChoTotal;
    this.tvwFoodValueHint = tvwFoodValueHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent; that root is what bind must receive, while a non-null parent still supplies its
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_chocal, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChocalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first miss ends the block with id still set. For
    // example, if both food_container and nscv are absent, the error names food_container.
    missingId: {
      id = R.id.cho_modify;
      View choModify = rootView.findViewById(id);
      if (choModify == null) {
        break missingId;
      }
      ItemCalcChoBinding binding_choModify = ItemCalcChoBinding.bind(choModify);

      id = R.id.food_container;
      LinearLayout foodContainer = rootView.findViewById(id);
      if (foodContainer == null) {
        break missingId;
      }

      id = R.id.history_container;
      LinearLayout historyContainer = rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      id = R.id.nscv;
      NestedScrollView nscv = rootView.findViewById(id);
      if (nscv == null) {
        break missingId;
      }

      id = R.id.rlt_toolbar;
      View rltToolbar = rootView.findViewById(id);
      if (rltToolbar == null) {
        break missingId;
      }
      ActionbarType3Binding binding_rltToolbar = ActionbarType3Binding.bind(rltToolbar);

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvw_add_food;
      TextView tvwAddFood = rootView.findViewById(id);
      if (tvwAddFood == null) {
        break missingId;
      }

      id = R.id.tvw_cho_total;
      TextView tvwChoTotal = rootView.findViewById(id);
      if (tvwChoTotal == null) {
        break missingId;
      }

      id = R.id.tvw_food_value_hint;
      TextView tvwFoodValueHint = rootView.findViewById(id);
      if (tvwFoodValueHint == null) {
        break missingId;
      }

      return new ActivityChocalBinding((RelativeLayout) rootView, binding_choModify, foodContainer,
          historyContainer, nscv, binding_rltToolbar, textView3, tvwAddFood, tvwChoTotal,
          tvwFoodValueHint);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
