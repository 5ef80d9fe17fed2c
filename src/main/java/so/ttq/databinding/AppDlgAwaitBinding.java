/*
 * Inflates the app_dlg_await layout, a FrameLayout with a single image view, and exposes that view
 * as appDlgImv. Both inflate overloads pass through bind. bind constructs the binding only if the
 * image view is found and otherwise throws a NullPointerException naming its ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgAwaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appDlgImv;

  private AppDlgAwaitBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appDlgImv) {
    this.rootView = rootView;
    this.appDlgImv = appDlgImv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_dlg_await, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgAwaitBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_dlg_imv;
      AppCompatImageView appDlgImv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgImv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new AppDlgAwaitBinding((FrameLayout) rootView, appDlgImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
