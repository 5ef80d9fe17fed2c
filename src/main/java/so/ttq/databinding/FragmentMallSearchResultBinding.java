package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

/**
 * A view binding class for the "fragment_mall_search_result" layout.
 */
public final class FragmentMallSearchResultBinding implements ViewBinding {
  /**
   * The layout is a bare RecyclerView, so this field and idRecyclerview are always the same
   * object.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView idRecyclerview;

  private FragmentMallSearchResultBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView idRecyclerview) {
    this.rootView = rootView;
    this.idRecyclerview = idRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentMallSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMallSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RecyclerView itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mall_search_result, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentMallSearchResultBinding} instance bound to the view hierarchy or
   *     throws a NPE if the root view is null
   */
  @NonNull
  public static FragmentMallSearchResultBinding bind(@NonNull View rootView) {
    // No child lookup happens, so this explicit check is the only null guard. Without it a null
    // root would reach the cast and be stored as a null binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RecyclerView throws ClassCastException here.
    RecyclerView view = (RecyclerView) rootView;
    return new FragmentMallSearchResultBinding(view, view);
  }
}
