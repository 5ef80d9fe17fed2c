/*
 * Binds the classroom_include_date layout, a FrameLayout root with one TextView, to typed fields.
 * bind uses the root itself as the group field and looks up only the text view, so
 * classroomIncludeDateGroup and getRoot return the same object.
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

import so.ttq.R;

public final class ClassroomIncludeDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout classroomIncludeDateGroup;

  @NonNull
  public final TextView classroomIncludeDateTv;

  private ClassroomIncludeDateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout classroomIncludeDateGroup, @NonNull TextView classroomIncludeDateTv) {
    this.rootView = rootView;
    this.classroomIncludeDateGroup = classroomIncludeDateGroup;
    this.classroomIncludeDateTv = classroomIncludeDateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomIncludeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomIncludeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_include_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomIncludeDateBinding bind(@NonNull View rootView) {
    // The group is taken by casting the root rather than by searching, since the child lookup
    // below only checks views under the root. A root that is not a FrameLayout throws
    // ClassCastException here, before any ID check.
    FrameLayout classroomIncludeDateGroup = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.classroom_include_date_tv;
      TextView classroomIncludeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeDateTv == null) {
        break missingId;
      }

      return new ClassroomIncludeDateBinding((FrameLayout) rootView, classroomIncludeDateGroup,
          classroomIncludeDateTv);
    }
    // Only classroom_include_date_tv can be reported here, as it is the single lookup in the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
