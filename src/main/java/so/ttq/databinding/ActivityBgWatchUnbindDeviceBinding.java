/*
 * Gives typed access to the single unbind TextView of the activity_bg_watch_unbind_device layout,
 * under a LinearLayout root. The inflate overloads build the tree and pass its root to bind, which
 * returns a binding or throws naming the unbind id when that view is not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityBgWatchUnbindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unbind;

  private ActivityBgWatchUnbindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unbind) {
    this.rootView = rootView;
    this.unbind = unbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgWatchUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, no layout params are derived for the root and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgWatchUnbindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bg_watch_unbind_device, parent, false);
    // Only this addView attaches the root, since inflate was told not to; a true flag with a null
    // parent therefore fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgWatchUnbindDeviceBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.unbind;
      TextView unbind = ViewBindings.findChildViewById(rootView, id);
      if (unbind == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown instead of a binding being returned.
      return new ActivityBgWatchUnbindDeviceBinding((LinearLayout) rootView, unbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
