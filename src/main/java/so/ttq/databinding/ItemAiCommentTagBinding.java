/*
 * Wraps the item_ai_comment_tag layout, whose root is itself a single TextView, so binding needs
 * no child lookups. inflate creates the view and passes it to bind, which only checks for null and
 * casts.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

/**
 * AI评论标签项的ViewBinding
 */
public final class ItemAiCommentTagBinding implements ViewBinding {
  /**
   * The only view this binding holds; it doubles as the tag's text.
   */
  @NonNull
  private final TextView rootView;

  private ItemAiCommentTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * 膨胀AI评论标签项布局
   */
  @NonNull
  public static ItemAiCommentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * 膨胀AI评论标签项布局
   */
  @NonNull
  public static ItemAiCommentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_comment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * 绑定视图
   */
  @NonNull
  public static ItemAiCommentTagBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time, so this check fails early with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new ItemAiCommentTagBinding((TextView) rootView);
  }
}
