/*
 * Binds layout m_user_include_imv_tv_tv_vertical_lable, a FrameLayout with an ImageView, a
 * subtitle TextView and a title TextView, to typed fields. inflate turns the layout into a view
 * tree and delegates to bind. bind checks the children in the order image, subtitle, title, and
 * builds the binding only if all are found. Otherwise it throws, naming the first missing id.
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

public final class MUserIncludeImvTvTvVerticalLableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mUserIncludeImv;

  @NonNull
  public final TextView mUserIncludeSubtitleTv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeImvTvTvVerticalLableBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mUserIncludeImv, @NonNull TextView mUserIncludeSubtitleTv,
      @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeImv = mUserIncludeImv;
    this.mUserIncludeSubtitleTv = mUserIncludeSubtitleTv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeImvTvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeImvTvTvVerticalLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only lets it create matching
    // layout params for the root.
    View root = inflater.inflate(R.layout.m_user_include_imv_tv_tv_vertical_lable, parent, false);
    // Adds the root only on request, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeImvTvTvVerticalLableBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_imv;
      ImageView mUserIncludeImv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeImv == null) {
        break missingId;
      }

      id = R.id.m_user_include_subtitle_tv;
      TextView mUserIncludeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.m_user_include_title_tv;
      TextView mUserIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeTitleTv == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a FrameLayout, or ClassCastException is
      // thrown.
      return new MUserIncludeImvTvTvVerticalLableBinding((FrameLayout) rootView, mUserIncludeImv,
          mUserIncludeSubtitleTv, mUserIncludeTitleTv);
    }
    // Only runs after a lookup failed. If the image was found but the subtitle was not, id holds
    // m_user_include_subtitle_tv, and the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
