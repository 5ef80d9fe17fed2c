/*
 * Gives typed access to the commit button, the content preview frame and the toolbar of the
 * v3_activity_photo_selector_preview layout. The two inflate methods create the view tree and hand
 * its root to bind. bind can also be called on a root inflated by other means. The three lookups
 * run in a fixed order, and the first one that fails aborts binding with an exception that names
 * its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ActivityPhotoSelectorPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idPhotoSelectorCommitButton;

  @NonNull
  public final FrameLayout idPhotoSelectorContentPreviewFrame;

  @NonNull
  public final Toolbar idToolbar;

  private V3ActivityPhotoSelectorPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idPhotoSelectorCommitButton,
      @NonNull FrameLayout idPhotoSelectorContentPreviewFrame, @NonNull Toolbar idToolbar) {
    this.rootView = rootView;
    this.idPhotoSelectorCommitButton = idPhotoSelectorCommitButton;
    this.idPhotoSelectorContentPreviewFrame = idPhotoSelectorContentPreviewFrame;
    this.idToolbar = idToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ActivityPhotoSelectorPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers such as setContentView that
    // take the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ActivityPhotoSelectorPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent only supplies layout
    // params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.v3_activity_photo_selector_preview, parent, false);
    // With attachToParent true and a null parent this throws a NullPointerException, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ActivityPhotoSelectorPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path without nesting
    // three if statements.
    missingId: {
      id = R.id.id_photo_selector_commit_button;
      TextView idPhotoSelectorCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorCommitButton == null) {
        break missingId;
      }

      id = R.id.id_photo_selector_content_preview_frame;
      FrameLayout idPhotoSelectorContentPreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (idPhotoSelectorContentPreviewFrame == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new V3ActivityPhotoSelectorPreviewBinding((FrameLayout) rootView,
          idPhotoSelectorCommitButton, idPhotoSelectorContentPreviewFrame, idToolbar);
    }
    // id still holds the failed lookup. For example, if the commit button and the content frame
    // exist but the toolbar does not, the message names id_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
