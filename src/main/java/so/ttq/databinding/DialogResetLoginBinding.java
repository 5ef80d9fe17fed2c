/*
 * Binds the dialog_reset_login layout, rooted in a LinearLayout, to three TextView children.
 * inflate builds the view tree, optionally attaches it to a parent and calls bind. bind looks the
 * three views up by id in order and throws naming the first one absent. Otherwise it builds the
 * binding, and callers read its fields directly.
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

public final class DialogResetLoginBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  private DialogResetLoginBinding(@NonNull LinearLayout rootView,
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
  public static DialogResetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout params here because attachToRoot is false;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_reset_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    // Example: with textview 01 and 02 found and 03 absent, the third check breaks with id set to
    // R.id.id_dialog_textview_03. The message names that view and no binding is created.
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

      return new DialogResetLoginBinding((LinearLayout) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03);
    }
    // getResourceName maps the leftover id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
