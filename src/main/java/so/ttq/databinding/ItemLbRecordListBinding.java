/*
 * Gives typed access to a layout whose root is a RelativeLayout holding a LinearLayout and four
 * TextViews for content, duration, time and type. The inflate overloads inflate the layout and
 * forward the root to bind. bind looks up the five children in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it builds the holder, and getRoot
 * returns the RelativeLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemLbRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemLbRecordListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llLeft,
      @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llLeft = llLeft;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLbRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLbRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens explicitly afterwards, so
    // bind always gets the inflated RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.item_lb_record_list, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLbRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order is ll_left, tv_content, tv_duration, tv_time, tv_type. For example, if tv_duration
    // and tv_time are both missing, the break happens at tv_duration. id then holds
    // R.id.tv_duration, and the message names only that one.
    missingId: {
      id = R.id.ll_left;
      // The lookup searches the root's descendants, and the assignment casts the result to
      // LinearLayout. A view of another type under this id would throw ClassCastException here.
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, which matches the @NonNull
      // marks on every field. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ItemLbRecordListBinding((RelativeLayout) rootView, llLeft, tvContent, tvDuration,
          tvTime, tvType);
    }
    // Only the first missing id is turned into a name, so fixing one absent view can reveal the
    // next on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
