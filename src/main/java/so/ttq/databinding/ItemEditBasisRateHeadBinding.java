/*
 * Holds typed references to the six named children of the item_edit_basis_rate_head layout under a
 * LinearLayout root: two TextViews, a FrameLayout, two SwitchCompat toggles and another TextView.
 * The inflate overloads inflate that layout and hand its root to bind, and bind can also wrap a
 * root inflated elsewhere. Lookups run in field order from app_btn to
 * id_edit_basis_rate_head_text_01. The first one that comes back null stops the whole bind with an
 * exception, so no partly filled binding is ever returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemEditBasisRateHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appBtn;

  @NonNull
  public final TextView appTv;

  @NonNull
  public final FrameLayout idEditBasisRateHeadBtn;

  @NonNull
  public final SwitchCompat idEditBasisRateHeadSwitch01;

  @NonNull
  public final SwitchCompat idEditBasisRateHeadSwitch02;

  @NonNull
  public final TextView idEditBasisRateHeadText01;

  private ItemEditBasisRateHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView appBtn,
      @NonNull TextView appTv, @NonNull FrameLayout idEditBasisRateHeadBtn,
      @NonNull SwitchCompat idEditBasisRateHeadSwitch01,
      @NonNull SwitchCompat idEditBasisRateHeadSwitch02,
      @NonNull TextView idEditBasisRateHeadText01) {
    this.rootView = rootView;
    this.appBtn = appBtn;
    this.appTv = appTv;
    this.idEditBasisRateHeadBtn = idEditBasisRateHeadBtn;
    this.idEditBasisRateHeadSwitch01 = idEditBasisRateHeadSwitch01;
    this.idEditBasisRateHeadSwitch02 = idEditBasisRateHeadSwitch02;
    this.idEditBasisRateHeadText01 = idEditBasisRateHeadText01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBasisRateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to derive layout params from, so the root's
    // layout_* attributes are not turned into LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBasisRateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself. The optional attach
    // happens on the next lines and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_basis_rate_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBasisRateHeadBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself. For
    // example, if app_btn is found but app_tv is absent, control leaves here with id equal to
    // R.id.app_tv, and the message names that resource.
    missingId: {
      id = R.id.app_btn;
      TextView appBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBtn == null) {
        break missingId;
      }

      id = R.id.app_tv;
      TextView appTv = ViewBindings.findChildViewById(rootView, id);
      if (appTv == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_head_btn;
      FrameLayout idEditBasisRateHeadBtn = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateHeadBtn == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_head_switch_01;
      SwitchCompat idEditBasisRateHeadSwitch01 = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateHeadSwitch01 == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_head_switch_02;
      SwitchCompat idEditBasisRateHeadSwitch02 = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateHeadSwitch02 == null) {
        break missingId;
      }

      id = R.id.id_edit_basis_rate_head_text_01;
      TextView idEditBasisRateHeadText01 = ViewBindings.findChildViewById(rootView, id);
      if (idEditBasisRateHeadText01 == null) {
        break missingId;
      }

      return new ItemEditBasisRateHeadBinding((LinearLayout) rootView, appBtn, appTv,
          idEditBasisRateHeadBtn, idEditBasisRateHeadSwitch01, idEditBasisRateHeadSwitch02,
          idEditBasisRateHeadText01);
    }
    // getResourceName gives the full package:id/entry name, which is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
