/*
 * Holds typed references to the views of R.layout.layout_home_ottai so that callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind can also be called directly on a view that was inflated elsewhere. bind resolves each
 * required child by id, in field order, and only then calls the private constructor. Every field
 * is final and set once, so the references stay tied to the view tree they were found in. If any
 * child is absent, bind throws a NullPointerException naming that child rather than returning a
 * partial binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.home.linechart.LineChartLayout;

public final class LayoutHomeOttaiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its static type is FrameLayout because bind
   * casts whatever root it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bindLayout;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LineChartLayout line;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView tvBindOttai;

  @NonNull
  public final TextView tvBindOttaiAccount;

  @NonNull
  public final TextView tvBindOttaiTips;

  @NonNull
  public final TextView tvUnit;

  private LayoutHomeOttaiBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bindLayout, @NonNull ConstraintLayout dataLayout,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivIcon, @NonNull LineChartLayout line,
      @NonNull LinearLayout loadingLayout, @NonNull TextView tvBindOttai,
      @NonNull TextView tvBindOttaiAccount, @NonNull TextView tvBindOttaiTips,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.tvBindOttai = tvBindOttai;
    this.tvBindOttaiAccount = tvBindOttaiAccount;
    this.tvBindOttaiTips = tvBindOttaiTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeOttaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeOttaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which is what bind needs. When a parent is given, it is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_home_ottai, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so callers that pass attachToParent as true
      // must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeOttaiBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // Each failed lookup jumps out of this labeled block to the error path below, and id still
    // holds the id that failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.bind_layout;
      // findChildViewById searches only the descendants of rootView, not rootView itself. A
      // required id placed on the root view would therefore never be found here.
      RelativeLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.data_layout;
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      LineChartLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_bind_ottai;
      TextView tvBindOttai = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOttai == null) {
        break missingId;
      }

      id = R.id.tv_bind_ottai_account;
      TextView tvBindOttaiAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOttaiAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_ottai_tips;
      TextView tvBindOttaiTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindOttaiTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a FrameLayout, for
      // example one inflated from a different layout.
      return new LayoutHomeOttaiBinding((FrameLayout) rootView, bindLayout, dataLayout,
          emptyLayout, ivIcon, line, loadingLayout, tvBindOttai, tvBindOttaiAccount,
          tvBindOttaiTips, tvUnit);
    }
    // The numeric id is turned into its full resource name. For example, a layout lacking tv_unit
    // produces a message ending in id/tv_unit instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
