/*
 * Wraps the append-option row of the vote editor so that callers reach its root ConstraintLayout
 * and four child views through typed final fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child by id and constructs the instance through the
 * private constructor. bind can also wrap a root that was inflated elsewhere.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemCommunityVoteEditAppendOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final ImageView communitySwitchIv;

  @NonNull
  public final AppCompatTextView communitySwitchTv;

  @NonNull
  public final AppCompatTextView communityTv;

  private AppItemCommunityVoteEditAppendOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView communitySwitchIv,
      @NonNull AppCompatTextView communitySwitchTv, @NonNull AppCompatTextView communityTv) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.communitySwitchIv = communitySwitchIv;
    this.communitySwitchTv = communitySwitchTv;
    this.communityTv = communityTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityVoteEditAppendOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, so
    // use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityVoteEditAppendOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the parent only supplies layout params. Attaching happens below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_community_vote_edit_append_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityVoteEditAppendOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      // The lookup result is assigned to a typed local, so a view with this id of another class
      // throws ClassCastException rather than returning null.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.community_switch_iv;
      ImageView communitySwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (communitySwitchIv == null) {
        break missingId;
      }

      id = R.id.community_switch_tv;
      AppCompatTextView communitySwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (communitySwitchTv == null) {
        break missingId;
      }

      id = R.id.community_tv;
      AppCompatTextView communityTv = ViewBindings.findChildViewById(rootView, id);
      if (communityTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // four children were found.
      return new AppItemCommunityVoteEditAppendOptionBinding((ConstraintLayout) rootView,
          appCompatImageView, communitySwitchIv, communitySwitchTv, communityTv);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if the
    // first three views exist and community_tv does not, the message carries community_tv's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
