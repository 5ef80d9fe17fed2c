/*
 * Binds the unselected vote-option item layout, which holds only a title text and an image, to
 * final fields through inflate or bind. Both inflate overloads lead into bind, which throws if
 * either child is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CommunityItemVoteOptionUnselectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appVoteItemTitleTv;

  @NonNull
  public final AppCompatImageView appVoteItemView;

  private CommunityItemVoteOptionUnselectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appVoteItemTitleTv, @NonNull AppCompatImageView appVoteItemView) {
    this.rootView = rootView;
    this.appVoteItemTitleTv = appVoteItemTitleTv;
    this.appVoteItemView = appVoteItemView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemVoteOptionUnselectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and left detached; callers
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemVoteOptionUnselectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(so.ttq.R.layout.community_item_vote_option_unselected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemVoteOptionUnselectedBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // The title is checked before the image, so if both are missing the title's id is the one
    // reported.
    missingId: {
      id = R.id.app_vote_item_title_tv;
      AppCompatTextView appVoteItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appVoteItemTitleTv == null) {
        break missingId;
      }

      id = R.id.app_vote_item_view;
      AppCompatImageView appVoteItemView = ViewBindings.findChildViewById(rootView, id);
      if (appVoteItemView == null) {
        break missingId;
      }

      return new CommunityItemVoteOptionUnselectedBinding((LinearLayoutCompat) rootView,
          appVoteItemTitleTv, appVoteItemView);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
