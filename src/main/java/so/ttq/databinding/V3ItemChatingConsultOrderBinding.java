/*
 * Binds the LinearLayout-rooted layout v3_item_chating_consult_order and exposes an ImageView,
 * four TextViews and an inner LinearLayout. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up all six children by id, in field order, and only then builds the
 * binding through the private constructor. A binding is therefore all-or-nothing: any absent child
 * stops construction with a NullPointerException naming that id.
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

public final class V3ItemChatingConsultOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final LinearLayout v3ItemChatingContentModule;

  private V3ItemChatingConsultOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull LinearLayout v3ItemChatingContentModule) {
    this.rootView = rootView;
    this.img = img;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingConsultOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingConsultOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView below, so bind gets
    // the inflated root in both cases. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_item_chating_consult_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingConsultOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // Worked case: if tv_3 is absent, img, tv_1 and tv_2 are found, then id is left at R.id.tv_3
      // and the block is exited. tv_4 and the content module are never searched, and the exception
      // reports tv_3.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.v3_item_chating_content_module;
      LinearLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new V3ItemChatingConsultOrderBinding((LinearLayout) rootView, img, tv1, tv2, tv3, tv4,
          v3ItemChatingContentModule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
