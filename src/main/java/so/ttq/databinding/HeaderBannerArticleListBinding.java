/*
 * Binds a banner header layout whose root is a FixRationWidth2HeightRLT holding one
 * CycleViewPager2, exposed as cvpBanner. inflate builds the view tree and hands it to bind, which
 * fails fast if the pager id cannot be found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.adapter.imp.CycleViewPager2;
import so.ttq.ui.weiget.FixRationWidth2HeightRLT;

public final class HeaderBannerArticleListBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2HeightRLT rootView;

  @NonNull
  public final CycleViewPager2 cvpBanner;

  private HeaderBannerArticleListBinding(@NonNull FixRationWidth2HeightRLT rootView,
      @NonNull CycleViewPager2 cvpBanner) {
    this.rootView = rootView;
    this.cvpBanner = cvpBanner;
  }

  @Override
  @NonNull
  public FixRationWidth2HeightRLT getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBannerArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBannerArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so the parent only shapes layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.header_banner_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBannerArticleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cvp_banner;
      CycleViewPager2 cvpBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvpBanner == null) {
        break missingId;
      }

      // The root must itself be a FixRationWidth2HeightRLT, or this cast throws
      // ClassCastException.
      return new HeaderBannerArticleListBinding((FixRationWidth2HeightRLT) rootView, cvpBanner);
    }
    // id is still cvp_banner here, the only lookup, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
