/*
 * Binds the single-line spinner item: a FrameLayout root wrapping one TextView with id
 * spinner_content. inflate creates the root, optionally attaches it, and calls bind, which finds
 * the text view or throws, naming the missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSpinnerSingleLineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView spinnerContent;

  private ItemSpinnerSingleLineBinding(@NonNull FrameLayout rootView,
      @NonNull TextView spinnerContent) {
    this.rootView = rootView;
    this.spinnerContent = spinnerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params and the returned view is the
    // FrameLayout root, not parent.
    View root = inflater.inflate(R.layout.item_spinner_single_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerSingleLineBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the lookup is checked once and the
    // failure path runs inline.
    int id = R.id.spinner_content;
    TextView spinnerContent = ViewBindings.findChildViewById(rootView, id);
    if (spinnerContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the text view has
    // already been found.
    return new ItemSpinnerSingleLineBinding((FrameLayout) rootView, spinnerContent);
  }
}
