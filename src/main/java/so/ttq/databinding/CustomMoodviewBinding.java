/*
 * Binds the custom_moodview layout, a HorizontalScrollView root around one LinearLayout group, to
 * typed fields. inflate produces the tree and bind resolves the single child. bind throws with
 * that child's resource name when the child is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class CustomMoodviewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout idCustomGroup;

  /**
   * Private, so every binding comes from bind with the group known to be non-null.
   */
  private CustomMoodviewBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout idCustomGroup) {
    this.rootView = rootView;
    this.idCustomGroup = idCustomGroup;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMoodviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMoodviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching is done by addView and only when
    // requested.
    View root = inflater.inflate(R.layout.custom_moodview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMoodviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With a single required child, a failed lookup here is the only way to reach the throw
      // below.
      id = R.id.id_custom_group;
      LinearLayout idCustomGroup = ViewBindings.findChildViewById(rootView, id);
      if (idCustomGroup == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView for this cast to succeed.
      return new CustomMoodviewBinding((HorizontalScrollView) rootView, idCustomGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
