/*
 * Binds the dialog_activity layout, a LinearLayout root with two ImageViews,
 * idImageviewActivityimg and idImageviewClose, to final typed fields. inflate builds the tree and
 * bind resolves both images in order. bind throws with the resource name of the first image it
 * cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImageviewActivityimg;

  @NonNull
  public final ImageView idImageviewClose;

  /**
   * Private, so a binding exists only after bind has found both image views.
   */
  private DialogActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idImageviewActivityimg, @NonNull ImageView idImageviewClose) {
    this.rootView = rootView;
    this.idImageviewActivityimg = idImageviewActivityimg;
    this.idImageviewClose = idImageviewClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the layout params here; the root is attached through addView and only
    // when the flag is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The activity image is checked before the close image, so if both are absent the message
      // names id_imageview_activityimg.
      id = R.id.id_imageview_activityimg;
      ImageView idImageviewActivityimg = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewActivityimg == null) {
        break missingId;
      }

      id = R.id.id_imageview_close;
      ImageView idImageviewClose = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewClose == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new DialogActivityBinding((LinearLayout) rootView, idImageviewActivityimg,
          idImageviewClose);
    }
    // getResourceName turns the ID left in id by the failed lookup into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
