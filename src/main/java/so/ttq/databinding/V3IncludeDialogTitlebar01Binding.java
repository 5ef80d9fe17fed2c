/*
 * Binds the LinearLayout-rooted layout v3_include_dialog_titlebar_01 and exposes three TextViews:
 * the same cancal and commit ids used by the option bar, plus a title. Both inflate overloads
 * funnel into bind, which is also the entry point for a view that is already inflated. bind
 * resolves all three children before calling the private constructor, so each field is set once
 * and is never null.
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

public final class V3IncludeDialogTitlebar01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3DialogCancal;

  @NonNull
  public final TextView v3DialogCommit;

  @NonNull
  public final TextView v3DialogTitle;

  private V3IncludeDialogTitlebar01Binding(@NonNull LinearLayout rootView,
      @NonNull TextView v3DialogCancal, @NonNull TextView v3DialogCommit,
      @NonNull TextView v3DialogTitle) {
    this.rootView = rootView;
    this.v3DialogCancal = v3DialogCancal;
    this.v3DialogCommit = v3DialogCommit;
    this.v3DialogTitle = v3DialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3IncludeDialogTitlebar01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3IncludeDialogTitlebar01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is the
    // layout's own LinearLayout. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.v3_include_dialog_titlebar_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3IncludeDialogTitlebar01Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // Lookups run cancal, commit, then title. If several are absent, the exception names the
      // first in this order; with commit and title both missing, it reports v3_dialog_commit and
      // never looks up title.
      id = R.id.v3_dialog_cancal;
      TextView v3DialogCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCancal == null) {
        break missingId;
      }

      id = R.id.v3_dialog_commit;
      TextView v3DialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCommit == null) {
        break missingId;
      }

      id = R.id.v3_dialog_title;
      TextView v3DialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the child
      // lookups have succeeded.
      return new V3IncludeDialogTitlebar01Binding((LinearLayout) rootView, v3DialogCancal,
          v3DialogCommit, v3DialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
