/*
 * Binds the item_day_summary_list layout, a ConstraintLayout root with one TextView and one
 * ImageView, to typed fields. inflate builds the tree and calls bind. bind checks both children in
 * order and throws a NullPointerException naming the first one not found.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemDaySummaryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView imageIc;

  private ItemDaySummaryListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull ImageView imageIc) {
    this.rootView = rootView;
    this.date = date;
    this.imageIc = imageIc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaySummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent with addView, so parent must then be
   * non-null; otherwise the root is returned unattached.
   */
  @NonNull
  public static ItemDaySummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_summary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaySummaryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The date view is checked before image_ic, so if both are absent only date is named in the
    // exception.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image_ic;
      ImageView imageIc = ViewBindings.findChildViewById(rootView, id);
      if (imageIc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new ItemDaySummaryListBinding((ConstraintLayout) rootView, date, imageIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
