/*
 * Binds the dialog_foodlib_customize_gigl layout: two Buttons, an EditText and two TextViews under
 * a LinearLayout root. Either inflate overload ends in bind, which resolves the five ids in the
 * order bt_cancel, bt_commit, edit, tv_content, tv_title. It returns a populated instance only
 * after the last one succeeds. A missing view stops the sequence at once and is reported by
 * resource name in a NullPointerException.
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

public final class DialogFoodlibCustomizeGiglBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogFoodlibCustomizeGiglBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCancel, @NonNull Button btCommit, @NonNull EditText edit,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btCommit = btCommit;
    this.edit = edit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodlibCustomizeGiglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodlibCustomizeGiglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives the root layout parameters
    // that match parent, and bind then sees the layout root itself.
    View root = inflater.inflate(R.layout.dialog_foodlib_customize_gigl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodlibCustomizeGiglBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // bt_cancel and bt_commit are ids also used by other dialog layouts here, but each lookup is
      // scoped to this rootView, so views from another inflated dialog are not picked up.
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

      // Checks run one at a time, so a layout without edit and tv_title reports edit, the first of
      // the two in this order.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFoodlibCustomizeGiglBinding((LinearLayout) rootView, btCancel, btCommit,
          edit, tvContent, tvTitle);
    }
    // id is left at the step that broke out, so the message names exactly one missing view even
    // when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
