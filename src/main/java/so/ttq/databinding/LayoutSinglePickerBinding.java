/*
 * Binds the layout_single_picker layout, a LinearLayout with a close image, a confirm text, a
 * title text and a WheelView picker, to typed fields. inflate builds the view tree and delegates
 * to bind, which finds the four children in order and constructs the binding only when all of them
 * are present.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class LayoutSinglePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final WheelView singlePicker;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding always comes from bind with all four children already checked.
   */
  private LayoutSinglePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull WheelView singlePicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.singlePicker = singlePicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSinglePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSinglePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always gets the layout root, while parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.layout_single_picker, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSinglePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break skips the constructor and carries the failed ID in id down to the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.single_picker;
      // Must resolve to a WheelView; a view of another class under this ID throws
      // ClassCastException on assignment.
      WheelView singlePicker = ViewBindings.findChildViewById(rootView, id);
      if (singlePicker == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSinglePickerBinding((LinearLayout) rootView, close, confirm, singlePicker,
          title);
    }
    // Example: if only title is missing, close, confirm and single_picker are found, id ends as
    // R.id.title, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
