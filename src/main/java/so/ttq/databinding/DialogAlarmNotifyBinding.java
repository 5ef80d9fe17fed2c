/*
 * Turns the dialog_alarm_notify layout into a holder of typed view references. Either inflate
 * overload builds the view tree and hands its root to bind. bind can also be called directly on a
 * tree that already exists. bind resolves the LinearLayout root and four TextViews and fails on
 * the first one it cannot find. A returned binding therefore always has every field set, and each
 * field is assigned once.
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

public final class DialogAlarmNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  @NonNull
  public final TextView tvwDialogTitle;

  /**
   * The constructor is private, so a successful bind is the only way to get an instance.
   */
  private DialogAlarmNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03, @NonNull TextView tvwDialogTitle) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
    this.tvwDialogTitle = tvwDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than the parent, and bind
    // needs that root. The parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_alarm_notify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed. For
    // example, if id_dialog_textview_01 is found but id_dialog_textview_02 is not, id ends as
    // R.id.id_dialog_textview_02 and that name appears in the exception.
    missingId: {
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

      id = R.id.tvw_dialog_title;
      TextView tvwDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogAlarmNotifyBinding((LinearLayout) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03, tvwDialogTitle);
    }
    // This point is reached only through a break. getResourceName yields a name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
