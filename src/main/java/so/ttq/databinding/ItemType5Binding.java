/*
 * Binds the item_type5 layout, a LinearLayout root holding a CustomSpinnar and a TextView. inflate
 * creates the view tree and calls bind, which finds both children by ID in turn. It constructs the
 * binding only when both exist; otherwise it throws a NullPointerException carrying the missing
 * view's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomSpinnar;

public final class ItemType5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSpinnar idItemCustomspinnar01;

  @NonNull
  public final TextView idItemTextview01;

  private ItemType5Binding(@NonNull LinearLayout rootView,
      @NonNull CustomSpinnar idItemCustomspinnar01, @NonNull TextView idItemTextview01) {
    this.rootView = rootView;
    this.idItemCustomspinnar01 = idItemCustomspinnar01;
    this.idItemTextview01 = idItemTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is added exactly once, by the addView call below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemType5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // The spinner is looked up first, so if both views are missing the error names
      // id_item_customspinnar_01.
      id = R.id.id_item_customspinnar_01;
      CustomSpinnar idItemCustomspinnar01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCustomspinnar01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      return new ItemType5Binding((LinearLayout) rootView, idItemCustomspinnar01, idItemTextview01);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
