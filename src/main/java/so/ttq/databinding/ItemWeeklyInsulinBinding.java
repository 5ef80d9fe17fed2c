/*
 * Binds the item_weekly_insulin layout: a LinearLayout root with an ImageView, an EditText, a
 * plain View and a TextView. inflate builds the view tree and calls bind. bind resolves the four
 * children in field order and returns a binding only if all are present; otherwise it throws with
 * the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemWeeklyInsulinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its name, this is looked up as an ImageView; a CheckBox at this id would fail with
   * ClassCastException, since CheckBox is not an ImageView.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final EditText inputOtherInsulin;

  /**
   * Typed as plain View, so any widget with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvWeeklyInsulin;

  private ItemWeeklyInsulinBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkbox,
      @NonNull EditText inputOtherInsulin, @NonNull View line, @NonNull TextView tvWeeklyInsulin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.inputOtherInsulin = inputOtherInsulin;
    this.line = line;
    this.tvWeeklyInsulin = tvWeeklyInsulin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeeklyInsulinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeeklyInsulinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, LayoutParams come from it; the view is added only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_weekly_insulin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeeklyInsulinBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its id, so breaking out leaves id set to the view just found
    // missing; later lookups are skipped.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.input_other_insulin;
      EditText inputOtherInsulin = ViewBindings.findChildViewById(rootView, id);
      if (inputOtherInsulin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_weekly_insulin;
      TextView tvWeeklyInsulin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyInsulin == null) {
        break missingId;
      }

      // All four lookups returned views, so every @NonNull field is set; the root must be a
      // LinearLayout for the cast.
      return new ItemWeeklyInsulinBinding((LinearLayout) rootView, checkbox, inputOtherInsulin,
          line, tvWeeklyInsulin);
    }
    // Example: if input_other_insulin is absent, checkbox was found, id holds
    // R.id.input_other_insulin, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
