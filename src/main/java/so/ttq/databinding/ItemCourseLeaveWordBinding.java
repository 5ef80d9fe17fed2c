/*
 * Binds the item_course_leave_word layout, whose LinearLayout root holds an image button and three
 * text views. Both inflate overloads lead to bind. bind searches for each child by id in order and
 * either returns a binding with all four views or throws a NullPointerException naming the first
 * id it did not find. The root is cast to LinearLayout only after every child has been found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemCourseLeaveWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so a view with the id ib_leave_word_del that is of another type fails
   * with ClassCastException during bind instead of being reported as missing.
   */
  @NonNull
  public final ImageButton ibLeaveWordDel;

  @NonNull
  public final TextView tvLeaveWordContent;

  @NonNull
  public final TextView tvLeaveWordSelect;

  @NonNull
  public final TextView tvLeaveWordTime;

  private ItemCourseLeaveWordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibLeaveWordDel, @NonNull TextView tvLeaveWordContent,
      @NonNull TextView tvLeaveWordSelect, @NonNull TextView tvLeaveWordTime) {
    this.rootView = rootView;
    this.ibLeaveWordDel = ibLeaveWordDel;
    this.tvLeaveWordContent = tvLeaveWordContent;
    this.tvLeaveWordSelect = tvLeaveWordSelect;
    this.tvLeaveWordTime = tvLeaveWordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLeaveWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because false stops the inflater from
    // attaching. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_course_leave_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLeaveWordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the child that was not
    // found.
    int id;
    // The lookups stop at the first null. For example, if ib_leave_word_del is present but
    // tv_leave_word_content is not, the exception names tv_leave_word_content and the later ids
    // are never searched for.
    missingId: {
      id = R.id.ib_leave_word_del;
      ImageButton ibLeaveWordDel = ViewBindings.findChildViewById(rootView, id);
      if (ibLeaveWordDel == null) {
        break missingId;
      }

      id = R.id.tv_leave_word_content;
      TextView tvLeaveWordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveWordContent == null) {
        break missingId;
      }

      id = R.id.tv_leave_word_select;
      TextView tvLeaveWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveWordSelect == null) {
        break missingId;
      }

      id = R.id.tv_leave_word_time;
      TextView tvLeaveWordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveWordTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once all four children are found, so a root of the
      // wrong type throws ClassCastException here.
      return new ItemCourseLeaveWordBinding((LinearLayout) rootView, ibLeaveWordDel,
          tvLeaveWordContent, tvLeaveWordSelect, tvLeaveWordTime);
    }
    // Turns the numeric id into its resource name so the exception message shows which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
