/*
 * Collects the views of one inflated layout as typed fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which finds each required child by id in a fixed order and passes
 * them all to the private constructor. bind also accepts a tree inflated elsewhere. Fields are
 * final and set once, so a binding stays tied to the single tree it was built from. If any
 * required child is absent, bind throws a NullPointerException naming that id instead of returning
 * a partial binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityHardwareBalanceBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other nine view fields, this is non-null by construction, because bind returns only
   * after every lookup found a view.
   */
  @NonNull
  public final ImageView ivHardwareBalanceHead;

  @NonNull
  public final LinearLayout llHardwareBind;

  @NonNull
  public final LinearLayout llHardwareUnbind;

  @NonNull
  public final TextView tvHardwareBalanceBind;

  @NonNull
  public final TextView tvHardwareBalanceMac;

  @NonNull
  public final TextView tvHardwareBalanceName;

  @NonNull
  public final TextView tvHardwareBalanceWeight;

  @NonNull
  public final TextView tvHardwareComplete;

  @NonNull
  public final TextView tvHardwareShop;

  @NonNull
  public final TextView tvHardwareUnbind;

  /**
   * Private, so bind is its only caller; it stores each argument as given and validates nothing
   * itself.
   */
  private ActivityHardwareBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHardwareBalanceHead, @NonNull LinearLayout llHardwareBind,
      @NonNull LinearLayout llHardwareUnbind, @NonNull TextView tvHardwareBalanceBind,
      @NonNull TextView tvHardwareBalanceMac, @NonNull TextView tvHardwareBalanceName,
      @NonNull TextView tvHardwareBalanceWeight, @NonNull TextView tvHardwareComplete,
      @NonNull TextView tvHardwareShop, @NonNull TextView tvHardwareUnbind) {
    this.rootView = rootView;
    this.ivHardwareBalanceHead = ivHardwareBalanceHead;
    this.llHardwareBind = llHardwareBind;
    this.llHardwareUnbind = llHardwareUnbind;
    this.tvHardwareBalanceBind = tvHardwareBalanceBind;
    this.tvHardwareBalanceMac = tvHardwareBalanceMac;
    this.tvHardwareBalanceName = tvHardwareBalanceName;
    this.tvHardwareBalanceWeight = tvHardwareBalanceWeight;
    this.tvHardwareComplete = tvHardwareComplete;
    this.tvHardwareShop = tvHardwareShop;
    this.tvHardwareUnbind = tvHardwareUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHardwareBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHardwareBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater build the root's layout params
    // from parent; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_hardware_balance, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The root is
    // added before bind runs, so a bind failure leaves it already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHardwareBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and the first null breaks out. If both llHardwareUnbind and
    // tvHardwareShop were absent, id would still hold the ll_hardware_unbind id at the break, so
    // only that one is reported.
    missingId: {
      id = R.id.iv_hardware_balance_head;
      ImageView ivHardwareBalanceHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHardwareBalanceHead == null) {
        break missingId;
      }

      id = R.id.ll_hardware_bind;
      LinearLayout llHardwareBind = ViewBindings.findChildViewById(rootView, id);
      if (llHardwareBind == null) {
        break missingId;
      }

      id = R.id.ll_hardware_unbind;
      LinearLayout llHardwareUnbind = ViewBindings.findChildViewById(rootView, id);
      if (llHardwareUnbind == null) {
        break missingId;
      }

      id = R.id.tv_hardware_balance_bind;
      TextView tvHardwareBalanceBind = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBalanceBind == null) {
        break missingId;
      }

      id = R.id.tv_hardware_balance_mac;
      TextView tvHardwareBalanceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBalanceMac == null) {
        break missingId;
      }

      id = R.id.tv_hardware_balance_name;
      TextView tvHardwareBalanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBalanceName == null) {
        break missingId;
      }

      id = R.id.tv_hardware_balance_weight;
      TextView tvHardwareBalanceWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBalanceWeight == null) {
        break missingId;
      }

      id = R.id.tv_hardware_complete;
      TextView tvHardwareComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareComplete == null) {
        break missingId;
      }

      id = R.id.tv_hardware_shop;
      TextView tvHardwareShop = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareShop == null) {
        break missingId;
      }

      id = R.id.tv_hardware_unbind;
      TextView tvHardwareUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareUnbind == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityHardwareBalanceBinding((ConstraintLayout) rootView,
          ivHardwareBalanceHead, llHardwareBind, llHardwareUnbind, tvHardwareBalanceBind,
          tvHardwareBalanceMac, tvHardwareBalanceName, tvHardwareBalanceWeight, tvHardwareComplete,
          tvHardwareShop, tvHardwareUnbind);
    }
    // Runs only after a break; getResourceName turns the numeric id left by the failing lookup
    // into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
