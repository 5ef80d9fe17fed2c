/*
 * Gives typed access to the item_search_history layout: a LinearLayout root with a delete
 * ImageView and a TextView for the search text. Both inflate overloads funnel into bind, which
 * also accepts a view inflated elsewhere, and every field is final and non-null once construction
 * succeeds.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final TextView tvHistorySearchText;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHistoryDelete, @NonNull TextView tvHistorySearchText) {
    this.rootView = rootView;
    this.ivHistoryDelete = ivHistoryDelete;
    this.tvHistorySearchText = tvHistorySearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only sizes the root's layout parameters without adding it;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      // Only checked after iv_history_delete was found; the lookups stop at the first miss, so at
      // most one missing id is ever reported.
      id = R.id.tv_history_search_text;
      TextView tvHistorySearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearchText == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, ivHistoryDelete,
          tvHistorySearchText);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
