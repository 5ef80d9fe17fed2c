/*
 * Binds the activity_plan2 layout, whose root is a LinearLayout, to typed fields for three group
 * containers and one included item. inflate builds the tree and passes its root to bind. bind
 * looks up the views in order, wraps the included item in its own ItemType1Binding, and throws
 * naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityPlan2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat idItemGroup01;

  @NonNull
  public final FrameLayout idItemGroup02;

  @NonNull
  public final FrameLayout idItemGroup03;

  /**
   * Not a view but a nested binding, built in bind from the root view of the included item layout.
   */
  @NonNull
  public final ItemType1Binding itemOralDrug;

  private ActivityPlan2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat idItemGroup01, @NonNull FrameLayout idItemGroup02,
      @NonNull FrameLayout idItemGroup03, @NonNull ItemType1Binding itemOralDrug) {
    this.rootView = rootView;
    this.idItemGroup01 = idItemGroup01;
    this.idItemGroup02 = idItemGroup02;
    this.idItemGroup03 = idItemGroup03;
    this.itemOralDrug = itemOralDrug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself comes back; any attaching is done next by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlan2Binding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the block names the one that
    // was missing.
    int id;
    missingId: {
      id = R.id.id_item_group01;
      LinearLayoutCompat idItemGroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGroup01 == null) {
        break missingId;
      }

      id = R.id.id_item_group02;
      FrameLayout idItemGroup02 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGroup02 == null) {
        break missingId;
      }

      id = R.id.id_item_group03;
      FrameLayout idItemGroup03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGroup03 == null) {
        break missingId;
      }

      id = R.id.item_oral_drug;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // inner views are resolved by ItemType1Binding.bind.
      View itemOralDrug = ViewBindings.findChildViewById(rootView, id);
      if (itemOralDrug == null) {
        break missingId;
      }
      // Runs only after the null check above, so ItemType1Binding.bind always gets a found view;
      // anything it throws propagates out of this bind unchanged.
      ItemType1Binding binditemOralDrug = ItemType1Binding.bind(itemOralDrug);

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPlan2Binding((LinearLayout) rootView, idItemGroup01, idItemGroup02,
          idItemGroup03, binditemOralDrug);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
