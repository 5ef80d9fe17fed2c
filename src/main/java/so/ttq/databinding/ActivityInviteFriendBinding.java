/*
 * Binds the activity_invite_friend layout, holding a GridView and two text views alongside the
 * LinearLayout root. Inflation always goes through bind, which looks up share_gridView, tv_code
 * and tv_copy in that order. It stops at the first one that is missing and throws a
 * NullPointerException that names it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * 邀请朋友
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView shareGridView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull GridView shareGridView, @NonNull TextView tvCode, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.shareGridView = shareGridView;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the result is detached, and its root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when requested, since inflate would otherwise return the parent
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_code is absent the break leaves id at R.id.tv_code, tv_copy is never
    // searched, and the message ends with that resource name.
    missingId: {
      id = R.id.share_gridView;
      GridView shareGridView = ViewBindings.findChildViewById(rootView, id);
      if (shareGridView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      return new ActivityInviteFriendBinding((LinearLayout) rootView, shareGridView, tvCode,
          tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
