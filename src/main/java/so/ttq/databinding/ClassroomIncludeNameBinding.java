/*
 * Holds the root of the classroom_include_name layout and its identity and name text views as
 * fields, so callers need no repeated lookups. The inflate overloads build the view tree and pass
 * it to bind, and bind can also take a root that is already inflated. An instance is built only
 * after both children are found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomIncludeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classroomIncludeIdentityTv;

  @NonNull
  public final TextView classroomIncludeNameTv;

  private ClassroomIncludeNameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classroomIncludeIdentityTv, @NonNull TextView classroomIncludeNameTv) {
    this.rootView = rootView;
    this.classroomIncludeIdentityTv = classroomIncludeIdentityTv;
    this.classroomIncludeNameTv = classroomIncludeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomIncludeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomIncludeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. attachToRoot
    // stays false, and the addView below does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.classroom_include_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomIncludeNameBinding bind(@NonNull View rootView) {
    // Set again before each lookup. After a break it still holds the ID that was not found, which
    // is what the error message below reports.
    int id;
    missingId: {
      id = R.id.classroom_include_identity_tv;
      TextView classroomIncludeIdentityTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeIdentityTv == null) {
        break missingId;
      }

      id = R.id.classroom_include_name_tv;
      TextView classroomIncludeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, even
      // when both children exist.
      return new ClassroomIncludeNameBinding((LinearLayout) rootView, classroomIncludeIdentityTv,
          classroomIncludeNameTv);
    }
    // getResourceName turns the numeric ID back into its resource name, so the exception names the
    // missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
