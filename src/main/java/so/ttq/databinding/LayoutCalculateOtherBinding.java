/*
 * Wraps the layout_calculate_other layout as a LinearLayout root plus six child fields, every one
 * typed LinearLayout. Callers inflate, which builds the tree and hands its root to bind, or call
 * bind on an existing tree. bind looks up the six ids in a fixed order and either builds the
 * binding with all of them or throws for the first one it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LayoutCalculateOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout even though the name starts with tv, so the id tv_calculate_base must name
   * a LinearLayout or subclass in the layout.
   */
  @NonNull
  public final LinearLayout tvCalculateBase;

  @NonNull
  public final LinearLayout tvCalculateCarbon;

  @NonNull
  public final LinearLayout tvCalculateIcr;

  @NonNull
  public final LinearLayout tvCalculateIntake;

  @NonNull
  public final LinearLayout tvCalculateIsf;

  @NonNull
  public final LinearLayout tvCalculateTdd;

  /**
   * Reachable only from bind, so the six fields are set once, after every lookup has returned a
   * non-null view.
   */
  private LayoutCalculateOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tvCalculateBase, @NonNull LinearLayout tvCalculateCarbon,
      @NonNull LinearLayout tvCalculateIcr, @NonNull LinearLayout tvCalculateIntake,
      @NonNull LinearLayout tvCalculateIsf, @NonNull LinearLayout tvCalculateTdd) {
    this.rootView = rootView;
    this.tvCalculateBase = tvCalculateBase;
    this.tvCalculateCarbon = tvCalculateCarbon;
    this.tvCalculateIcr = tvCalculateIcr;
    this.tvCalculateIntake = tvCalculateIntake;
    this.tvCalculateIsf = tvCalculateIsf;
    this.tvCalculateTdd = tvCalculateTdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalculateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller owns adding the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalculateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout root even when parent is given;
    // parent is used only to build layout params.
    View root = inflater.inflate(R.layout.layout_calculate_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalculateOtherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // With two ids missing, say tv_calculate_icr and tv_calculate_tdd, the exception names
      // tv_calculate_icr, since it is checked third and the loop never reaches the sixth.
      id = R.id.tv_calculate_base;
      // The unchecked generic result becomes LinearLayout at this assignment, so a TextView under
      // this id would throw ClassCastException here.
      LinearLayout tvCalculateBase = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateBase == null) {
        break missingId;
      }

      id = R.id.tv_calculate_carbon;
      LinearLayout tvCalculateCarbon = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateCarbon == null) {
        break missingId;
      }

      id = R.id.tv_calculate_icr;
      LinearLayout tvCalculateIcr = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIcr == null) {
        break missingId;
      }

      id = R.id.tv_calculate_intake;
      LinearLayout tvCalculateIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIntake == null) {
        break missingId;
      }

      id = R.id.tv_calculate_isf;
      LinearLayout tvCalculateIsf = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateIsf == null) {
        break missingId;
      }

      id = R.id.tv_calculate_tdd;
      LinearLayout tvCalculateTdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculateTdd == null) {
        break missingId;
      }

      // The cast requires the tree passed to bind to have a LinearLayout root; any other root type
      // throws ClassCastException.
      return new LayoutCalculateOtherBinding((LinearLayout) rootView, tvCalculateBase,
          tvCalculateCarbon, tvCalculateIcr, tvCalculateIntake, tvCalculateIsf, tvCalculateTdd);
    }
    // Only reached by a break, so id always holds the resource id that was just looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
