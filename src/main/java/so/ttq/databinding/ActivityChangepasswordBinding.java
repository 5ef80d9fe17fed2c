/*
 * Binds the activity_changepassword layout, exposing its Button btnComment and three CustomEdit
 * views. Inflation goes through inflate, which passes the root to bind. bind resolves the four IDs
 * in a fixed order and returns the binding, or throws with the name of the first ID it could not
 * find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.CustomEdit;

/**
 * Final, with a private constructor, so instances come only from bind and their view references
 * never change.
 */
public final class ActivityChangepasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final CustomEdit idEdittext01;

  @NonNull
  public final CustomEdit idEdittext02;

  @NonNull
  public final CustomEdit idEdittext03;

  private ActivityChangepasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnComment, @NonNull CustomEdit idEdittext01,
      @NonNull CustomEdit idEdittext02, @NonNull CustomEdit idEdittext03) {
    this.rootView = rootView;
    this.btnComment = btnComment;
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
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation, so parent must then
   * be non-null. Otherwise parent only influences the root's LayoutParams.
   */
  @NonNull
  public static ActivityChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_changepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, as long as its root is a LinearLayout and it contains all
   * four IDs.
   */
  @NonNull
  public static ActivityChangepasswordBinding bind(@NonNull View rootView) {
    int id;
    // For example, if btn_comment and id_edittext_01 are found but id_edittext_02 is not, the
    // break leaves id set to R.id.id_edittext_02 and the message names that ID.
    missingId: {
      id = R.id.btn_comment;
      Button btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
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

      return new ActivityChangepasswordBinding((LinearLayout) rootView, btnComment, idEdittext01,
          idEdittext02, idEdittext03);
    }
    // Reached only by a break from the labeled block, since a complete binding returns before this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
