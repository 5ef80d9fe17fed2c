/*
 * Wraps the cp_item_hot_city_gridview layout, a RelativeLayout root with one TextView, and exposes
 * that TextView as a final field. inflate builds the tree and hands its root to bind. bind looks
 * up the single child, fails with a named ID if it is absent, and only then constructs the
 * instance.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding implementation for {@link so.ttq.R.layout#cp_item_hot_city_gridview cp_item_hot_city_gridview.xml}.
 */
public final class CpItemHotCityGridviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at a view inside the tree that rootView owns; the binding does not copy it.
   */
  @NonNull
  public final TextView tvHotCityName;

  private CpItemHotCityGridviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvHotCityName) {
    this.rootView = rootView;
    this.tvHotCityName = tvHotCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemHotCityGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemHotCityGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is this layout's root. The parent still
    // supplies layout parameters, and addView attaches afterwards, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_item_hot_city_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemHotCityGridviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_hot_city_name;
      TextView tvHotCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCityName == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a tree whose root has that type; other
      // roots throw ClassCastException.
      return new CpItemHotCityGridviewBinding((RelativeLayout) rootView, tvHotCityName);
    }
    // getResourceName turns the stored ID into its package:type/entry name, so the exception text
    // identifies the absent view, here tv_hot_city_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
