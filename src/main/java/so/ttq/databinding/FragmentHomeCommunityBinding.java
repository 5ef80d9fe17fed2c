package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the "fragment_home_community" layout.
 */
public final class FragmentHomeCommunityBinding implements ViewBinding {
  /**
   * Root of the layout. bind() casts the view it is given to RelativeLayout, so the layout's top
   * element must stay a RelativeLayout or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communityRecyclerview;

  private FragmentHomeCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communityRecyclerview) {
    this.rootView = rootView;
    this.communityRecyclerview = communityRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentHomeCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater. If {@code attachToParent} is true then the new view is
   * added in the hierarchy of the {@code parent}.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @param parent the parent to which the new view should be added
   * @param attachToParent whether the view should be added to the hierarchy
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentHomeCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for its layout params. Passing true here
    // would make inflate return the parent rather than the layout root.
    View root = inflater.inflate(R.layout.fragment_home_community, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentHomeCommunityBinding} instance bound to the view hierarchy or
   *     throws a NPE if not all views in the hierarchy were bound
   */
  @NonNull
  public static FragmentHomeCommunityBinding bind(@NonNull View rootView) {
    int missingId;
    // Each failed lookup stores its ID and breaks to the throw below; a complete lookup returns
    // from inside the block.
    missingId: {
      RecyclerView communityRecyclerview = ViewBindings.findChildViewById(rootView, R.id.community_recyclerview);
      if (communityRecyclerview == null) {
        missingId = R.id.community_recyclerview;
        break missingId;
      }
      return new FragmentHomeCommunityBinding((RelativeLayout) rootView, communityRecyclerview);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
