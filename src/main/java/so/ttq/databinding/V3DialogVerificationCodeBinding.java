/*
 * Binds the v3_dialog_verification_code layout: a LinearLayout root with two text views named
 * cancal and commit, plus an EditText and an ImageView named for a verification code. inflate
 * produces the tree and delegates to bind, which resolves the four children by id and returns them
 * as public final fields on one immutable holder.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3DialogVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idDialogCancal;

  @NonNull
  public final TextView idDialogCommit;

  @NonNull
  public final EditText idDialogVerificationCodeEdit;

  @NonNull
  public final ImageView idDialogVerificationCodeImage;

  private V3DialogVerificationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idDialogCancal, @NonNull TextView idDialogCommit,
      @NonNull EditText idDialogVerificationCodeEdit,
      @NonNull ImageView idDialogVerificationCodeImage) {
    this.rootView = rootView;
    this.idDialogCancal = idDialogCancal;
    this.idDialogCommit = idDialogCommit;
    this.idDialogVerificationCodeEdit = idDialogVerificationCodeEdit;
    this.idDialogVerificationCodeImage = idDialogVerificationCodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DialogVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView performs any attachment
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.v3_dialog_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DialogVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Checks go cancel, commit, edit text, image; a break leaves id on the first absent view, so a
    // layout missing only the image reports id_dialog_verification_code_image.
    missingId: {
      id = R.id.id_dialog_cancal;
      TextView idDialogCancal = ViewBindings.findChildViewById(rootView, id);
      if (idDialogCancal == null) {
        break missingId;
      }

      id = R.id.id_dialog_commit;
      TextView idDialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (idDialogCommit == null) {
        break missingId;
      }

      id = R.id.id_dialog_verification_code_edit;
      EditText idDialogVerificationCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (idDialogVerificationCodeEdit == null) {
        break missingId;
      }

      id = R.id.id_dialog_verification_code_image;
      ImageView idDialogVerificationCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (idDialogVerificationCodeImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new V3DialogVerificationCodeBinding((LinearLayout) rootView, idDialogCancal,
          idDialogCommit, idDialogVerificationCodeEdit, idDialogVerificationCodeImage);
    }
    // Reached only by a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
