/*
 * Binds the footer layout: a LinearLayout root holding one required TextView. inflate builds the
 * tree and bind checks for the text view before wrapping both.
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

public final class MallIndexFootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextview01;

  private MallIndexFootViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and the caller attaches it.
   */
  @NonNull
  public static MallIndexFootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only, and the layout root is returned. With attachToParent
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static MallIndexFootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_index_foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallIndexFootViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing text view breaks out of this block with id still set, and that id becomes a
    // resource name in the exception message.
    missingId: {
      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MallIndexFootViewBinding((LinearLayout) rootView, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
