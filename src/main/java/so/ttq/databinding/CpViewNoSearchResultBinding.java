/*
 * Wraps the cp_view_no_search_result layout, whose root LinearLayout is itself the exposed
 * emptyView. Unlike the other bindings here, bind performs no child lookup: it checks for null and
 * casts the root. inflate builds the tree and passes its root to bind.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

/**
 * A view binding implementation for {@link so.ttq.R.layout#cp_view_no_search_result cp_view_no_search_result.xml}.
 */
public final class CpViewNoSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both arguments.
   */
  @NonNull
  public final LinearLayout emptyView;

  private CpViewNoSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpViewNoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_view_no_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpViewNoSearchResultBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument by name; there are no child IDs to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search by ID is needed because the view sought is the root; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout emptyView = (LinearLayout) rootView;

    return new CpViewNoSearchResultBinding((LinearLayout) rootView, emptyView);
  }
}
