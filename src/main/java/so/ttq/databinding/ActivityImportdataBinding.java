/*
 * Binds the activity_importdata layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds two buttons, three CustomSpinnar widgets and
 * three text views by id, and hands them with the LinearLayout root to the private constructor.
 * Any view that cannot be found stops binding with a NullPointerException naming its id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomSpinnar;

public final class ActivityImportdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButton01;

  @NonNull
  public final Button idButton02;

  @NonNull
  public final CustomSpinnar idCustomspinnar01;

  @NonNull
  public final CustomSpinnar idCustomspinnar02;

  @NonNull
  public final CustomSpinnar idCustomspinnar03;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  private ActivityImportdataBinding(@NonNull LinearLayout rootView, @NonNull Button idButton01,
      @NonNull Button idButton02, @NonNull CustomSpinnar idCustomspinnar01,
      @NonNull CustomSpinnar idCustomspinnar02, @NonNull CustomSpinnar idCustomspinnar03,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idCustomspinnar01 = idCustomspinnar01;
    this.idCustomspinnar02 = idCustomspinnar02;
    this.idCustomspinnar03 = idCustomspinnar03;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root itself, narrowing ViewBinding's View return type so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityImportdataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because passing true would make inflate return the parent
    // instead of the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_importdata, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportdataBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. Lookups
    // run in field order: with id_button_01 present and id_button_02 absent, the message names
    // id_button_02 and the remaining views are never checked.
    missingId: {
      id = R.id.id_button_01;
      // The typed assignment casts the found view, so a layout element of another class throws
      // ClassCastException here instead of breaking out.
      Button idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_01;
      CustomSpinnar idCustomspinnar01 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar01 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_02;
      CustomSpinnar idCustomspinnar02 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar02 == null) {
        break missingId;
      }

      id = R.id.id_customspinnar_03;
      CustomSpinnar idCustomspinnar03 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomspinnar03 == null) {
        break missingId;
      }

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      id = R.id.id_textview_02;
      TextView idTextview02 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview02 == null) {
        break missingId;
      }

      id = R.id.id_textview_03;
      TextView idTextview03 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview03 == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type fails this cast.
      return new ActivityImportdataBinding((LinearLayout) rootView, idButton01, idButton02,
          idCustomspinnar01, idCustomspinnar02, idCustomspinnar03, idTextview01, idTextview02,
          idTextview03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
