/*
 * Binds the item_course_list layout, a LinearLayout root with one required TextView, to typed
 * fields. Both inflate overloads end in bind, and bind can also take an already-inflated root; a
 * layout without the title view fails with an exception naming its ID.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseItemTitle;

  private ItemCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseItemTitle) {
    this.rootView = rootView;
    this.tvCourseItemTitle = tvCourseItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets the parent's layout params, but attaches it only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_course_item_title;
      TextView tvCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemCourseListBinding((LinearLayout) rootView, tvCourseItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
