/*
 * Binds layout m_user_include_vip_floating_banner, a RelativeLayout with a TextView button, a
 * description TextView and a title TextView, to typed fields. inflate creates the tree from the
 * layout and hands it to bind. bind finds the button, then the description, then the title, and
 * builds the binding only when all three are found. Otherwise it throws, naming the first missing
 * id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserIncludeVipFloatingBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mUserIncludeBtn;

  @NonNull
  public final TextView mUserIncludeDescriptionTv;

  @NonNull
  public final TextView mUserIncludeTitleTv;

  private MUserIncludeVipFloatingBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mUserIncludeBtn, @NonNull TextView mUserIncludeDescriptionTv,
      @NonNull TextView mUserIncludeTitleTv) {
    this.rootView = rootView;
    this.mUserIncludeBtn = mUserIncludeBtn;
    this.mUserIncludeDescriptionTv = mUserIncludeDescriptionTv;
    this.mUserIncludeTitleTv = mUserIncludeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserIncludeVipFloatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserIncludeVipFloatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A given parent only lets it create suitable layout params.
    View root = inflater.inflate(R.layout.m_user_include_vip_floating_banner, parent, false);
    // With attachToParent true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserIncludeVipFloatingBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_include_btn;
      TextView mUserIncludeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mUserIncludeBtn == null) {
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

      // Requires the root element to be a RelativeLayout, or a ClassCastException is thrown.
      return new MUserIncludeVipFloatingBannerBinding((RelativeLayout) rootView, mUserIncludeBtn,
          mUserIncludeDescriptionTv, mUserIncludeTitleTv);
    }
    // Only runs when a lookup failed. If only the title is missing, the button and description
    // were found first, and id names m_user_include_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
