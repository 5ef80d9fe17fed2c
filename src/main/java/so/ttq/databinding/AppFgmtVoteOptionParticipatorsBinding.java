/*
 * Gives typed access to the root LinearLayoutCompat of the app_fgmt_vote_option_participators
 * layout and its RecyclerView, AppCompatTextView and ViewAnimator. inflate builds the tree and
 * hands it to bind, which resolves the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppFgmtVoteOptionParticipatorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final AppCompatTextView appTv;

  @NonNull
  public final ViewAnimator appViewAnimator;

  private AppFgmtVoteOptionParticipatorsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView appRecyclerview, @NonNull AppCompatTextView appTv,
      @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appRecyclerview = appRecyclerview;
    this.appTv = appTv;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFgmtVoteOptionParticipatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFgmtVoteOptionParticipatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so the returned view is the layout root; parent, when
    // given, only supplies layout params, and it must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.app_fgmt_vote_option_participators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFgmtVoteOptionParticipatorsBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: with both the RecyclerView and the
    // ViewAnimator absent, the break happens at the first check and the message names
    // app_recyclerview.
    missingId: {
      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_tv;
      AppCompatTextView appTv = ViewBindings.findChildViewById(rootView, id);
      if (appTv == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new AppFgmtVoteOptionParticipatorsBinding((LinearLayoutCompat) rootView,
          appRecyclerview, appTv, appViewAnimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
