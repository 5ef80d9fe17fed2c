/*
 * Inflates or binds a layout rooted in a ConstraintLayout and holds seven public view references.
 * One of them is the root itself under a second name. The other six are required descendants: a
 * line image, a ShortCommentsListView, a PostedEntityView, a UserInfoItemView, a
 * CommunityPostedOpView and a LinearLayout. Inflation ends in bind, which fills these in order and
 * throws with the name of the first id that is missing.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;
import so.ttq.v4.ui.widgets.community.ShortCommentsListView;

/**
 * A view binding for the layout file {@code community_item_posted.xml}.
 */
public final class CommunityItemPostedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final AppCompatImageView communityLine;

  @NonNull
  public final ShortCommentsListView communityPostedComments;

  @NonNull
  public final PostedEntityView communityPostedContentView;

  @NonNull
  public final UserInfoItemView communityPostedHeadView;

  @NonNull
  public final CommunityPostedOpView communityPostedOpView;

  @NonNull
  public final LinearLayout vFlag;

  private CommunityItemPostedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView communityLine,
      @NonNull ShortCommentsListView communityPostedComments,
      @NonNull PostedEntityView communityPostedContentView,
      @NonNull UserInfoItemView communityPostedHeadView,
      @NonNull CommunityPostedOpView communityPostedOpView, @NonNull LinearLayout vFlag) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.communityLine = communityLine;
    this.communityPostedComments = communityPostedComments;
    this.communityPostedContentView = communityPostedContentView;
    this.communityPostedHeadView = communityPostedHeadView;
    this.communityPostedOpView = communityPostedOpView;
    this.vFlag = vFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemPostedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPostedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params built by that
    // parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.community_item_posted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPostedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      // clItem is the root view itself, not a looked-up child, so it can never be reported
      // missing. The cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // id is first assigned here, so every break below carries an id that was really looked up;
      // the root cast above has no id to report.
      id = R.id.community_line;
      AppCompatImageView communityLine = ViewBindings.findChildViewById(rootView, id);
      if (communityLine == null) {
        break missingId;
      }

      id = R.id.community_posted_comments;
      ShortCommentsListView communityPostedComments = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedComments == null) {
        break missingId;
      }

      id = R.id.community_posted_content_view;
      PostedEntityView communityPostedContentView = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedContentView == null) {
        break missingId;
      }

      id = R.id.community_posted_head_view;
      UserInfoItemView communityPostedHeadView = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedHeadView == null) {
        break missingId;
      }

      id = R.id.community_posted_op_view;
      CommunityPostedOpView communityPostedOpView = ViewBindings.findChildViewById(rootView, id);
      if (communityPostedOpView == null) {
        break missingId;
      }

      id = R.id.v_flag;
      // vFlag is typed as LinearLayout; a view with this id whose class is not a LinearLayout
      // throws ClassCastException on assignment instead of breaking out.
      LinearLayout vFlag = ViewBindings.findChildViewById(rootView, id);
      if (vFlag == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as clItem, so both fields
      // point to the same object and callers can reach it under either name.
      return new CommunityItemPostedBinding((ConstraintLayout) rootView, clItem, communityLine,
          communityPostedComments, communityPostedContentView, communityPostedHeadView,
          communityPostedOpView, vFlag);
    }
    // For example, a missing v_flag leaves id at R.id.v_flag, and the message ends with that
    // resource's full name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
