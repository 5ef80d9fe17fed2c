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
 * <p>The original layout file is located at {@code res/layout/dialog_pay_err.xml}.
 */
public final class DialogPayErrBinding implements ViewBinding {
  /**
   * Non-null for the binding's life; the three text fields are also never null, since bind returns
   * only after finding each.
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
   * {@code android:id="@+id/id_textview_bt1"}.
   */
  public final TextView idTextviewBt1;

  /**
   * {@code android:id="@+id/id_textview_bt2"}.
   */
  public final TextView idTextviewBt2;

  /**
   * {@code android:id="@+id/id_textview_bt3"}.
   */
  public final TextView idTextviewBt3;

  private DialogPayErrBinding(LinearLayout rootView, TextView idTextviewBt1,
      TextView idTextviewBt2, TextView idTextviewBt3) {
    this.rootView = rootView;
    this.idTextviewBt1 = idTextviewBt1;
    this.idTextviewBt2 = idTextviewBt2;
    this.idTextviewBt3 = idTextviewBt3;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogPayErrBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogPayErrBinding inflate(LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogPayErrBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogPayErrBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Detached inflation returns the layout root; root only supplies LayoutParams. attachToRoot
    // true with a null root throws at addView.
    View rootView = inflater.inflate(R.layout.dialog_pay_err, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogPayErrBinding bind(View rootView) {
    int id;
    missingId: {
      // Checked in order bt1, bt2, bt3; the first missing one stops the block with its ID kept in
      // id.
      id = R.id.id_textview_bt1;
      TextView idTextviewBt1 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewBt1 == null) {
        break missingId;
      }

      id = R.id.id_textview_bt2;
      TextView idTextviewBt2 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewBt2 == null) {
        break missingId;
      }

      id = R.id.id_textview_bt3;
      TextView idTextviewBt3 = ViewBindings.findChildViewById(rootView, id);
      if (idTextviewBt3 == null) {
        break missingId;
      }

      // Cast after the lookups; a root that is not a LinearLayout throws ClassCastException.
      return new DialogPayErrBinding((LinearLayout) rootView, idTextviewBt1, idTextviewBt2,
          idTextviewBt3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
