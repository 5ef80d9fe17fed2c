/*
 * Binds a FrameLayout-rooted layout with one required TextView. The root doubles as idAppbarCar,
 * so bind needs only a single lookup, and idAppbarCar and rootView always reference the same view.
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

public final class MenuTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout idAppbarCar;

  @NonNull
  public final TextView idTextview01;

  private MenuTextLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout idAppbarCar,
      @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idAppbarCar = idAppbarCar;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root, so the caller attaches it.
   */
  @NonNull
  public static MenuTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only, and the layout root is returned. attachToParent true
   * requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MenuTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself, cast rather than searched for, so this step cannot break out of the
      // block. id is first set by the lookup below, which keeps it assigned on every path that
      // reaches the throw.
      FrameLayout idAppbarCar = (FrameLayout) rootView;

      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      return new MenuTextLayoutBinding((FrameLayout) rootView, idAppbarCar, idTextview01);
    }
    // Reached only when the text view is missing, so id always names R.id.id_textview_01 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
