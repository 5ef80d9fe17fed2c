/*
 * Binds the comment list dialog by inflating its layout straight into a caller-supplied parent,
 * then binding that parent. Unlike the other bindings, there is no standalone inflate, and the
 * root is typed as a plain View. getRoot therefore returns the very parent passed in, not a view
 * created from the layout. The six children, among them a SmartRefreshLayout around the list and
 * an empty-state layout, are all required.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

/**
 * {@link ViewBinding} for {@link R.layout#dialog_comment_list}
 */
public final class DialogCommentListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeDialogView;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final RecyclerView commentRecyclerListView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView inputCommentsView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private DialogCommentListBinding(@NonNull View rootView, @NonNull ImageView closeDialogView,
      @NonNull TextView commentCountView, @NonNull RecyclerView commentRecyclerListView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView inputCommentsView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.closeDialogView = closeDialogView;
    this.commentCountView = commentCountView;
    this.commentRecyclerListView = commentRecyclerListView;
    this.emptyLayout = emptyLayout;
    this.inputCommentsView = inputCommentsView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // whatever the annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored. All later lookups are made through parent.
    inflater.inflate(R.layout.dialog_comment_list, parent);
    // Because bind receives the parent, the searches cover all of parent's descendants. Another
    // child already in parent with one of these ids may be matched instead of the newly inflated
    // one.
    return bind(parent);
  }

  @NonNull
  public static DialogCommentListBinding bind(@NonNull View rootView) {
    int id;
    // The six ids are tried in order, and the first one missing is the one named in the exception.
    missingId: {
      id = R.id.close_dialog_view;
      ImageView closeDialogView = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogView == null) {
        break missingId;
      }

      id = R.id.comment_count_view;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.comment_recycler_list_view;
      RecyclerView commentRecyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerListView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.input_comments_view;
      TextView inputCommentsView = ViewBindings.findChildViewById(rootView, id);
      if (inputCommentsView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No cast is applied, so any View type is accepted as root, and the binding keeps exactly
      // the view passed to bind.
      return new DialogCommentListBinding(rootView, closeDialogView, commentCountView,
          commentRecyclerListView, emptyLayout, inputCommentsView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
