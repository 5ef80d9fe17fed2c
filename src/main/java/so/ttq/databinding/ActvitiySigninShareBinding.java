/*
 * Binds the actvitiy_signin_share layout, a FrameLayout root holding a SwipeFlingAdapterView and
 * two dialog buttons, to typed fields. The inflate overloads create the tree and defer to bind.
 * bind requires all three children and throws with the resource name of the first one it cannot
 * find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import so.ttq.R;

public final class ActvitiySigninShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeFlingAdapterView sharesigninSwipe;

  @NonNull
  public final Button v3DialogCancal;

  @NonNull
  public final ImageButton v3DialogCommit;

  /**
   * Private, so each instance comes from bind with every view already confirmed non-null.
   */
  private ActvitiySigninShareBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeFlingAdapterView sharesigninSwipe, @NonNull Button v3DialogCancal,
      @NonNull ImageButton v3DialogCommit) {
    this.rootView = rootView;
    this.sharesigninSwipe = sharesigninSwipe;
    this.v3DialogCancal = v3DialogCancal;
    this.v3DialogCommit = v3DialogCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActvitiySigninShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActvitiySigninShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching is done explicitly below, so bind receives the same
    // root in both cases.
    View root = inflater.inflate(R.layout.actvitiy_signin_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActvitiySigninShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order swipe view, cancel button, commit button; a break skips the
    // constructor and falls through to the throw with id still set.
    missingId: {
      id = R.id.sharesignin_swipe;
      SwipeFlingAdapterView sharesigninSwipe = ViewBindings.findChildViewById(rootView, id);
      if (sharesigninSwipe == null) {
        break missingId;
      }

      id = R.id.v3_dialog_cancal;
      Button v3DialogCancal = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCancal == null) {
        break missingId;
      }

      id = R.id.v3_dialog_commit;
      ImageButton v3DialogCommit = ViewBindings.findChildViewById(rootView, id);
      if (v3DialogCommit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ActvitiySigninShareBinding((FrameLayout) rootView, sharesigninSwipe, v3DialogCancal,
          v3DialogCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
