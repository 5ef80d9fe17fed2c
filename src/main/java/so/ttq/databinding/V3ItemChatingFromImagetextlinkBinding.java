/*
 * Holds a reference to one FrameLayout child of an inflated layout rooted at a LinearLayout.
 * inflate creates the view, and bind looks up that child and throws with its resource name when it
 * is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class V3ItemChatingFromImagetextlinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingFromImagetextlinkBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout v3ItemChatingContentModule) {
    this.rootView = rootView;
    this.v3ItemChatingContentModule = v3ItemChatingContentModule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemChatingFromImagetextlinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingFromImagetextlinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_item_chating_from_imagetextlink, parent, false);
    // A true attachToParent with a null parent fails at addView; the root is bound whether or not
    // it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingFromImagetextlinkBinding bind(@NonNull View rootView) {
    // With a single view to find, one direct check stands in for the labelled block the other
    // bindings use to report the first missing id.
    int id = R.id.v3_item_chating_content_module;
    FrameLayout v3ItemChatingContentModule = ViewBindings.findChildViewById(rootView, id);
    if (v3ItemChatingContentModule == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to LinearLayout, so a root of another type fails here with
    // ClassCastException.
    return new V3ItemChatingFromImagetextlinkBinding((LinearLayout) rootView,
        v3ItemChatingContentModule);
  }
}
