package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the {@link ConstraintLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_message.xml}.
 */
public final class DialogMessageBinding implements ViewBinding {
  /**
   * Root type is ConstraintLayout; bind casts the passed view to it only after all five lookups
   * succeed.
   */
  private final ConstraintLayout rootView;

  /**
   * Root view of this binding. The object reference is guaranteed to be non-null
   * and remain unchanged for the lifetime of this binding.
   */
  @Override
  public final ConstraintLayout getRoot() {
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

  /**
   * {@code android:id="@+id/line1"}.
   */
  public final View line1;

  /**
   * {@code android:id="@+id/line2"}.
   */
  public final View line2;

  /**
   * {@code android:id="@+id/message_content"}.
   */
  public final TextView messageContent;

  private DialogMessageBinding(ConstraintLayout rootView, TextView cancel,
      TextView confirm, View line1, View line2,
      TextView messageContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.line1 = line1;
    this.line2 = line2;
    this.messageContent = messageContent;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMessageBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMessageBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the XML root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogMessageBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Detached inflation returns the layout root, not the parent; attaching is done separately, so
    // a null root with attachToRoot true throws at addView.
    View rootView = inflater.inflate(R.layout.dialog_message, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogMessageBinding bind(View rootView) {
    int id;
    missingId: {
      // The first ID not found stays in id and ends the block; later IDs are not checked.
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

      // Typed as plain View, so any widget type with this ID is accepted.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      return new DialogMessageBinding((ConstraintLayout) rootView, cancel, confirm, line1, line2,
          messageContent);
    }
    // Reached only via break, with id naming the missing view; an exception is thrown rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
