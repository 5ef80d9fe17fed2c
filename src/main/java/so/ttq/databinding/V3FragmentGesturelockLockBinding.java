/*
 * Exposes the v3_fragment_gesturelock_lock layout as typed fields: inflate builds it from the
 * layout resource and bind collects two hint texts, the forget-password text and the gesture lock
 * view from below the LinearLayout root. Construction goes only through bind, and bind returns
 * only once all four views are found, so callers can use every field without a null check.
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
import so.ttq.v3.ui.widget.gesture.GestureLockView;

public final class V3FragmentGesturelockLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView v3GesturelockLockErrorHint;

  @NonNull
  public final TextView v3GesturelockLockForgetpassword;

  @NonNull
  public final GestureLockView v3GesturelockLockGesturelockview;

  @NonNull
  public final TextView v3GesturelockLockHint;

  private V3FragmentGesturelockLockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView v3GesturelockLockErrorHint,
      @NonNull TextView v3GesturelockLockForgetpassword,
      @NonNull GestureLockView v3GesturelockLockGesturelockview,
      @NonNull TextView v3GesturelockLockHint) {
    this.rootView = rootView;
    this.v3GesturelockLockErrorHint = v3GesturelockLockErrorHint;
    this.v3GesturelockLockForgetpassword = v3GesturelockLockForgetpassword;
    this.v3GesturelockLockGesturelockview = v3GesturelockLockGesturelockview;
    this.v3GesturelockLockHint = v3GesturelockLockHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3FragmentGesturelockLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3FragmentGesturelockLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the parent must be
    // non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.v3_fragment_gesturelock_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3FragmentGesturelockLockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: error hint, forget-password text, gesture lock view, hint. id is
    // written before each lookup, so when several are missing, for example the error hint and the
    // lock view, the message names the error hint only.
    missingId: {
      id = R.id.v3_gesturelock_lock_error_hint;
      TextView v3GesturelockLockErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockLockErrorHint == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_lock_forgetpassword;
      TextView v3GesturelockLockForgetpassword = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockLockForgetpassword == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_lock_gesturelockview;
      GestureLockView v3GesturelockLockGesturelockview = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockLockGesturelockview == null) {
        break missingId;
      }

      id = R.id.v3_gesturelock_lock_hint;
      TextView v3GesturelockLockHint = ViewBindings.findChildViewById(rootView, id);
      if (v3GesturelockLockHint == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's outermost element has that type; otherwise a
      // ClassCastException is thrown here.
      return new V3FragmentGesturelockLockBinding((LinearLayout) rootView,
          v3GesturelockLockErrorHint, v3GesturelockLockForgetpassword,
          v3GesturelockLockGesturelockview, v3GesturelockLockHint);
    }
    // Builds the exception text from the full resource name of the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
