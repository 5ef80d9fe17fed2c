/*
 * Binds the record_insulin_dog layout, a LinearLayout root holding an EditText and a WheelView, to
 * typed fields. inflate builds the tree and bind resolves both children by id, failing on the
 * first one not found.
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

/**
 * 这个类实现了要求的接口{@link androidx.viewbinding.ViewBinding}.
 */
public final class RecordInsulinDogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final WheelView wheel;

  private RecordInsulinDogBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull WheelView wheel) {
    this.rootView = rootView;
    this.et = et;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordInsulinDogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordInsulinDogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets parent's layout params, and addView below
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.record_insulin_dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordInsulinDogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the last lookup, so if neither view exists the break reports et, since et
    // is searched first.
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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new RecordInsulinDogBinding((LinearLayout) rootView, et, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
