/*
 * Wraps the item_chatroom_add_title layout, which has no child views referenced by id, so the
 * binding holds only the root LinearLayout. inflate builds the tree and passes it to bind, which
 * only checks for null and casts.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class ItemChatroomAddTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChatroomAddTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomAddTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The inflater never attaches, so bind sees the
   * layout root.
   */
  @NonNull
  public static ItemChatroomAddTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chatroom_add_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomAddTitleBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemChatroomAddTitleBinding((LinearLayout) rootView);
  }
}
