/*
 * Binds the dialog_trend_excep layout, whose root is the project view FixRationWidth2ScreenLLT
 * holding two text views, tvwTitle and tvwOkNorDialog. inflate passes the new tree to bind, which
 * requires both text views and then casts the root. getRoot returns the root with its concrete
 * type, so callers need no cast.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.FixRationWidth2ScreenLLT;

public final class DialogTrendExcepBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2ScreenLLT rootView;

  @NonNull
  public final TextView tvwOkNorDialog;

  @NonNull
  public final TextView tvwTitle;

  private DialogTrendExcepBinding(@NonNull FixRationWidth2ScreenLLT rootView,
      @NonNull TextView tvwOkNorDialog, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.tvwOkNorDialog = tvwOkNorDialog;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public FixRationWidth2ScreenLLT getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrendExcepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrendExcepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so a non-null parent only supplies layout params; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_trend_excep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrendExcepBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so a break leaves it at the failing id; with both views
    // absent, tvw_ok_nor_dialog is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.tvw_ok_nor_dialog;
      TextView tvwOkNorDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvwOkNorDialog == null) {
        break missingId;
      }

      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root of another type throws ClassCastException,
      // not the missing-view NullPointerException.
      return new DialogTrendExcepBinding((FixRationWidth2ScreenLLT) rootView, tvwOkNorDialog,
          tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
