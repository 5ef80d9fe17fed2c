/*
 * Binds the view_tag layout: a LinearLayout root containing one TextView found by the tvw_tag id.
 * The inflate overloads produce the root, and bind is the single place that validates the child
 * and the root type before building an instance.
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
public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwTag;

  private ViewTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwTag) {
    this.rootView = rootView;
    this.tvwTag = tvwTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    // A single required child means the block exits early only for a missing tvw_tag.
    missingId: {
      id = R.id.tvw_tag;
      TextView tvwTag = ViewBindings.findChildViewById(rootView, id);
      if (tvwTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root of any other type.
      return new ViewTagBinding((LinearLayout) rootView, tvwTag);
    }
    // The message carries the resource name of tvw_tag rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
