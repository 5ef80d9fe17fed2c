/*
 * Binds layout m_user_include_imv_tv_vertical_lable, a FrameLayout with an ImageView and a title
 * TextView, to typed fields. inflate builds the tree from the layout and passes it to bind. bind
 * looks up the image, then the title, and constructs the binding only when both exist. Otherwise
 * it throws, naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserIncludeImvTvVerticalLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mUserIncludeImv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeImvTvVerticalLableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mUserIncludeImv, @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeImv = mUserIncludeImv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeImvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeImvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred. parent only provides layout params at inflation.
    View root = inflater.inflate(R.layout.m_user_include_imv_tv_vertical_lable, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeImvTvVerticalLableBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_imv;
      ImageView mUserIncludeImv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeImv == null) {
        break missingId;
      }

      id = R.id.m_user_include_title_tv;
      TextView mUserIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeTitleTv == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or this cast throws ClassCastException.
      return new MUserIncludeImvTvVerticalLableBinding((FrameLayout) rootView, mUserIncludeImv,
          mUserIncludeTitleTv);
    }
    // Reached when either lookup returned null. id is whichever was tried last, so a missing image
    // is reported without the title being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
