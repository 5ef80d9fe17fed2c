/*
 * Binds the dialog_ai_tag_comment layout, a ConstraintLayout root, to six final references: three
 * TextViews, an ImageView, an EditText and a RecyclerView. The inflate overloads produce the view
 * tree and pass it to bind. bind resolves the children in a fixed order and returns a binding only
 * when all six exist. Otherwise it throws with the resource name of the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogAiTagCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText editAiComment;

  @NonNull
  public final RecyclerView rvAiTag;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after all six children have been found.
   */
  private DialogAiTagCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull EditText editAiComment,
      @NonNull RecyclerView rvAiTag, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.confirm = confirm;
    this.editAiComment = editAiComment;
    this.rvAiTag = rvAiTag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTagCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTagCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and addView attaches the root when requested; a
    // true flag with this call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_tag_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTagCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order cancel, close, confirm, editAiComment, rv_ai_tag, title. For
      // example, with only rv_ai_tag missing, the first four are found and the message names
      // rv_ai_tag.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.editAiComment;
      EditText editAiComment = ViewBindings.findChildViewById(rootView, id);
      if (editAiComment == null) {
        break missingId;
      }

      id = R.id.rv_ai_tag;
      // The result is assigned to a RecyclerView, so a view with this ID of another type throws
      // ClassCastException.
      RecyclerView rvAiTag = ViewBindings.findChildViewById(rootView, id);
      if (rvAiTag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new DialogAiTagCommentBinding((ConstraintLayout) rootView, cancel, close, confirm,
          editAiComment, rvAiTag, title);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
