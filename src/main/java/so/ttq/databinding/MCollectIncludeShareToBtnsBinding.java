/*
 * Binds the m_collect_include_share_to_btns layout, a LinearLayout root holding cancel and confirm
 * text views and an EditText, to typed fields. The inflate overloads produce the root and delegate
 * to bind. bind looks up the cancel button, confirm button and edit field in that order and
 * returns a binding only when all three are found; otherwise it throws naming the first missing
 * id.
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

public final class MCollectIncludeShareToBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mCollectIncludeCancelBtn;

  @NonNull
  public final TextView mCollectIncludeConfirmBtn;

  @NonNull
  public final EditText mCollectIncludeEdit;

  private MCollectIncludeShareToBtnsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mCollectIncludeCancelBtn, @NonNull TextView mCollectIncludeConfirmBtn,
      @NonNull EditText mCollectIncludeEdit) {
    this.rootView = rootView;
    this.mCollectIncludeCancelBtn = mCollectIncludeCancelBtn;
    this.mCollectIncludeConfirmBtn = mCollectIncludeConfirmBtn;
    this.mCollectIncludeEdit = mCollectIncludeEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MCollectIncludeShareToBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCollectIncludeShareToBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the returned view is the layout root; it is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.m_collect_include_share_to_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCollectIncludeShareToBtnsBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id happens before its lookup, so after a break id is the id that failed.
    // If both buttons exist but m_collect_include_edit does not, id is m_collect_include_edit.
    missingId: {
      id = R.id.m_collect_include_cancel_btn;
      TextView mCollectIncludeCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeCancelBtn == null) {
        break missingId;
      }

      id = R.id.m_collect_include_confirm_btn;
      TextView mCollectIncludeConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeConfirmBtn == null) {
        break missingId;
      }

      id = R.id.m_collect_include_edit;
      EditText mCollectIncludeEdit = ViewBindings.findChildViewById(rootView, id);
      if (mCollectIncludeEdit == null) {
        break missingId;
      }

      // Reached only when all three views were found; the passed root must be a LinearLayout for
      // the cast to succeed.
      return new MCollectIncludeShareToBtnsBinding((LinearLayout) rootView,
          mCollectIncludeCancelBtn, mCollectIncludeConfirmBtn, mCollectIncludeEdit);
    }
    // Converts the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
