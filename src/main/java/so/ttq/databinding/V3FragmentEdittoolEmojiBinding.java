/*
 * Wraps the v3_fragment_edittool_emoji layout, a LinearLayout root with one RecyclerView child
 * found by the edittool_emoji_list id. inflate creates the tree and calls bind, which either
 * returns the binding or throws NullPointerException when the list is absent.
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

public final class V3FragmentEdittoolEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView edittoolEmojiList;

  private V3FragmentEdittoolEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView edittoolEmojiList) {
    this.rootView = rootView;
    this.edittoolEmojiList = edittoolEmojiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentEdittoolEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentEdittoolEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams, because attachToRoot is false. With attachToParent
    // set to true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.v3_fragment_edittool_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentEdittoolEmojiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edittool_emoji_list;
      // The assignment fixes the type, so a view that is not a RecyclerView under this id throws
      // ClassCastException.
      RecyclerView edittoolEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (edittoolEmojiList == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root throws ClassCastException here, after the
      // list was already found.
      return new V3FragmentEdittoolEmojiBinding((LinearLayout) rootView, edittoolEmojiList);
    }
    // There is only one lookup, so id here is always edittool_emoji_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
