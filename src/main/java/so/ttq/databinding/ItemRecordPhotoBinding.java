/*
 * Binds the item_record_photo layout, a FrameLayout root holding an ImageButton and an ImageView.
 * Both inflate overloads create the tree and call bind on its root. bind finds id_button_01 and
 * then img_iv, and builds the binding only if both are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemRecordPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton idButton01;

  @NonNull
  public final ImageView imgIv;

  private ItemRecordPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton idButton01,
      @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below attaches on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_record_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPhotoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.id_button_01;
      ImageButton idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      return new ItemRecordPhotoBinding((FrameLayout) rootView, idButton01, imgIv);
    }
    // id holds id_button_01 or img_iv, whichever lookup failed first. A missing button means
    // img_iv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
