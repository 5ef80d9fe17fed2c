/*
 * Binds the include_photo_of_record layout, a LinearLayout root holding an ImageButton and a
 * CircleImageView. Both inflate overloads, and any outside caller, reach an instance through bind.
 * bind returns an instance only after finding both views and otherwise throws, naming the first
 * absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.CircleImageView;

public final class IncludePhotoOfRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton idButton01;

  @NonNull
  public final CircleImageView imgIv;

  private IncludePhotoOfRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton idButton01, @NonNull CircleImageView imgIv) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePhotoOfRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePhotoOfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_photo_of_record, parent, false);
    // When attachToParent is true, parent must be non-null. The one-argument overload passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePhotoOfRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.id_button_01;
      ImageButton idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      // This id is checked after id_button_01. If only img_iv is absent, id holds R.id.img_iv when
      // the break fires, and the message names img_iv.
      id = R.id.img_iv;
      CircleImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The fields are final, so this binding always refers to these two views; binding a new tree
      // means calling bind again.
      return new IncludePhotoOfRecordBinding((LinearLayout) rootView, idButton01, imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
