/*
 * Binds the classroom_item_audio layout. A ConstraintLayout root holds date, icon and name include
 * groups, an animation image, a duration text, a red-dot view, and a LinearLayout content group
 * inside a RelativeLayout parent. The inflate overloads create the tree and pass it to bind. bind
 * finds the eight required children in order, wraps the include groups in their own bindings, and
 * builds the holder only after every lookup succeeds. Otherwise it stops at the first absent ID
 * and throws a NullPointerException naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomItemAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassroomIncludeDateBinding classroomIncludeDateGroup;

  @NonNull
  public final ClassroomIncludeIconBinding classroomIncludeIconGroup;

  @NonNull
  public final ClassroomIncludeNameBinding classroomIncludeNameGroup;

  @NonNull
  public final ImageView classroomItemAudioAnimImv;

  @NonNull
  public final TextView classroomItemAudioDurationTv;

  /**
   * Typed as plain View, so any view class under this ID is accepted. Callers can only use View
   * methods on it without casting.
   */
  @NonNull
  public final View classroomItemAudioReddot;

  @NonNull
  public final LinearLayout classroomItemContentGroup;

  /**
   * The parent is a RelativeLayout here, while the add layout binds the same
   * classroom_item_content_parent ID as a FrameLayout. Code shared across item types cannot assume
   * one class.
   */
  @NonNull
  public final RelativeLayout classroomItemContentParent;

  private ClassroomItemAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomIncludeDateBinding classroomIncludeDateGroup,
      @NonNull ClassroomIncludeIconBinding classroomIncludeIconGroup,
      @NonNull ClassroomIncludeNameBinding classroomIncludeNameGroup,
      @NonNull ImageView classroomItemAudioAnimImv,
      @NonNull TextView classroomItemAudioDurationTv,
      @NonNull View classroomItemAudioReddot, @NonNull LinearLayout classroomItemContentGroup,
      @NonNull RelativeLayout classroomItemContentParent) {
    this.rootView = rootView;
    this.classroomIncludeDateGroup = classroomIncludeDateGroup;
    this.classroomIncludeIconGroup = classroomIncludeIconGroup;
    this.classroomIncludeNameGroup = classroomIncludeNameGroup;
    this.classroomItemAudioAnimImv = classroomItemAudioAnimImv;
    this.classroomItemAudioDurationTv = classroomItemAudioDurationTv;
    this.classroomItemAudioReddot = classroomItemAudioReddot;
    this.classroomItemContentGroup = classroomItemContentGroup;
    this.classroomItemContentParent = classroomItemContentParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container: no parent-derived layout params for the root and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches. The addView below is the only attach,
    // and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemAudioBinding bind(@NonNull View rootView) {
    // Updated before each of the eight lookups. For example, if the reddot and the content parent
    // are both missing, the lookups stop at classroom_item_audio_reddot, and that is the name
    // reported.
    int id;
    missingId: {
      id = R.id.classroom_include_date_group;
      View classroomIncludeDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeDateGroup == null) {
        break missingId;
      }
      // The nested binder searches only inside the date group's own view. IDs there do not have to
      // be unique across the whole item.
      ClassroomIncludeDateBinding binding_classroomIncludeDateGroup = ClassroomIncludeDateBinding.bind(classroomIncludeDateGroup);

      id = R.id.classroom_include_icon_group;
      View classroomIncludeIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeIconGroup == null) {
        break missingId;
      }
      ClassroomIncludeIconBinding binding_classroomIncludeIconGroup = ClassroomIncludeIconBinding.bind(classroomIncludeIconGroup);

      id = R.id.classroom_include_name_group;
      View classroomIncludeNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeNameGroup == null) {
        break missingId;
      }
      ClassroomIncludeNameBinding binding_classroomIncludeNameGroup = ClassroomIncludeNameBinding.bind(classroomIncludeNameGroup);

      id = R.id.classroom_item_audio_anim_imv;
      ImageView classroomItemAudioAnimImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemAudioAnimImv == null) {
        break missingId;
      }

      id = R.id.classroom_item_audio_duration_tv;
      TextView classroomItemAudioDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemAudioDurationTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_audio_reddot;
      // With the View type, the only way this lookup can fail is a missing ID. There is no cast
      // that could throw.
      View classroomItemAudioReddot = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemAudioReddot == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_group;
      LinearLayout classroomItemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentGroup == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_parent;
      // Assigned as RelativeLayout. A view of another type under this ID throws ClassCastException
      // instead of taking the missingId path.
      RelativeLayout classroomItemContentParent = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentParent == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views. The root must be a ConstraintLayout, or
      // this cast throws.
      return new ClassroomItemAudioBinding((ConstraintLayout) rootView,
          binding_classroomIncludeDateGroup, binding_classroomIncludeIconGroup,
          binding_classroomIncludeNameGroup, classroomItemAudioAnimImv, classroomItemAudioDurationTv,
          classroomItemAudioReddot, classroomItemContentGroup, classroomItemContentParent);
    }
    // Only the first missing ID is reported. Later views were never checked and may also be
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
