/*
 * Wraps the item_foodlibsearch_histoly layout, a LinearLayout root with a single TextView child,
 * held in final fields. Callers inflate through either overload, and both end in bind. bind checks
 * the one required child and throws if the layout lacks it.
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

public final class ItemFoodlibsearchHistolyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextview01;

  private ItemFoodlibsearchHistolyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodlibsearchHistolyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets default layout params rather than a
    // parent's.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodlibsearchHistolyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_foodlibsearch_histoly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodlibsearchHistolyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // Only one child is required, so the labelled block holds a single lookup. If it fails, id
      // still holds R.id.id_textview_01 for the message.
      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      return new ItemFoodlibsearchHistolyBinding((LinearLayout) rootView, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
