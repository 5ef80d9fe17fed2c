/*
 * Binds the custom_weiget_edit layout, whose LinearLayout root holds an EditText and two
 * ImageViews, to final typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves the three children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws, naming the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CustomWeigetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idCustomEdittext;

  /**
   * Typed as ImageView, so the view with this ID must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView idCustomImagebutton;

  @NonNull
  public final ImageView idCustomImageview;

  /**
   * Private, so every instance comes from bind after all three children have passed the null
   * checks.
   */
  private CustomWeigetEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText idCustomEdittext, @NonNull ImageView idCustomImagebutton,
      @NonNull ImageView idCustomImageview) {
    this.rootView = rootView;
    this.idCustomEdittext = idCustomEdittext;
    this.idCustomImagebutton = idCustomImagebutton;
    this.idCustomImageview = idCustomImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWeigetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWeigetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches the root when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_weiget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWeigetEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order is edit text, image button, image view. If only id_custom_imagebutton is
      // absent, the edit text is found and the message names id_custom_imagebutton.
      id = R.id.id_custom_edittext;
      EditText idCustomEdittext = ViewBindings.findChildViewById(rootView, id);
      if (idCustomEdittext == null) {
        break missingId;
      }

      id = R.id.id_custom_imagebutton;
      // The result is assigned to an ImageView, so a view with this ID of an unrelated type fails
      // with ClassCastException, not the missing-view error.
      ImageView idCustomImagebutton = ViewBindings.findChildViewById(rootView, id);
      if (idCustomImagebutton == null) {
        break missingId;
      }

      id = R.id.id_custom_imageview;
      ImageView idCustomImageview = ViewBindings.findChildViewById(rootView, id);
      if (idCustomImageview == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new CustomWeigetEditBinding((LinearLayout) rootView, idCustomEdittext,
          idCustomImagebutton, idCustomImageview);
    }
    // Reached only by a break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
