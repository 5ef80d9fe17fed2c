/*
 * Binds a course card with two image views, a title and four numbered text views over a
 * FrameLayout root. Either inflate overload creates the tree and hands it to bind. bind looks up
 * all seven children in a fixed order and builds the binding through the private constructor only
 * when every lookup succeeds; otherwise it stops at the first gap and throws with that view's
 * resource name. The fields are final and public, so code holding the binding reads the views
 * directly without further lookups.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemGavingCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appItemImv;

  @NonNull
  public final AppCompatImageView appItemImv2;

  @NonNull
  public final AppCompatTextView appItemTitleTv;

  @NonNull
  public final AppCompatTextView appItemTv1;

  @NonNull
  public final AppCompatTextView appItemTv2;

  @NonNull
  public final AppCompatTextView appItemTv3;

  @NonNull
  public final AppCompatTextView appItemTv4;

  private AppItemGavingCourseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appItemImv, @NonNull AppCompatImageView appItemImv2,
      @NonNull AppCompatTextView appItemTitleTv, @NonNull AppCompatTextView appItemTv1,
      @NonNull AppCompatTextView appItemTv2, @NonNull AppCompatTextView appItemTv3,
      @NonNull AppCompatTextView appItemTv4) {
    this.rootView = rootView;
    this.appItemImv = appItemImv;
    this.appItemImv2 = appItemImv2;
    this.appItemTitleTv = appItemTitleTv;
    this.appItemTv1 = appItemTv1;
    this.appItemTv2 = appItemTv2;
    this.appItemTv3 = appItemTv3;
    this.appItemTv4 = appItemTv4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGavingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which is the only combination of the
    // two arguments that can never fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemGavingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params. addView then attaches when
    // requested, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.app_item_gaving_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGavingCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup records its id before searching, which keeps the reported id in step with the
      // view that was not found.
      id = R.id.app_item_imv;
      AppCompatImageView appItemImv = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv == null) {
        break missingId;
      }

      id = R.id.app_item_imv_2;
      AppCompatImageView appItemImv2 = ViewBindings.findChildViewById(rootView, id);
      if (appItemImv2 == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      AppCompatTextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      id = R.id.app_item_tv_1;
      AppCompatTextView appItemTv1 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv1 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_2;
      AppCompatTextView appItemTv2 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv2 == null) {
        break missingId;
      }

      id = R.id.app_item_tv_3;
      AppCompatTextView appItemTv3 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv3 == null) {
        break missingId;
      }

      // The seventh and final lookup. With the other six present and this one missing, the
      // exception names app_item_tv_4.
      id = R.id.app_item_tv_4;
      AppCompatTextView appItemTv4 = ViewBindings.findChildViewById(rootView, id);
      if (appItemTv4 == null) {
        break missingId;
      }

      // Constructed only when all seven lookups returned views. The FrameLayout cast still throws
      // if the root is of another class.
      return new AppItemGavingCourseBinding((FrameLayout) rootView, appItemImv, appItemImv2,
          appItemTitleTv, appItemTv1, appItemTv2, appItemTv3, appItemTv4);
    }
    // id always holds the failed lookup at this point, because the only way out of the labelled
    // block without returning is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
