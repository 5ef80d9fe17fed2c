package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_new_user_post_remind.xml}.
 */
public final class DialogNewUserPostRemindBinding implements ViewBinding {
  /**
   * Only bind creates this binding, after both text views are found.
   */
  private final LinearLayout rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * {@code android:id="@+id/cancel"}.
   */
  public final TextView cancel;

  /**
   * {@code android:id="@+id/confirm"}.
   */
  public final TextView confirm;

  private DialogNewUserPostRemindBinding(LinearLayout rootView, TextView cancel,
      TextView confirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogNewUserPostRemindBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogNewUserPostRemindBinding inflate(LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogNewUserPostRemindBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogNewUserPostRemindBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Detached inflation returns the layout root; root supplies only LayoutParams. With
    // attachToRoot true, a null root throws at addView.
    View rootView = inflater.inflate(R.layout.dialog_new_user_post_remind, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogNewUserPostRemindBinding bind(View rootView) {
    int id;
    missingId: {
      // cancel is checked before confirm, so if both are missing the error names cancel.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a LinearLayout throws ClassCastException.
      return new DialogNewUserPostRemindBinding((LinearLayout) rootView, cancel, confirm);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
