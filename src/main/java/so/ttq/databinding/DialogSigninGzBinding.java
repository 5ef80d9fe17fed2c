/*
 * Wraps the dialog_signin_gz layout, whose root is its only bound view. inflate inflates the
 * layout, optionally attaches it, and passes it to bind. bind checks for null and casts the root,
 * with no child lookups. So bind fails only on a null root or on a root that is not a
 * LinearLayout.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class DialogSigninGzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idDialog;

  private DialogSigninGzBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog) {
    this.rootView = rootView;
    this.idDialog = idDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigninGzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigninGzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_signin_gz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigninGzBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // idDialog and the root are the same view object, so getRoot() and idDialog return one
    // instance.
    LinearLayout idDialog2 = (LinearLayout) rootView;

    return new DialogSigninGzBinding((LinearLayout) rootView, idDialog2);
  }
}
