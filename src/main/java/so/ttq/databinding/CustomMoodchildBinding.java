/*
 * Binds the custom_moodchild layout, whose LinearLayout root holds an ImageView and a TextView, to
 * final typed fields. inflate builds the tree, and bind checks both children in order. bind
 * returns a binding only when both children exist and otherwise throws with the first missing ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CustomMoodchildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idCustomImageview;

  @NonNull
  public final TextView idCustomTextview01;

  /**
   * Private, so a binding always comes through bind with both child references already checked for
   * null.
   */
  private CustomMoodchildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView idCustomImageview, @NonNull TextView idCustomTextview01) {
    this.rootView = rootView;
    this.idCustomImageview = idCustomImageview;
    this.idCustomTextview01 = idCustomTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoodchildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoodchildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself; the addView below does that only
    // when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.custom_moodchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoodchildBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If this lookup fails, the later text view lookup never runs, and the error names
      // id_custom_imageview even if that one is missing too.
      id = R.id.id_custom_imageview;
      ImageView idCustomImageview = ViewBindings.findChildViewById(rootView, id);
      if (idCustomImageview == null) {
        break missingId;
      }

      id = R.id.id_custom_textview_01;
      TextView idCustomTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idCustomTextview01 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomMoodchildBinding((LinearLayout) rootView, idCustomImageview,
          idCustomTextview01);
    }
    // Only a break reaches this line, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
