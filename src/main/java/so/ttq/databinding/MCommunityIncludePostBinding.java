/*
 * Binds the post header block m_community_include_post: a ConstraintLayout root with a date
 * TextView, an ImageView and three custom text views. Besides inflate,
 * MCommunityAtyPostDetailedBinding calls bind directly on the view it finds under
 * community_include_post_entity. bind resolves five children by id in a fixed order, uses the root
 * itself for communityRoot, and throws on the first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.ttq.widget.NickNameTextView;
import com.belbefen.ttq.widget.PointLevelTextView;
import com.belbefen.ttq.widget.UserDescriptionTextView;

import so.ttq.R;

/**
 * Because bind is also called on an already-inflated include, the included view must be a
 * ConstraintLayout containing all five ids.
 */
public final class MCommunityIncludePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView communityDateTv;

  @NonNull
  public final ImageView communityIconImv;

  /**
   * The three custom-typed fields require the layout to use exactly those widget classes under
   * their ids for the typed lookups to match.
   */
  @NonNull
  public final UserDescriptionTextView communityInfoTv;

  @NonNull
  public final PointLevelTextView communityLevelTv;

  @NonNull
  public final NickNameTextView communityNicknameTv;

  /**
   * Same object as rootView; getRoot and this field both return the view bind received.
   */
  @NonNull
  public final ConstraintLayout communityRoot;

  private MCommunityIncludePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView communityDateTv, @NonNull ImageView communityIconImv,
      @NonNull UserDescriptionTextView communityInfoTv, @NonNull PointLevelTextView communityLevelTv,
      @NonNull NickNameTextView communityNicknameTv, @NonNull ConstraintLayout communityRoot) {
    this.rootView = rootView;
    this.communityDateTv = communityDateTv;
    this.communityIconImv = communityIconImv;
    this.communityInfoTv = communityInfoTv;
    this.communityLevelTv = communityLevelTv;
    this.communityNicknameTv = communityNicknameTv;
    this.communityRoot = communityRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCommunityIncludePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCommunityIncludePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.m_community_include_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCommunityIncludePostBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is date, icon, info, level, nickname. If both the icon and the nickname are
      // missing, the message names community_icon_imv.
      id = R.id.community_date_tv;
      TextView communityDateTv = ViewBindings.findChildViewById(rootView, id);
      if (communityDateTv == null) {
        break missingId;
      }

      id = R.id.community_icon_imv;
      ImageView communityIconImv = ViewBindings.findChildViewById(rootView, id);
      if (communityIconImv == null) {
        break missingId;
      }

      id = R.id.community_info_tv;
      UserDescriptionTextView communityInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (communityInfoTv == null) {
        break missingId;
      }

      id = R.id.community_level_tv;
      PointLevelTextView communityLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (communityLevelTv == null) {
        break missingId;
      }

      id = R.id.community_nickname_tv;
      NickNameTextView communityNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (communityNicknameTv == null) {
        break missingId;
      }

      // No lookup is made for the root; the cast ties communityRoot to rootView and fails with
      // ClassCastException if the root is another class.
      ConstraintLayout communityRoot = (ConstraintLayout) rootView;

      return new MCommunityIncludePostBinding((ConstraintLayout) rootView, communityDateTv,
          communityIconImv, communityInfoTv, communityLevelTv, communityNicknameTv, communityRoot);
    }
    // When reached through the post detail screen, this exception escapes from that screen's bind,
    // naming the inner id rather than the include's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
