/*
 * Binds the item_placeholder_doctor layout, a LinearLayout root holding an ImageView ivAvatar and
 * a TextView tvName. The inflate overloads create the tree and hand the root to bind. bind finds
 * iv_avatar and then tv_name, and builds the binding only if both exist.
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

public final class ItemPlaceholderDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemPlaceholderDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlaceholderDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlaceholderDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_placeholder_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlaceholderDoctorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemPlaceholderDoctorBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    // id holds whichever of iv_avatar or tv_name failed. For example, a layout with tv_name but
    // without iv_avatar reports iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
