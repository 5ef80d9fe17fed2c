/*
 * Binds the item_picture_list layout, a FrameLayout root with 23 required children: FrameLayouts
 * fl1 to fl6, ImageViews iv1 to iv7 and ivG1 to ivG7, and LinearLayouts lin1 to lin3. Both inflate
 * overloads create the view tree and pass its root to bind. bind resolves each child by id in a
 * fixed order and only then calls the private constructor, so a finished binding never holds a
 * null view. All fields are final, so the set of views is fixed once the binding is built.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemPictureListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final FrameLayout fl3;

  @NonNull
  public final FrameLayout fl4;

  @NonNull
  public final FrameLayout fl5;

  @NonNull
  public final FrameLayout fl6;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView ivG1;

  @NonNull
  public final ImageView ivG2;

  @NonNull
  public final ImageView ivG3;

  @NonNull
  public final ImageView ivG4;

  @NonNull
  public final ImageView ivG5;

  @NonNull
  public final ImageView ivG6;

  @NonNull
  public final ImageView ivG7;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  /**
   * Private, so bind is the only way to get an instance. The parameters take the 23 child views in
   * the same order bind looks them up.
   */
  private ItemPictureListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl1,
      @NonNull FrameLayout fl2, @NonNull FrameLayout fl3, @NonNull FrameLayout fl4,
      @NonNull FrameLayout fl5, @NonNull FrameLayout fl6, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView ivG1, @NonNull ImageView ivG2, @NonNull ImageView ivG3,
      @NonNull ImageView ivG4, @NonNull ImageView ivG5, @NonNull ImageView ivG6,
      @NonNull ImageView ivG7, @NonNull LinearLayout lin1, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3) {
    // Argument order must match the parameter list. Many parameters share a type, so swapping two
    // ImageViews such as iv2 and iv3 would still compile but bind each field to the wrong view.
    this.rootView = rootView;
    this.fl1 = fl1;
    this.fl2 = fl2;
    this.fl3 = fl3;
    this.fl4 = fl4;
    this.fl5 = fl5;
    this.fl6 = fl6;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivG1 = ivG1;
    this.ivG2 = ivG2;
    this.ivG3 = ivG3;
    this.ivG4 = ivG4;
    this.ivG5 = ivG5;
    this.ivG6 = ivG6;
    this.ivG7 = ivG7;
    this.lin1 = lin1;
    this.lin2 = lin2;
    this.lin3 = lin3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: layout params from a parent are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params. Attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.item_picture_list, parent, false);
    // Requires a non-null parent. Otherwise addView throws NullPointerException after the layout
    // was already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Each step sets id before its lookup, so on a break id names exactly the view that was
    // missing.
    missingId: {
      id = R.id.fl_1;
      // The generic result is cast to FrameLayout at this assignment. A view of a different type
      // under fl_1 throws ClassCastException instead of breaking out.
      FrameLayout fl1 = ViewBindings.findChildViewById(rootView, id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.fl_2;
      FrameLayout fl2 = ViewBindings.findChildViewById(rootView, id);
      if (fl2 == null) {
        break missingId;
      }

      id = R.id.fl_3;
      FrameLayout fl3 = ViewBindings.findChildViewById(rootView, id);
      if (fl3 == null) {
        break missingId;
      }

      id = R.id.fl_4;
      FrameLayout fl4 = ViewBindings.findChildViewById(rootView, id);
      if (fl4 == null) {
        break missingId;
      }

      id = R.id.fl_5;
      FrameLayout fl5 = ViewBindings.findChildViewById(rootView, id);
      if (fl5 == null) {
        break missingId;
      }

      id = R.id.fl_6;
      FrameLayout fl6 = ViewBindings.findChildViewById(rootView, id);
      if (fl6 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv7;
      ImageView iv7 = ViewBindings.findChildViewById(rootView, id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_g1;
      ImageView ivG1 = ViewBindings.findChildViewById(rootView, id);
      if (ivG1 == null) {
        break missingId;
      }

      id = R.id.iv_g2;
      ImageView ivG2 = ViewBindings.findChildViewById(rootView, id);
      if (ivG2 == null) {
        break missingId;
      }

      id = R.id.iv_g3;
      ImageView ivG3 = ViewBindings.findChildViewById(rootView, id);
      if (ivG3 == null) {
        break missingId;
      }

      id = R.id.iv_g4;
      ImageView ivG4 = ViewBindings.findChildViewById(rootView, id);
      if (ivG4 == null) {
        break missingId;
      }

      id = R.id.iv_g5;
      ImageView ivG5 = ViewBindings.findChildViewById(rootView, id);
      if (ivG5 == null) {
        break missingId;
      }

      id = R.id.iv_g6;
      ImageView ivG6 = ViewBindings.findChildViewById(rootView, id);
      if (ivG6 == null) {
        break missingId;
      }

      id = R.id.iv_g7;
      ImageView ivG7 = ViewBindings.findChildViewById(rootView, id);
      if (ivG7 == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = ViewBindings.findChildViewById(rootView, id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = ViewBindings.findChildViewById(rootView, id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = ViewBindings.findChildViewById(rootView, id);
      if (lin3 == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null views.
      return new ItemPictureListBinding((FrameLayout) rootView, fl1, fl2, fl3, fl4, fl5, fl6, iv1,
          iv2, iv3, iv4, iv5, iv6, iv7, ivG1, ivG2, ivG3, ivG4, ivG5, ivG6, ivG7, lin1, lin2, lin3);
    }
    // Example: if fl_1 through fl_6 are found but iv1 is not, the break leaves id at R.id.iv1. The
    // message then names iv1, and none of iv2 to lin3 is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
