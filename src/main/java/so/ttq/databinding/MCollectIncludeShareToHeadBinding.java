/*
 * Wraps the m_collect_include_share_to_head layout, a LinearLayout root holding one image view and
 * two text views, and exposes those children as typed final fields. Both inflate overloads build
 * the view tree and pass it to bind, which finds every child before the private constructor runs,
 * so a returned instance never has a null field. bind can also wrap a view tree that was inflated
 * elsewhere.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MCollectIncludeShareToHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCollectIncludeIconImv;

  @NonNull
  public final TextView mCollectIncludeNameTv;

  @NonNull
  public final TextView mCollectIncludeTv;

  private MCollectIncludeShareToHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mCollectIncludeIconImv, @NonNull TextView mCollectIncludeNameTv,
      @NonNull TextView mCollectIncludeTv) {
    this.rootView = rootView;
    this.mCollectIncludeIconImv = mCollectIncludeIconImv;
    this.mCollectIncludeNameTv = mCollectIncludeNameTv;
    this.mCollectIncludeTv = mCollectIncludeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectIncludeShareToHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectIncludeShareToHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.m_collect_include_share_to_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectIncludeShareToHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.m_collect_include_icon_imv;
      ImageView mCollectIncludeIconImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeIconImv == null) {
        break missingId;
      }

      id = R.id.m_collect_include_name_tv;
      TextView mCollectIncludeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeNameTv == null) {
        break missingId;
      }

      id = R.id.m_collect_include_tv;
      TextView mCollectIncludeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeTv == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new MCollectIncludeShareToHeadBinding((LinearLayout) rootView, mCollectIncludeIconImv,
          mCollectIncludeNameTv, mCollectIncludeTv);
    }
    // This line is reached only through a break, and id still holds the last id looked up. For
    // example, if the icon is found but the name text view is missing, id equals the name text
    // view's id, so getResourceName puts that resource's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
