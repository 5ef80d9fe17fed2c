/*
 * Binds the activity_dynamic_blood layout: a LinearLayout root with two EditTexts, two Buttons and
 * a TitleView. Both inflate overloads end in bind. bind looks up the five children by id in field
 * order. A complete lookup yields a binding with final references, while the first missing id ends
 * the search with a NullPointerException carrying that id's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.v4.custom.title.TitleView;

public final class ActivityDynamicBloodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText appAccountEditor;

  @NonNull
  public final EditText appPasswordEditor;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final Button consultBtn;

  /**
   * Typed as the app's TitleView. A view of another class under title_view makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final TitleView titleView;

  private ActivityDynamicBloodBinding(@NonNull LinearLayout rootView,
      @NonNull EditText appAccountEditor, @NonNull EditText appPasswordEditor,
      @NonNull Button bindBtn, @NonNull Button consultBtn, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.appAccountEditor = appAccountEditor;
    this.appPasswordEditor = appPasswordEditor;
    this.bindBtn = bindBtn;
    this.consultBtn = consultBtn;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBloodBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBloodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only sets the root's layout
    // params, and addView attaches when requested. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_dynamic_blood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBloodBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The search order is app_account_editor, app_password_editor, bind_btn, consult_btn,
    // title_view. With bind_btn and title_view both absent, the error names bind_btn.
    missingId: {
      id = R.id.app_account_editor;
      EditText appAccountEditor = ViewBindings.findChildViewById(rootView, id);
      if (appAccountEditor == null) {
        break missingId;
      }

      id = R.id.app_password_editor;
      EditText appPasswordEditor = ViewBindings.findChildViewById(rootView, id);
      if (appPasswordEditor == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      Button bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.consult_btn;
      Button consultBtn = ViewBindings.findChildViewById(rootView, id);
      if (consultBtn == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDynamicBloodBinding((LinearLayout) rootView, appAccountEditor,
          appPasswordEditor, bindBtn, consultBtn, titleView);
    }
    // Reached only through break. getResourceName converts the numeric id into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
