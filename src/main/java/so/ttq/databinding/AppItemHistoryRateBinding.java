/*
 * Binds an item layout with a LinearLayout root, one image view and one title text view. Both
 * inflate overloads end in bind, which looks up the two children by id and keeps them in final
 * fields.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemHistoryRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appItemImv;

  @NonNull
  public final TextView appItemTitleTv;

  private AppItemHistoryRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView appItemImv,
      @NonNull TextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemImv = appItemImv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHistoryRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHistoryRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.app_item_history_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHistoryRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked before the title, so if both are missing the exception names
    // app_item_imv only.
    missingId: {
      id = R.id.app_item_imv;
      ImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      TextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view error.
      return new AppItemHistoryRateBinding((LinearLayout) rootView, appItemImv, appItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
