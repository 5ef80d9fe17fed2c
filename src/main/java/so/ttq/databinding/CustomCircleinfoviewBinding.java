/*
 * Binds the custom_circleinfoview layout to typed view references: a SpecialFrameLayout root
 * holding a LinearLayout group, one ImageView and three TextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by ID in a fixed order. It either
 * returns an instance with every reference filled in or throws, naming the first ID it could not
 * find. All references are final, so they stay fixed for the life of the binding.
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
import so.ttq.ui.layout.SpecialFrameLayout;

public final class CustomCircleinfoviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * SpecialFrameLayout so callers need no cast.
   */
  @NonNull
  private final SpecialFrameLayout rootView;

  @NonNull
  public final LinearLayout idCustomGroup;

  @NonNull
  public final ImageView idCustomImageview;

  @NonNull
  public final TextView idCustomTextview01;

  @NonNull
  public final TextView idCustomTextview02;

  @NonNull
  public final TextView idCustomTextview03;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the five
   * children is null.
   */
  private CustomCircleinfoviewBinding(@NonNull SpecialFrameLayout rootView,
      @NonNull LinearLayout idCustomGroup, @NonNull ImageView idCustomImageview,
      @NonNull TextView idCustomTextview01, @NonNull TextView idCustomTextview02,
      @NonNull TextView idCustomTextview03) {
    this.rootView = rootView;
    this.idCustomGroup = idCustomGroup;
    this.idCustomImageview = idCustomImageview;
    this.idCustomTextview01 = idCustomTextview01;
    this.idCustomTextview02 = idCustomTextview02;
    this.idCustomTextview03 = idCustomTextview03;
  }

  @Override
  @NonNull
  public SpecialFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCircleinfoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCircleinfoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is left to the addView below, so the root is added at most once. Passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_circleinfoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCircleinfoviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, so id always holds the view that failed. For example, if
      // id_custom_textview_02 is absent, the group, image and first text view are found, and the
      // exception names id_custom_textview_02.
      id = R.id.id_custom_group;
      LinearLayout idCustomGroup = ViewBindings.findChildViewById(rootView, id);
      if (idCustomGroup == null) {
        break missingId;
      }

      id = R.id.id_custom_imageview;
      ImageView idCustomImageview = ViewBindings.findChildViewById(rootView, id);
      if (idCustomImageview == null) {
        break missingId;
      }

      id = R.id.id_custom_textview_01;
      TextView idCustomTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomTextview01 == null) {
        break missingId;
      }

      id = R.id.id_custom_textview_02;
      TextView idCustomTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomTextview02 == null) {
        break missingId;
      }

      id = R.id.id_custom_textview_03;
      TextView idCustomTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomTextview03 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SpecialFrameLayout; a root of any other type
      // fails here with a ClassCastException, not the missing-view error.
      return new CustomCircleinfoviewBinding((SpecialFrameLayout) rootView, idCustomGroup,
          idCustomImageview, idCustomTextview01, idCustomTextview02, idCustomTextview03);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
