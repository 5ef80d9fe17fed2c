/*
 * Binds the activity_chat_text layout, exposing its RelativeLayout root and one required TextView
 * as fields. inflate builds the tree and hands the root to bind, which checks for the single child
 * before building the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after confirming tvText is present.
   */
  private ActivityChatTextBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in the inflater keeps the returned view as the layout root that bind expects.
    // Attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatTextBinding bind(@NonNull View rootView) {
    // rlRoot is the root itself, cast before any lookup, so a root of another type throws
    // ClassCastException before tv_text is checked. rootView and rlRoot end up as the same object.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ActivityChatTextBinding((RelativeLayout) rootView, rlRoot, tvText);
    }
    // tv_text is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
