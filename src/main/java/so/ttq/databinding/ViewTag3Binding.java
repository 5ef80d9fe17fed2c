/*
 * Binds a tag layout with a LinearLayout root and one TextView. Callers get an instance from
 * either inflate overload or from bind on an existing view. bind does the single required lookup
 * and either returns the wrapper or throws a NullPointerException naming the id it could not find.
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

@SuppressWarnings("ALL")
public final class ViewTag3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTag;

  private ViewTag3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvwTag) {
    this.rootView = rootView;
    this.tvwTag = tvwTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTag3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTag3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent shape the root's layout parameters
    // while leaving the attach decision to the check below.
    View root = inflater.inflate(R.layout.view_tag3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTag3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // Leaving this block early is the only path to the throw; success returns from inside it.
    missingId: {
      id = R.id.tvw_tag;
      TextView tvwTag = ViewBindings.findChildViewById(rootView, id);
      if (tvwTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewTag3Binding((LinearLayout) rootView, tvwTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
