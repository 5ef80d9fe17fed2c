/*
 * Inflates the item_home_community layout, or binds a view already inflated from it, and gathers
 * its root ConstraintLayout and four required custom widgets into one immutable holder. The two
 * inflate overloads both finish in bind, which is the only place the private constructor is
 * called. bind searches the root's children by id in a fixed order: comments list, content view,
 * head view, then op view. The first id not found ends the search with a NullPointerException
 * carrying that id's resource name, so an object is returned only when all four widgets exist.
 * Callers use getRoot for the row view and the public fields to fill it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.PostedEntityView;
import so.ttq.v4.ui.widgets.UserInfoItemView;
import so.ttq.v4.ui.widgets.community.CommunityPostedOpView;
import so.ttq.v4.ui.widgets.community.ShortCommentsListView;

/**
  * The ItemHomeCommunityBinding class holds a reference to a root ConstraintLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_home_community.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemHomeCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShortCommentsListView communityPostedComments;

  @NonNull
  public final PostedEntityView communityPostedContentView;

  @NonNull
  public final UserInfoItemView communityPostedHeadView;

  @NonNull
  public final CommunityPostedOpView communityPostedOpView;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemHomeCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShortCommentsListView communityPostedComments,
      @NonNull PostedEntityView communityPostedContentView,
      @NonNull UserInfoItemView communityPostedHeadView,
      @NonNull CommunityPostedOpView communityPostedOpView) {
    this.rootView = rootView;
    this.communityPostedComments = communityPostedComments;
    this.communityPostedContentView = communityPostedContentView;
    this.communityPostedHeadView = communityPostedHeadView;
    this.communityPostedOpView = communityPostedOpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent, then adds the view manually
    // only when asked. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCommunityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Only the first missing view is reported: if both the head and op views are absent, the
    // search stops at community_posted_head_view and the op view is never looked up.
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new ItemHomeCommunityBinding((ConstraintLayout) rootView, communityPostedComments,
          communityPostedContentView, communityPostedHeadView, communityPostedOpView);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
