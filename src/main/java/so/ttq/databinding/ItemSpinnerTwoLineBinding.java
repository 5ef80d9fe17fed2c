/*
 * Binds a two-line spinner item layout, a LinearLayout root holding two TextViews, to typed
 * fields. Both inflate methods inflate the layout without attaching it, add it to the parent only
 * when asked, and then hand the root to bind. bind looks up both text views and builds the
 * instance. If either view is absent, bind throws a NullPointerException naming the first missing
 * id, so an instance exists only when every field is non-null.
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

public final class ItemSpinnerTwoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerContent;

  @NonNull
  public final TextView spinnerDescription;

  private ItemSpinnerTwoLineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerContent, @NonNull TextView spinnerDescription) {
    this.rootView = rootView;
    this.spinnerContent = spinnerContent;
    this.spinnerDescription = spinnerDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTwoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTwoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and parent only supplies layout
    // params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_spinner_two_line, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTwoLineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.spinner_content;
      TextView spinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContent == null) {
        break missingId;
      }

      id = R.id.spinner_description;
      TextView spinnerDescription = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDescription == null) {
        break missingId;
      }

      return new ItemSpinnerTwoLineBinding((LinearLayout) rootView, spinnerContent,
          spinnerDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
