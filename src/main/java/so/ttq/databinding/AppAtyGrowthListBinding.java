/*
 * Typed holder for the app_aty_growth_list layout: a LinearLayout root with a RecyclerView and a
 * ViewAnimator, the latter under id app_view_animator. The inflate overloads create the view tree
 * and call bind, which finds both children or throws with the name of the missing id.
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

public final class AppAtyGrowthListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final ViewAnimator appViewAnimator;

  /**
   * Private; bind is the only caller, and it has already checked both views.
   */
  private AppAtyGrowthListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerview, @NonNull ViewAnimator appViewAnimator) {
    this.rootView = rootView;
    this.appRecyclerview = appRecyclerview;
    this.appViewAnimator = appViewAnimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyGrowthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyGrowthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; the view joins parent only through addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.app_aty_growth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyGrowthListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_view_animator;
      // Resolved second, so it is reported as missing only when app_recyclerview was found.
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      return new AppAtyGrowthListBinding((LinearLayout) rootView, appRecyclerview, appViewAnimator);
    }
    // For example, without app_view_animator the message ends in id/app_view_animator; a
    // LinearLayout cast failure above would throw ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
