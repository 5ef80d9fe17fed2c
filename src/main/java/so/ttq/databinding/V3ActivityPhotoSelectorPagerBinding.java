/*
 * Binds the views of the v3_activity_photo_selector_pager layout to typed fields, so callers do
 * not have to repeat id lookups. Both inflate methods end in bind, and bind also accepts a root
 * that was inflated elsewhere. bind looks up the commit button, the frame and the toolbar in that
 * order. It builds the object only when all three are found, and throws before any instance exists
 * otherwise.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ActivityPhotoSelectorPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idPhotoSelectorCommitButton;

  @NonNull
  public final FrameLayout idPhotoSelectorFrame;

  @NonNull
  public final Toolbar idToolbar;

  private V3ActivityPhotoSelectorPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idPhotoSelectorCommitButton, @NonNull FrameLayout idPhotoSelectorFrame,
      @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.idPhotoSelectorCommitButton = idPhotoSelectorCommitButton;
    this.idPhotoSelectorFrame = idPhotoSelectorFrame;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityPhotoSelectorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityPhotoSelectorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // it while the attaching is left to the next step.
    View root = inflater.inflate(R.layout.v3_activity_photo_selector_pager, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityPhotoSelectorPagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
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

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      return new V3ActivityPhotoSelectorPagerBinding((RelativeLayout) rootView,
          idPhotoSelectorCommitButton, idPhotoSelectorFrame, idToolbar);
    }
    // Turns the missing id into its resource name. For example, if only the toolbar is absent, the
    // message ends with the name of R.id.id_toolbar in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
