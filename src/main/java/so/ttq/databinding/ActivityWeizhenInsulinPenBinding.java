/*
 * Binds the activity_weizhen_insulin_pen layout to typed final fields: a LinearLayout root with an
 * AppCompatImageView, two LinearLayouts, a FrameLayout, a RelativeLayout, a CommonToolbar and four
 * TextViews. inflate creates the tree and hands its root to bind. bind looks up all ten children
 * by id in field order and builds the binding only if every one is found. A missing child stops
 * the lookups at that point and becomes a NullPointerException carrying its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityWeizhenInsulinPenBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once by the private constructor from bind's lookups, so
   * each refers to the same view for the binding's lifetime and is never null.
   */
  @NonNull
  public final AppCompatImageView hardwareImv;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llLargeDose;

  @NonNull
  public final FrameLayout recordsCard;

  @NonNull
  public final RelativeLayout rlBindDevice;

  @NonNull
  public final CommonToolbar toolbar;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToMall;

  /**
   * Private, so instances come only from bind, after bind has checked each argument for null.
   */
  private ActivityWeizhenInsulinPenBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView hardwareImv, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llLargeDose, @NonNull FrameLayout recordsCard,
      @NonNull RelativeLayout rlBindDevice, @NonNull CommonToolbar toolbar, @NonNull TextView tvBind,
      @NonNull TextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvToMall) {
    this.rootView = rootView;
    this.hardwareImv = hardwareImv;
    this.llAlarm = llAlarm;
    this.llLargeDose = llLargeDose;
    this.recordsCard = recordsCard;
    this.rlBindDevice = rlBindDevice;
    this.toolbar = toolbar;
    this.tvBind = tvBind;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvToMall = tvToMall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeizhenInsulinPenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeizhenInsulinPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false. parent, when given, only provides LayoutParams, and the
    // explicit addView below does the attaching, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.activity_weizhen_insulin_pen, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeizhenInsulinPenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view not found.
    // For example, if records_card is missing, the three lookups before it succeed, the ones after
    // it never run, and the message names records_card.
    missingId: {
      id = R.id.hardware_imv;
      // A view with this id but of another type makes the assignment throw ClassCastException
      // rather than breaking out.
      AppCompatImageView hardwareImv = ViewBindings.findChildViewById(rootView, id);
      if (hardwareImv == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_large_dose;
      LinearLayout llLargeDose = ViewBindings.findChildViewById(rootView, id);
      if (llLargeDose == null) {
        break missingId;
      }

      id = R.id.records_card;
      FrameLayout recordsCard = ViewBindings.findChildViewById(rootView, id);
      if (recordsCard == null) {
        break missingId;
      }

      id = R.id.rl_bind_device;
      RelativeLayout rlBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlBindDevice == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar must be a CommonToolbar; any other view type with this id fails here.
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_mall;
      TextView tvToMall = ViewBindings.findChildViewById(rootView, id);
      if (tvToMall == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the root is cast to LinearLayout only at this
      // point.
      return new ActivityWeizhenInsulinPenBinding((LinearLayout) rootView, hardwareImv, llAlarm,
          llLargeDose, recordsCard, rlBindDevice, toolbar, tvBind, tvState, tvTitle, tvToMall);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
