/*
 * Binds the item_foodlib_list layout, a LinearLayout root with two image views (one a
 * CircleImageView) and four text views, to final public fields. Both inflate overloads feed into
 * bind. bind resolves the six children in a fixed order and returns a holder only when all are
 * present; the first miss ends the block and throws with that id's resource name.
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
import so.ttq.ui.CircleImageView;

public final class ItemFoodlibListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageview01;

  /**
   * Declared as CircleImageView, so the view under id_imageview_poin must be that class; assigning
   * the lookup result to this type fails with ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView idImageviewPoin;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView tvHint;

  private ItemFoodlibListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageview01, @NonNull CircleImageView idImageviewPoin,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageviewPoin = idImageviewPoin;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and addView below attaches only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_foodlib_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Each id is stored before its search so a break reports the right view. If the two image
    // views resolve but id_textview_01 is absent, the third break fires and the last three ids are
    // never checked.
    missingId: {
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_poin;
      CircleImageView idImageviewPoin = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewPoin == null) {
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

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFoodlibListBinding((LinearLayout) rootView, idImageview01, idImageviewPoin,
          idTextview01, idTextview02, idTextview03, tvHint);
    }
    // getResourceName gives a package:id/entry name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
