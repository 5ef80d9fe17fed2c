/*
 * Binds the v3_dlog_chatsettings_shield layout, a LinearLayout root holding two text views named
 * cancal and commit. Both inflate overloads end in bind, which looks the two views up by id and
 * returns a holder only when both exist.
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

public final class V3DlogChatsettingsShieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3DlogCancal;

  @NonNull
  public final TextView v3DlogCommit;

  private V3DlogChatsettingsShieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextView v3DlogCancal, @NonNull TextView v3DlogCommit) {
    this.rootView = rootView;
    this.v3DlogCancal = v3DlogCancal;
    this.v3DlogCommit = v3DlogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3DlogChatsettingsShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3DlogChatsettingsShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than the inflater so the root itself
    // reaches bind; parent must not be null when it is true.
    View root = inflater.inflate(R.layout.v3_dlog_chatsettings_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3DlogChatsettingsShieldBinding bind(@NonNull View rootView) {
    int id;
    // Cancel is checked before commit, so when both are missing the exception names
    // v3_dlog_cancal; the root must be a LinearLayout for the cast in the return.
    missingId: {
      id = R.id.v3_dlog_cancal;
      TextView v3DlogCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3DlogCancal == null) {
        break missingId;
      }

      id = R.id.v3_dlog_commit;
      TextView v3DlogCommit = ViewBindings.findChildViewById(rootView, id);
      if (v3DlogCommit == null) {
        break missingId;
      }

      return new V3DlogChatsettingsShieldBinding((LinearLayout) rootView, v3DlogCancal,
          v3DlogCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
