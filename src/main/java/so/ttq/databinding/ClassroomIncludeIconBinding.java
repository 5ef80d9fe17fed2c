/*
 * Binds the classroom_include_icon layout, a LinearLayout root holding a FrameLayout, a
 * CircleImageView and a GifImageView, to typed fields. Both inflate overloads produce the tree and
 * pass it to bind. bind resolves the three children by ID in field order and throws, naming the
 * first ID not found, rather than returning a binding with a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

import so.ttq.R;

public final class ClassroomIncludeIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout classroomIncludeAwardBtn;

  @NonNull
  public final CircleImageView classroomIncludeIconImv;

  @NonNull
  public final GifImageView classroomIncludeVipLevel;

  private ClassroomIncludeIconBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout classroomIncludeAwardBtn,
      @NonNull CircleImageView classroomIncludeIconImv,
      @NonNull GifImageView classroomIncludeVipLevel) {
    this.rootView = rootView;
    this.classroomIncludeAwardBtn = classroomIncludeAwardBtn;
    this.classroomIncludeIconImv = classroomIncludeIconImv;
    this.classroomIncludeVipLevel = classroomIncludeVipLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomIncludeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomIncludeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets layout params from it without
    // being added. The addView below does the adding only when asked.
    View root = inflater.inflate(R.layout.classroom_include_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomIncludeIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.classroom_include_award_btn;
      FrameLayout classroomIncludeAwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeAwardBtn == null) {
        break missingId;
      }

      id = R.id.classroom_include_icon_imv;
      CircleImageView classroomIncludeIconImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeIconImv == null) {
        break missingId;
      }

      id = R.id.classroom_include_vip_level;
      GifImageView classroomIncludeVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeVipLevel == null) {
        break missingId;
      }

      // The casts and lookup types must match the layout. A root that is not a LinearLayout, or a
      // view of another class under classroom_include_vip_level, throws ClassCastException instead
      // of the missing-view NullPointerException.
      return new ClassroomIncludeIconBinding((LinearLayout) rootView, classroomIncludeAwardBtn,
          classroomIncludeIconImv, classroomIncludeVipLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
