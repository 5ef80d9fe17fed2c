/*
 * Binds the dialog layout m_user_dlg_text to typed fields: a LinearLayout root holding one
 * EditText and three TextViews. Callers get an instance either from inflate, which builds the view
 * tree from the layout and passes it to bind, or from bind directly on a tree that already exists.
 * bind resolves every child by id before the private constructor runs, so a finished instance
 * never holds a null view.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class MUserDlgTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mUserDlgEdit;

  @NonNull
  public final TextView mUserDlgLeftBtnTv;

  @NonNull
  public final TextView mUserDlgRightBtnTv;

  @NonNull
  public final TextView mUserDlgTitleTv;

  private MUserDlgTextBinding(@NonNull LinearLayout rootView, @NonNull EditText mUserDlgEdit,
      @NonNull TextView mUserDlgLeftBtnTv, @NonNull TextView mUserDlgRightBtnTv,
      @NonNull TextView mUserDlgTitleTv) {
    this.rootView = rootView;
    this.mUserDlgEdit = mUserDlgEdit;
    this.mUserDlgLeftBtnTv = mUserDlgLeftBtnTv;
    this.mUserDlgRightBtnTv = mUserDlgRightBtnTv;
    this.mUserDlgTitleTv = mUserDlgTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MUserDlgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MUserDlgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the last argument is false. parent only supplies
    // layout params. Attaching is done below so that bind receives the same root either way.
    View root = inflater.inflate(R.layout.m_user_dlg_text, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MUserDlgTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; id holds the one last tried.
    int id;
    missingId: {
      id = R.id.m_user_dlg_edit;
      EditText mUserDlgEdit = ViewBindings.findChildViewById(rootView, id);
      if (mUserDlgEdit == null) {
        break missingId;
      }

      id = R.id.m_user_dlg_left_btn_tv;
      TextView mUserDlgLeftBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserDlgLeftBtnTv == null) {
        break missingId;
      }

      id = R.id.m_user_dlg_right_btn_tv;
      TextView mUserDlgRightBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserDlgRightBtnTv == null) {
        break missingId;
      }

      id = R.id.m_user_dlg_title_tv;
      TextView mUserDlgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mUserDlgTitleTv == null) {
        break missingId;
      }

      // The cast needs the root of the bound tree to be a LinearLayout. Any other type throws
      // ClassCastException.
      return new MUserDlgTextBinding((LinearLayout) rootView, mUserDlgEdit, mUserDlgLeftBtnTv,
          mUserDlgRightBtnTv, mUserDlgTitleTv);
    }
    // Reached only after a failed lookup, and the id is turned into its resource name for the
    // message. For example, if the edit view was found but m_user_dlg_left_btn_tv was not, that
    // name is reported and the two later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
