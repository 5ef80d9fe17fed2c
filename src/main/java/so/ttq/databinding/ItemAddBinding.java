/*
 * Binds the item_add layout, rooted in the project's SquareFrameLayout, to its two TextViews
 * upload_count and upload_type_text. Inflation goes through bind, which needs both children to
 * exist before it builds the binding and otherwise throws naming the first absent ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class ItemAddBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout so getRoot returns the custom layout and callers need no cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView uploadCount;

  @NonNull
  public final TextView uploadTypeText;

  private ItemAddBinding(@NonNull SquareFrameLayout rootView, @NonNull TextView uploadCount,
      @NonNull TextView uploadTypeText) {
    this.rootView = rootView;
    this.uploadCount = uploadCount;
    this.uploadTypeText = uploadTypeText;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done separately so that bind
    // sees the item root. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the exception.
    int id;
    missingId: {
      // upload_count is checked first, so a layout lacking both views reports upload_count.
      id = R.id.upload_count;
      TextView uploadCount = ViewBindings.findChildViewById(rootView, id);
      if (uploadCount == null) {
        break missingId;
      }

      id = R.id.upload_type_text;
      TextView uploadTypeText = ViewBindings.findChildViewById(rootView, id);
      if (uploadTypeText == null) {
        break missingId;
      }

      // The root cast comes last; a view that is not a SquareFrameLayout fails with
      // ClassCastException, not the missing-ID exception.
      return new ItemAddBinding((SquareFrameLayout) rootView, uploadCount, uploadTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
