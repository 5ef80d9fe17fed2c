/*
 * Binds the fragment_plan layout, whose LinearLayout root must contain one CustomSpinnar child,
 * exposing both as fields. Inflation hands the new tree to bind, which throws naming the id if
 * that child is not found.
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
import so.ttq.ui.weiget.CustomSpinnar;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSpinnar idItemCustomspinnar01;

  private FragmentPlanBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSpinnar idItemCustomspinnar01) {
    this.rootView = rootView;
    this.idItemCustomspinnar01 = idItemCustomspinnar01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the throw below can resolve it to a resource
    // name.
    int id;
    missingId: {
      // The only required child; if it is absent the break skips the return and the bind fails.
      id = R.id.id_item_customspinnar_01;
      CustomSpinnar idItemCustomspinnar01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCustomspinnar01 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new FragmentPlanBinding((LinearLayout) rootView, idItemCustomspinnar01);
    }
    // For example, a missing spinner yields a message ending in id/id_item_customspinnar_01.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
