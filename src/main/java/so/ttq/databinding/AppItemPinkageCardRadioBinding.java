/*
 * Turns the app_item_pinkage_card_radio layout into a holder of typed view references. inflate
 * builds the tree, optionally attaches it, then hands the root to bind. bind finds three required
 * children and stores them with the root in final fields. A missing child ends in an exception
 * rather than a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemPinkageCardRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Kept as a plain View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View appItemImagevSelected;

  @NonNull
  public final FrameLayout appItemImagevSelectedParent;

  @NonNull
  public final ImageView appItemImagevUnselected;

  private AppItemPinkageCardRadioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View appItemImagevSelected, @NonNull FrameLayout appItemImagevSelectedParent,
      @NonNull ImageView appItemImagevUnselected) {
    this.rootView = rootView;
    this.appItemImagevSelected = appItemImagevSelected;
    this.appItemImagevSelectedParent = appItemImagevSelectedParent;
    this.appItemImagevUnselected = appItemImagevUnselected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPinkageCardRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPinkageCardRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attach false, so it can take layout params from the parent
    // while the next line decides whether to attach. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.app_item_pinkage_card_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPinkageCardRadioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path. id still holds the ID just tried, so if
    // both the selected and unselected views are missing, the message names
    // app_item_imagev_selected.
    missingId: {
      id = R.id.app_item_imagev_selected;
      View appItemImagevSelected = ViewBindings.findChildViewById(rootView, id);
      if (appItemImagevSelected == null) {
        break missingId;
      }

      id = R.id.app_item_imagev_selected_parent;
      FrameLayout appItemImagevSelectedParent = ViewBindings.findChildViewById(rootView, id);
      if (appItemImagevSelectedParent == null) {
        break missingId;
      }

      id = R.id.app_item_imagev_unselected;
      ImageView appItemImagevUnselected = ViewBindings.findChildViewById(rootView, id);
      if (appItemImagevUnselected == null) {
        break missingId;
      }

      return new AppItemPinkageCardRadioBinding((LinearLayoutCompat) rootView,
          appItemImagevSelected, appItemImagevSelectedParent, appItemImagevUnselected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
