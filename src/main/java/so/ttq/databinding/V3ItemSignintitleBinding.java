/*
 * Binds the v3_item_signintitle layout: a LinearLayout root with one TextView. inflate builds the
 * layout and forwards it to bind, which fetches the TextView by id and throws a
 * NullPointerException carrying its resource name if it is absent.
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

public final class V3ItemSignintitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child reference, guaranteed non-null by bind.
   */
  @NonNull
  public final TextView v3TextviewSignintitle;

  private V3ItemSignintitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView v3TextviewSignintitle) {
    this.rootView = rootView;
    this.v3TextviewSignintitle = v3TextviewSignintitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V3ItemSignintitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V3ItemSignintitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the LinearLayout root; attaching with attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.v3_item_signintitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V3ItemSignintitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v3_textview_signintitle;
      // Searches the root's descendants only, never the root itself.
      TextView v3TextviewSignintitle = ViewBindings.findChildViewById(rootView, id);
      if (v3TextviewSignintitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout.
      return new V3ItemSignintitleBinding((LinearLayout) rootView, v3TextviewSignintitle);
    }
    // Only one id is ever assigned, so the message always names v3_textview_signintitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
