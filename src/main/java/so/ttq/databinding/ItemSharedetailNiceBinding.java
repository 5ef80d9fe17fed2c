/*
 * Gives typed access to the six required child views of the item_sharedetail_nice layout. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to parent, then
 * call bind. bind finds each child by id in field order and builds the instance, or throws
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;
import so.ttq.ui.GenderView;
import so.ttq.ui.weiget.IdentityView;

public final class ItemSharedetailNiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdentityView idIncludeIdentityNice;

  /**
   * Typed as CircleImageView, unlike the ImageView the comment item's binding uses for the same
   * id, so a view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final CircleImageView idItemCircleimageview01;

  @NonNull
  public final GenderView idItemGenderview01;

  @NonNull
  public final TextView idItemTextview01;

  /**
   * id_item_textview_02 has no field; bind neither looks it up nor requires it.
   */
  @NonNull
  public final TextView idItemTextview03;

  @NonNull
  public final TextView idItemTextview04;

  private ItemSharedetailNiceBinding(@NonNull LinearLayout rootView,
      @NonNull IdentityView idIncludeIdentityNice,
      @NonNull CircleImageView idItemCircleimageview01, @NonNull GenderView idItemGenderview01,
      @NonNull TextView idItemTextview01, @NonNull TextView idItemTextview03,
      @NonNull TextView idItemTextview04) {
    this.rootView = rootView;
    this.idIncludeIdentityNice = idIncludeIdentityNice;
    this.idItemCircleimageview01 = idItemCircleimageview01;
    this.idItemGenderview01 = idItemGenderview01;
    this.idItemTextview01 = idItemTextview01;
    this.idItemTextview03 = idItemTextview03;
    this.idItemTextview04 = idItemTextview04;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedetailNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedetailNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root comes back for bind; parent, if given,
    // only supplies LayoutParams, and when attachToParent is true it must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_sharedetail_nice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedetailNiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup leaves id set to that view's id and breaks to the throw after the
    // block; the return inside runs only if all six lookups succeed.
    missingId: {
      id = R.id.id_include_identity_nice;
      IdentityView idIncludeIdentityNice = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeIdentityNice == null) {
        break missingId;
      }

      id = R.id.id_item_circleimageview_01;
      CircleImageView idItemCircleimageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemCircleimageview01 == null) {
        break missingId;
      }

      id = R.id.id_item_genderview_01;
      GenderView idItemGenderview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemGenderview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_01;
      TextView idItemTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview01 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_03;
      TextView idItemTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview03 == null) {
        break missingId;
      }

      id = R.id.id_item_textview_04;
      TextView idItemTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idItemTextview04 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemSharedetailNiceBinding((LinearLayout) rootView, idIncludeIdentityNice,
          idItemCircleimageview01, idItemGenderview01, idItemTextview01, idItemTextview03,
          idItemTextview04);
    }
    // Example: if id_item_textview_03 is missing, id holds R.id.id_item_textview_03 at the break,
    // the message carries its full resource name, and the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
