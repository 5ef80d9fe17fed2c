/*
 * Wraps the activity_edit_record layout, whose root is a SoftKeyboardSizeWatchLayout, in an object
 * whose final fields hold typed references to its views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order, throws
 * naming the first id that is missing, and otherwise builds the binding through the private
 * constructor. The root is held twice: privately as rootView for getRoot, and publicly as rltRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import keyboard.widget.SoftKeyboardSizeWatchLayout;

import so.ttq.R;
import so.ttq.ui.weiget.CustomNestedScrollView;

public final class ActivityEditRecordBinding implements ViewBinding {
  @NonNull
  private final SoftKeyboardSizeWatchLayout rootView;

  @NonNull
  public final FrameLayout fltSelectorContanier;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final LinearLayout idLinearlayoutScore;

  @NonNull
  public final TextView idTextviewScore;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rltBarContainer;

  /**
   * Same object as rootView. It is taken from the root in bind, not looked up by id.
   */
  @NonNull
  public final SoftKeyboardSizeWatchLayout rltRoot;

  /**
   * Must be a CustomNestedScrollView or a subclass. A plainer scroll view under this id fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CustomNestedScrollView scv;

  @NonNull
  public final TextView tvwAdd;

  @NonNull
  public final TextView tvwDrop;

  /**
   * Four parameters are TextView, so the order here must match the call in bind. A swap would
   * compile but bind the wrong views.
   */
  private ActivityEditRecordBinding(@NonNull SoftKeyboardSizeWatchLayout rootView,
      @NonNull FrameLayout fltSelectorContanier, @NonNull TextView idAppbarTitle,
      @NonNull LinearLayout idLinearlayoutScore, @NonNull TextView idTextviewScore,
      @NonNull Toolbar idToolbar, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rltBarContainer,
      @NonNull SoftKeyboardSizeWatchLayout rltRoot, @NonNull CustomNestedScrollView scv,
      @NonNull TextView tvwAdd, @NonNull TextView tvwDrop) {
    this.rootView = rootView;
    this.fltSelectorContanier = fltSelectorContanier;
    this.idAppbarTitle = idAppbarTitle;
    this.idLinearlayoutScore = idLinearlayoutScore;
    this.idTextviewScore = idTextviewScore;
    this.idToolbar = idToolbar;
    this.rcv = rcv;
    this.rltBarContainer = rltBarContainer;
    this.rltRoot = rltRoot;
    this.scv = scv;
    this.tvwAdd = tvwAdd;
    this.tvwDrop = tvwDrop;
  }

  @Override
  @NonNull
  public SoftKeyboardSizeWatchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is inflated detached and attached by hand. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs ten child lookups. The root is a ViewGroup subclass, and its own id is never searched,
   * because the lookup only walks the root's children.
   */
  @NonNull
  public static ActivityEditRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.flt_selector_contanier;
      FrameLayout fltSelectorContanier = ViewBindings.findChildViewById(rootView, id);
      if (fltSelectorContanier == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_score;
      LinearLayout idLinearlayoutScore = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayoutScore == null) {
        break missingId;
      }

      id = R.id.id_textview_score;
      TextView idTextviewScore = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewScore == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      // The view under this id must be the androidx.appcompat Toolbar or a subclass. A platform
      // android.widget.Toolbar fails the cast.
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rlt_bar_container;
      RelativeLayout rltBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltBarContainer == null) {
        break missingId;
      }

      // rltRoot is taken from the root directly, because findChildViewById never matches the
      // root's own id. This cast runs after the first seven lookups, so a root of the wrong type
      // throws ClassCastException here, before scv and the two text views are checked.
      SoftKeyboardSizeWatchLayout rltRoot = (SoftKeyboardSizeWatchLayout) rootView;

      id = R.id.scv;
      CustomNestedScrollView scv = ViewBindings.findChildViewById(rootView, id);
      if (scv == null) {
        break missingId;
      }

      id = R.id.tvw_add;
      TextView tvwAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvwAdd == null) {
        break missingId;
      }

      id = R.id.tvw_drop;
      TextView tvwDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvwDrop == null) {
        break missingId;
      }

      // Repeats the cast from rltRoot, which has already succeeded by this point, so the same
      // object fills both rootView and rltRoot.
      return new ActivityEditRecordBinding((SoftKeyboardSizeWatchLayout) rootView,
          fltSelectorContanier, idAppbarTitle, idLinearlayoutScore, idTextviewScore, idToolbar, rcv,
          rltBarContainer, rltRoot, scv, tvwAdd, tvwDrop);
    }
    // id holds the last value assigned, which is the one whose lookup came back null.
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
