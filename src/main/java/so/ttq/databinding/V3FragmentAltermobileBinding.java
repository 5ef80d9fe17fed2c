/*
 * Binds the NestedScrollView root of the v3_fragment_altermobile layout and six views inside it to
 * final fields, two of them CustomEdit and one ApplySmsButton. inflate creates the view tree and
 * calls bind; bind resolves the six ids in order and either builds the binding or throws, naming
 * the first id it could not find. Nothing else is kept, so a binding is only as current as the
 * views it was given.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;
import so.ttq.v3.ui.widget.smsbutton.ApplySmsButton;

public final class V3FragmentAltermobileBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scroll container itself without a
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final RelativeLayout rlAreaCode;

  @NonNull
  public final TextView v3AltermobileButtonSubmit;

  @NonNull
  public final CustomEdit v3AltermobileEditMobile;

  @NonNull
  public final CustomEdit v3AltermobileEditSmscode;

  @NonNull
  public final ApplySmsButton v3AltermobileViewApplysmscode;

  private V3FragmentAltermobileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView idTextview03, @NonNull RelativeLayout rlAreaCode,
      @NonNull TextView v3AltermobileButtonSubmit, @NonNull CustomEdit v3AltermobileEditMobile,
      @NonNull CustomEdit v3AltermobileEditSmscode,
      @NonNull ApplySmsButton v3AltermobileViewApplysmscode) {
    this.rootView = rootView;
    this.idTextview03 = idTextview03;
    this.rlAreaCode = rlAreaCode;
    this.v3AltermobileButtonSubmit = v3AltermobileButtonSubmit;
    this.v3AltermobileEditMobile = v3AltermobileEditMobile;
    this.v3AltermobileEditSmscode = v3AltermobileEditSmscode;
    this.v3AltermobileViewApplysmscode = v3AltermobileViewApplysmscode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Neither attaches nor sizes the root for a container; the caller places getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static V3FragmentAltermobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentAltermobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching and makes it return the layout's own root; parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.v3_fragment_altermobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentAltermobileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before it runs, so when a break leaves this block, id names the view
    // that was missing.
    missingId: {
      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.rl_area_code;
      RelativeLayout rlAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaCode == null) {
        break missingId;
      }

      id = R.id.v3_altermobile_button_submit;
      TextView v3AltermobileButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (v3AltermobileButtonSubmit == null) {
        break missingId;
      }

      id = R.id.v3_altermobile_edit_mobile;
      CustomEdit v3AltermobileEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (v3AltermobileEditMobile == null) {
        break missingId;
      }

      id = R.id.v3_altermobile_edit_smscode;
      CustomEdit v3AltermobileEditSmscode = ViewBindings.findChildViewById(rootView, id);
      if (v3AltermobileEditSmscode == null) {
        break missingId;
      }

      // Example: if the first five views resolve and this one is null, id holds
      // R.id.v3_altermobile_view_applysmscode when the block is left, and that name goes into the
      // exception.
      id = R.id.v3_altermobile_view_applysmscode;
      ApplySmsButton v3AltermobileViewApplysmscode = ViewBindings.findChildViewById(rootView, id);
      if (v3AltermobileViewApplysmscode == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type fails this cast with
      // ClassCastException.
      return new V3FragmentAltermobileBinding((NestedScrollView) rootView, idTextview03, rlAreaCode,
          v3AltermobileButtonSubmit, v3AltermobileEditMobile, v3AltermobileEditSmscode,
          v3AltermobileViewApplysmscode);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
