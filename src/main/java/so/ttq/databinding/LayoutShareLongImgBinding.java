/*
 * Gives typed access to the layout_share_long_img layout, a NestedScrollView containing two
 * ConstraintLayouts, a RecyclerView and several text and image children. inflate builds the view
 * tree from the layout resource, and bind resolves its thirteen children one by one in a fixed
 * order. Either every child is found and a binding is returned, or the first missing one raises an
 * exception, so bind never creates a partly filled binding. Every field is final and set once in
 * the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class LayoutShareLongImgBinding implements ViewBinding {
  /**
   * The scroll view that getRoot returns; bind gets it by casting the view it was given, not by a
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView longImageList;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView userAge;

  /**
   * Typed as CircleImageView, so the view with this ID must be of that class, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ImageView userGender;

  @NonNull
  public final ImageView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind after all thirteen lookups have returned non-null
   * views.
   */
  private LayoutShareLongImgBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView logo, @NonNull RecyclerView longImageList, @NonNull TextView pushTime,
      @NonNull ImageView qrCode, @NonNull TextView textContent, @NonNull TextView topic,
      @NonNull TextView userAge, @NonNull CircleImageView userAvatar, @NonNull ImageView userGender,
      @NonNull ImageView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.longImageList = longImageList;
    this.pushTime = pushTime;
    this.qrCode = qrCode;
    this.textContent = textContent;
    this.topic = topic;
    this.userAge = userAge;
    this.userAvatar = userAvatar;
    this.userGender = userGender;
    this.userLevel = userLevel;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareLongImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; attach the root yourself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareLongImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.layout_share_long_img, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareLongImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id set to the child just searched for, skipping
    // construction and reaching the throw.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.long_image_list;
      RecyclerView longImageList = ViewBindings.findChildViewById(rootView, id);
      if (longImageList == null) {
        break missingId;
      }

      id = R.id.push_time;
      TextView pushTime = ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.user_age;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // findChildViewById returns whatever view has this ID; if it is not a CircleImageView, this
      // assignment throws before the null check.
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_gender;
      ImageView userGender = ViewBindings.findChildViewById(rootView, id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.user_level;
      ImageView userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root view throws ClassCastException at this
      // cast.
      return new LayoutShareLongImgBinding((NestedScrollView) rootView, bottomLayout, contentLayout,
          logo, longImageList, pushTime, qrCode, textContent, topic, userAge, userAvatar, userGender,
          userLevel, userName);
    }
    // Example: if only user_name is missing, all twelve earlier lookups succeed, id ends as
    // R.id.user_name, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
