/*
 * Binds the dialog_foodlib_type layout, a LinearLayout root that also serves as idDialog, with one
 * ListView child. bind requires only id_listview and otherwise throws, naming it.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogFoodlibTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idDialog;

  @NonNull
  public final ListView idListview;

  private DialogFoodlibTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout idDialog,
      @NonNull ListView idListview) {
    this.rootView = rootView;
    this.idDialog = idDialog;
    this.idListview = idListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout parameters. Attaching is left to addView, so
    // the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_foodlib_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibTypeBinding bind(@NonNull View rootView) {
    // The root is cast up front because findChildViewById does not search the root itself. A root
    // of another type fails here, before the list lookup.
    LinearLayout idDialog = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_listview;
      // If the ListView is missing, id already holds id_listview, so the exception message names
      // it directly.
      ListView idListview = ViewBindings.findChildViewById(rootView, id);
      if (idListview == null) {
        break missingId;
      }

      return new DialogFoodlibTypeBinding((LinearLayout) rootView, idDialog, idListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
