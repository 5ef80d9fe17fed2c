package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view Binding object can inflate XML layout resources and provide
 * type-safe references to views in the hierarchy. There are many ways
 * to get bindings for different scenarios, most commonly with the
 * static {@code inflate} and {@code bind} methods.<p>
 * For Activities, the onCreate method is a typical place to inflate or bind. For example:
 * <pre>
 * class MyActivity extends Activity {
 *   private FragmentStatusLoading0Binding binding;
 *
 *   void onCreate(Bundle savedInstanceState) {
 *     super.onCreate(savedInstanceState);
 *     binding = FragmentStatusLoading0Binding.inflate(getLayoutInflater());
 *     setContentView(binding.getRoot());
 *   }
 * }
 * </pre>
 * <p>
 * For fragments, the onCreateView or onViewCreated methods are typical places. For example:
 * <pre>
 * class MyFragment extends Fragment {
 *   private FragmentStatusLoading0Binding binding;
 *
 *   View onCreateView(
 *         LayoutInflater inflater,
 *         ViewGroup container,
 *         Bundle savedInstanceState
 *     ) {
 *     binding = FragmentStatusLoading0Binding.inflate(getLayoutInflater());
 *     return binding.getRoot();
 *   }
 *
 *   void onDestroyView() {
 *     super.onDestroyView();
 *     // Consider nulling views in onDestroyView.
 *     binding = null;
 *   }
 * }
 * </pre>
 */
public final class FragmentStatusLoading0Binding implements ViewBinding {
  /**
   * This binding holds only the root RelativeLayout and one child view. Both are non-null once
   * constructed.
   */
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView loading;

  private FragmentStatusLoading0Binding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull android.widget.ImageView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusLoading0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusLoading0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_status_loading0, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusLoading0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. If it is absent, the message names loading.
      id = R.id.loading;
      android.widget.ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentStatusLoading0Binding((android.widget.RelativeLayout) rootView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
