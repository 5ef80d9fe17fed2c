/*
 * Binds the post-permission dialog: an icon and a text for the all-people choice, and another pair
 * for the only-user choice. inflate builds the root and bind resolves the four children, refusing
 * to create a binding if any is absent. The class only exposes views; which choice is marked is up
 * to callers updating the icons.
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

/**
 * {@link ViewBinding} for {@link R.layout#dialog_community_post_permission}
 */
public final class DialogCommunityPostPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAllPeople;

  @NonNull
  public final ImageView ivSelectOnlyUser;

  @NonNull
  public final TextView tvSelectAllPeople;

  @NonNull
  public final TextView tvSelectOnlyUser;

  private DialogCommunityPostPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectAllPeople, @NonNull ImageView ivSelectOnlyUser,
      @NonNull TextView tvSelectAllPeople, @NonNull TextView tvSelectOnlyUser) {
    this.rootView = rootView;
    this.ivSelectAllPeople = ivSelectAllPeople;
    this.ivSelectOnlyUser = ivSelectOnlyUser;
    this.tvSelectAllPeople = tvSelectAllPeople;
    this.tvSelectOnlyUser = tvSelectOnlyUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityPostPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityPostPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root handed to bind is always the inflated one. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_community_post_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityPostPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The order runs both icons first, then both texts. If the icons are present but
    // tv_select_all_people is missing, the exception names tv_select_all_people even if
    // tv_select_only_user is missing too.
    missingId: {
      id = R.id.iv_select_all_people;
      ImageView ivSelectAllPeople = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAllPeople == null) {
        break missingId;
      }

      id = R.id.iv_select_only_user;
      ImageView ivSelectOnlyUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectOnlyUser == null) {
        break missingId;
      }

      id = R.id.tv_select_all_people;
      TextView tvSelectAllPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAllPeople == null) {
        break missingId;
      }

      id = R.id.tv_select_only_user;
      TextView tvSelectOnlyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOnlyUser == null) {
        break missingId;
      }

      // Both ImageView lookups must really find ImageViews, since the typed assignments above cast
      // them. The root must also be a LinearLayout.
      return new DialogCommunityPostPermissionBinding((LinearLayout) rootView, ivSelectAllPeople,
          ivSelectOnlyUser, tvSelectAllPeople, tvSelectOnlyUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
