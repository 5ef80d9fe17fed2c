/*
 * Provides typed access to the main_pager_community_img layout, a FrameLayout holding a single
 * AppCompatImageView. inflate hands the inflated root to bind, which finds the image view by id
 * below that root. If the view is missing it throws NullPointerException with the resource name;
 * otherwise it wraps the root and the view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MainPagerCommunityImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView mainCommunityPageImv;

  private MainPagerCommunityImgBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView mainCommunityPageImv) {
    this.rootView = rootView;
    this.mainCommunityPageImv = mainCommunityPageImv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerCommunityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerCommunityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the returned view is the layout root. Attaching with
    // addView follows only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_pager_community_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerCommunityImgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.main_community_page_imv;
      AppCompatImageView mainCommunityPageImv = ViewBindings.findChildViewById(rootView, id);
      if (mainCommunityPageImv == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new MainPagerCommunityImgBinding((FrameLayout) rootView, mainCommunityPageImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
