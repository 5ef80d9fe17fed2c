/*
 * Wraps the order view-page layout in a typed holder: inflate builds the view tree from the layout
 * resource, then bind looks up the no-data image and the list by id and hands them, with the
 * FrameLayout root, to the private constructor. A missing view stops binding with an exception
 * naming its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding class for the layout `fragmnet_order_viewpage.xml`.
 */
public final class FragmnetOrderViewpageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view ID: `id_imageview_nodata`
   * <p>This view is a part of the layout at `res/layout/fragmnet_order_viewpage.xml`.
   *
   * @see R.layout#fragmnet_order_viewpage
   * @see R.id#id_imageview_nodata
   */
  @NonNull
  public final ImageView idImageviewNodata;

  /**
   * The view ID: `id_listview_01`
   * <p>This view is a part of the layout at `res/layout/fragmnet_order_viewpage.xml`.
   *
   * @see R.layout#fragmnet_order_viewpage
   * @see R.id#id_listview_01
   */
  @NonNull
  public final ListView idListview01;

  private FragmnetOrderViewpageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView idImageviewNodata, @NonNull ListView idListview01) {
    this.rootView = rootView;
    this.idImageviewNodata = idImageviewNodata;
    this.idListview01 = idListview01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetOrderViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetOrderViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params; attaching is done by hand
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragmnet_order_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetOrderViewpageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id searched, so a break leaves it on the missing view; if the image exists
    // but the list does not, the message names id_listview_01.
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

      // The cast expects a FrameLayout root; any other root view fails here.
      return new FragmnetOrderViewpageBinding((FrameLayout) rootView, idImageviewNodata,
          idListview01);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
