/*
 * Inflates the item_historydievce_recycler_adapter layout, or takes a view already inflated from
 * it, and wraps its root LinearLayout and four required child views in one immutable holder. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. So any returned object has every field
 * filled, and callers read getRoot for the item view and the public fields for its children.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
  * The ItemHistorydievceRecyclerAdapterBinding class holds a reference to a root LinearLayout view
  * and multiple NonNull views for a layout, as declared in the
  * res/layout/item_historydievce_recycler_adapter.xml layout file. It allows quick access to the
  * views in the layout through the use of the ViewBinding library.
  */
public final class ItemHistorydievceRecyclerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idLyHscrollView;

  @NonNull
  public final TextView idTvBgdata;

  @NonNull
  public final TextView idTvName;

  @NonNull
  public final TextView idTvSn;

  private ItemHistorydievceRecyclerAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idLyHscrollView, @NonNull TextView idTvBgdata,
      @NonNull TextView idTvName, @NonNull TextView idTvSn) {
    this.rootView = rootView;
    this.idLyHscrollView = idLyHscrollView;
    this.idTvBgdata = idTvBgdata;
    this.idTvName = idTvName;
    this.idTvSn = idTvSn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorydievceRecyclerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorydievceRecyclerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the parent still
    // supplies layout params; the view is then added by hand below. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_historydievce_recycler_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorydievceRecyclerAdapterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // skipping the constructor. For example, if id_tv_name is absent, the first two lookups
    // succeed and the exception names id_tv_name.
    missingId: {
      id = R.id.id_ly_hscrollView;
      LinearLayout idLyHscrollView = ViewBindings.findChildViewById(rootView, id);
      if (idLyHscrollView == null) {
        break missingId;
      }

      id = R.id.id_tv_bgdata;
      TextView idTvBgdata = ViewBindings.findChildViewById(rootView, id);
      if (idTvBgdata == null) {
        break missingId;
      }

      id = R.id.id_tv_name;
      TextView idTvName = ViewBindings.findChildViewById(rootView, id);
      if (idTvName == null) {
        break missingId;
      }

      id = R.id.id_tv_sn;
      TextView idTvSn = ViewBindings.findChildViewById(rootView, id);
      if (idTvSn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ItemHistorydievceRecyclerAdapterBinding((LinearLayout) rootView, idLyHscrollView,
          idTvBgdata, idTvName, idTvSn);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
