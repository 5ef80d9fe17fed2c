/*
 * Binds an item layout with a LinearLayoutCompat root, a nested LinearLayoutCompat group and five
 * text views. Callers inflate through either overload, which ends in bind, or call bind on an
 * existing root. bind finds the seven children by id in a fixed order and stores them in final
 * fields. It throws a NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemPinkageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView appItemDescriptionTv;

  /**
   * Found by id like the text views, and typed as a container so callers can change its children
   * or visibility as a group.
   */
  @NonNull
  public final LinearLayoutCompat appItemGroup;

  @NonNull
  public final TextView appItemNewPriceTv;

  @NonNull
  public final TextView appItemNewPriceUnitTv;

  @NonNull
  public final TextView appItemOldPriceTv;

  @NonNull
  public final TextView appItemTitleDescriptionTv;

  @NonNull
  public final TextView appItemTitleTv;

  private AppItemPinkageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView appItemDescriptionTv, @NonNull LinearLayoutCompat appItemGroup,
      @NonNull TextView appItemNewPriceTv, @NonNull TextView appItemNewPriceUnitTv,
      @NonNull TextView appItemOldPriceTv, @NonNull TextView appItemTitleDescriptionTv,
      @NonNull TextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemDescriptionTv = appItemDescriptionTv;
    this.appItemGroup = appItemGroup;
    this.appItemNewPriceTv = appItemNewPriceTv;
    this.appItemNewPriceUnitTv = appItemNewPriceUnitTv;
    this.appItemOldPriceTv = appItemOldPriceTv;
    this.appItemTitleDescriptionTv = appItemTitleDescriptionTv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPinkageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPinkageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.app_item_pinkage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPinkageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in declaration order. For example, if app_item_new_price_unit_tv is the
    // only missing view, the first three succeed and the fourth breaks out with id set to it. The
    // message then ends in id/app_item_new_price_unit_tv.
    missingId: {
      id = R.id.app_item_description_tv;
      TextView appItemDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDescriptionTv == null) {
        break missingId;
      }

      id = R.id.app_item_group;
      LinearLayoutCompat appItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (appItemGroup == null) {
        break missingId;
      }

      id = R.id.app_item_new_price_tv;
      TextView appItemNewPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemNewPriceTv == null) {
        break missingId;
      }

      id = R.id.app_item_new_price_unit_tv;
      TextView appItemNewPriceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemNewPriceUnitTv == null) {
        break missingId;
      }

      id = R.id.app_item_old_price_tv;
      TextView appItemOldPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemOldPriceTv == null) {
        break missingId;
      }

      id = R.id.app_item_title_description_tv;
      TextView appItemTitleDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleDescriptionTv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      TextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      // Reached only with all seven found; casting the root to LinearLayoutCompat can still throw
      // ClassCastException.
      return new AppItemPinkageBinding((LinearLayoutCompat) rootView, appItemDescriptionTv,
          appItemGroup, appItemNewPriceTv, appItemNewPriceUnitTv, appItemOldPriceTv,
          appItemTitleDescriptionTv, appItemTitleTv);
    }
    // The id left by the break is converted to its resource name, so the message is readable
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
