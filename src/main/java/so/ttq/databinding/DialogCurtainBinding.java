/*
 * Binds the dialog_curtain layout, a RelativeLayout root holding a RelativeLayout and a
 * ConstraintLayout container, a ProgressBar and two text views. inflate creates the tree, attaches
 * it if asked, and calls bind. bind looks up five children by id in order and throws for the first
 * that is absent. The root is exposed twice, through getRoot() and as rootLayout, and both refer
 * to the same object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogCurtainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout downloadProgressLayout;

  @NonNull
  public final ConstraintLayout downloadProgressLayoutParent;

  /**
   * Typed as ProgressBar, so callers drive it through ProgressBar methods rather than ImageView
   * ones.
   */
  @NonNull
  public final ProgressBar ivDownloadLoading;

  /**
   * The same object as rootView, so changes made through rootLayout affect the view returned by
   * getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDownloadCancel;

  @NonNull
  public final TextView tvDownloadProgress;

  private DialogCurtainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downloadProgressLayout,
      @NonNull ConstraintLayout downloadProgressLayoutParent,
      @NonNull ProgressBar ivDownloadLoading, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tvDownloadCancel, @NonNull TextView tvDownloadProgress) {
    this.rootView = rootView;
    this.downloadProgressLayout = downloadProgressLayout;
    this.downloadProgressLayoutParent = downloadProgressLayoutParent;
    this.ivDownloadLoading = ivDownloadLoading;
    this.rootLayout = rootLayout;
    this.tvDownloadCancel = tvDownloadCancel;
    this.tvDownloadProgress = tvDownloadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false during inflation, and attaching is done by addView when requested.
    // That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_curtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurtainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id holding that lookup's id, so
    // the message names exactly that view.
    missingId: {
      id = R.id.download_progress_layout;
      RelativeLayout downloadProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayout == null) {
        break missingId;
      }

      id = R.id.download_progress_layout_parent;
      ConstraintLayout downloadProgressLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressLayoutParent == null) {
        break missingId;
      }

      id = R.id.iv_download_loading;
      ProgressBar ivDownloadLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLoading == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so this step cannot break out. A root that is not
      // a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_download_cancel;
      TextView tvDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      // Constructed only when all five lookups have succeeded. rootView and rootLayout are passed
      // the same view.
      return new DialogCurtainBinding((RelativeLayout) rootView, downloadProgressLayout,
          downloadProgressLayoutParent, ivDownloadLoading, rootLayout, tvDownloadCancel,
          tvDownloadProgress);
    }
    // Turns the failing int id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
