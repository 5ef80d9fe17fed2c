/*
 * Wraps the dialog_course_free_buy layout, a LinearLayout holding two buttons and two text views,
 * in a binding with one final field per view. The two inflate overloads and bind form one chain.
 * inflate builds the view tree, adds it to a parent if asked, and hands it to bind. bind checks
 * all four children and either returns the binding or throws, naming the first absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogCourseFreeBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView tvCourseStudent;

  @NonNull
  public final TextView tvCourseTitle;

  private DialogCourseFreeBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull TextView tvCourseStudent, @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.tvCourseStudent = tvCourseStudent;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseFreeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseFreeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater never attaches the view itself. A true
    // attachToParent instead leads to addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_course_free_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseFreeBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks btn_buy, btn_cancel, tv_course_student and tv_course_title in that order. A null
    // result jumps straight to the throw, so later ids are never looked up.
    missingId: {
      id = R.id.btn_buy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_student;
      TextView tvCourseStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudent == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogCourseFreeBuyBinding((LinearLayout) rootView, btnBuy, btnCancel,
          tvCourseStudent, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
