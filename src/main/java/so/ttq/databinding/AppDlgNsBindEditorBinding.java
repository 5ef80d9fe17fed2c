/*
 * Binds the app_dlg_ns_bind_editor dialog layout. It exposes account and password edit fields, a
 * title, bind and cancel text buttons, and the LinearLayoutCompat that holds the buttons. All of
 * them sit under a LinearLayoutCompat root. Both inflate overloads pass the new view tree to bind.
 * bind resolves the six children in a fixed order and throws a NullPointerException naming the
 * first absent one. The private constructor stores them in final fields, so a binding always has
 * all six.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppDlgNsBindEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText appAccountEditor;

  /**
   * A container kept as its own field so callers can handle the whole button row at once, apart
   * from the individual buttons.
   */
  @NonNull
  public final LinearLayoutCompat appBtnsLayout;

  @NonNull
  public final AppCompatTextView appDlgBindBtn;

  @NonNull
  public final AppCompatTextView appDlgCancelBtn;

  @NonNull
  public final AppCompatTextView appDlgTitleTv;

  @NonNull
  public final AppCompatEditText appPasswordEditor;

  private AppDlgNsBindEditorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText appAccountEditor, @NonNull LinearLayoutCompat appBtnsLayout,
      @NonNull AppCompatTextView appDlgBindBtn, @NonNull AppCompatTextView appDlgCancelBtn,
      @NonNull AppCompatTextView appDlgTitleTv, @NonNull AppCompatEditText appPasswordEditor) {
    this.rootView = rootView;
    this.appAccountEditor = appAccountEditor;
    this.appBtnsLayout = appBtnsLayout;
    this.appDlgBindBtn = appDlgBindBtn;
    this.appDlgCancelBtn = appDlgCancelBtn;
    this.appDlgTitleTv = appDlgTitleTv;
    this.appPasswordEditor = appPasswordEditor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgNsBindEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the XML root's layout params are ignored, and the caller must
    // add the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgNsBindEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root; attaching happens below
    // only when asked for.
    View root = inflater.inflate(R.layout.app_dlg_ns_bind_editor, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgNsBindEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each search, so on a break it holds the id that failed. With
    // several views absent, the earliest in this order, starting at app_account_editor, is the one
    // reported.
    missingId: {
      id = R.id.app_account_editor;
      AppCompatEditText appAccountEditor = ViewBindings.findChildViewById(rootView, id);
      if (appAccountEditor == null) {
        break missingId;
      }

      id = R.id.app_btns_layout;
      // Each search starts at rootView, so the container and its buttons are all found from the
      // root, whatever their nesting.
      LinearLayoutCompat appBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBtnsLayout == null) {
        break missingId;
      }

      id = R.id.app_dlg_bind_btn;
      AppCompatTextView appDlgBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgBindBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_cancel_btn;
      AppCompatTextView appDlgCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (appDlgCancelBtn == null) {
        break missingId;
      }

      id = R.id.app_dlg_title_tv;
      AppCompatTextView appDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appDlgTitleTv == null) {
        break missingId;
      }

      id = R.id.app_password_editor;
      AppCompatEditText appPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (appPasswordEditor == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new AppDlgNsBindEditorBinding((LinearLayoutCompat) rootView, appAccountEditor,
          appBtnsLayout, appDlgBindBtn, appDlgCancelBtn, appDlgTitleTv, appPasswordEditor);
    }
    // Only a break leads here. The id becomes a name such as package:id/app_password_editor for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
