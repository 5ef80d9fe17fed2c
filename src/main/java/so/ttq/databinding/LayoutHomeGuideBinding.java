/*
 * Holds typed references to the three children of the layout_home_guide layout: an ImageView, a
 * RelativeLayout and a FixRationWidth2HeightRLT, all under a RelativeLayout root. inflate builds
 * the layout and hands the root to bind. bind returns a holder only when every child id is found,
 * and otherwise throws a NullPointerException with the missing id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2HeightRLT;

public final class LayoutHomeGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivwGuide;

  @NonNull
  public final RelativeLayout rltSlide;

  @NonNull
  public final FixRationWidth2HeightRLT rltTopSpace;

  /**
   * Private so that instances come only from bind, with all three views already looked up.
   */
  private LayoutHomeGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivwGuide,
      @NonNull RelativeLayout rltSlide, @NonNull FixRationWidth2HeightRLT rltTopSpace) {
    this.rootView = rootView;
    this.ivwGuide = ivwGuide;
    this.rltSlide = rltSlide;
    this.rltTopSpace = rltTopSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ivw_guide;
      ImageView ivwGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivwGuide == null) {
        break missingId;
      }

      id = R.id.rlt_slide;
      RelativeLayout rltSlide = ViewBindings.findChildViewById(rootView, id);
      if (rltSlide == null) {
        break missingId;
      }

      id = R.id.rlt_top_space;
      FixRationWidth2HeightRLT rltTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (rltTopSpace == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout is what lets getRoot return that type; a different root
      // type throws ClassCastException.
      return new LayoutHomeGuideBinding((RelativeLayout) rootView, ivwGuide, rltSlide, rltTopSpace);
    }
    // id still holds the value of the failed lookup, so ivw_guide is named if it and rlt_slide are
    // both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
