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
 *   private FragmentSigninBinding binding;
 *
 *   void onCreate(Bundle savedInstanceState) {
 *     super.onCreate(savedInstanceState);
 *     binding = FragmentSigninBinding.inflate(getLayoutInflater());
 *     setContentView(binding.getRoot());
 *   }
 * }
 * </pre>
 * <p>
 * For fragments, the onCreateView or onViewCreated methods are typical places. For example:
 * <pre>
 * class MyFragment extends Fragment {
 *   private FragmentSigninBinding binding;
 *
 *   View onCreateView(
 *         LayoutInflater inflater,
 *         ViewGroup container,
 *         Bundle savedInstanceState
 *     ) {
 *     binding = FragmentSigninBinding.inflate(getLayoutInflater());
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
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * All five views are non-null once constructed. Instances come only from bind, which checks each
   * lookup before building one.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivLucky;

  @NonNull
  public final android.widget.ImageView ivRight;

  @NonNull
  public final android.widget.TextView tv01;

  @NonNull
  public final android.widget.TextView tvScore;

  @NonNull
  public final android.widget.TextView tvSign;

  private FragmentSigninBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView ivLucky, @NonNull android.widget.ImageView ivRight,
      @NonNull android.widget.TextView tv01, @NonNull android.widget.TextView tvScore,
      @NonNull android.widget.TextView tvSign) {
    this.rootView = rootView;
    this.ivLucky = ivLucky;
    this.ivRight = ivRight;
    this.tv01 = tv01;
    this.tvScore = tvScore;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. The
    // parent, if non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break the error path names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_lucky;
      android.widget.ImageView ivLucky = ViewBindings.findChildViewById(rootView, id);
      if (ivLucky == null) {
        break missingId;
      }

      id = R.id.iv_right;
      android.widget.ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_01;
      android.widget.TextView tv01 = ViewBindings.findChildViewById(rootView, id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_score;
      android.widget.TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      android.widget.TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all five
      // lookups pass.
      return new FragmentSigninBinding((android.widget.LinearLayout) rootView, ivLucky, ivRight,
          tv01, tvScore, tvSign);
    }
    // e.g. a layout without tv_score fails with a message ending in ":id/tv_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
