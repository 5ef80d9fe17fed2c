/*
 * Binds the dialog_image_help layout, whose root is a NestedScrollView, to its two
 * AppCompatImageView children, close and imv. inflate produces the view tree and passes its root
 * to bind. bind resolves both views by id or throws, naming the first one it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogImageHelpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView imv;

  /**
   * Private; instances come only from bind, after both views were found.
   */
  private DialogImageHelpBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView close,
      @NonNull AppCompatImageView imv) {
    this.rootView = rootView;
    this.close = close;
    this.imv = imv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the NestedScrollView itself, which bind needs;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_image_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageHelpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error names it.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Looked up only after close was found, so a layout missing both reports close.
      id = R.id.imv;
      AppCompatImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView; a different root type fails this cast
      // with ClassCastException.
      return new DialogImageHelpBinding((NestedScrollView) rootView, close, imv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
