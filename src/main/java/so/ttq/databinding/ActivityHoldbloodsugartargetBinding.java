/*
 * Gathers the seven required views of one inflated layout into final typed fields; four of them
 * are DoubleThumbSeekBar instances. Inflating goes through bind, which looks each view up by id in
 * a fixed order and stops at the first absent one. Only when all are found does it call the
 * private constructor, so the result holds views from a single tree and never a partial set.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.DoubleThumbSeekBar;

public final class ActivityHoldbloodsugartargetBinding implements ViewBinding {
  /**
   * Read through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final Button idButton02;

  @NonNull
  public final DoubleThumbSeekBar idRangeseekbar01;

  @NonNull
  public final DoubleThumbSeekBar idRangeseekbar02;

  @NonNull
  public final DoubleThumbSeekBar idRangeseekbar03;

  @NonNull
  public final DoubleThumbSeekBar idRangeseekbar04;

  @NonNull
  public final TextView tvwRole;

  /**
   * Reachable only from bind, so each argument was already found and null-checked there.
   */
  private ActivityHoldbloodsugartargetBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButton01, @NonNull Button idButton02,
      @NonNull DoubleThumbSeekBar idRangeseekbar01, @NonNull DoubleThumbSeekBar idRangeseekbar02,
      @NonNull DoubleThumbSeekBar idRangeseekbar03, @NonNull DoubleThumbSeekBar idRangeseekbar04,
      @NonNull TextView tvwRole) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idRangeseekbar01 = idRangeseekbar01;
    this.idRangeseekbar02 = idRangeseekbar02;
    this.idRangeseekbar03 = idRangeseekbar03;
    this.idRangeseekbar04 = idRangeseekbar04;
    this.tvwRole = tvwRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoldbloodsugartargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached and without a parent, so the root's own layout params come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoldbloodsugartargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but no attachment, the inflater still derives layout params from parent.
    // addView below then attaches only when asked, and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_holdbloodsugartarget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoldbloodsugartargetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the report: if idRangeseekbar02 and tvwRole are both absent, the break
    // fires at id_rangeseekbar_02 and tvw_role is never looked up.
    missingId: {
      id = R.id.id_button_01;
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_rangeseekbar_01;
      // On assignment the lookup is cast to DoubleThumbSeekBar, so a view with this id of another
      // class throws ClassCastException rather than breaking out. The same holds for the other
      // three seek bars.
      DoubleThumbSeekBar idRangeseekbar01 = ViewBindings.findChildViewById(rootView, id);
      if (idRangeseekbar01 == null) {
        break missingId;
      }

      id = R.id.id_rangeseekbar_02;
      DoubleThumbSeekBar idRangeseekbar02 = ViewBindings.findChildViewById(rootView, id);
      if (idRangeseekbar02 == null) {
        break missingId;
      }

      id = R.id.id_rangeseekbar_03;
      DoubleThumbSeekBar idRangeseekbar03 = ViewBindings.findChildViewById(rootView, id);
      if (idRangeseekbar03 == null) {
        break missingId;
      }

      id = R.id.id_rangeseekbar_04;
      DoubleThumbSeekBar idRangeseekbar04 = ViewBindings.findChildViewById(rootView, id);
      if (idRangeseekbar04 == null) {
        break missingId;
      }

      id = R.id.tvw_role;
      TextView tvwRole = ViewBindings.findChildViewById(rootView, id);
      if (tvwRole == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityHoldbloodsugartargetBinding((LinearLayout) rootView, idButton01,
          idButton02, idRangeseekbar01, idRangeseekbar02, idRangeseekbar03, idRangeseekbar04,
          tvwRole);
    }
    // Reached only through a break; names the failing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
