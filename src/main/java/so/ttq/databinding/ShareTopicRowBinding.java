/*
 * Binds the share_topic_row layout to its LinearLayout root and two TextViews, left and right.
 * inflate produces the tree and bind looks the two text views up by id.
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

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class ShareTopicRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwLeft;

  @NonNull
  public final TextView tvwRight;

  private ShareTopicRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwLeft,
      @NonNull TextView tvwRight) {
    this.rootView = rootView;
    this.tvwLeft = tvwLeft;
    this.tvwRight = tvwRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareTopicRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached and has no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareTopicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params, and the false flag leaves attachment to the addView call
    // that follows.
    View root = inflater.inflate(R.layout.share_topic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareTopicRowBinding bind(@NonNull View rootView) {
    int id;
    // tvw_left is checked first, so if both are absent the exception names tvw_left.
    missingId: {
      id = R.id.tvw_left;
      TextView tvwLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvwLeft == null) {
        break missingId;
      }

      id = R.id.tvw_right;
      TextView tvwRight = ViewBindings.findChildViewById(rootView, id);
      if (tvwRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ShareTopicRowBinding((LinearLayout) rootView, tvwLeft, tvwRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
