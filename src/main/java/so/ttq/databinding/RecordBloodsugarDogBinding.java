/*
 * Binds the record_bloodsugar_dog layout, which has a LinearLayout root, to an EditText and two
 * WheelView children. bind is reached from either inflate overload or called directly on an
 * existing view. It looks up et, wheel and wheel1 in that order; the first one not found ends the
 * labelled block and produces a NullPointerException carrying its resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class RecordBloodsugarDogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final WheelView wheel;

  @NonNull
  public final WheelView wheel1;

  private RecordBloodsugarDogBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull WheelView wheel, @NonNull WheelView wheel1) {
    this.rootView = rootView;
    this.et = et;
    this.wheel = wheel;
    this.wheel1 = wheel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordBloodsugarDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBloodsugarDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout parameters from
    // parent; the root is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.record_bloodsugar_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordBloodsugarDogBinding bind(@NonNull View rootView) {
    // id is kept outside the labelled block so that a break leaves it holding the ID that failed.
    // For example, a missing wheel stops the lookups before wheel1, and the message names wheel.
    int id;
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.wheel;
      WheelView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.wheel1;
      WheelView wheel1 = ViewBindings.findChildViewById(rootView, id);
      if (wheel1 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RecordBloodsugarDogBinding((LinearLayout) rootView, et, wheel, wheel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
