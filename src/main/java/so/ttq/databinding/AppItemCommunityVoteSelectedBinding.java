/*
 * Binds the voted-state row, which shows an option's text, an icon, a percentage label and a
 * progress bar, to typed fields over a LinearLayoutCompat root. Callers either inflate the row
 * through an inflate overload or pass an existing root to bind. bind checks four ids in turn and
 * builds the binding only if all are found. The fields are final, so the binding is tied to one
 * view tree for its whole life.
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

public final class AppItemCommunityVoteSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appItemTv1;

  @NonNull
  public final AppCompatImageView appItemView;

  @NonNull
  public final AppCompatTextView appItemVotePercentTv;

  @NonNull
  public final ProgressBar appItemVoteProgressBar;

  private AppItemCommunityVoteSelectedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appItemTv1, @NonNull AppCompatImageView appItemView,
      @NonNull AppCompatTextView appItemVotePercentTv,
      @NonNull ProgressBar appItemVoteProgressBar) {
    this.rootView = rootView;
    this.appItemTv1 = appItemTv1;
    this.appItemView = appItemView;
    this.appItemVotePercentTv = appItemVotePercentTv;
    this.appItemVoteProgressBar = appItemVoteProgressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCommunityVoteSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that has no parent and does not attach, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCommunityVoteSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params sized for
    // that parent. The optional addView follows and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.app_item_community_vote_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCommunityVoteSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step first stores the id and only then looks up the view, so the value left in id
      // after a break is always the id that failed.
      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      id = R.id.app_item_view;
      AppCompatImageView appItemView = ViewBindings.findChildViewById(rootView, id);
      if (appItemView == null) {
        break missingId;
      }

      id = R.id.app_item_vote_percent_tv;
      AppCompatTextView appItemVotePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemVotePercentTv == null) {
        break missingId;
      }

      id = R.id.app_item_vote_progress_bar;
      ProgressBar appItemVoteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appItemVoteProgressBar == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed, so every field passed here is non-null.
      return new AppItemCommunityVoteSelectedBinding((LinearLayoutCompat) rootView, appItemTv1,
          appItemView, appItemVotePercentTv, appItemVoteProgressBar);
    }
    // Turns the failing id into a name such as the app_item_vote_progress_bar entry when only the
    // progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
