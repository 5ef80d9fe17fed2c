/*
 * Binds the dialog_course_test layout, a LinearLayout root that is also exposed as idDialog and
 * contains two LinearLayout children found by id. inflate creates the tree, attaches it if asked,
 * and calls bind. bind checks only the two children, because the root needs no lookup, and throws
 * naming the first one that is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogCourseTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and idDialog refer to one view.
   */
  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final LinearLayout idDialogAgainTest;

  @NonNull
  public final LinearLayout idDialogStopTest;

  private DialogCourseTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog,
      @NonNull LinearLayout idDialogAgainTest, @NonNull LinearLayout idDialogStopTest) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.idDialogAgainTest = idDialogAgainTest;
    this.idDialogStopTest = idDialogStopTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Attaching happens afterwards
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root by cast rather than searched for, so it can never take the
      // missing-view path. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout idDialog = (LinearLayout) rootView;

      // id is first assigned here. Since the root line above cannot break, every path to the throw
      // passes through an assignment of id.
      id = R.id.id_dialog_again_test;
      LinearLayout idDialogAgainTest = ViewBindings.findChildViewById(rootView, id);
      if (idDialogAgainTest == null) {
        break missingId;
      }

      id = R.id.id_dialog_stop_test;
      LinearLayout idDialogStopTest = ViewBindings.findChildViewById(rootView, id);
      if (idDialogStopTest == null) {
        break missingId;
      }

      return new DialogCourseTestBinding((LinearLayout) rootView, idDialog, idDialogAgainTest,
          idDialogStopTest);
    }
    // Produces the full resource name of whichever child lookup failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
