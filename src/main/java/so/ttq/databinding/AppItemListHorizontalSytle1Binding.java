/*
 * Binds a layout whose LinearLayoutCompat root holds a single RecyclerView. With only one child to
 * find, bind checks it directly instead of using a labeled block. It throws a NullPointerException
 * carrying the id's resource name when the view is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemListHorizontalSytle1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView appItemRecyclerview;

  private AppItemListHorizontalSytle1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView appItemRecyclerview) {
    this.rootView = rootView;
    this.appItemRecyclerview = appItemRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemListHorizontalSytle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemListHorizontalSytle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_item_list_horizontal_sytle_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemListHorizontalSytle1Binding bind(@NonNull View rootView) {
    int id = R.id.app_item_recyclerview;
    RecyclerView appItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView is reported by resource name, for example one ending in
    // id/app_item_recyclerview, before the root cast is attempted.
    if (appItemRecyclerview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the inflated or passed root is not a LinearLayoutCompat.
    return new AppItemListHorizontalSytle1Binding((LinearLayoutCompat) rootView, appItemRecyclerview);
  }
}
