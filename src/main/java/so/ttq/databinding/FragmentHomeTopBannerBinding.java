package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2HeightLLT;
import so.ttq.ui.weiget.HomeTopBanner;

/**
 * A view binding class for the "fragment_home_top_banner" layout.
 */
public final class FragmentHomeTopBannerBinding implements ViewBinding {
  /**
   * Root of the layout. bind() casts the view it is given to FixRationWidth2HeightLLT, so any
   * other top element makes binding throw ClassCastException.
   */
  @NonNull
  private final FixRationWidth2HeightLLT rootView;

  @NonNull
  public final HomeTopBanner idBanner;

  private FragmentHomeTopBannerBinding(@NonNull FixRationWidth2HeightLLT rootView,
      @NonNull HomeTopBanner idBanner) {
    this.rootView = rootView;
    this.idBanner = idBanner;
  }

  @Override
  @NonNull
  public FixRationWidth2HeightLLT getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than the parent. The
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_top_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentHomeTopBannerBinding} instance bound to the view hierarchy or
   *     throws a NPE if not all views in the hierarchy were bound
   */
  @NonNull
  public static FragmentHomeTopBannerBinding bind(@NonNull View rootView) {
    int missingId;
    missingId: {
      // The result is cast to HomeTopBanner on assignment. A view with this ID of another class
      // throws ClassCastException instead of being reported as missing.
      HomeTopBanner idBanner = ViewBindings.findChildViewById(rootView, R.id.id_banner);
      if (idBanner == null) {
        missingId = R.id.id_banner;
        break missingId;
      }
      return new FragmentHomeTopBannerBinding((FixRationWidth2HeightLLT) rootView, idBanner);
    }
    // The message carries the resource name of the first missing ID, not the bare integer.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
