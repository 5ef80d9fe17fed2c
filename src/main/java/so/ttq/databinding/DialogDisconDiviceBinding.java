/*
 * Binds dialog_discon_divice, a FixRationWidth2ScreenLLT root holding four TextViews: three
 * numbered dialog texts and a title. inflate creates the tree under an optional parent. bind then
 * resolves the four children and returns an immutable holder of them, or throws for the first one
 * it cannot find.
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

public final class DialogDisconDiviceBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2ScreenLLT rootView;

  /**
   * The three numbered TextViews use the same IDs as DialogDeleteRecordBinding's fields, but they
   * are looked up only under this binding's own root.
   */
  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  @NonNull
  public final TextView tvwTitle;

  private DialogDisconDiviceBinding(@NonNull FixRationWidth2ScreenLLT rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03, @NonNull TextView tvwTitle) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
    this.tvwTitle = tvwTitle;
  }

  @Override
  @NonNull
  public FixRationWidth2ScreenLLT getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDisconDiviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDisconDiviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root even when a parent is
    // passed. With attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_discon_divice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDisconDiviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The block stops at the first null, so once one ID is missing the later IDs are not looked
      // up.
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

      id = R.id.tvw_title;
      TextView tvwTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitle == null) {
        break missingId;
      }

      // The root is cast without a check. Calling bind on a tree whose root is another class
      // throws ClassCastException here, after all four lookups have succeeded.
      return new DialogDisconDiviceBinding((FixRationWidth2ScreenLLT) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03, tvwTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
