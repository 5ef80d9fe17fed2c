/*
 * Binds the m_collect_fgmt_collect_list layout, a FrameLayout root containing a RecyclerView and a
 * ViewAnimator, to typed fields. The inflate overloads produce the root and delegate to bind. bind
 * requires both children and throws naming the first one it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MCollectFgmtCollectListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mCollectRecyclerview;

  @NonNull
  public final ViewAnimator mCollectVieanimator;

  private MCollectFgmtCollectListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView mCollectRecyclerview, @NonNull ViewAnimator mCollectVieanimator) {
    this.rootView = rootView;
    this.mCollectRecyclerview = mCollectRecyclerview;
    this.mCollectVieanimator = mCollectVieanimator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectFgmtCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectFgmtCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so this method receives the layout root, not the parent; it
    // is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.m_collect_fgmt_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectFgmtCollectListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so on a break it is the missing id. If the recycler view is
    // found but m_collect_vieanimator is not, the exception names m_collect_vieanimator.
    missingId: {
      id = R.id.m_collect_recyclerview;
      RecyclerView mCollectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mCollectRecyclerview == null) {
        break missingId;
      }

      id = R.id.m_collect_vieanimator;
      ViewAnimator mCollectVieanimator = ViewBindings.findChildViewById(rootView, id);
      if (mCollectVieanimator == null) {
        break missingId;
      }

      return new MCollectFgmtCollectListBinding((FrameLayout) rootView, mCollectRecyclerview,
          mCollectVieanimator);
    }
    // Turns the integer id into a resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
