/*
 * Binds the classroom_item_system_text layout, a LinearLayout root with one required TextView.
 * Inflation always ends in bind, which builds the object when the TextView is found and otherwise
 * throws a NullPointerException naming its id.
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

public final class ClassroomItemSystemTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView classroomItemContentTv;

  private ClassroomItemSystemTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView classroomItemContentTv) {
    this.rootView = rootView;
    this.classroomItemContentTv = classroomItemContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemSystemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemSystemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout. parent provides layout params
    // only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_system_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemSystemTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_item_content_tv;
      TextView classroomItemContentTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ClassroomItemSystemTextBinding((LinearLayout) rootView, classroomItemContentTv);
    }
    // Only one lookup exists, so a failure here always names classroom_item_content_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
