/*
 * Binds the app_item_wenyi_style_2 layout, whose root is a SquareFrameLayout holding an ImageView
 * and a NotifyCountTextView. inflate creates the tree and hands it to bind. bind looks up the
 * image first and the count view second, then builds the holder through the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.ui.weiget.NotifyCountTextView;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class AppItemWenyiStyle2Binding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView appItemImv;

  @NonNull
  public final NotifyCountTextView appItemNtv;

  private AppItemWenyiStyle2Binding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView appItemImv, @NonNull NotifyCountTextView appItemNtv) {
    this.rootView = rootView;
    this.appItemImv = appItemImv;
    this.appItemNtv = appItemNtv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWenyiStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemWenyiStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to produce the root's layout
    // parameters without adding the root. This suits containers that add their children
    // themselves.
    View root = inflater.inflate(R.layout.app_item_wenyi_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWenyiStyle2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_item_imv;
      ImageView appItemImv = (ImageView) rootView.findViewById(id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_ntv;
      // The cast assumes the view with this ID is a NotifyCountTextView. A different view type
      // there fails with ClassCastException rather than with the missing-view exception.
      NotifyCountTextView appItemNtv = (NotifyCountTextView) rootView.findViewById(id);
      if (appItemNtv == null) {
        break missingId;
      }

      return new AppItemWenyiStyle2Binding((SquareFrameLayout) rootView, appItemImv, appItemNtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
