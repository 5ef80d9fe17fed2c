/*
 * Binds a layout whose root is itself a ViewAnimator that contains a reset text view. bind finds
 * the text view by id, then exposes the root twice: through getRoot and through
 * appItemViewAnimator.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemLoaderBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final AppCompatTextView appItemResetBtn;

  /**
   * Same object as rootView, so switching its displayed child changes what the whole bound layout
   * shows.
   */
  @NonNull
  public final ViewAnimator appItemViewAnimator;

  private AppItemLoaderBinding(@NonNull ViewAnimator rootView,
      @NonNull AppCompatTextView appItemResetBtn, @NonNull ViewAnimator appItemViewAnimator) {
    this.rootView = rootView;
    this.appItemResetBtn = appItemResetBtn;
    this.appItemViewAnimator = appItemViewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemLoaderBinding bind(@NonNull View rootView) {
    int id = R.id.app_item_reset_btn;
    AppCompatTextView appItemResetBtn = ViewBindings.findChildViewById(rootView, id);
    if (appItemResetBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // There is no lookup for the animator because the root view is used directly. A root that is
    // not a ViewAnimator therefore throws ClassCastException here rather than a missing-view
    // error.
    ViewAnimator appItemViewAnimator = (ViewAnimator) rootView;
    return new AppItemLoaderBinding((ViewAnimator) rootView, appItemResetBtn, appItemViewAnimator);
  }
}
