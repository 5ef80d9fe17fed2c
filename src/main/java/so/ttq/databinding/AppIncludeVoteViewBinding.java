/*
 * Binds the app_include_vote_view layout, a RelativeLayout holding two text views, a ViewAnimator,
 * a RecyclerView and a button, each exposed as a field. inflate produces the view tree and bind
 * resolves five children by id, then builds the binding. The first missing id aborts with an
 * exception naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppIncludeVoteViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appClickTv;

  @NonNull
  public final AppCompatTextView appTv;

  @NonNull
  public final ViewAnimator appViewAnimator;

  @NonNull
  public final RecyclerView appVoteRecyclerview;

  /**
   * Not a child: bind fills this with the root itself, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout appVoteRecyclerviewParent;

  @NonNull
  public final AppCompatButton appVotedVtn;

  private AppIncludeVoteViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appClickTv, @NonNull AppCompatTextView appTv,
      @NonNull ViewAnimator appViewAnimator, @NonNull RecyclerView appVoteRecyclerview,
      @NonNull RelativeLayout appVoteRecyclerviewParent, @NonNull AppCompatButton appVotedVtn) {
    this.rootView = rootView;
    this.appClickTv = appClickTv;
    this.appTv = appTv;
    this.appViewAnimator = appViewAnimator;
    this.appVoteRecyclerview = appVoteRecyclerview;
    this.appVoteRecyclerviewParent = appVoteRecyclerviewParent;
    this.appVotedVtn = appVotedVtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeVoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_include_vote_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeVoteViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Lookup order is click text, text, animator, recycler view, button. A break leaves id on the
    // first child that returned null, and getResourceName turns it into the name reported.
    missingId: {
      id = R.id.app_click_tv;
      AppCompatTextView appClickTv = ViewBindings.findChildViewById(rootView, id);
      if (appClickTv == null) {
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

      id = R.id.app_vote_recyclerview;
      RecyclerView appVoteRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appVoteRecyclerview == null) {
        break missingId;
      }

      // No lookup here: the parent field is the root cast to RelativeLayout. Because this cast
      // sits before the button lookup, a root of another type whose first four children exist
      // throws ClassCastException here, before app_voted_vtn is checked.
      RelativeLayout appVoteRecyclerviewParent = (RelativeLayout) rootView;

      id = R.id.app_voted_vtn;
      AppCompatButton appVotedVtn = ViewBindings.findChildViewById(rootView, id);
      if (appVotedVtn == null) {
        break missingId;
      }

      return new AppIncludeVoteViewBinding((RelativeLayout) rootView, appClickTv, appTv,
          appViewAnimator, appVoteRecyclerview, appVoteRecyclerviewParent, appVotedVtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
