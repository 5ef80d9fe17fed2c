/*
 * Binds the m_collect_dlg_share layout, a LinearLayout root holding two image views, two text
 * views, a link RelativeLayout and a video FrameLayout, to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind searches for the six children in declaration
 * order and constructs the binding only after all six are found. The first absent one stops the
 * search and is named in the exception.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MCollectDlgShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mCollectImv;

  @NonNull
  public final RelativeLayout mCollectLinkGroup;

  @NonNull
  public final TextView mCollectLinkTv;

  @NonNull
  public final TextView mCollectTv;

  @NonNull
  public final FrameLayout mCollectVideoGroup;

  @NonNull
  public final ImageView mCollectVideoImv;

  private MCollectDlgShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCollectImv,
      @NonNull RelativeLayout mCollectLinkGroup, @NonNull TextView mCollectLinkTv,
      @NonNull TextView mCollectTv, @NonNull FrameLayout mCollectVideoGroup,
      @NonNull ImageView mCollectVideoImv) {
    this.rootView = rootView;
    this.mCollectImv = mCollectImv;
    this.mCollectLinkGroup = mCollectLinkGroup;
    this.mCollectLinkTv = mCollectLinkTv;
    this.mCollectTv = mCollectTv;
    this.mCollectVideoGroup = mCollectVideoGroup;
    this.mCollectVideoImv = mCollectVideoImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectDlgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectDlgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the dialog layout's root;
    // attachment to parent happens below via addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_collect_dlg_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectDlgShareBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit, and id always holds the id being searched
    // when a break fires. With m_collect_imv and m_collect_link_group present but
    // m_collect_link_tv missing, id ends as m_collect_link_tv and the remaining three lookups are
    // skipped.
    missingId: {
      id = R.id.m_collect_imv;
      ImageView mCollectImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectImv == null) {
        break missingId;
      }

      id = R.id.m_collect_link_group;
      RelativeLayout mCollectLinkGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCollectLinkGroup == null) {
        break missingId;
      }

      id = R.id.m_collect_link_tv;
      TextView mCollectLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectLinkTv == null) {
        break missingId;
      }

      id = R.id.m_collect_tv;
      TextView mCollectTv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectTv == null) {
        break missingId;
      }

      id = R.id.m_collect_video_group;
      FrameLayout mCollectVideoGroup = ViewBindings.findChildViewById(rootView, id);
      if (mCollectVideoGroup == null) {
        break missingId;
      }

      id = R.id.m_collect_video_imv;
      ImageView mCollectVideoImv = ViewBindings.findChildViewById(rootView, id);
      if (mCollectVideoImv == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned non-null. The root must still be a
      // LinearLayout for the cast to succeed.
      return new MCollectDlgShareBinding((LinearLayout) rootView, mCollectImv, mCollectLinkGroup,
          mCollectLinkTv, mCollectTv, mCollectVideoGroup, mCollectVideoImv);
    }
    // The failing id is mapped to its resource name so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
