/*
 * Binds the activity_loginwebing layout, a RelativeLayout root with one required TextView at
 * id_textview_01. inflate builds the tree, and bind finds the text view or throws a
 * NullPointerException naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityLoginwebingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idTextview01;

  private ActivityLoginwebingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idTextview01) {
    this.rootView = rootView;
    this.idTextview01 = idTextview01;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, narrowing ViewBinding's View type.
    return rootView;
  }

  @NonNull
  public static ActivityLoginwebingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginwebingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout root; a requested attach happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loginwebing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginwebingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_textview_01;
      TextView idTextview01 = ViewBindings.findChildViewById(rootView, id);
      if (idTextview01 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is called on a view that is not a
      // RelativeLayout.
      return new ActivityLoginwebingBinding((RelativeLayout) rootView, idTextview01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
