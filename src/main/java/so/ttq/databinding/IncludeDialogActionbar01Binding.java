/*
 * Binds a dialog bar layout: a RelativeLayout root with three TextViews, for a title and for
 * cancel and commit, which callers read as final fields. inflate produces the tree, and bind
 * resolves the three ids in order before calling the private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 *操作条
 */
public final class IncludeDialogActionbar01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idDialogButtonCancel;

  @NonNull
  public final TextView idDialogButtonCommit;

  @NonNull
  public final TextView idDialogTitle;

  /**
   * Private: callers obtain instances only through bind, so none of the three text views can be
   * null.
   */
  private IncludeDialogActionbar01Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView idDialogButtonCancel, @NonNull TextView idDialogButtonCommit,
      @NonNull TextView idDialogTitle) {
    this.rootView = rootView;
    this.idDialogButtonCancel = idDialogButtonCancel;
    this.idDialogButtonCommit = idDialogButtonCommit;
    this.idDialogTitle = idDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogActionbar01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogActionbar01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent for layout params only; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_dialog_actionbar_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogActionbar01Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is cancel, commit, title, so with cancel and title both absent the exception names
    // id_dialog_button_cancel.
    missingId: {
      id = R.id.id_dialog_button_cancel;
      TextView idDialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_button_commit;
      TextView idDialogButtonCommit = ViewBindings.findChildViewById(rootView, id);
      if (idDialogButtonCommit == null) {
        break missingId;
      }

      id = R.id.id_dialog_title;
      TextView idDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (idDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a RelativeLayout.
      return new IncludeDialogActionbar01Binding((RelativeLayout) rootView, idDialogButtonCancel,
          idDialogButtonCommit, idDialogTitle);
    }
    // id holds the lookup that broke the block; getResourceName turns it into package:id/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
