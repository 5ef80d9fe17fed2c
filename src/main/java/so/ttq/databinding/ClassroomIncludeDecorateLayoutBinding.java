/*
 * Binds the classroom_include_decorate_layout layout, a ConstraintLayout root with nine child
 * views, to typed fields; the children include a Toolbar, two MaterialCheckBox toggles and several
 * text views. Either inflate overload creates the tree and passes it to bind. bind resolves each
 * view by ID in the order the fields are declared and builds the binding only once all nine are
 * found. The first missing ID aborts the whole bind with a NullPointerException naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import so.ttq.R;

public final class ClassroomIncludeDecorateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox classroomButtetsBtn;

  @NonNull
  public final ImageView classroomCloseBtn;

  @NonNull
  public final MaterialCheckBox classroomDiscussBtn;

  @NonNull
  public final TextView classroomEditBtn;

  @NonNull
  public final LinearLayout classroomQuestionBtn;

  @NonNull
  public final TextView classroomSubtitleTv;

  @NonNull
  public final TextView classroomTitleTv;

  @NonNull
  public final Toolbar classroomToolbar;

  @NonNull
  public final FrameLayout classroomToolbarParent;

  private ClassroomIncludeDecorateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox classroomButtetsBtn, @NonNull ImageView classroomCloseBtn,
      @NonNull MaterialCheckBox classroomDiscussBtn, @NonNull TextView classroomEditBtn,
      @NonNull LinearLayout classroomQuestionBtn, @NonNull TextView classroomSubtitleTv,
      @NonNull TextView classroomTitleTv, @NonNull Toolbar classroomToolbar,
      @NonNull FrameLayout classroomToolbarParent) {
    this.rootView = rootView;
    this.classroomButtetsBtn = classroomButtetsBtn;
    this.classroomCloseBtn = classroomCloseBtn;
    this.classroomDiscussBtn = classroomDiscussBtn;
    this.classroomEditBtn = classroomEditBtn;
    this.classroomQuestionBtn = classroomQuestionBtn;
    this.classroomSubtitleTv = classroomSubtitleTv;
    this.classroomTitleTv = classroomTitleTv;
    this.classroomToolbar = classroomToolbar;
    this.classroomToolbarParent = classroomToolbarParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomIncludeDecorateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomIncludeDecorateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is false,
    // the caller must add getRoot to a view hierarchy itself.
    View root = inflater.inflate(R.layout.classroom_include_decorate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomIncludeDecorateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the nine steps sets id, searches, and breaks out on null. The steps run in field
    // order, so if classroom_close_btn is missing, the later seven IDs are never checked and the
    // message names that one.
    missingId: {
      id = R.id.classroom_buttets_btn;
      MaterialCheckBox classroomButtetsBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomButtetsBtn == null) {
        break missingId;
      }

      id = R.id.classroom_close_btn;
      ImageView classroomCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomCloseBtn == null) {
        break missingId;
      }

      id = R.id.classroom_discuss_btn;
      MaterialCheckBox classroomDiscussBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomDiscussBtn == null) {
        break missingId;
      }

      id = R.id.classroom_edit_btn;
      TextView classroomEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomEditBtn == null) {
        break missingId;
      }

      id = R.id.classroom_question_btn;
      LinearLayout classroomQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (classroomQuestionBtn == null) {
        break missingId;
      }

      id = R.id.classroom_subtitle_tv;
      TextView classroomSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomSubtitleTv == null) {
        break missingId;
      }

      id = R.id.classroom_title_tv;
      TextView classroomTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomTitleTv == null) {
        break missingId;
      }

      id = R.id.classroom_toolbar;
      // classroom_toolbar and classroom_toolbar_parent are each looked up from the root on their
      // own. The code therefore does not require the Toolbar to sit inside the FrameLayout, only
      // that both are found under the root.
      Toolbar classroomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (classroomToolbar == null) {
        break missingId;
      }

      id = R.id.classroom_toolbar_parent;
      FrameLayout classroomToolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (classroomToolbarParent == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which keeps the @NonNull promise on each
      // public field. The cast needs the root to be a ConstraintLayout.
      return new ClassroomIncludeDecorateLayoutBinding((ConstraintLayout) rootView,
          classroomButtetsBtn, classroomCloseBtn, classroomDiscussBtn, classroomEditBtn,
          classroomQuestionBtn, classroomSubtitleTv, classroomTitleTv, classroomToolbar,
          classroomToolbarParent);
    }
    // getResourceName returns the full package, type and entry name of the ID held in id. For
    // example, it gives the classroom_toolbar_parent entry when that FrameLayout is the only view
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
