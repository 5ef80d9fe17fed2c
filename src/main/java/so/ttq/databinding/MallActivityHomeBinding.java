/*
 * Holds typed references to the mall_activity_home layout, a LinearLayout root with three
 * FrameLayouts, two NotifyCountTextView views, an inner LinearLayout and an ImageView. Both
 * inflate overloads route through bind, which resolves the seven child views in order and builds
 * the holder only when each is found. Two fields use the project's NotifyCountTextView type, so
 * the layout must declare that class at those ids.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;

public final class MallActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout idAppbar;

  @NonNull
  public final FrameLayout idAppbarCar;

  /**
   * Declared with the project's NotifyCountTextView type; a plain TextView at this id would make
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NotifyCountTextView idAppbarGoodcarNotifyCount;

  @NonNull
  public final NotifyCountTextView idAppbarNotifyCount;

  @NonNull
  public final LinearLayout idLinearlayout01;

  @NonNull
  public final ImageView idMallHomeBack;

  @NonNull
  public final FrameLayout idMallhomeFrame;

  private MallActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout idAppbar,
      @NonNull FrameLayout idAppbarCar,
      @NonNull NotifyCountTextView idAppbarGoodcarNotifyCount,
      @NonNull NotifyCountTextView idAppbarNotifyCount, @NonNull LinearLayout idLinearlayout01,
      @NonNull ImageView idMallHomeBack, @NonNull FrameLayout idMallhomeFrame) {
    this.rootView = rootView;
    this.idAppbar = idAppbar;
    this.idAppbarCar = idAppbarCar;
    this.idAppbarGoodcarNotifyCount = idAppbarGoodcarNotifyCount;
    this.idAppbarNotifyCount = idAppbarNotifyCount;
    this.idLinearlayout01 = idLinearlayout01;
    this.idMallHomeBack = idMallHomeBack;
    this.idMallhomeFrame = idMallhomeFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container, so layout params from the root
    // element are not applied until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects. Attaching with
    // addView follows only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.id_appbar;
      FrameLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.id_appbar_car;
      FrameLayout idAppbarCar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarCar == null) {
        break missingId;
      }

      id = R.id.id_appbar_goodcar_notify_count;
      // This lookup and the next both expect NotifyCountTextView; if either id is missing, id at
      // that moment names the one that failed.
      NotifyCountTextView idAppbarGoodcarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarGoodcarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_appbar_notify_count;
      NotifyCountTextView idAppbarNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarNotifyCount == null) {
        break missingId;
      }

      id = R.id.id_linearlayout_01;
      LinearLayout idLinearlayout01 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearlayout01 == null) {
        break missingId;
      }

      id = R.id.id_mall_home_back;
      ImageView idMallHomeBack = ViewBindings.findChildViewById(rootView, id);
      if (idMallHomeBack == null) {
        break missingId;
      }

      id = R.id.id_mallhome_frame;
      FrameLayout idMallhomeFrame = ViewBindings.findChildViewById(rootView, id);
      if (idMallhomeFrame == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new MallActivityHomeBinding((LinearLayout) rootView, idAppbar, idAppbarCar,
          idAppbarGoodcarNotifyCount, idAppbarNotifyCount, idLinearlayout01, idMallHomeBack,
          idMallhomeFrame);
    }
    // Only reached through break, so id holds the last id tried. For example, when the view for
    // R.id.id_mall_home_back is missing, the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
