/*
 * Binds the item_grow_child_user layout to five children of its LinearLayout root: two ImageViews
 * and three TextViews. inflate builds the view tree and calls bind, which resolves the children in
 * field order and returns a holder only when all five exist. The fields are final and point into
 * that one inflated tree, so each inflated view needs its own binding.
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

public final class ItemGrowChildUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImgSex;

  @NonNull
  public final ImageView idImgSexSelect;

  @NonNull
  public final TextView idTvwAge;

  @NonNull
  public final TextView idTvwNickname;

  @NonNull
  public final TextView idTvwUpdate;

  private ItemGrowChildUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImgSex,
      @NonNull ImageView idImgSexSelect, @NonNull TextView idTvwAge,
      @NonNull TextView idTvwNickname, @NonNull TextView idTvwUpdate) {
    this.rootView = rootView;
    this.idImgSex = idImgSex;
    this.idImgSexSelect = idImgSexSelect;
    this.idTvwAge = idTvwAge;
    this.idTvwNickname = idTvwNickname;
    this.idTvwUpdate = idTvwUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrowChildUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowChildUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so the inflater only reads layout params from
    // parent. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grow_child_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowChildUserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Each step overwrites id before its lookup, so a failure names the first missing child. For
    // instance, a layout with both images but no id_tvw_age throws with R.id.id_tvw_age even if
    // nickname and update are also absent.
    missingId: {
      id = R.id.id_img_sex;
      ImageView idImgSex = ViewBindings.findChildViewById(rootView, id);
      if (idImgSex == null) {
        break missingId;
      }

      id = R.id.id_img_sex_select;
      ImageView idImgSexSelect = ViewBindings.findChildViewById(rootView, id);
      if (idImgSexSelect == null) {
        break missingId;
      }

      id = R.id.id_tvw_age;
      TextView idTvwAge = ViewBindings.findChildViewById(rootView, id);
      if (idTvwAge == null) {
        break missingId;
      }

      id = R.id.id_tvw_nickname;
      TextView idTvwNickname = ViewBindings.findChildViewById(rootView, id);
      if (idTvwNickname == null) {
        break missingId;
      }

      id = R.id.id_tvw_update;
      TextView idTvwUpdate = ViewBindings.findChildViewById(rootView, id);
      if (idTvwUpdate == null) {
        break missingId;
      }

      // All five references are non-null here, because each null lookup broke out of the block
      // above.
      return new ItemGrowChildUserBinding((LinearLayout) rootView, idImgSex, idImgSexSelect,
          idTvwAge, idTvwNickname, idTvwUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
