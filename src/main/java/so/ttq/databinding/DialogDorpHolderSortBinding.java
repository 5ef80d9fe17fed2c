/*
 * Wraps the dialog_dorp_holder_sort layout so callers reach its three text views through typed
 * fields. Both inflate overloads build the view tree and pass it to bind. bind looks up each child
 * id in a fixed order and either returns a fully filled instance or throws, naming the first id it
 * could not find.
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

public final class DialogDorpHolderSortBinding implements ViewBinding {
  @NonNull
  private final FixRationWidth2ScreenLLT rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  private DialogDorpHolderSortBinding(@NonNull FixRationWidth2ScreenLLT rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
  }

  @Override
  @NonNull
  public FixRationWidth2ScreenLLT getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDorpHolderSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDorpHolderSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false applies the parent's layout parameters
    // without adding the view. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dorp_holder_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDorpHolderSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // The cast happens only after all lookups succeed, so a root of another type fails here with
      // ClassCastException rather than with the missing-view error.
      return new DialogDorpHolderSortBinding((FixRationWidth2ScreenLLT) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03);
    }
    // This line is reached only by a break, so id holds the failed lookup: if text views 01 and 02
    // resolve but 03 does not, the message names id_dialog_textview_03.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
