/*
 * Binds the dialog_pp_input layout to typed references: an EditText, a cancel ImageView, nine
 * color ImageViews and a commit ImageView under a LinearLayout root. Both inflate overloads
 * inflate that layout and finish in bind, which can also take a view inflated elsewhere. bind
 * looks up every required id under the root in a fixed order and passes all twelve views to the
 * private constructor. An instance therefore exists only when each view was found, and its final
 * fields stay tied to that one view tree.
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

public final class DialogPpInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that bind searched under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idEditContent;

  @NonNull
  public final ImageView idImageviewCancel;

  /**
   * The color views are nine separate fields, not an array, so code that handles them as a group
   * has to name each one.
   */
  @NonNull
  public final ImageView idImageviewColor1;

  @NonNull
  public final ImageView idImageviewColor2;

  @NonNull
  public final ImageView idImageviewColor3;

  @NonNull
  public final ImageView idImageviewColor4;

  @NonNull
  public final ImageView idImageviewColor5;

  @NonNull
  public final ImageView idImageviewColor6;

  @NonNull
  public final ImageView idImageviewColor7;

  @NonNull
  public final ImageView idImageviewColor8;

  @NonNull
  public final ImageView idImageviewColor9;

  @NonNull
  public final ImageView idImageviewCommit;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private DialogPpInputBinding(@NonNull LinearLayout rootView, @NonNull EditText idEditContent,
      @NonNull ImageView idImageviewCancel, @NonNull ImageView idImageviewColor1,
      @NonNull ImageView idImageviewColor2, @NonNull ImageView idImageviewColor3,
      @NonNull ImageView idImageviewColor4, @NonNull ImageView idImageviewColor5,
      @NonNull ImageView idImageviewColor6, @NonNull ImageView idImageviewColor7,
      @NonNull ImageView idImageviewColor8, @NonNull ImageView idImageviewColor9,
      @NonNull ImageView idImageviewCommit) {
    this.rootView = rootView;
    this.idEditContent = idEditContent;
    this.idImageviewCancel = idImageviewCancel;
    this.idImageviewColor1 = idImageviewColor1;
    this.idImageviewColor2 = idImageviewColor2;
    this.idImageviewColor3 = idImageviewColor3;
    this.idImageviewColor4 = idImageviewColor4;
    this.idImageviewColor5 = idImageviewColor5;
    this.idImageviewColor6 = idImageviewColor6;
    this.idImageviewColor7 = idImageviewColor7;
    this.idImageviewColor8 = idImageviewColor8;
    this.idImageviewColor9 = idImageviewColor9;
    this.idImageviewCommit = idImageviewCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPpInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so the caller must add the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPpInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would otherwise return parent
    // instead of the layout root; parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.dialog_pp_input, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here while attaching, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogPpInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in field order. If color3 and commit are both missing, the break at color3
    // skips the rest and only color3 is reported.
    missingId: {
      id = R.id.id_edit_content;
      EditText idEditContent = ViewBindings.findChildViewById(rootView, id);
      if (idEditContent == null) {
        break missingId;
      }

      id = R.id.id_imageview_cancel;
      ImageView idImageviewCancel = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewCancel == null) {
        break missingId;
      }

      id = R.id.id_imageview_color1;
      ImageView idImageviewColor1 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor1 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color2;
      ImageView idImageviewColor2 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor2 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color3;
      ImageView idImageviewColor3 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor3 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color4;
      ImageView idImageviewColor4 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor4 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color5;
      ImageView idImageviewColor5 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor5 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color6;
      ImageView idImageviewColor6 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor6 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color7;
      ImageView idImageviewColor7 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor7 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color8;
      ImageView idImageviewColor8 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor8 == null) {
        break missingId;
      }

      id = R.id.id_imageview_color9;
      ImageView idImageviewColor9 = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewColor9 == null) {
        break missingId;
      }

      id = R.id.id_imageview_commit;
      ImageView idImageviewCommit = ViewBindings.findChildViewById(rootView, id);
      if (idImageviewCommit == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new DialogPpInputBinding((LinearLayout) rootView, idEditContent, idImageviewCancel,
          idImageviewColor1, idImageviewColor2, idImageviewColor3, idImageviewColor4,
          idImageviewColor5, idImageviewColor6, idImageviewColor7, idImageviewColor8,
          idImageviewColor9, idImageviewCommit);
    }
    // id still holds the lookup that failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
