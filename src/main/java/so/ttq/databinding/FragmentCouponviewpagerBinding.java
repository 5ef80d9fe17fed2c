/*
 * Binds the fragment_couponviewpager layout. inflate builds the layout and passes its root to
 * bind, which finds an ImageView and a ListView by id and wraps them with the root. If either view
 * is absent, bind throws, so a returned binding always holds both.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class FragmentCouponviewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewNodata;

  @NonNull
  public final ListView idListview01;

  private FragmentCouponviewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewNodata, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idImageviewNodata = idImageviewNodata;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponviewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; attaching is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponviewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because addView is called below, a null parent is accepted only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_couponviewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponviewpagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its id.
    int id;
    // The two lookups run in field order, so if both views are absent, only id_imageview_nodata is
    // reported.
    missingId: {
      id = R.id.id_imageview_nodata;
      ImageView idImageviewNodata = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewNodata == null) {
        break missingId;
      }

      id = R.id.id_listview_01;
      ListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCouponviewpagerBinding((LinearLayout) rootView, idImageviewNodata,
          idListview01);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
