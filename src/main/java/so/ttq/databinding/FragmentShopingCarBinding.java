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
 *   private FragmentShopingCarBinding binding;
 *
 *   void onCreate(Bundle savedInstanceState) {
 *     super.onCreate(savedInstanceState);
 *     binding = FragmentShopingCarBinding.inflate(getLayoutInflater());
 *     setContentView(binding.getRoot());
 *   }
 * }
 * </pre>
 * <p>
 * For fragments, the onCreateView or onViewCreated methods are typical places. For example:
 * <pre>
 * class MyFragment extends Fragment {
 *   private FragmentShopingCarBinding binding;
 *
 *   View onCreateView(
 *         LayoutInflater inflater,
 *         ViewGroup container,
 *         Bundle savedInstanceState
 *     ) {
 *     binding = FragmentShopingCarBinding.inflate(getLayoutInflater());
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
public final class FragmentShopingCarBinding implements ViewBinding {
  /**
   * All nine views are non-null once constructed, because only bind calls the constructor and it
   * checks each lookup first.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.CheckBox idChecAll;

  @NonNull
  public final android.widget.ImageView idImageviewNodata;

  @NonNull
  public final android.widget.LinearLayout idLinearLayout01;

  @NonNull
  public final android.widget.LinearLayout idLinearLayout02;

  @NonNull
  public final android.widget.LinearLayout idLinearlayout01;

  @NonNull
  public final android.widget.ListView idListview01;

  @NonNull
  public final android.widget.TextView idTextviewClearing;

  @NonNull
  public final android.widget.TextView idTextviewTotal;

  @NonNull
  public final android.widget.TextView idTextviewTotalT;

  private FragmentShopingCarBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.CheckBox idChecAll,
      @NonNull android.widget.ImageView idImageviewNodata,
      @NonNull android.widget.LinearLayout idLinearLayout01,
      @NonNull android.widget.LinearLayout idLinearLayout02,
      @NonNull android.widget.LinearLayout idLinearlayout01,
      @NonNull android.widget.ListView idListview01,
      @NonNull android.widget.TextView idTextviewClearing,
      @NonNull android.widget.TextView idTextviewTotal,
      @NonNull android.widget.TextView idTextviewTotalT) {
    this.rootView = rootView;
    this.idChecAll = idChecAll;
    this.idImageviewNodata = idImageviewNodata;
    this.idLinearLayout01 = idLinearLayout01;
    this.idLinearLayout02 = idLinearLayout02;
    this.idLinearlayout01 = idLinearlayout01;
    this.idListview01 = idListview01;
    this.idTextviewClearing = idTextviewClearing;
    this.idTextviewTotal = idTextviewTotal;
    this.idTextviewTotalT = idTextviewTotalT;
  }

  /**
   * Returns the narrowed LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shoping_car, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopingCarBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up, so the error path can name the missing view. Only the first
    // missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.id_chec_all;
      android.widget.CheckBox idChecAll = ViewBindings.findChildViewById(rootView, id);
      if (idChecAll == null) {
        break missingId;
      }

      id = R.id.id_imageview_nodata;
      android.widget.ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewNodata == null) {
        break missingId;
      }

      // id_linearLayout_01 and id_linearlayout_01 further down are two distinct IDs, because
      // resource names are case-sensitive. The layout must contain both.
      id = R.id.id_linearLayout_01;
      android.widget.LinearLayout idLinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout01 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_02;
      android.widget.LinearLayout idLinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayout02 == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      android.widget.LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      android.widget.ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_clearing;
      android.widget.TextView idTextviewClearing = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewClearing == null) {
        break missingId;
      }

      id = R.id.id_textview_total;
      android.widget.TextView idTextviewTotal = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTotal == null) {
        break missingId;
      }

      id = R.id.id_textview_total_t;
      android.widget.TextView idTextviewTotalT = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewTotalT == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The cast runs only after every lookup has succeeded.
      return new FragmentShopingCarBinding((android.widget.LinearLayout) rootView, idChecAll,
          idImageviewNodata, idLinearLayout01, idLinearLayout02, idLinearlayout01, idListview01,
          idTextviewClearing, idTextviewTotal, idTextviewTotalT);
    }
    // The message carries the full resource name, e.g. one ending in ":id/id_chec_all", so the
    // absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
