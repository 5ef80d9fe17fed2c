/*
 * Holds typed references to the views of the dialog_consult_doctor_evaluate layout: a commit
 * button, a checkbox, a text field, two image views, a rating bar and four text views, all under a
 * LinearLayout root. Callers either use one of the inflate overloads, both of which end in bind,
 * or pass an already inflated view to bind directly. bind looks up every child by id in a fixed
 * order and then either builds the binding with all ten views or throws. Because of that, an
 * instance that exists never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class DialogConsultDoctorEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final CheckBox idCheckbox;

  @NonNull
  public final EditText idEdit;

  @NonNull
  public final ImageView idImgClose;

  @NonNull
  public final ImageView imgDoctorAvatar;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked for null.
   */
  private DialogConsultDoctorEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btCommit, @NonNull CheckBox idCheckbox, @NonNull EditText idEdit,
      @NonNull ImageView idImgClose, @NonNull ImageView imgDoctorAvatar,
      @NonNull RatingBar ratingBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.idCheckbox = idCheckbox;
    this.idEdit = idEdit;
    this.idImgClose = idImgClose;
    this.imgDoctorAvatar = imgDoctorAvatar;
    this.ratingBar = ratingBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsultDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies LayoutParams.
    // Attaching happens below through addView, and only on request. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_consult_doctor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsultDoctorEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and id still holds the id
    // that failed, so the exception names the first missing view in lookup order. For example, if
    // bt_commit is found but id_checkbox is not, id equals R.id.id_checkbox when the throw runs.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.id_checkbox;
      CheckBox idCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (idCheckbox == null) {
        break missingId;
      }

      id = R.id.id_edit;
      EditText idEdit = ViewBindings.findChildViewById(rootView, id);
      if (idEdit == null) {
        break missingId;
      }

      id = R.id.id_img_close;
      ImageView idImgClose = ViewBindings.findChildViewById(rootView, id);
      if (idImgClose == null) {
        break missingId;
      }

      id = R.id.img_doctor_avatar;
      ImageView imgDoctorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgDoctorAvatar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The cast throws ClassCastException if
      // the inflated root is not a LinearLayout.
      return new DialogConsultDoctorEvaluateBinding((LinearLayout) rootView, btCommit, idCheckbox,
          idEdit, idImgClose, imgDoctorAvatar, ratingBar, tv1, tv2, tv3, tv4);
    }
    // Turns the int id into its full resource name (package, type and entry), so the message names
    // the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
