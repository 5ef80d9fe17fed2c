/*
 * Binds the include_share_comment layout: a LinearLayout root holding a CommentListView and a
 * TextView. The inflate overloads build the tree and delegate to bind. bind finds commentList and
 * then id_textview_01, and either returns a binding holding both or throws NullPointerException
 * naming the first one absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CommentListView;

public final class IncludeShareCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentListView commentList;

  @NonNull
  public final TextView idTextview01;

  private IncludeShareCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentListView commentList, @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's XML layout params are built for it. Attaching is done by
    // addView below, which keeps the return value the layout's own root.
    View root = inflater.inflate(R.layout.include_share_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeShareCommentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.commentList;
      CommentListView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // If commentList was missing, this lookup never runs, because the break above already left
      // id as R.id.commentList.
      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      return new IncludeShareCommentBinding((LinearLayout) rootView, commentList, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
