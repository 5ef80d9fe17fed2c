/*
 * Binds R.layout.include_explain, a LinearLayout root with two LinearLayout children reached by
 * resource ID, to typed fields. Both inflate overloads hand the new root to bind, which looks up
 * explain_chlid_baserate and then ll_dynamic_layout and throws, naming the first one that is
 * absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class IncludeExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout explainChlidBaserate;

  @NonNull
  public final LinearLayout llDynamicLayout;

  private IncludeExplainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout explainChlidBaserate, @NonNull LinearLayout llDynamicLayout) {
    this.rootView = rootView;
    this.explainChlidBaserate = explainChlidBaserate;
    this.llDynamicLayout = llDynamicLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is always what gets returned, then
    // attaches by hand when asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.include_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeExplainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if explain_chlid_baserate is found but ll_dynamic_layout is not, the break leaves
    // id equal to R.id.ll_dynamic_layout, and the exception message ends in id/ll_dynamic_layout.
    missingId: {
      id = R.id.explain_chlid_baserate;
      LinearLayout explainChlidBaserate = ViewBindings.findChildViewById(rootView, id);
      if (explainChlidBaserate == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_layout;
      LinearLayout llDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other class throws
      // ClassCastException even though both children were found.
      return new IncludeExplainBinding((LinearLayout) rootView, explainChlidBaserate,
          llDynamicLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
