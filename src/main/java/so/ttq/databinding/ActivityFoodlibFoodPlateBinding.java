/*
 * Gives typed access to the views of the activity_foodlib_food_plate layout, including an
 * AppBarLayout from the Material Components library, a submit button, a check box and a
 * RecyclerView. inflate builds the layout and hands its root to bind, which can also take a root
 * inflated elsewhere. bind checks six ids in order and throws with the name of the first one
 * missing, so a constructed binding holds only non-null views.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import so.ttq.R;

public final class ActivityFoodlibFoodPlateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top-level view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button idButtonSubmit;

  @NonNull
  public final CheckBox idCheckAdd;

  @NonNull
  public final ImageButton idElementIcon;

  @NonNull
  public final LinearLayout idLyFoodSearch;

  @NonNull
  public final RecyclerView idRecyclerview;

  private ActivityFoodlibFoodPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull Button idButtonSubmit,
      @NonNull CheckBox idCheckAdd, @NonNull ImageButton idElementIcon,
      @NonNull LinearLayout idLyFoodSearch, @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idButtonSubmit = idButtonSubmit;
    this.idCheckAdd = idCheckAdd;
    this.idElementIcon = idElementIcon;
    this.idLyFoodSearch = idLyFoodSearch;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibFoodPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root's layout_ attributes are then not
    // applied until it joins a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibFoodPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not the parent, comes back and can be
    // passed to bind; when attaching is requested, it is a separate addView.
    View root = inflater.inflate(R.layout.activity_foodlib_food_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibFoodPlateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the first missing view's id. For example, if id_check_add is
    // absent, appbarlayout and id_button_submit are found, id stays R.id.id_check_add, and the
    // last three lookups are skipped.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_button_submit;
      Button idButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (idButtonSubmit == null) {
        break missingId;
      }

      id = R.id.id_check_add;
      CheckBox idCheckAdd = ViewBindings.findChildViewById(rootView, id);
      if (idCheckAdd == null) {
        break missingId;
      }

      id = R.id.id_element_icon;
      ImageButton idElementIcon = ViewBindings.findChildViewById(rootView, id);
      if (idElementIcon == null) {
        break missingId;
      }

      id = R.id.id_ly_food_search;
      LinearLayout idLyFoodSearch = ViewBindings.findChildViewById(rootView, id);
      if (idLyFoodSearch == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerview == null) {
        break missingId;
      }

      return new ActivityFoodlibFoodPlateBinding((LinearLayout) rootView, appbarlayout,
          idButtonSubmit, idCheckAdd, idElementIcon, idLyFoodSearch, idRecyclerview);
    }
    // The message carries the resource name of that id, and the exception ends bind with no
    // binding built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
