/*
 * Binds the v3_activity_chating layout, whose root is a KPSwitchRootLinearLayout, into an object
 * with typed references to nine views, including an androidx Toolbar. Both inflate overloads
 * create the view tree and hand its root to bind. bind looks up each id in a fixed order, keeping
 * the current id so that a gap can be reported. If all are present it builds the immutable binding
 * through the private constructor. Otherwise it throws a NullPointerException naming the first
 * absent resource, so callers never receive a binding with a null field.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import so.ttq.R;

public final class V3ActivityChatingBinding implements ViewBinding {
  /**
   * Typed as the library's KPSwitchRootLinearLayout, so getRoot returns that class and callers
   * need no cast.
   */
  @NonNull
  private final KPSwitchRootLinearLayout rootView;

  @NonNull
  public final TextView idAppbarInfo;

  @NonNull
  public final ImageView idAppbarMobile;

  @NonNull
  public final TextView idAppbarText;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final FrameLayout idEdit;

  @NonNull
  public final FrameLayout idList;

  /**
   * The androidx appcompat Toolbar is expected here; a view of another toolbar class under
   * id_toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final LinearLayout llAppbarInfo;

  @NonNull
  public final TextView turnArtificial;

  private V3ActivityChatingBinding(@NonNull KPSwitchRootLinearLayout rootView,
      @NonNull TextView idAppbarInfo, @NonNull ImageView idAppbarMobile,
      @NonNull TextView idAppbarText, @NonNull TextView idAppbarTitle, @NonNull FrameLayout idEdit,
      @NonNull FrameLayout idList, @NonNull Toolbar idToolbar, @NonNull LinearLayout llAppbarInfo,
      @NonNull TextView turnArtificial) {
    this.rootView = rootView;
    this.idAppbarInfo = idAppbarInfo;
    this.idAppbarMobile = idAppbarMobile;
    this.idAppbarText = idAppbarText;
    this.idAppbarTitle = idAppbarTitle;
    this.idEdit = idEdit;
    this.idList = idList;
    this.idToolbar = idToolbar;
    this.llAppbarInfo = llAppbarInfo;
    this.turnArtificial = turnArtificial;
  }

  @Override
  @NonNull
  public KPSwitchRootLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static V3ActivityChatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityChatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts. Attaching
    // is done separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v3_activity_chating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityChatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Nine lookups run in declaration order; if id_edit and turnArtificial are both absent,
      // id_edit is the one reported.
      id = R.id.id_appbar_info;
      TextView idAppbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarInfo == null) {
        break missingId;
      }

      id = R.id.id_appbar_mobile;
      ImageView idAppbarMobile = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarMobile == null) {
        break missingId;
      }

      id = R.id.id_appbar_text;
      TextView idAppbarText = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarText == null) {
        break missingId;
      }

      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      id = R.id.id_edit;
      FrameLayout idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.id_list;
      FrameLayout idList = ViewBindings.findChildViewById(rootView, id);
      if (idList == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.ll_appbar_info;
      LinearLayout llAppbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAppbarInfo == null) {
        break missingId;
      }

      // This resource name is camelCase, unlike the snake_case ids above, and it is used exactly
      // as written.
      id = R.id.turnArtificial;
      TextView turnArtificial = ViewBindings.findChildViewById(rootView, id);
      if (turnArtificial == null) {
        break missingId;
      }

      // The layout's top element must be a KPSwitchRootLinearLayout or a subclass; a plain
      // LinearLayout root fails this cast.
      return new V3ActivityChatingBinding((KPSwitchRootLinearLayout) rootView, idAppbarInfo,
          idAppbarMobile, idAppbarText, idAppbarTitle, idEdit, idList, idToolbar, llAppbarInfo,
          turnArtificial);
    }
    // Runs only after a break, with id holding the failed lookup, and turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
