/*
 * Binds the item_garden_gridview layout, a LinearLayout root holding one CustomGridView from the
 * app's own widget package. The inflate overloads hand the created view to bind, which requires
 * the grid child and stores it with the root in final fields. If the grid is missing, bind throws
 * a NullPointerException naming its id.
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
import so.ttq.ui.weiget.CustomGridView;

public final class ItemGardenGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView ttqSendshareBloodsugargrid;

  private ItemGardenGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomGridView ttqSendshareBloodsugargrid) {
    this.rootView = rootView;
    this.ttqSendshareBloodsugargrid = ttqSendshareBloodsugargrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGardenGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGardenGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_garden_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGardenGridviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.ttq_sendshare_bloodsugargrid;
      // The generic lookup takes its type, CustomGridView, from the variable. A view with this id
      // but of another class fails with ClassCastException.
      CustomGridView ttqSendshareBloodsugargrid = ViewBindings.findChildViewById(rootView, id);
      if (ttqSendshareBloodsugargrid == null) {
        break missingId;
      }

      return new ItemGardenGridviewBinding((LinearLayout) rootView, ttqSendshareBloodsugargrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
