/*
 * Holds typed references to the children of the layout_home_func layout, whose root is a
 * LinearLayout containing a MyHorizontalScrollView, a LinearLayout and an indicator RelativeLayout
 * with its ImageView. inflate creates the layout and passes its root to bind. bind finds all four
 * children by id and builds the holder, or throws a NullPointerException naming the first id not
 * found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.MyHorizontalScrollView;

public final class LayoutHomeFuncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyHorizontalScrollView hsvView;

  @NonNull
  public final ImageView ivFuncIndicator;

  @NonNull
  public final LinearLayout llFunc;

  @NonNull
  public final RelativeLayout rlFuncIndicator;

  /**
   * Only bind calls this, so each field refers to a view that was found under the root.
   */
  private LayoutHomeFuncBinding(@NonNull LinearLayout rootView,
      @NonNull MyHorizontalScrollView hsvView, @NonNull ImageView ivFuncIndicator,
      @NonNull LinearLayout llFunc, @NonNull RelativeLayout rlFuncIndicator) {
    this.rootView = rootView;
    this.hsvView = hsvView;
    this.ivFuncIndicator = ivFuncIndicator;
    this.llFunc = llFunc;
    this.rlFuncIndicator = rlFuncIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then calls addView itself when asked; a true attachToParent
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_home_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFuncBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so its resource name can be reported.
    int id;
    // Checks run in the order hsv_view, iv_func_indicator, ll_func, rl_func_indicator, and the
    // value left in id when breaking out is the one reported.
    missingId: {
      id = R.id.hsv_view;
      MyHorizontalScrollView hsvView = ViewBindings.findChildViewById(rootView, id);
      if (hsvView == null) {
        break missingId;
      }

      id = R.id.iv_func_indicator;
      ImageView ivFuncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncIndicator == null) {
        break missingId;
      }

      id = R.id.ll_func;
      LinearLayout llFunc = ViewBindings.findChildViewById(rootView, id);
      if (llFunc == null) {
        break missingId;
      }

      id = R.id.rl_func_indicator;
      RelativeLayout rlFuncIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rlFuncIndicator == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new LayoutHomeFuncBinding((LinearLayout) rootView, hsvView, ivFuncIndicator, llFunc,
          rlFuncIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
