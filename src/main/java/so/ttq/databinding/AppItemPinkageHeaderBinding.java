/*
 * Binds the app_item_pinkage_header layout, whose RelativeLayout root holds one required text
 * view; inflate builds the tree, and bind checks for that child before returning the holder.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemPinkageHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView appItemTv1;

  private AppItemPinkageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView appItemTv1) {
    this.rootView = rootView;
    this.appItemTv1 = appItemTv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPinkageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPinkageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind always gets the
    // inflated root. With attach true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.app_item_pinkage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPinkageHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      // With only one child to find, a null here is the only way to reach the error path, so the
      // message always names app_item_tv_1.
      if (appItemTv1 == null) {
        break missingId;
      }

      return new AppItemPinkageHeaderBinding((RelativeLayout) rootView, appItemTv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
