/*
 * Inflates or binds a layout rooted in a ConstraintLayout with two required children, an
 * AppCompatButton named communityFoucsBtn and a UserInfoItemView. Both inflate paths end in bind,
 * which resolves each id under the root. bind then either builds the binding or throws, naming the
 * first id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.ui.widgets.UserInfoItemView;

/**
 * A view binding for the layout file {@code community_item_reciate.xml}.
 */
public final class CommunityItemReciateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton communityFoucsBtn;

  @NonNull
  public final UserInfoItemView communityItemUserinfoview;

  private CommunityItemReciateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton communityFoucsBtn,
      @NonNull UserInfoItemView communityItemUserinfoview) {
    this.rootView = rootView;
    this.communityFoucsBtn = communityFoucsBtn;
    this.communityItemUserinfoview = communityItemUserinfoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemReciateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemReciateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params without the inflater attaching; attaching happens only under
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_reciate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemReciateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The button is checked first, so if both children are missing the message names
    // community_foucs_btn.
    missingId: {
      id = R.id.community_foucs_btn;
      AppCompatButton communityFoucsBtn = ViewBindings.findChildViewById(rootView, id);
      if (communityFoucsBtn == null) {
        break missingId;
      }

      id = R.id.community_item_userinfoview;
      UserInfoItemView communityItemUserinfoview = ViewBindings.findChildViewById(rootView, id);
      if (communityItemUserinfoview == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException after both lookups pass.
      return new CommunityItemReciateBinding((ConstraintLayout) rootView, communityFoucsBtn,
          communityItemUserinfoview);
    }
    // The resource name, not the int value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
