/*
 * Binds the dialog_tab_more layout, whose LinearLayout root also serves as idDialog, plus an
 * ImageView and a FlowNestRadioGroup. bind casts the root first, then requires the two children by
 * id. It then constructs the binding or throws, naming the absent id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.tv3.mall.weiget.FlowNestRadioGroup;

public final class DialogTabMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child; bind passes the same cast root for both arguments.
   */
  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final ImageView idIvDimss;

  @NonNull
  public final FlowNestRadioGroup idRadiogroup01;

  private DialogTabMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog,
      @NonNull ImageView idIvDimss, @NonNull FlowNestRadioGroup idRadiogroup01) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.idIvDimss = idIvDimss;
    this.idRadiogroup01 = idRadiogroup01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTabMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so a non-null parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_tab_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTabMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs inside the labeled block but before any lookup, so a root that is not a
      // LinearLayout fails with ClassCastException even when both children are present.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // id_iv_dimss is checked first, so when both children are missing the exception names
      // id_iv_dimss.
      id = R.id.id_iv_dimss;
      ImageView idIvDimss = ViewBindings.findChildViewById(rootView, id);
      if (idIvDimss == null) {
        break missingId;
      }

      id = R.id.id_radiogroup_01;
      FlowNestRadioGroup idRadiogroup01 = ViewBindings.findChildViewById(rootView, id);
      if (idRadiogroup01 == null) {
        break missingId;
      }

      return new DialogTabMoreBinding((LinearLayout) rootView, rootView_, idIvDimss, idRadiogroup01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
