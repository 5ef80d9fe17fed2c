/*
 * Binds the dialog_create_post_image layout: a ConstraintLayout holding text views, a close image,
 * containers, a plain View and two included sub-layouts. For each included layout, bind finds the
 * include's root by id and wraps it with that layout's own binding. Callers therefore reach the
 * inner views through longShareLayout and shortShareLayout, not through fields of this class. The
 * eleven lookups run in field order. The first one that finds nothing stops binding and throws
 * with that view's resource name, and each nested bind can also throw for its own missing
 * children.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogCreatePostImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final ImageView ivClose;

  /**
   * A binding object rather than a View. Its root is the view found under R.id.long_share_layout,
   * and its children are reached through its own fields.
   */
  @NonNull
  public final LayoutShareLongImgBinding longShareLayout;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final TextView shareLong;

  @NonNull
  public final TextView shareShort;

  /**
   * A binding for the second included layout, built the same way from the view under
   * R.id.short_share_layout.
   */
  @NonNull
  public final LayoutShareShortImgBinding shortShareLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine;

  private DialogCreatePostImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout flContent,
      @NonNull ImageView ivClose, @NonNull LayoutShareLongImgBinding longShareLayout,
      @NonNull TextView save, @NonNull FrameLayout shareContent, @NonNull TextView shareLong,
      @NonNull TextView shareShort, @NonNull LayoutShareShortImgBinding shortShareLayout,
      @NonNull TextView tvCancel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.longShareLayout = longShareLayout;
    this.save = save;
    this.shareContent = shareContent;
    this.shareLong = shareLong;
    this.shareShort = shareShort;
    this.shortShareLayout = shortShareLayout;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreatePostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreatePostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent only shapes LayoutParams. With
    // attachToParent true, addView attaches the root, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_create_post_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreatePostImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break always leaves the failing id in place
    // for the message below.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.long_share_layout;
      // Looked up as a plain View, because here only its presence matters. The types of the
      // included layout's children are checked by LayoutShareLongImgBinding.bind.
      View longShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (longShareLayout == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the chain. If a child is missing inside the
      // included layout, it throws from there with that child's id, before save and the later
      // views are examined.
      LayoutShareLongImgBinding binding_longShareLayout = LayoutShareLongImgBinding.bind(longShareLayout);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share_content;
      FrameLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_long;
      TextView shareLong = ViewBindings.findChildViewById(rootView, id);
      if (shareLong == null) {
        break missingId;
      }

      id = R.id.share_short;
      TextView shareShort = ViewBindings.findChildViewById(rootView, id);
      if (shareShort == null) {
        break missingId;
      }

      id = R.id.short_share_layout;
      View shortShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortShareLayout == null) {
        break missingId;
      }
      // Same pattern as the long-share layout. A failure inside LayoutShareShortImgBinding.bind
      // stops binding before tv_cancel and view_line are looked up.
      LayoutShareShortImgBinding binding_shortShareLayout = LayoutShareShortImgBinding.bind(shortShareLayout);

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups and both nested bindings have succeeded. The cast
      // requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new DialogCreatePostImageBinding((ConstraintLayout) rootView, bottomLayout, flContent,
          ivClose, binding_longShareLayout, save, shareContent, shareLong, shareShort,
          binding_shortShareLayout, tvCancel, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
