/*
 * Binds the app_item_address layout: a LinearLayout root with four TextView and three ImageView
 * children, each kept in a final field. The inflate overloads produce the tree and delegate to
 * bind, which resolves all seven children by id in a fixed order. The first one not found stops
 * binding with a NullPointerException naming it, so a partly filled binding is never returned.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appItemAddressTv;

  /**
   * Typed ImageView: the view under app_item_current_tv must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView appItemCurrentTv;

  @NonNull
  public final TextView appItemDefualtTv;

  @NonNull
  public final ImageView appItemDelBtn;

  @NonNull
  public final ImageView appItemEditBtn;

  @NonNull
  public final TextView appItemNameTv;

  @NonNull
  public final TextView appItemPhoneTv;

  private AppItemAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appItemAddressTv, @NonNull ImageView appItemCurrentTv,
      @NonNull TextView appItemDefualtTv, @NonNull ImageView appItemDelBtn,
      @NonNull ImageView appItemEditBtn, @NonNull TextView appItemNameTv,
      @NonNull TextView appItemPhoneTv) {
    this.rootView = rootView;
    this.appItemAddressTv = appItemAddressTv;
    this.appItemCurrentTv = appItemCurrentTv;
    this.appItemDefualtTv = appItemDefualtTv;
    this.appItemDelBtn = appItemDelBtn;
    this.appItemEditBtn = appItemEditBtn;
    this.appItemNameTv = appItemNameTv;
    this.appItemPhoneTv = appItemPhoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root element's layout_*
    // attributes get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so root is the layout's LinearLayout and not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.app_item_address, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemAddressBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Seven lookups in field order, each preceded by setting its id. For example, if only
    // app_item_edit_btn is absent, the first four succeed, id holds R.id.app_item_edit_btn at the
    // break, and the name lookup below reports it.
    missingId: {
      id = R.id.app_item_address_tv;
      TextView appItemAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemAddressTv == null) {
        break missingId;
      }

      id = R.id.app_item_current_tv;
      ImageView appItemCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemCurrentTv == null) {
        break missingId;
      }

      id = R.id.app_item_defualt_tv;
      TextView appItemDefualtTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDefualtTv == null) {
        break missingId;
      }

      id = R.id.app_item_del_btn;
      ImageView appItemDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appItemDelBtn == null) {
        break missingId;
      }

      id = R.id.app_item_edit_btn;
      ImageView appItemEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (appItemEditBtn == null) {
        break missingId;
      }

      id = R.id.app_item_name_tv;
      TextView appItemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemNameTv == null) {
        break missingId;
      }

      id = R.id.app_item_phone_tv;
      TextView appItemPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemPhoneTv == null) {
        break missingId;
      }

      // The LinearLayout cast is applied last, after all seven children are found, so a wrong root
      // type shows as ClassCastException rather than the missing-view message.
      return new AppItemAddressBinding((LinearLayout) rootView, appItemAddressTv,
          appItemCurrentTv, appItemDefualtTv, appItemDelBtn, appItemEditBtn, appItemNameTv,
          appItemPhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
