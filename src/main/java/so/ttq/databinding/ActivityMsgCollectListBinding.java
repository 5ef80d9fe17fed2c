/*
 * Wraps the activity_msg_collect_list layout, whose only bound view is its LinearLayout root.
 * inflate builds the tree, and bind wraps the root after a null check, with no child lookups.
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

public final class ActivityMsgCollectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMsgCollectListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgCollectListBinding bind(@NonNull View rootView) {
    // A null root is reported with the plain message rootView, not a resource name. Any non-null
    // view passes this check and is then cast to LinearLayout, which throws ClassCastException for
    // other view types.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMsgCollectListBinding((LinearLayout) rootView);
  }
}
