package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
  * The ItemHomeFuncBinding class holds a reference to a root LinearLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_home_func.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemHomeFuncBinding implements ViewBinding {
  /**
   * All fields come from the private constructor via bind, which rejects any missing child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFuncImg;

  @NonNull
  public final TextView ivFuncName;

  @NonNull
  public final Space spaceFunc;

  private ItemHomeFuncBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFuncImg,
      @NonNull TextView ivFuncName, @NonNull Space spaceFunc) {
    this.rootView = rootView;
    this.ivFuncImg = ivFuncImg;
    this.ivFuncName = ivFuncName;
    this.spaceFunc = spaceFunc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false.
   */
  @NonNull
  public static ItemHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated LinearLayout is what reaches bind. The separate addView attaches it
    // when requested.
    View root = inflater.inflate(R.layout.item_home_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFuncBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookup order decides which id is reported when more than one view is absent.
    missingId: {
      id = R.id.iv_func_img;
      ImageView ivFuncImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncImg == null) {
        break missingId;
      }

      id = R.id.iv_func_name;
      // iv_func_name is bound as a TextView. A view of another type there throws
      // ClassCastException rather than the missing-view exception.
      TextView ivFuncName = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncName == null) {
        break missingId;
      }

      id = R.id.space_func;
      // space_func is required like the other views; a layout without it makes bind throw.
      Space spaceFunc = ViewBindings.findChildViewById(rootView, id);
      if (spaceFunc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemHomeFuncBinding((LinearLayout) rootView, ivFuncImg, ivFuncName, spaceFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
