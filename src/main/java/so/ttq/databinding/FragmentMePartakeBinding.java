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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

/**
 * A view binding class for the "fragment_me_partake" layout.
 */
public final class FragmentMePartakeBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout; bind() casts to it unchecked.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Typed as SmartRefreshLayout, so the layout element with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final SmartRefreshLayout srlView;

  private FragmentMePartakeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvView, @NonNull SmartRefreshLayout srlView) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.srlView = srlView;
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
  public static FragmentMePartakeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMePartakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so inflate returns the RelativeLayout root and not the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_me_partake, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentMePartakeBinding} instance bound to the view hierarchy or
   *     throws a NPE if not all views in the hierarchy were bound
   */
  @NonNull
  public static FragmentMePartakeBinding bind(@NonNull View rootView) {
    int missingId;
    // rvView is checked before srlView. If both are absent, only rv_view appears in the exception.
    missingId: {
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, R.id.rv_view);
      if (rvView == null) {
        missingId = R.id.rv_view;
        break missingId;
      }
      // Found by ID under the root, wherever it is nested, independent of rvView.
      SmartRefreshLayout srlView = ViewBindings.findChildViewById(rootView, R.id.srl_view);
      if (srlView == null) {
        missingId = R.id.srl_view;
        break missingId;
      }
      return new FragmentMePartakeBinding((RelativeLayout) rootView, rvView, srlView);
    }
    // Builds a readable name for the first missing ID, for the exception text.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
