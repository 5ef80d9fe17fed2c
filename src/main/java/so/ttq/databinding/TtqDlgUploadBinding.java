/*
 * Wraps the ttq_dlg_upload layout, whose root is a LinearLayout, in an object with typed
 * references to five views. The inflate overloads create the tree and delegate to bind, which
 * checks each required id in order and builds the instance through the private constructor. A
 * missing id ends bind with a NullPointerException naming that resource.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class TtqDlgUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Typed as LinearLayout despite its name, so the view under this id must be a LinearLayout or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout progressBar2;

  @NonNull
  public final TextView ttqIuploadHint;

  @NonNull
  public final ProgressBar ttqUploadCountBar;

  @NonNull
  public final ProgressBar ttqUploadProgressBar;

  private TtqDlgUploadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout progressBar2, @NonNull TextView ttqIuploadHint,
      @NonNull ProgressBar ttqUploadCountBar, @NonNull ProgressBar ttqUploadProgressBar) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.ttqIuploadHint = ttqIuploadHint;
    this.ttqUploadCountBar = ttqUploadCountBar;
    this.ttqUploadProgressBar = ttqUploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtqDlgUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtqDlgUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done separately below so that bind gets
    // the inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ttq_dlg_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtqDlgUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for errors: if progressBar1 and ttq_upload_count_bar are both missing, only
      // progressBar1 is reported.
      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      LinearLayout progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.ttq_iupload_hint;
      TextView ttqIuploadHint = ViewBindings.findChildViewById(rootView, id);
      if (ttqIuploadHint == null) {
        break missingId;
      }

      id = R.id.ttq_upload_count_bar;
      ProgressBar ttqUploadCountBar = ViewBindings.findChildViewById(rootView, id);
      if (ttqUploadCountBar == null) {
        break missingId;
      }

      id = R.id.ttq_upload_progress_bar;
      ProgressBar ttqUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ttqUploadProgressBar == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new TtqDlgUploadBinding((LinearLayout) rootView, progressBar1, progressBar2,
          ttqIuploadHint, ttqUploadCountBar, ttqUploadProgressBar);
    }
    // Reached only through a break, when id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
