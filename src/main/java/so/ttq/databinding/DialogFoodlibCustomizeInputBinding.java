/*
 * Binds the dialog_foodlib_customize_input layout, giving typed access to the btCancel and
 * btCommit Buttons, the edValue and edWeight EditTexts, and the tvTitle TextView. inflate creates
 * the tree and defers to bind. bind tests each id in order and returns an instance only after all
 * five resolve; any gap ends in a NullPointerException naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogFoodlibCustomizeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText edValue;

  @NonNull
  public final EditText edWeight;

  @NonNull
  public final TextView tvTitle;

  private DialogFoodlibCustomizeInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btCommit, @NonNull EditText edValue,
      @NonNull EditText edWeight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCommit = btCommit;
    this.edValue = edValue;
    this.edWeight = edWeight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCustomizeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters are generated for the root, and it is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCustomizeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_foodlib_customize_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCustomizeInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      // The two EditTexts are checked value first, then weight, so if both are missing the message
      // names ed_value.
      id = R.id.ed_value;
      EditText edValue = ViewBindings.findChildViewById(rootView, id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.ed_weight;
      EditText edWeight = ViewBindings.findChildViewById(rootView, id);
      if (edWeight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast follows the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once all five children exist.
      return new DialogFoodlibCustomizeInputBinding((LinearLayout) rootView, btCancel, btCommit,
          edValue, edWeight, tvTitle);
    }
    // getResourceName converts the id kept at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
