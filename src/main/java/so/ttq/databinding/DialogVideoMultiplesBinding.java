/*
 * Binds the dialog_video_multiples layout: a ConstraintLayout root with a close icon, a confirm
 * text, a title, a nested phoneLayout container and four more text views. inflate passes the tree
 * to bind, which looks up all eight children in a fixed order. The binding is built only when
 * every one is present. The first null lookup sends control past the block to a
 * NullPointerException naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogVideoMultiplesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialogIv;

  @NonNull
  public final TextView confirm;

  /**
   * Field names drop the underscore from the layout ids: multiples05 is bound from
   * R.id.multiples0_5, multiples10 from multiples1_0, multiples15 from multiples1_5 and
   * multiples20 from multiples2_0.
   */
  @NonNull
  public final TextView multiples05;

  @NonNull
  public final TextView multiples10;

  @NonNull
  public final TextView multiples15;

  @NonNull
  public final TextView multiples20;

  /**
   * Found by searching the root's children, so this is a nested ConstraintLayout separate from the
   * root.
   */
  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView titleTv;

  private DialogVideoMultiplesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDialogIv, @NonNull TextView confirm, @NonNull TextView multiples05,
      @NonNull TextView multiples10, @NonNull TextView multiples15, @NonNull TextView multiples20,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeDialogIv = closeDialogIv;
    this.confirm = confirm;
    this.multiples05 = multiples05;
    this.multiples10 = multiples10;
    this.multiples15 = multiples15;
    this.multiples20 = multiples20;
    this.phoneLayout = phoneLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoMultiplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMultiplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so a non-null parent only supplies layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_multiples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMultiplesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and id tracks the current one. Example: if multiples1_5 is
    // missing, closeDialogIv through multiples1_0 are found, id is left at R.id.multiples1_5, and
    // the message names it.
    missingId: {
      id = R.id.closeDialogIv;
      ImageView closeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogIv == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.multiples0_5;
      TextView multiples05 = ViewBindings.findChildViewById(rootView, id);
      if (multiples05 == null) {
        break missingId;
      }

      id = R.id.multiples1_0;
      TextView multiples10 = ViewBindings.findChildViewById(rootView, id);
      if (multiples10 == null) {
        break missingId;
      }

      id = R.id.multiples1_5;
      TextView multiples15 = ViewBindings.findChildViewById(rootView, id);
      if (multiples15 == null) {
        break missingId;
      }

      id = R.id.multiples2_0;
      TextView multiples20 = ViewBindings.findChildViewById(rootView, id);
      if (multiples20 == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails with
      // ClassCastException only after all eight children were found.
      return new DialogVideoMultiplesBinding((ConstraintLayout) rootView, closeDialogIv, confirm,
          multiples05, multiples10, multiples15, multiples20, phoneLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
