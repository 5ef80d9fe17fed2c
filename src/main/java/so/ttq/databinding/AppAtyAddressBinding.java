/*
 * Gives typed access to the RecyclerView and ViewAnimator inside the app_aty_address layout, whose
 * root is a LinearLayout. inflate builds the tree and calls bind. bind requires both children and
 * throws, naming the first one it cannot find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppAtyAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final ViewAnimator appViewanimator;

  /**
   * Called only by bind, once both views are found.
   */
  private AppAtyAddressBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerview, @NonNull ViewAnimator appViewanimator) {
    this.rootView = rootView;
    this.appRecyclerview = appRecyclerview;
    this.appViewanimator = appViewanimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is left to the explicit addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_aty_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is app_recyclerview then app_viewanimator; a break leaves id on the missing one
    // for the message below.
    missingId: {
      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_viewanimator;
      ViewAnimator appViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewanimator == null) {
        break missingId;
      }

      // Any other root type makes this cast throw ClassCastException.
      return new AppAtyAddressBinding((LinearLayout) rootView, appRecyclerview, appViewanimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
