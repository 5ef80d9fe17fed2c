/*
 * Wraps the layout_footer_view layout as a RelativeLayout root with two children, a LinearLayout
 * and a TextView. The inflate overloads create the tree and pass its root to bind, which resolves
 * both ids in order and throws for the first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class LayoutFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout container looked up by ll_load_more; bind checks it before tv_not_more.
   */
  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final TextView tvNotMore;

  private LayoutFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoadMore, @NonNull TextView tvNotMore) {
    this.rootView = rootView;
    this.llLoadMore = llLoadMore;
    this.tvNotMore = tvNotMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is always the layout root; when attachToParent is set, the
    // root is added to parent afterwards by hand.
    View root = inflater.inflate(R.layout.layout_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ll_load_more;
      LinearLayout llLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_not_more;
      // If ll_load_more was found but tv_not_more is not, id has just been set to tv_not_more, and
      // that is the name the exception reports.
      TextView tvNotMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMore == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound tree's root is a RelativeLayout.
      return new LayoutFooterViewBinding((RelativeLayout) rootView, llLoadMore, tvNotMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
