/*
 * Holds five views of the classroom_dlg_reward_point layout under a FrameLayout root: TextViews
 * named as add and subtraction buttons, a TextView classroomDlgTv, and Buttons named for cancel
 * and finish. inflate builds the tree and passes its root to bind. bind looks up the five IDs in
 * declaration order and either constructs the binding or throws, naming the first absent one. The
 * constructor is private, so every instance comes from bind and has all five fields set.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomDlgRewardPointBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, not Button. A Button at this ID would still bind, since Button extends
   * TextView.
   */
  @NonNull
  public final TextView classroomDlgAddBtn;

  /**
   * Typed as Button, so the element at this ID must be a Button or a subclass of it; a plain
   * TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final Button classroomDlgCancelBtn;

  @NonNull
  public final Button classroomDlgFinishBtn;

  @NonNull
  public final TextView classroomDlgSubtractionBtn;

  @NonNull
  public final TextView classroomDlgTv;

  private ClassroomDlgRewardPointBinding(@NonNull FrameLayout rootView,
      @NonNull TextView classroomDlgAddBtn, @NonNull Button classroomDlgCancelBtn,
      @NonNull Button classroomDlgFinishBtn, @NonNull TextView classroomDlgSubtractionBtn,
      @NonNull TextView classroomDlgTv) {
    this.rootView = rootView;
    this.classroomDlgAddBtn = classroomDlgAddBtn;
    this.classroomDlgCancelBtn = classroomDlgCancelBtn;
    this.classroomDlgFinishBtn = classroomDlgFinishBtn;
    this.classroomDlgSubtractionBtn = classroomDlgSubtractionBtn;
    this.classroomDlgTv = classroomDlgTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomDlgRewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomDlgRewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_dlg_reward_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomDlgRewardPointBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // With five lookups, a layout lacking both classroom_dlg_finish_btn and classroom_dlg_tv
    // reports only classroom_dlg_finish_btn, the earlier of the two.
    missingId: {
      id = R.id.classroom_dlg_add_btn;
      TextView classroomDlgAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomDlgAddBtn == null) {
        break missingId;
      }

      id = R.id.classroom_dlg_cancel_btn;
      Button classroomDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.classroom_dlg_finish_btn;
      Button classroomDlgFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomDlgFinishBtn == null) {
        break missingId;
      }

      id = R.id.classroom_dlg_subtraction_btn;
      TextView classroomDlgSubtractionBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomDlgSubtractionBtn == null) {
        break missingId;
      }

      id = R.id.classroom_dlg_tv;
      TextView classroomDlgTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomDlgTv == null) {
        break missingId;
      }

      return new ClassroomDlgRewardPointBinding((FrameLayout) rootView, classroomDlgAddBtn,
          classroomDlgCancelBtn, classroomDlgFinishBtn, classroomDlgSubtractionBtn, classroomDlgTv);
    }
    // id is definitely assigned here, because the first statement in the block sets it before any
    // break can occur.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
