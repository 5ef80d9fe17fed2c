/*
 * Binds the activity_changemobile layout, a LinearLayout root holding one TextView, one Button and
 * three CustomEdit views. inflate produces the tree and hands its root to bind. bind fetches all
 * five views by ID in a fixed order and returns a binding only if each lookup succeeds; a missing
 * view stops the lookups and ends in an exception naming its resource ID.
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
import so.ttq.ui.weiget.CustomEdit;

public final class ActivityChangemobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView while idButton02 is a Button. Each field type must match its layout
   * element, since the lookup result is cast to it.
   */
  @NonNull
  public final TextView idButton01;

  @NonNull
  public final Button idButton02;

  /**
   * The three CustomEdit fields map to id_edittext_01 through id_edittext_03. Each lookup is
   * scoped to this binding's rootView, so the same IDs can appear in other layouts without
   * clashing.
   */
  @NonNull
  public final CustomEdit idEdittext01;

  @NonNull
  public final CustomEdit idEdittext02;

  @NonNull
  public final CustomEdit idEdittext03;

  /**
   * Private, so only bind creates instances, and only after all five views were found.
   */
  private ActivityChangemobileBinding(@NonNull LinearLayout rootView, @NonNull TextView idButton01,
      @NonNull Button idButton02, @NonNull CustomEdit idEdittext01,
      @NonNull CustomEdit idEdittext02, @NonNull CustomEdit idEdittext03) {
    this.rootView = rootView;
    this.idButton01 = idButton01;
    this.idButton02 = idButton02;
    this.idEdittext01 = idEdittext01;
    this.idEdittext02 = idEdittext02;
    this.idEdittext03 = idEdittext03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangemobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static ActivityChangemobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_changemobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangemobileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order id_button_01, id_button_02, then the three edit texts. The first
    // null ends the block with id pointing at that view.
    missingId: {
      id = R.id.id_button_01;
      TextView idButton01 = ViewBindings.findChildViewById(rootView, id);
      if (idButton01 == null) {
        break missingId;
      }

      id = R.id.id_button_02;
      Button idButton02 = ViewBindings.findChildViewById(rootView, id);
      if (idButton02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_01;
      CustomEdit idEdittext01 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext01 == null) {
        break missingId;
      }

      id = R.id.id_edittext_02;
      CustomEdit idEdittext02 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext02 == null) {
        break missingId;
      }

      id = R.id.id_edittext_03;
      CustomEdit idEdittext03 = ViewBindings.findChildViewById(rootView, id);
      if (idEdittext03 == null) {
        break missingId;
      }

      // All five views were found at this point. The cast of the root to LinearLayout throws if
      // the layout root is another type.
      return new ActivityChangemobileBinding((LinearLayout) rootView, idButton01, idButton02,
          idEdittext01, idEdittext02, idEdittext03);
    }
    // Converts the failed ID to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
