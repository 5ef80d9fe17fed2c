/*
 * Inflates or binds a layout whose root is a RectVariableFrameLayout and keeps references to two
 * required AppCompatImageView children, communityItemCloseBtn and communityItemImv. Inflation goes
 * through bind, which looks up both ids under the root. bind then builds the binding, or throws a
 * NullPointerException naming the first id that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.RectVariableFrameLayout;

/**
 * A view binding for the layout file {@code community_item_comments_pic.xml}.
 */
public final class CommunityItemCommentsPicBinding implements ViewBinding {
  @NonNull
  private final RectVariableFrameLayout rootView;

  @NonNull
  public final AppCompatImageView communityItemCloseBtn;

  @NonNull
  public final AppCompatImageView communityItemImv;

  private CommunityItemCommentsPicBinding(@NonNull RectVariableFrameLayout rootView,
      @NonNull AppCompatImageView communityItemCloseBtn,
      @NonNull AppCompatImageView communityItemImv) {
    this.rootView = rootView;
    this.communityItemCloseBtn = communityItemCloseBtn;
    this.communityItemImv = communityItemImv;
  }

  @Override
  @NonNull
  public RectVariableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemCommentsPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommentsPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from that
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_item_comments_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommentsPicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Lookups run in a fixed order, close button first and then image, so when both are absent it
    // is community_item_close_btn that gets reported.
    missingId: {
      id = R.id.community_item_close_btn;
      AppCompatImageView communityItemCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityItemCloseBtn == null) {
        break missingId;
      }

      id = R.id.community_item_imv;
      AppCompatImageView communityItemImv = ViewBindings.findChildViewById(rootView, id);
      if (communityItemImv == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RectVariableFrameLayout; otherwise a
      // ClassCastException is thrown after both lookups have passed.
      return new CommunityItemCommentsPicBinding((RectVariableFrameLayout) rootView,
          communityItemCloseBtn, communityItemImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
