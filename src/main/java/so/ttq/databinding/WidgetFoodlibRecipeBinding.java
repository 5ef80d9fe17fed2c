/*
 * Binds the element view and the list of the widget_foodlib_recipe layout to fields. inflate adds
 * the layout to a required parent and uses that parent as the root. bind checks the element view
 * first, then the list, and throws on the first one that is absent, naming its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.FoodlibElementView;

public final class WidgetFoodlibRecipeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FoodlibElementView widgetElementView;

  @NonNull
  public final RecyclerView widgetRecyclerview;

  private WidgetFoodlibRecipeBinding(@NonNull View rootView,
      @NonNull FoodlibElementView widgetElementView, @NonNull RecyclerView widgetRecyclerview) {
    this.rootView = rootView;
    this.widgetElementView = widgetElementView;
    this.widgetRecyclerview = widgetRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFoodlibRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent"; nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_foodlib_recipe, parent);
    // The parent, not a newly created view, is the root that gets bound and is later returned by
    // getRoot.
    return bind(parent);
  }

  @NonNull
  public static WidgetFoodlibRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.widget_element_view;
      FoodlibElementView widgetElementView = ViewBindings.findChildViewById(rootView, id);
      if (widgetElementView == null) {
        break missingId;
      }

      id = R.id.widget_recyclerview;
      RecyclerView widgetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (widgetRecyclerview == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding can be built.
      return new WidgetFoodlibRecipeBinding(rootView, widgetElementView, widgetRecyclerview);
    }
    // id still holds the lookup that failed. If both views are absent, the message names
    // widget_element_view because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
