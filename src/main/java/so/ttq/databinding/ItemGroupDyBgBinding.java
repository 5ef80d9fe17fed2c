/*
 * Binds the item_group_dy_bg layout, a LinearLayout root with one TextView held in the tvwDate
 * field. inflate creates the view, and bind finds that TextView by its tvw_date id. bind returns
 * an immutable holder, or throws if the TextView is missing.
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

public final class ItemGroupDyBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvwDate;

  private ItemGroupDyBgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvwDate) {
    this.rootView = rootView;
    this.tvwDate = tvwDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupDyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupDyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true, the root is
    // attached below and parent must not be null.
    View root = inflater.inflate(R.layout.item_group_dy_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupDyBgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // This id is tvw_date rather than one with an id_ prefix, so a layout missing it produces a
      // message ending in id/tvw_date.
      id = R.id.tvw_date;
      TextView tvwDate = ViewBindings.findChildViewById(rootView, id);
      if (tvwDate == null) {
        break missingId;
      }

      return new ItemGroupDyBgBinding((LinearLayout) rootView, tvwDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
