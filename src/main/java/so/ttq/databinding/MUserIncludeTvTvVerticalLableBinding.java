/*
 * Binds layout m_user_include_tv_tv_vertical_lable, a FrameLayout with a description TextView and
 * a title TextView, to typed fields. inflate creates the tree from the layout and hands it to
 * bind. bind checks the description first, then the title, and constructs only when both are
 * found. Otherwise it throws with the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserIncludeTvTvVerticalLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView mUserIncludeDescriptionTv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeTvTvVerticalLableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mUserIncludeDescriptionTv, @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeDescriptionTv = mUserIncludeDescriptionTv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeTvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeTvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.m_user_include_tv_tv_vertical_lable, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeTvTvVerticalLableBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_description_tv;
      TextView mUserIncludeDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeDescriptionTv == null) {
        break missingId;
      }

      id = R.id.m_user_include_title_tv;
      TextView mUserIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeTitleTv == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout and throws ClassCastException otherwise.
      return new MUserIncludeTvTvVerticalLableBinding((FrameLayout) rootView,
          mUserIncludeDescriptionTv, mUserIncludeTitleTv);
    }
    // Reached after a null lookup. A missing description is reported even if the title exists,
    // because the title is not checked after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
