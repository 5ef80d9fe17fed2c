/*
 * Provides typed access to a LinearLayout-rooted layout with one required FrameLayout child that
 * holds the message content. A caller either inflates the layout, optionally attaching it to a
 * parent, or binds an existing view. Both paths converge on bind. bind either returns a binding
 * whose root and child are non-null, or throws a NullPointerException naming the missing child's
 * resource.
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

import so.ttq.R;

public final class V3ItemChatingToImagetextlink3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same view object found in the hierarchy under the content-module ID, not a copy.
   */
  @NonNull
  public final FrameLayout v3ItemChatingContentModule;

  private V3ItemChatingToImagetextlink3Binding(@NonNull LinearLayout rootView,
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
  public static V3ItemChatingToImagetextlink3Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemChatingToImagetextlink3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v3_item_chating_to_imagetextlink3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemChatingToImagetextlink3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child exits this block. Falling out of it reaches the error path below, never the
    // constructor.
    missingId: {
      id = R.id.v3_item_chating_content_module;
      FrameLayout v3ItemChatingContentModule = rootView.findViewById(id);
      if (v3ItemChatingContentModule == null) {
        break missingId;
      }

      return new V3ItemChatingToImagetextlink3Binding((LinearLayout) rootView,
          v3ItemChatingContentModule);
    }
    // The message is built from the resource name of the content-module ID, the only ID this
    // binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
