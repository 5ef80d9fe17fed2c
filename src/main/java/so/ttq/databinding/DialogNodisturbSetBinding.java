package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

/**
 * A view binding for the {@link LinearLayout} layout file.
 *
 * <p>The original layout file is located at {@code res/layout/dialog_nodisturb_set.xml}.
 */
public final class DialogNodisturbSetBinding implements ViewBinding {
  /**
   * Set once by the private constructor; bind reaches it only when all five children exist, so no
   * view field is null.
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
   * {@code android:id="@+id/tvw_cancel"}.
   */
  public final TextView tvwCancel;

  /**
   * {@code android:id="@+id/tvw_ok"}.
   */
  public final TextView tvwOk;

  /**
   * {@code android:id="@+id/tvw_time"}.
   */
  public final TextView tvwTime;

  /**
   * {@code android:id="@+id/wheel_begin"}.
   */
  public final WheelView wheelBegin;

  /**
   * {@code android:id="@+id/wheel_duration"}.
   */
  public final WheelView wheelDuration;

  private DialogNodisturbSetBinding(LinearLayout rootView, TextView tvwCancel,
      TextView tvwOk, TextView tvwTime, WheelView wheelBegin,
      WheelView wheelDuration) {
    this.rootView = rootView;
    this.tvwCancel = tvwCancel;
    this.tvwOk = tvwOk;
    this.tvwTime = tvwTime;
    this.wheelBegin = wheelBegin;
    this.wheelDuration = wheelDuration;
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogNodisturbSetBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogNodisturbSetBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the XML root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, consume and bind a new instance of the layout defined by {@link DialogNodisturbSetBinding}.
   *
   * @param inflater Inflater in the hierarchy to inflate into
   * @return new instance of this binding.
   */
  public static DialogNodisturbSetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Inflated detached so the returned view is the layout root, not the parent; root only lends
    // LayoutParams. A true attachToRoot with a null root fails at addView.
    View rootView = inflater.inflate(R.layout.dialog_nodisturb_set, root, false);
    if (attachToRoot) {
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * @param rootView An existing view that wraps the view to bind against
   * @return bound instance of this layout.
   */
  public static DialogNodisturbSetBinding bind(View rootView) {
    int id;
    missingId: {
      // Text views are checked before the wheels; the first missing one ends the block with its ID
      // in id.
      id = R.id.tvw_cancel;
      TextView tvwCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvwCancel == null) {
        break missingId;
      }

      id = R.id.tvw_ok;
      TextView tvwOk = ViewBindings.findChildViewById(rootView, id);
      if (tvwOk == null) {
        break missingId;
      }

      id = R.id.tvw_time;
      TextView tvwTime = ViewBindings.findChildViewById(rootView, id);
      if (tvwTime == null) {
        break missingId;
      }

      id = R.id.wheel_begin;
      WheelView wheelBegin = ViewBindings.findChildViewById(rootView, id);
      if (wheelBegin == null) {
        break missingId;
      }

      id = R.id.wheel_duration;
      WheelView wheelDuration = ViewBindings.findChildViewById(rootView, id);
      if (wheelDuration == null) {
        break missingId;
      }

      // Only now is the root cast; a root of another type throws ClassCastException after all
      // lookups passed.
      return new DialogNodisturbSetBinding((LinearLayout) rootView, tvwCancel, tvwOk, tvwTime,
          wheelBegin, wheelDuration);
    }
    // Resolves id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
