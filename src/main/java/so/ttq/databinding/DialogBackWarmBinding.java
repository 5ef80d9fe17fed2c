/*
 * Binds the dialog_back_warm layout to a LinearLayout root, three numbered TextViews and a
 * tv_title TextView. Either inflate overload builds the tree and passes its root to bind. bind
 * checks the numbered views first and tv_title last. It throws for the first one absent, so a
 * returned binding has every field set.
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

public final class DialogBackWarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogTextview01;

  @NonNull
  public final TextView idDialogTextview02;

  @NonNull
  public final TextView idDialogTextview03;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private; bind calls it only after all four lookups return non-null.
   */
  private DialogBackWarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogTextview01, @NonNull TextView idDialogTextview02,
      @NonNull TextView idDialogTextview03, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idDialogTextview01 = idDialogTextview01;
    this.idDialogTextview02 = idDialogTextview02;
    this.idDialogTextview03 = idDialogTextview03;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackWarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are discarded during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the inflated root. Attaching, when requested,
    // happens in the next step.
    View root = inflater.inflate(R.layout.dialog_back_warm, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackWarmBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The order of checks sets which ID is reported. For a tree with only tv_title missing, the
    // first three lookups pass and id ends as R.id.tv_title.
    missingId: {
      id = R.id.id_dialog_textview_01;
      // Type inference casts the result to TextView, so a view with this ID of another class
      // throws ClassCastException.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogBackWarmBinding((LinearLayout) rootView, idDialogTextview01,
          idDialogTextview02, idDialogTextview03, tvTitle);
    }
    // id still holds the failed ID. getResourceName turns it into a package:type/entry string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
