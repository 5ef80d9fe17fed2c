/*
 * Wraps the layout v3_include_dialog_titlebar_02, whose root is itself a single TextView, so there
 * are no children to search and bind only checks and casts the root.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import so.ttq.R;

public final class V3IncludeDialogTitlebar02Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView v3DialogTitle;

  private V3IncludeDialogTitlebar02Binding(@NonNull TextView rootView,
      @NonNull TextView v3DialogTitle) {
    this.rootView = rootView;
    this.v3DialogTitle = v3DialogTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeDialogTitlebar02Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3IncludeDialogTitlebar02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_include_dialog_titlebar_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeDialogTitlebar02Binding bind(@NonNull View rootView) {
    // The check runs despite the annotation because Java callers can still pass null; the message
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title field and the root are the same object, so getRoot() and v3DialogTitle refer to
    // one view. A root that is not a TextView fails here with ClassCastException.
    TextView v3DialogTitle = (TextView) rootView;
    return new V3IncludeDialogTitlebar02Binding((TextView) rootView, v3DialogTitle);
  }
}
