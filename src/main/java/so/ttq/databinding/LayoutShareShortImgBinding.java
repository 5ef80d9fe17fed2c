/*
 * Gives typed access to the layout_share_short_img layout, whose root is a NestedScrollView
 * holding two ConstraintLayouts, a RecyclerView named shortImageList and several text and image
 * views. inflate turns the layout resource into views and delegates to bind, which looks up the
 * thirteen children in a fixed order. The binding is constructed only when every lookup succeeds;
 * the first missing child stops the process with an exception, so callers never see a binding with
 * absent views. Its fields are final and assigned once.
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

public final class LayoutShareShortImgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the supplied view, since child lookups never
   * match the root itself.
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
  public final TextView pushTime;

  @NonNull
  public final ImageView qrCode;

  /**
   * Looked up sixth, after qr_code, so if it is missing, the error names short_image_list even
   * when later children are missing too.
   */
  @NonNull
  public final RecyclerView shortImageList;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView userAge;

  /**
   * Must really be a CircleImageView; a different view class under this ID makes bind throw
   * ClassCastException on assignment.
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
   * Reachable only from bind, which guarantees each argument is non-null.
   */
  private LayoutShareShortImgBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView logo, @NonNull TextView pushTime, @NonNull ImageView qrCode,
      @NonNull RecyclerView shortImageList, @NonNull TextView textContent,
      @NonNull TextView topic, @NonNull TextView userAge, @NonNull CircleImageView userAvatar,
      @NonNull ImageView userGender, @NonNull ImageView userLevel, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.pushTime = pushTime;
    this.qrCode = qrCode;
    this.shortImageList = shortImageList;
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
  public static LayoutShareShortImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareShortImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is the view bind needs,
    // while parent still shapes the layout params.
    View root = inflater.inflate(R.layout.layout_share_short_img, parent, false);
    // Requires parent to be non-null whenever attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareShortImgBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and keeps id at the child that was
    // not found.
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

      id = R.id.short_image_list;
      RecyclerView shortImageList = ViewBindings.findChildViewById(rootView, id);
      if (shortImageList == null) {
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

      // This cast requires the root to be a NestedScrollView, or it throws ClassCastException.
      return new LayoutShareShortImgBinding((NestedScrollView) rootView, bottomLayout,
          contentLayout, logo, pushTime, qrCode, shortImageList, textContent, topic, userAge,
          userAvatar, userGender, userLevel, userName);
    }
    // Example: if text_content and topic are both missing, the search stops at text_content, the
    // earlier one, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
