/*
 * Holds typed references to the views of R.layout.layout_home_sino so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and forwards its root to
 * bind. bind can also be applied to a root inflated by other code. bind finds each required child
 * by id in field order, and the private constructor runs only when all of them are present. A
 * missing child makes bind throw a NullPointerException naming it, so no half-filled binding is
 * ever returned.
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

public final class LayoutHomeSinoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is typed FrameLayout because bind casts the supplied root
   * to that class.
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

  /**
   * tvBindSino, tvBindSinoAccount and tvBindSinoTips are found through the ids tv_bind_sino,
   * tv_bind_sino_account and tv_bind_sino_tips. Renaming an id in the layout without updating bind
   * breaks the lookup at runtime, not at compile time.
   */
  @NonNull
  public final TextView tvBindSino;

  @NonNull
  public final TextView tvBindSinoAccount;

  @NonNull
  public final TextView tvBindSinoTips;

  @NonNull
  public final TextView tvUnit;

  /**
   * Reached only from bind, once every lookup has returned a view. This is why each public field
   * can be read without a null check.
   */
  private LayoutHomeSinoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bindLayout,
      @NonNull ConstraintLayout dataLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView ivIcon, @NonNull LineChartLayout line, @NonNull LinearLayout loadingLayout,
      @NonNull TextView tvBindSino, @NonNull TextView tvBindSinoAccount,
      @NonNull TextView tvBindSinoTips, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.bindLayout = bindLayout;
    this.dataLayout = dataLayout;
    this.emptyLayout = emptyLayout;
    this.ivIcon = ivIcon;
    this.line = line;
    this.loadingLayout = loadingLayout;
    this.tvBindSino = tvBindSino;
    this.tvBindSinoAccount = tvBindSinoAccount;
    this.tvBindSinoTips = tvBindSinoTips;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSinoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no container supplies layout parameters and the view is not
    // attached. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's root rather than the
    // parent, which bind needs. A non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.layout_home_sino, parent, false);
    if (attachToParent) {
      // parent has no null check here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSinoBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // Any failed lookup breaks out of this labeled block with id holding the id that was not
    // found. The return at the block's end is reached only when all lookups succeed.
    missingId: {
      id = R.id.bind_layout;
      // The search covers descendants of rootView only. An id placed on the root view itself would
      // not match.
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

      id = R.id.tv_bind_sino;
      TextView tvBindSino = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSino == null) {
        break missingId;
      }

      id = R.id.tv_bind_sino_account;
      TextView tvBindSinoAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSinoAccount == null) {
        break missingId;
      }

      id = R.id.tv_bind_sino_tips;
      TextView tvBindSinoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSinoTips == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException. This can only happen
      // after all the child lookups have already succeeded.
      return new LayoutHomeSinoBinding((FrameLayout) rootView, bindLayout, dataLayout, emptyLayout,
          ivIcon, line, loadingLayout, tvBindSino, tvBindSinoAccount, tvBindSinoTips, tvUnit);
    }
    // The failing id is converted to its resource name for the message. For example, a layout
    // missing tv_bind_sino_tips gives a message ending in id/tv_bind_sino_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
