/*
 * Binds app_item_tv, a layout whose root is itself an AppTextView, so bind needs no child lookup.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;
import so.ttq.v4.ui.widgets.AppTextView;

public final class AppItemTvBinding implements ViewBinding {
  @NonNull
  private final AppTextView rootView;

  /**
   * Refers to the same object as rootView; the two fields are two names for one view.
   */
  @NonNull
  public final AppTextView appItemTv;

  private AppItemTvBinding(@NonNull AppTextView rootView, @NonNull AppTextView appItemTv) {
    this.rootView = rootView;
    this.appItemTv = appItemTv;
  }

  @Override
  @NonNull
  public AppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemTvBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored silently.
    // The check makes it fail at once and names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    AppTextView appItemTv = (AppTextView) rootView;

    return new AppItemTvBinding((AppTextView) rootView, appItemTv);
  }
}
