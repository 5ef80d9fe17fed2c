/*
 * Binds the dialog_delete_record layout, a LinearLayout holding three TextViews, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up the three text views by ID
 * and fails with a NullPointerException naming the first one it cannot find.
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

public final class DialogDeleteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  /**
   * Only bind calls this, so a constructed instance always holds all three views.
   */
  private DialogDeleteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding to it happens in the next
    // step, so the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_delete_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before the lookup so that a break leaves id pointing at the missing view.
      id = R.id.id_dialog_textview_01;
      TextView idDialogTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview01 == null) {
        break missingId;
      }

      id = R.id.id_dialog_textview_02;
      TextView idDialogTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview02 == null) {
        break missingId;
      }

      id = R.id.id_dialog_textview_03;
      TextView idDialogTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTextview03 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
      // called on a tree inflated from another layout.
      return new DialogDeleteRecordBinding((LinearLayout) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
