/*
 * Wraps the dialog layout app_dlg_givecourses and exposes its cancel and finish text buttons,
 * title text, RecyclerView and ImageView as typed, non-null fields under a LinearLayoutCompat
 * root. Both inflate overloads create the view tree and pass it to bind. bind checks each child in
 * turn and builds the binding only when all five exist. The private constructor stores them once,
 * so callers can read the fields without null checks.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgGivecoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView appDlgCancelBtn;

  @NonNull
  public final AppCompatTextView appDlgFinishBtn;

  @NonNull
  public final RecyclerView appDlgRecyclerview;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  @NonNull
  public final ImageView giveCourseImg;

  private AppDlgGivecoursesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView appDlgCancelBtn, @NonNull AppCompatTextView appDlgFinishBtn,
      @NonNull RecyclerView appDlgRecyclerview, @NonNull AppCompatTextView appDlgTitleTv,
      @NonNull ImageView giveCourseImg) {
    this.rootView = rootView;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgFinishBtn = appDlgFinishBtn;
    this.appDlgRecyclerview = appDlgRecyclerview;
    this.appDlgTitleTv = appDlgTitleTv;
    this.giveCourseImg = giveCourseImg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgGivecoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone dialog view: no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgGivecoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the result is the inflated root; attaching, when asked for, happens
    // through addView below.
    View root = inflater.inflate(R.layout.app_dlg_givecourses, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgGivecoursesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The id variable
    // always holds the id last tried, which is the one that failed.
    missingId: {
      id = R.id.app_dlg_cancel_btn;
      // findChildViewById searches below rootView, and its result is cast to the declared type. A
      // view with this id but another class throws ClassCastException.
      AppCompatTextView appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_finish_btn;
      AppCompatTextView appDlgFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgFinishBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_recyclerview;
      RecyclerView appDlgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appDlgRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      id = R.id.give_course_img;
      ImageView giveCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (giveCourseImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayoutCompat.
      return new AppDlgGivecoursesBinding((LinearLayoutCompat) rootView, appDlgCancelBtn,
          appDlgFinishBtn, appDlgRecyclerview, appDlgTitleTv, giveCourseImg);
    }
    // Only a break reaches this line. The numeric id becomes a readable name such as
    // package:id/give_course_img in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
