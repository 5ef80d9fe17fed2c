/*
 * Binds the reply-image popup layout, a LinearLayout root holding one recycler view, to a final
 * field. inflate creates the tree, and bind checks that the recycler view exists; if it does not,
 * bind throws a NullPointerException naming the id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CommunityPopupwindowReplyImgsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerview;

  private CommunityPopupwindowReplyImgsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView communityRecyclerview) {
    this.rootView = rootView;
    this.communityRecyclerview = communityRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPopupwindowReplyImgsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPopupwindowReplyImgsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(so.ttq.R.layout.community_popupwindow_reply_imgs, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPopupwindowReplyImgsBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    // With one child, the labeled block has a single exit: either the recycler view is found or
    // its id is reported.
    missingId: {
      id = R.id.community_recyclerview;
      RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (communityRecyclerview == null) {
        break missingId;
      }

      return new CommunityPopupwindowReplyImgsBinding((LinearLayout) rootView,
          communityRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
