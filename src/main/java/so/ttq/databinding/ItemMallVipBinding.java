/*
 * Inflates or wraps the item_mall_vip layout and holds its LinearLayout root plus the three
 * TextViews under id_tv_vip_discount, id_tv_vip_name and id_tv_vip_value. The inflate overloads
 * delegate to bind. bind resolves the three ids in that order and builds the binding through the
 * private constructor only if all of them are present.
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

public final class ItemMallVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTvVipDiscount;

  @NonNull
  public final TextView idTvVipName;

  @NonNull
  public final TextView idTvVipValue;

  private ItemMallVipBinding(@NonNull LinearLayout rootView, @NonNull TextView idTvVipDiscount,
      @NonNull TextView idTvVipName, @NonNull TextView idTvVipValue) {
    this.rootView = rootView;
    this.idTvVipDiscount = idTvVipDiscount;
    this.idTvVipName = idTvVipName;
    this.idTvVipValue = idTvVipValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If id_tv_vip_name is absent, the discount lookup passes and id is left at id_tv_vip_name.
    // The break then reaches the exception below, which names that entry.
    missingId: {
      id = R.id.id_tv_vip_discount;
      TextView idTvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (idTvVipDiscount == null) {
        break missingId;
      }

      id = R.id.id_tv_vip_name;
      TextView idTvVipName = ViewBindings.findChildViewById(rootView, id);
      if (idTvVipName == null) {
        break missingId;
      }

      id = R.id.id_tv_vip_value;
      TextView idTvVipValue = ViewBindings.findChildViewById(rootView, id);
      if (idTvVipValue == null) {
        break missingId;
      }

      // Because the cast comes last, the root type is checked only after all three children were
      // found.
      return new ItemMallVipBinding((LinearLayout) rootView, idTvVipDiscount, idTvVipName,
          idTvVipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
