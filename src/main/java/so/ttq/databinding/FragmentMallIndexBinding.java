package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.loadmore.PtrClassicFrameLayout;

/**
 * A view binding class for the "fragment_mall_index" layout.
 */
public final class FragmentMallIndexBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind() casts to it unchecked.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewNodata;

  @NonNull
  public final RecyclerView idRecyclerview;

  /**
   * The layout element with this ID must be a PtrClassicFrameLayout, or the assignment in bind()
   * throws ClassCastException.
   */
  @NonNull
  public final PtrClassicFrameLayout testRecyclerViewFrame;

  private FragmentMallIndexBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewNodata, @NonNull RecyclerView idRecyclerview,
      @NonNull PtrClassicFrameLayout testRecyclerViewFrame) {
    this.rootView = rootView;
    this.idImageviewNodata = idImageviewNodata;
    this.idRecyclerview = idRecyclerview;
    this.testRecyclerViewFrame = testRecyclerViewFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding class for the given inflater.
   *
   * @param inflater the LayoutInflater from which to inflate the new instance
   * @return a new instance of this view binding class
   */
  @NonNull
  public static FragmentMallIndexBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMallIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root. A supplied parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_mall_index, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of this class.
   *
   * @param rootView the root view of the layout
   * @return a {@code FragmentMallIndexBinding} instance bound to the view hierarchy or
   *     throws a NPE if not all views in the hierarchy were bound
   */
  @NonNull
  public static FragmentMallIndexBinding bind(@NonNull View rootView) {
    int missingId;
    // Checks stop at the first absent ID. idImageviewNodata is tested first, so its absence hides
    // any later missing view.
    missingId: {
      ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, R.id.id_imageview_nodata);
      if (idImageviewNodata == null) {
        missingId = R.id.id_imageview_nodata;
        break missingId;
      }
      RecyclerView idRecyclerview = ViewBindings.findChildViewById(rootView, R.id.id_recyclerview);
      if (idRecyclerview == null) {
        missingId = R.id.id_recyclerview;
        break missingId;
      }
      // A view with this ID of another class throws ClassCastException on assignment, not the
      // missing-view NullPointerException.
      PtrClassicFrameLayout testRecyclerViewFrame = ViewBindings.findChildViewById(rootView, R.id.test_recycler_view_frame);
      if (testRecyclerViewFrame == null) {
        missingId = R.id.test_recycler_view_frame;
        break missingId;
      }
      // The two view arguments have different types, so swapping them fails to compile rather than
      // binding the wrong view.
      return new FragmentMallIndexBinding((LinearLayout) rootView, idImageviewNodata, idRecyclerview,
          testRecyclerViewFrame);
    }
    // The resource name is built only on failure, for the exception text.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
