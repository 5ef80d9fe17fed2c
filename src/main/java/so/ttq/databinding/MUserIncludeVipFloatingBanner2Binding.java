/*
 * Binds layout m_user_include_vip_floating_banner2, a RelativeLayout with a TextView button, an
 * ImageView close button, a description TextView and a title TextView, to typed fields. inflate
 * builds the tree and passes it to bind. bind resolves the four children in the order button,
 * close, description, title, and constructs only when all are present. The first missing one stops
 * the lookups and is named in the thrown exception.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserIncludeVipFloatingBanner2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mUserIncludeBtn;

  @NonNull
  public final ImageView mUserIncludeCloseBtn;

  @NonNull
  public final TextView mUserIncludeDescriptionTv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeVipFloatingBanner2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView mUserIncludeBtn, @NonNull ImageView mUserIncludeCloseBtn,
      @NonNull TextView mUserIncludeDescriptionTv, @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeBtn = mUserIncludeBtn;
    this.mUserIncludeCloseBtn = mUserIncludeCloseBtn;
    this.mUserIncludeDescriptionTv = mUserIncludeDescriptionTv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeVipFloatingBanner2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeVipFloatingBanner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. parent only supplies layout params.
    View root = inflater.inflate(R.layout.m_user_include_vip_floating_banner2, parent, false);
    // addView needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeVipFloatingBanner2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_btn;
      TextView mUserIncludeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeBtn == null) {
        break missingId;
      }

      id = R.id.m_user_include_close_btn;
      ImageView mUserIncludeCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeCloseBtn == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MUserIncludeVipFloatingBanner2Binding((RelativeLayout) rootView, mUserIncludeBtn,
          mUserIncludeCloseBtn, mUserIncludeDescriptionTv, mUserIncludeTitleTv);
    }
    // Reached only after a failed lookup. For example, with the button and close views found but
    // the description missing, id names m_user_include_description_tv, and the title is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
