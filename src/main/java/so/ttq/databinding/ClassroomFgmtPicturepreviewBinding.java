/*
 * Binds the classroom_fgmt_picturepreview layout, a ConstraintLayout root with one ViewPager
 * child, to a typed field. Both inflate overloads end in bind, which looks for the pager among the
 * root's children and throws with its resource name when it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class ClassroomFgmtPicturepreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager classroomFgmtViewPager;

  private ClassroomFgmtPicturepreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager classroomFgmtViewPager) {
    this.rootView = rootView;
    this.classroomFgmtViewPager = classroomFgmtViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomFgmtPicturepreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtPicturepreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_fgmt_picturepreview, parent, false);
    // Attaching happens after inflation rather than through the inflater, so with attachToParent
    // true the parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtPicturepreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classroom_fgmt_viewPager;
      ViewPager classroomFgmtViewPager = ViewBindings.findChildViewById(rootView, id);
      if (classroomFgmtViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A View of another type passed to bind
      // fails here with a ClassCastException even though the pager was found.
      return new ClassroomFgmtPicturepreviewBinding((ConstraintLayout) rootView,
          classroomFgmtViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
