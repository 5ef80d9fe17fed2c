/*
 * Holds typed references to the views of the activity_my_sugar_control layout so callers can reach
 * them as fields instead of looking each one up by id. Callers get an instance either from
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a root
 * they already have. bind looks up twenty-one child views in a fixed order, and the private
 * constructor stores them in public final fields that are never reassigned. If any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource id, so a
 * returned binding has every child field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.MaxMinLimitEditText;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityMySugarControlBinding implements ViewBinding {
  /**
   * The layout's own root. It is private and reachable only through getRoot, while the child views
   * are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five MaxMinLimitEditText fields follow, one for each of the suffixes IcrWc, IcrYc, IcrZc, Isf
   * and Tdd. bind finds each one by the matching et_calculate_* id.
   */
  @NonNull
  public final MaxMinLimitEditText etCalculateIcrWc;

  @NonNull
  public final MaxMinLimitEditText etCalculateIcrYc;

  @NonNull
  public final MaxMinLimitEditText etCalculateIcrZc;

  @NonNull
  public final MaxMinLimitEditText etCalculateIsf;

  @NonNull
  public final MaxMinLimitEditText etCalculateTdd;

  /**
   * findChildViewById casts its result to the declared type. If the element under an
   * iv_calculate_* id is not a RelativeLayout, bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final RelativeLayout ivCalculateIcrWc;

  @NonNull
  public final RelativeLayout ivCalculateIcrYc;

  @NonNull
  public final RelativeLayout ivCalculateIcrZc;

  @NonNull
  public final RelativeLayout ivCalculateIsf;

  @NonNull
  public final RelativeLayout ivCalculateTdd;

  /**
   * Custom title bar found by R.id.title_view. Like every public field, it is assigned once in the
   * constructor.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Ten TextView fields follow: Into fields for Icr, Isf and Tdd, Note and Tips pairs for IcrWc,
   * IcrYc and IcrZc, and a Tips field for Isf.
   */
  @NonNull
  public final TextView tvCalculateIcrInto;

  @NonNull
  public final TextView tvCalculateIcrWcNote;

  @NonNull
  public final TextView tvCalculateIcrWcTips;

  @NonNull
  public final TextView tvCalculateIcrYcNote;

  @NonNull
  public final TextView tvCalculateIcrYcTips;

  @NonNull
  public final TextView tvCalculateIcrZcNote;

  @NonNull
  public final TextView tvCalculateIcrZcTips;

  @NonNull
  public final TextView tvCalculateIsfInto;

  @NonNull
  public final TextView tvCalculateIsfTips;

  @NonNull
  public final TextView tvCalculateTddInto;

  /**
   * Private, so bind is the only way to create a binding. The constructor does no lookups or
   * checks and relies on bind having already confirmed that every argument is non-null.
   */
  private ActivityMySugarControlBinding(@NonNull LinearLayout rootView,
      @NonNull MaxMinLimitEditText etCalculateIcrWc, @NonNull MaxMinLimitEditText etCalculateIcrYc,
      @NonNull MaxMinLimitEditText etCalculateIcrZc, @NonNull MaxMinLimitEditText etCalculateIsf,
      @NonNull MaxMinLimitEditText etCalculateTdd, @NonNull RelativeLayout ivCalculateIcrWc,
      @NonNull RelativeLayout ivCalculateIcrYc, @NonNull RelativeLayout ivCalculateIcrZc,
      @NonNull RelativeLayout ivCalculateIsf, @NonNull RelativeLayout ivCalculateTdd,
      @NonNull TitleView titleView, @NonNull TextView tvCalculateIcrInto,
      @NonNull TextView tvCalculateIcrWcNote, @NonNull TextView tvCalculateIcrWcTips,
      @NonNull TextView tvCalculateIcrYcNote, @NonNull TextView tvCalculateIcrYcTips,
      @NonNull TextView tvCalculateIcrZcNote, @NonNull TextView tvCalculateIcrZcTips,
      @NonNull TextView tvCalculateIsfInto, @NonNull TextView tvCalculateIsfTips,
      @NonNull TextView tvCalculateTddInto) {
    this.rootView = rootView;
    this.etCalculateIcrWc = etCalculateIcrWc;
    this.etCalculateIcrYc = etCalculateIcrYc;
    this.etCalculateIcrZc = etCalculateIcrZc;
    this.etCalculateIsf = etCalculateIsf;
    this.etCalculateTdd = etCalculateTdd;
    this.ivCalculateIcrWc = ivCalculateIcrWc;
    this.ivCalculateIcrYc = ivCalculateIcrYc;
    this.ivCalculateIcrZc = ivCalculateIcrZc;
    this.ivCalculateIsf = ivCalculateIsf;
    this.ivCalculateTdd = ivCalculateTdd;
    this.titleView = titleView;
    this.tvCalculateIcrInto = tvCalculateIcrInto;
    this.tvCalculateIcrWcNote = tvCalculateIcrWcNote;
    this.tvCalculateIcrWcTips = tvCalculateIcrWcTips;
    this.tvCalculateIcrYcNote = tvCalculateIcrYcNote;
    this.tvCalculateIcrYcTips = tvCalculateIcrYcTips;
    this.tvCalculateIcrZcNote = tvCalculateIcrZcNote;
    this.tvCalculateIcrZcTips = tvCalculateIcrZcTips;
    this.tvCalculateIsfInto = tvCalculateIsfInto;
    this.tvCalculateIsfTips = tvCalculateIsfTips;
    this.tvCalculateTddInto = tvCalculateTddInto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The inflated root's layout_* attributes are therefore
   * not turned into layout params at inflation time.
   */
  @NonNull
  public static ActivityMySugarControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySugarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, and bind needs that root. The parent, if given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_my_sugar_control, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMySugarControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and id is overwritten before each one. When several views are
      // missing, the exception names only the first, so et_calculate_icr_wc is reported before any
      // later id.
      id = R.id.et_calculate_icr_wc;
      MaxMinLimitEditText etCalculateIcrWc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrWc == null) {
        break missingId;
      }

      id = R.id.et_calculate_icr_yc;
      MaxMinLimitEditText etCalculateIcrYc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrYc == null) {
        break missingId;
      }

      id = R.id.et_calculate_icr_zc;
      MaxMinLimitEditText etCalculateIcrZc = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIcrZc == null) {
        break missingId;
      }

      id = R.id.et_calculate_isf;
      MaxMinLimitEditText etCalculateIsf = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateIsf == null) {
        break missingId;
      }

      id = R.id.et_calculate_tdd;
      MaxMinLimitEditText etCalculateTdd = ViewBindings.findChildViewById(rootView, id);
      if (etCalculateTdd == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_wc;
      RelativeLayout ivCalculateIcrWc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrWc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_yc;
      RelativeLayout ivCalculateIcrYc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrYc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_icr_zc;
      RelativeLayout ivCalculateIcrZc = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIcrZc == null) {
        break missingId;
      }

      id = R.id.iv_calculate_isf;
      RelativeLayout ivCalculateIsf = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateIsf == null) {
        break missingId;
      }

      id = R.id.iv_calculate_tdd;
      RelativeLayout ivCalculateTdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCalculateTdd == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_into;
      TextView tvCalculateIcrInto = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrInto == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_wc_note;
      TextView tvCalculateIcrWcNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrWcNote == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_wc_tips;
      TextView tvCalculateIcrWcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrWcTips == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_yc_note;
      TextView tvCalculateIcrYcNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrYcNote == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_yc_tips;
      TextView tvCalculateIcrYcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrYcTips == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_zc_note;
      TextView tvCalculateIcrZcNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrZcNote == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr_zc_tips;
      TextView tvCalculateIcrZcTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcrZcTips == null) {
        break missingId;
      }

      id = R.id.tv_calculate_isf_into;
      TextView tvCalculateIsfInto = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIsfInto == null) {
        break missingId;
      }

      id = R.id.tv_calculate_isf_tips;
      TextView tvCalculateIsfTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIsfTips == null) {
        break missingId;
      }

      id = R.id.tv_calculate_tdd_into;
      TextView tvCalculateTddInto = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTddInto == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The cast assumes bind was given the
      // layout's root and that this root is a LinearLayout.
      return new ActivityMySugarControlBinding((LinearLayout) rootView, etCalculateIcrWc,
          etCalculateIcrYc, etCalculateIcrZc, etCalculateIsf, etCalculateTdd, ivCalculateIcrWc,
          ivCalculateIcrYc, ivCalculateIcrZc, ivCalculateIsf, ivCalculateTdd, titleView,
          tvCalculateIcrInto, tvCalculateIcrWcNote, tvCalculateIcrWcTips, tvCalculateIcrYcNote,
          tvCalculateIcrYcTips, tvCalculateIcrZcNote, tvCalculateIcrZcTips, tvCalculateIsfInto,
          tvCalculateIsfTips, tvCalculateTddInto);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable. For example, a missing et_calculate_isf yields a name of the form
    // package:id/et_calculate_isf.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
