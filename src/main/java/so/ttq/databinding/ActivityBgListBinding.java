/*
 * Binds the activity_bg_list layout, whose root is a LinearLayout, to typed references to its
 * fragment container and two list text views. Both inflate overloads finish in bind. bind checks
 * the ids in the order container, bg list, ref list, and either builds the binding or throws,
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ActivityBgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the frg_container id must be that widget in the layout.
   */
  @NonNull
  public final FrameLayout frgContainer;

  @NonNull
  public final TextView tvwBgList;

  @NonNull
  public final TextView tvwRefList;

  private ActivityBgListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frgContainer,
      @NonNull TextView tvwBgList, @NonNull TextView tvwRefList) {
    this.rootView = rootView;
    this.frgContainer = frgContainer;
    this.tvwBgList = tvwBgList;
    this.tvwRefList = tvwRefList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot() into a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added manually when asked; attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frg_container;
      FrameLayout frgContainer = rootView.findViewById(id);
      if (frgContainer == null) {
        break missingId;
      }

      id = R.id.tvw_bg_list;
      TextView tvwBgList = rootView.findViewById(id);
      if (tvwBgList == null) {
        break missingId;
      }

      id = R.id.tvw_ref_list;
      TextView tvwRefList = rootView.findViewById(id);
      if (tvwRefList == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when rootView has another type, such as a
      // different layout's root.
      return new ActivityBgListBinding((LinearLayout) rootView, frgContainer, tvwBgList,
          tvwRefList);
    }
    // Turns the last looked-up id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
