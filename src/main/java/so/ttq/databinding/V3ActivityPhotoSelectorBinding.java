/*
 * Binds the v3_activity_photo_selector layout to a holder with a LinearLayout root and three
 * required children: the TextViews idPhotoSelectorCommitButton and tvBack, and the FrameLayout
 * idPhotoSelectorFrame. The inflate overloads build the layout and call bind. bind looks up
 * id_photo_selector_commit_button, id_photo_selector_frame and tv_back in turn, and constructs an
 * instance only when all three are present. Otherwise it throws NullPointerException naming the
 * first id not found, so callers never receive a partly filled binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ActivityPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idPhotoSelectorCommitButton;

  @NonNull
  public final FrameLayout idPhotoSelectorFrame;

  @NonNull
  public final TextView tvBack;

  private V3ActivityPhotoSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idPhotoSelectorCommitButton, @NonNull FrameLayout idPhotoSelectorFrame,
      @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.idPhotoSelectorCommitButton = idPhotoSelectorCommitButton;
    this.idPhotoSelectorFrame = idPhotoSelectorFrame;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_activity_photo_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityPhotoSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_photo_selector_commit_button;
      TextView idPhotoSelectorCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorCommitButton == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_frame;
      FrameLayout idPhotoSelectorFrame = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorFrame == null) {
        break missingId;
      }

      // If both the frame and tv_back are missing, the break happens at the frame and tv_back is
      // never looked up, so only the frame's name is reported.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // All three lookups passed, but the cast still throws ClassCastException if the root is not
      // a LinearLayout.
      return new V3ActivityPhotoSelectorBinding((LinearLayout) rootView,
          idPhotoSelectorCommitButton, idPhotoSelectorFrame, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
