/*
 * Binds the classroom_fgmt_ppt layout, a FrameLayout root with a TextView and a ViewPager, to
 * typed fields. inflate creates the tree and passes it to bind, which searches for the text view
 * first and the pager second. It returns a binding only when both are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class ClassroomFgmtPptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView classroomFgmtTv;

  @NonNull
  public final ViewPager classroomFgmtViewpager;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ClassroomFgmtPptBinding(@NonNull FrameLayout rootView, @NonNull TextView classroomFgmtTv,
      @NonNull ViewPager classroomFgmtViewpager) {
    this.rootView = rootView;
    this.classroomFgmtTv = classroomFgmtTv;
    this.classroomFgmtViewpager = classroomFgmtViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFgmtPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_fgmt_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtPptBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the error path after it can still read which
    // lookup failed.
    int id;
    missingId: {
      id = R.id.classroom_fgmt_tv;
      TextView classroomFgmtTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtTv == null) {
        break missingId;
      }

      id = R.id.classroom_fgmt_viewpager;
      ViewPager classroomFgmtViewpager = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtViewpager == null) {
        break missingId;
      }

      return new ClassroomFgmtPptBinding((FrameLayout) rootView, classroomFgmtTv,
          classroomFgmtViewpager);
    }
    // With classroom_fgmt_tv missing, the pager is never searched for, so the message names only
    // the text view ID even if both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
