/*
 * Binds the selected vote-option item layout to its views: inflate turns the layout resource into
 * a view tree, and bind looks up the percent text, progress bar, title text and image by id and
 * holds them in final fields. Both inflate overloads end in bind, so an instance exists only when
 * all four children were found; otherwise construction fails with an exception.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CommunityItemVoteOptionSelectedBinding implements ViewBinding {
  /**
   * Root of the item, a LinearLayoutCompat, returned by getRoot so callers can place the row in a
   * list or container.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appVoteItemPercentTv;

  @NonNull
  public final ProgressBar appVoteItemProgressBar;

  @NonNull
  public final AppCompatTextView appVoteItemTitleTv;

  @NonNull
  public final AppCompatImageView appVoteItemView;

  private CommunityItemVoteOptionSelectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appVoteItemPercentTv,
      @NonNull ProgressBar appVoteItemProgressBar, @NonNull AppCompatTextView appVoteItemTitleTv,
      @NonNull AppCompatImageView appVoteItemView) {
    this.rootView = rootView;
    this.appVoteItemPercentTv = appVoteItemPercentTv;
    this.appVoteItemProgressBar = appVoteItemProgressBar;
    this.appVoteItemTitleTv = appVoteItemTitleTv;
    this.appVoteItemView = appVoteItemView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemVoteOptionSelectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemVoteOptionSelectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent supply layout parameters without adding
    // the view. Adding happens next, only when asked, and then parent must be non-null.
    View root = inflater.inflate(so.ttq.R.layout.community_item_vote_option_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemVoteOptionSelectedBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so the first missing view breaks out with its own id.
    // If two views are missing, only the earlier one in this order is reported.
    missingId: {
      id = R.id.app_vote_item_percent_tv;
      AppCompatTextView appVoteItemPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (appVoteItemPercentTv == null) {
        break missingId;
      }

      id = R.id.app_vote_item_progress_bar;
      ProgressBar appVoteItemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appVoteItemProgressBar == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new CommunityItemVoteOptionSelectedBinding((LinearLayoutCompat) rootView,
          appVoteItemPercentTv, appVoteItemProgressBar, appVoteItemTitleTv, appVoteItemView);
    }
    // getResourceName gives the package:type/entry form, so the message shows a readable name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
