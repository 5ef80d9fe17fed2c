/*
 * Binds the classroom_item_answer_text layout: a ConstraintLayout root with date, icon and name
 * include groups, an answer text view, a questions text view, and a content group inside a frame
 * parent. Both inflate overloads end in bind. bind looks up the seven required children one after
 * another, turns each include into its own binding, and builds the holder only when every lookup
 * returns a view. Otherwise it throws a NullPointerException that names the first ID it could not
 * find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomItemAnswerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassroomIncludeDateBinding classroomIncludeDateGroup;

  @NonNull
  public final ClassroomIncludeIconBinding classroomIncludeIconGroup;

  @NonNull
  public final ClassroomIncludeNameBinding classroomIncludeNameGroup;

  @NonNull
  public final TextView classroomItemAnswerTv;

  /**
   * Typed LinearLayout here, while other item layouts bind the same classroom_item_content_group
   * ID as a different class. Each layout fixes its own type.
   */
  @NonNull
  public final LinearLayout classroomItemContentGroup;

  @NonNull
  public final FrameLayout classroomItemContentParent;

  @NonNull
  public final TextView classroomItemQuestionsTv;

  private ClassroomItemAnswerTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomIncludeDateBinding classroomIncludeDateGroup,
      @NonNull ClassroomIncludeIconBinding classroomIncludeIconGroup,
      @NonNull ClassroomIncludeNameBinding classroomIncludeNameGroup,
      @NonNull TextView classroomItemAnswerTv, @NonNull LinearLayout classroomItemContentGroup,
      @NonNull FrameLayout classroomItemContentParent,
      @NonNull TextView classroomItemQuestionsTv) {
    this.rootView = rootView;
    this.classroomIncludeDateGroup = classroomIncludeDateGroup;
    this.classroomIncludeIconGroup = classroomIncludeIconGroup;
    this.classroomIncludeNameGroup = classroomIncludeNameGroup;
    this.classroomItemAnswerTv = classroomItemAnswerTv;
    this.classroomItemContentGroup = classroomItemContentGroup;
    this.classroomItemContentParent = classroomItemContentParent;
    this.classroomItemQuestionsTv = classroomItemQuestionsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the explicit addView so it
    // happens once, and only when asked.
    View root = inflater.inflate(R.layout.classroom_item_answer_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemAnswerTextBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved. When a lookup returns null, the labelled break leaves the
    // block with this value intact, and the code after the block reports it.
    int id;
    missingId: {
      id = R.id.classroom_include_date_group;
      View classroomIncludeDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeDateGroup == null) {
        break missingId;
      }
      // The date include is bound before the remaining lookups. If a later view is missing, this
      // nested binding is simply discarded with the exception.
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
      // ClassroomIncludeNameBinding.bind performs its own two lookups and throws with its own
      // missing ID. So a failure inside the name group names the inner view, not
      // classroom_include_name_group.
      ClassroomIncludeNameBinding binding_classroomIncludeNameGroup = ClassroomIncludeNameBinding.bind(classroomIncludeNameGroup);

      id = R.id.classroom_item_answer_tv;
      TextView classroomItemAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemAnswerTv == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_group;
      // Assignment casts the result to LinearLayout. A view of another type under this ID throws
      // ClassCastException rather than the missing-view error.
      LinearLayout classroomItemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentGroup == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_parent;
      FrameLayout classroomItemContentParent = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentParent == null) {
        break missingId;
      }

      id = R.id.classroom_item_questions_tv;
      TextView classroomItemQuestionsTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemQuestionsTv == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ClassroomItemAnswerTextBinding((ConstraintLayout) rootView,
          binding_classroomIncludeDateGroup, binding_classroomIncludeIconGroup,
          binding_classroomIncludeNameGroup, classroomItemAnswerTv, classroomItemContentGroup,
          classroomItemContentParent, classroomItemQuestionsTv);
    }
    // The resource name is looked up only on failure, so the successful path never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
