/*
 * Wraps the dialog_app_update layout: a ConstraintLayout root holding an ImageView, a
 * LinearLayout, a ProgressBar and seven TextViews. inflate builds the tree and delegates to bind.
 * bind checks ten IDs one after another and stops at the first absent one. The resulting object
 * exposes each view as a final public field, so callers reach them directly and never search the
 * tree again.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbApkUpdateProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is private and only stores references, so bind must guarantee that none is
   * null.
   */
  private DialogAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbApkUpdateProgress,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvDownloadTips, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llProgress = llProgress;
    this.pbApkUpdateProgress = pbApkUpdateProgress;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvDownloadTips = tvDownloadTips;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the return value is the inflated view, which bind expects as its
    // root. The parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    // Attaching here requires parent to be non-null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order the fields are declared. The reported view is the earliest absent
    // one in this sequence. For instance, with both tv_cancel and tv_version missing, id stops at
    // R.id.tv_cancel and the loop never reaches tv_version.
    missingId: {
      id = R.id.iv_head;
      // Each result is cast to the declared local type through generic inference. A view with a
      // matching ID but a different class throws ClassCastException instead of reaching the
      // missing-ID path.
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_apk_update_progress;
      // The ProgressBar is looked up by its own ID, separately from ll_progress.
      ProgressBar pbApkUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbApkUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_download_tips;
      TextView tvDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeeded. The cast throws if the layout
      // root is not a ConstraintLayout.
      return new DialogAppUpdateBinding((ConstraintLayout) rootView, ivHead, llProgress,
          pbApkUpdateProgress, tvCancel, tvConfirm, tvContent, tvDownloadTips, tvProgress, tvTitle,
          tvVersion);
    }
    // id holds whichever ID failed last. The name comes back as package:type/entry and is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
