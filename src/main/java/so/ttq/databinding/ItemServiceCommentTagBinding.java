/*
 * Binds the item_service_comment_tag layout, a FrameLayout root with a single TextView, so that
 * inflate or bind yields an object exposing that TextView and the root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemServiceCommentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView comment;

  private ItemServiceCommentTagBinding(@NonNull FrameLayout rootView, @NonNull TextView comment) {
    this.rootView = rootView;
    this.comment = comment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCommentTagBinding bind(@NonNull View rootView) {
    // With only one child to find, the check is written inline rather than inside a labeled block.
    // A missing id throws NullPointerException naming it.
    int id = R.id.comment;
    TextView comment = ViewBindings.findChildViewById(rootView, id);
    if (comment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a root that is not a FrameLayout throws
    // ClassCastException here.
    return new ItemServiceCommentTagBinding((FrameLayout) rootView, comment);
  }
}
