/*
 * Maps the dialog_goodssize layout onto eleven typed child views plus its ScrollView root: two
 * ImageViews, a TagFlowLayout and eight TextViews. inflate creates the tree from the layout and
 * delegates to bind, which looks up each child by id and calls the private constructor only when
 * all eleven are present. All fields are final and public, so callers read the views directly and
 * the binding holds no other state.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.TagFlowLayout;

public final class DialogGoodssizeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView idImageview01;

  @NonNull
  public final ImageView idImageview02;

  /**
   * Typed as the app's TagFlowLayout, so a layout that puts a different view class under
   * id_tagflow fails with ClassCastException during bind rather than yielding null.
   */
  @NonNull
  public final TagFlowLayout idTagflow;

  @NonNull
  public final TextView idTextview01;

  @NonNull
  public final TextView idTextview02;

  @NonNull
  public final TextView idTextview03;

  @NonNull
  public final TextView idTextview04;

  @NonNull
  public final TextView idTextview05;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Takes the views in the same order as the fields and as bind looks them up; only bind calls it.
   */
  private DialogGoodssizeBinding(@NonNull ScrollView rootView, @NonNull ImageView idImageview01,
      @NonNull ImageView idImageview02, @NonNull TagFlowLayout idTagflow,
      @NonNull TextView idTextview01, @NonNull TextView idTextview02,
      @NonNull TextView idTextview03, @NonNull TextView idTextview04,
      @NonNull TextView idTextview05, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.idImageview01 = idImageview01;
    this.idImageview02 = idImageview02;
    this.idTagflow = idTagflow;
    this.idTextview01 = idTextview01;
    this.idTextview02 = idTextview02;
    this.idTextview03 = idTextview03;
    this.idTextview04 = idTextview04;
    this.idTextview05 = idTextview05;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodssizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent, so nothing is added and the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodssizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand next, which keeps
    // the inflated root, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_goodssize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodssizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Worked case: if id_textview_03 is missing, the five lookups before it succeed, the sixth
      // breaks out with id set to id_textview_03, and the five after it are never tried.
      id = R.id.id_imageview_01;
      ImageView idImageview01 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview01 == null) {
        break missingId;
      }

      id = R.id.id_imageview_02;
      ImageView idImageview02 = ViewBindings.findChildViewById(rootView, id);
      if (idImageview02 == null) {
        break missingId;
      }

      id = R.id.id_tagflow;
      TagFlowLayout idTagflow = ViewBindings.findChildViewById(rootView, id);
      if (idTagflow == null) {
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

      id = R.id.id_textview_04;
      TextView idTextview04 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview04 == null) {
        break missingId;
      }

      id = R.id.id_textview_05;
      TextView idTextview05 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview05 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // All eleven lookups passed; the ScrollView cast is the last check, throwing
      // ClassCastException for a root of any other type.
      return new DialogGoodssizeBinding((ScrollView) rootView, idImageview01, idImageview02,
          idTagflow, idTextview01, idTextview02, idTextview03, idTextview04, idTextview05, textView3,
          textView4, textView5);
    }
    // getResourceName turns the saved int id back into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
