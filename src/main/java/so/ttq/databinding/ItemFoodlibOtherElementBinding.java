/*
 * Wraps the item_foodlib_other_element layout, a LinearLayout root holding a name TextView and a
 * value TextView. inflate creates the tree and bind finds both children by id, in that order,
 * throwing on the first one that is missing.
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

public final class ItemFoodlibOtherElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvElementName;

  @NonNull
  public final TextView idTvElementValue;

  private ItemFoodlibOtherElementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTvElementName, @NonNull TextView idTvElementValue) {
    this.rootView = rootView;
    this.idTvElementName = idTvElementName;
    this.idTvElementValue = idTvElementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibOtherElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibOtherElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_foodlib_other_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibOtherElementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The name view is checked first, so if both are absent the exception names id_tv_element_name
    // and the value id is never searched.
    missingId: {
      id = R.id.id_tv_element_name;
      TextView idTvElementName = ViewBindings.findChildViewById(rootView, id);
      if (idTvElementName == null) {
        break missingId;
      }

      id = R.id.id_tv_element_value;
      TextView idTvElementValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvElementValue == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to work.
      return new ItemFoodlibOtherElementBinding((LinearLayout) rootView, idTvElementName,
          idTvElementValue);
    }
    // The String local can share the block label's name because labels occupy a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
