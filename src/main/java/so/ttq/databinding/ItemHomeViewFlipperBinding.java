package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
  * The ItemHomeViewFlipperBinding class holds a reference to a root LinearLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_home_view_flipper.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemHomeViewFlipperBinding implements ViewBinding {
  /**
   * Only bind creates instances, and only after both images were found, so no field is null.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGood2;

  @NonNull
  public final ImageView imgGood3;

  private ItemHomeViewFlipperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGood2, @NonNull ImageView imgGood3) {
    this.rootView = rootView;
    this.imgGood2 = imgGood2;
    this.imgGood3 = imgGood3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the view is attached with
   * parent.addView.
   */
  @NonNull
  public static ItemHomeViewFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself. Passing true here would return
    // parent.
    View root = inflater.inflate(R.layout.item_home_view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeViewFlipperBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // img_good_2 is looked up first, so it is the one named when both are missing.
    missingId: {
      id = R.id.img_good_2;
      ImageView imgGood2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGood2 == null) {
        break missingId;
      }

      id = R.id.img_good_3;
      ImageView imgGood3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGood3 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemHomeViewFlipperBinding((LinearLayout) rootView, imgGood2, imgGood3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
