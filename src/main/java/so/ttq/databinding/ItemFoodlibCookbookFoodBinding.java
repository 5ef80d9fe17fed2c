/*
 * Holds direct references to the seven child views of the item_foodlib_cookbook_food layout, whose
 * root is a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order, then either constructs the holder or throws naming
 * the first id it could not find. All fields are final and set once in the private constructor, so
 * a holder always points into the single tree it was bound to.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemFoodlibCookbookFoodBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView idImg02;

  @NonNull
  public final ImageView idImgIcon;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextviewName;

  @NonNull
  public final TextView tvHint;

  private ItemFoodlibCookbookFoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImg, @NonNull ImageView idImg02, @NonNull ImageView idImgIcon,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextviewName, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.idImg02 = idImg02;
    this.idImgIcon = idImgIcon;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextviewName = idTextviewName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibCookbookFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibCookbookFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_foodlib_cookbook_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibCookbookFoodBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if fl_img and id_img_02
    // are found but id_img_icon is not, the third break fires with id still on id_img_icon, and
    // the later four ids are never checked.
    missingId: {
      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.id_img_02;
      ImageView idImg02 = ViewBindings.findChildViewById(rootView, id);
      if (idImg02 == null) {
        break missingId;
      }

      id = R.id.id_img_icon;
      ImageView idImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (idImgIcon == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_name;
      TextView idTextviewName = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast needs the bound root to really be a ConstraintLayout; any other root class fails
      // here with ClassCastException.
      return new ItemFoodlibCookbookFoodBinding((ConstraintLayout) rootView, flImg, idImg02,
          idImgIcon, idTextview01, idTextview02, idTextviewName, tvHint);
    }
    // Reached only through a break. getResourceName turns the int id into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
