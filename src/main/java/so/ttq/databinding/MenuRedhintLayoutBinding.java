/*
 * Binds a FrameLayout-rooted layout with three required children: a GifImageView, a
 * NotifyCountTextView badge and an ImageView. The root also fills the idAppbarCar field, so that
 * field and rootView reference the same view. inflate builds the tree, and bind checks each child
 * before constructing the instance.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class MenuRedhintLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GifImageView icLevel;

  @NonNull
  public final FrameLayout idAppbarCar;

  @NonNull
  public final NotifyCountTextView idAppbarGoodcarNotifyCount;

  @NonNull
  public final ImageView idImageview01;

  private MenuRedhintLayoutBinding(@NonNull FrameLayout rootView, @NonNull GifImageView icLevel,
      @NonNull FrameLayout idAppbarCar, @NonNull NotifyCountTextView idAppbarGoodcarNotifyCount,
      @NonNull ImageView idImageview01) {
    this.rootView = rootView;
    this.icLevel = icLevel;
    this.idAppbarCar = idAppbarCar;
    this.idAppbarGoodcarNotifyCount = idAppbarGoodcarNotifyCount;
    this.idImageview01 = idImageview01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent LayoutParams.
   */
  @NonNull
  public static MenuRedhintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams, and the layout root is returned. With attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static MenuRedhintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_redhint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuRedhintLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the first
      // one checked.
      id = R.id.ic_level;
      GifImageView icLevel = ViewBindings.findChildViewById(rootView, id);
      if (icLevel == null) {
        break missingId;
      }

      // Taken by a cast rather than a lookup because this field refers to the root itself, which
      // findChildViewById does not search. No null check applies, and id keeps its previous value
      // across this step.
      FrameLayout idAppbarCar = (FrameLayout) rootView;

      id = R.id.id_appbar_goodcar_notify_count;
      NotifyCountTextView idAppbarGoodcarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarGoodcarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      return new MenuRedhintLayoutBinding((FrameLayout) rootView, icLevel, idAppbarCar,
          idAppbarGoodcarNotifyCount, idImageview01);
    }
    // id still holds the last id tried, which is the one that was not found, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
