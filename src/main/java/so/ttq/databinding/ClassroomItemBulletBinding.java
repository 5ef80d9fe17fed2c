/*
 * Binds the classroom_item_bullet layout to one object holding its FrameLayout root and three
 * typed children: a CircleImageView, an ExtraTextView and an ImageView. Both inflate overloads end
 * in bind, so every instance passes the same check. bind looks the children up in a fixed order
 * and builds the object only when all three are found. If one is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belbefen.core.widget.ExtraTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import so.ttq.R;

public final class ClassroomItemBulletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView classroomItemButtetImv;

  @NonNull
  public final ExtraTextView classroomItemButtetTv;

  @NonNull
  public final ImageView classroomItemQuestionsImv;

  private ClassroomItemBulletBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView classroomItemButtetImv, @NonNull ExtraTextView classroomItemButtetTv,
      @NonNull ImageView classroomItemQuestionsImv) {
    this.rootView = rootView;
    this.classroomItemButtetImv = classroomItemButtetImv;
    this.classroomItemButtetTv = classroomItemButtetTv;
    this.classroomItemQuestionsImv = classroomItemQuestionsImv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. parent only supplies layout params here. Attaching is done by hand below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.classroom_item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemBulletBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_item_buttet_imv;
      CircleImageView classroomItemButtetImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemButtetImv == null) {
        break missingId;
      }

      id = R.id.classroom_item_buttet_tv;
      ExtraTextView classroomItemButtetTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemButtetTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_questions_imv;
      ImageView classroomItemQuestionsImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemQuestionsImv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a FrameLayout, for example when
      // bind is given a view from another layout.
      return new ClassroomItemBulletBinding((FrameLayout) rootView, classroomItemButtetImv,
          classroomItemButtetTv, classroomItemQuestionsImv);
    }
    // id still holds the lookup that failed. If only the questions image is absent, the message
    // ends with the classroom_item_questions_imv resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
