/*
 * Binds the classroom_item_reply_msg layout, whose root is itself the ExtraTextView that shows the
 * content, so no child lookup is needed. bind casts the given view and stores it twice.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belbefen.core.widget.ExtraTextView;

import so.ttq.R;

public final class ClassroomItemReplyMsgBinding implements ViewBinding {
  @NonNull
  private final ExtraTextView rootView;

  /**
   * Refers to the same object as rootView; text set through either field shows in the same view.
   */
  @NonNull
  public final ExtraTextView classroomItemContentTv;

  private ClassroomItemReplyMsgBinding(@NonNull ExtraTextView rootView,
      @NonNull ExtraTextView classroomItemContentTv) {
    this.rootView = rootView;
    this.classroomItemContentTv = classroomItemContentTv;
  }

  @Override
  @NonNull
  public ExtraTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemReplyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemReplyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_item_reply_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemReplyMsgBinding bind(@NonNull View rootView) {
    // Explicit check, since there is no child lookup that would otherwise fail first on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an ExtraTextView.
    ExtraTextView classroomItemContentTv = (ExtraTextView) rootView;

    return new ClassroomItemReplyMsgBinding((ExtraTextView) rootView, classroomItemContentTv);
  }
}
