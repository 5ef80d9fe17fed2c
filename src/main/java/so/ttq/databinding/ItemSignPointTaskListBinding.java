/*
 * Binds an item_sign_point_task_list row: a ConstraintLayout root holding an ImageView and four
 * TextViews. The inflate overloads build the root and pass it to bind. bind resolves the five
 * views by id in alphabetical field order and reports the first missing one through a
 * NullPointerException. Otherwise it hands all five views to the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSignPointTaskListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot() returns that type without a cast; bind enforces the
   * type when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gotoComplete;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView taskPoint;

  @NonNull
  public final TextView taskProgress;

  private ItemSignPointTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gotoComplete, @NonNull TextView taskContent, @NonNull ImageView taskIcon,
      @NonNull TextView taskPoint, @NonNull TextView taskProgress) {
    this.rootView = rootView;
    this.gotoComplete = gotoComplete;
    this.taskContent = taskContent;
    this.taskIcon = taskIcon;
    this.taskPoint = taskPoint;
    this.taskProgress = taskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignPointTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignPointTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the root detached.
    View root = inflater.inflate(R.layout.item_sign_point_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so with attachToParent true a missing view throws once the root is
    // already in parent, and the caller receives no binding for it.
    return bind(root);
  }

  @NonNull
  public static ItemSignPointTaskListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block; id then names that view.
    int id;
    missingId: {
      // goto_complete is checked first, so a layout missing it reports that id even when later
      // views are missing too.
      id = R.id.goto_complete;
      TextView gotoComplete = ViewBindings.findChildViewById(rootView, id);
      if (gotoComplete == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_point;
      TextView taskPoint = ViewBindings.findChildViewById(rootView, id);
      if (taskPoint == null) {
        break missingId;
      }

      id = R.id.task_progress;
      TextView taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a ConstraintLayout; it can only surface
      // after all five lookups have passed.
      return new ItemSignPointTaskListBinding((ConstraintLayout) rootView, gotoComplete,
          taskContent, taskIcon, taskPoint, taskProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
