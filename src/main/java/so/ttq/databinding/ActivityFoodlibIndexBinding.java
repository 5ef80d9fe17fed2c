/*
 * Maps the activity_foodlib_index layout onto a binding with a LinearLayout root and six required
 * children: three ImageViews, one TextView and two nested LinearLayouts. inflate builds the view
 * tree and delegates to bind, and bind can also be called on a root inflated elsewhere. Lookups
 * run in field order. The first absent id ends the scan with a NullPointerException carrying that
 * id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityFoodlibIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  /**
   * Typed as TextView, so a view of any TextView subclass, EditText included, satisfies the lookup
   * in bind.
   */
  @NonNull
  public final TextView edittextSearchContext;

  @NonNull
  public final ImageView idFoodDetialImgBack;

  @NonNull
  public final LinearLayout idFoodToolbar;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityFoodlibIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull TextView edittextSearchContext, @NonNull ImageView idFoodDetialImgBack,
      @NonNull LinearLayout idFoodToolbar, @NonNull LinearLayout idLinearlayout01,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edittextSearchContext = edittextSearchContext;
    this.idFoodDetialImgBack = idFoodDetialImgBack;
    this.idFoodToolbar = idFoodToolbar;
    this.idLinearlayout01 = idLinearlayout01;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodlibIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and carries no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodlibIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foodlib_index, parent, false);
    // With attachToParent true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodlibIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the code after this block; only a complete set of views reaches
    // the return inside it.
    missingId: {
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edittext_search_context;
      TextView edittextSearchContext = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearchContext == null) {
        break missingId;
      }

      id = R.id.id_food_detial_img_back;
      ImageView idFoodDetialImgBack = ViewBindings.findChildViewById(rootView, id);
      if (idFoodDetialImgBack == null) {
        break missingId;
      }

      id = R.id.id_food_toolbar;
      LinearLayout idFoodToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFoodToolbar == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityFoodlibIndexBinding((LinearLayout) rootView, btnSearch,
          edittextSearchContext, idFoodDetialImgBack, idFoodToolbar, idLinearlayout01, imgDelete);
    }
    // Example: when img_delete is missing, the five earlier lookups succeed and id ends as
    // R.id.img_delete. The thrown message then reads Missing required view with ID: followed by
    // the package name and id/img_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
