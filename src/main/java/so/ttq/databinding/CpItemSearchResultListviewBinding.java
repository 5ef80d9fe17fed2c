/*
 * Wraps the cp_item_search_result_listview layout, a LinearLayout root with one TextView that
 * holds a result name. Either inflate overload creates the tree and passes it to bind. bind finds
 * the TextView by ID and returns a binding that keeps final references to the root and that child.
 * A tree lacking the child yields a NullPointerException naming the ID instead of a binding.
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

/**
 * A view binding implementation for {@link so.ttq.R.layout#cp_item_search_result_listview cp_item_search_result_listview.xml}.
 */
public final class CpItemSearchResultListviewBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; this is the view a caller adds to a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemResultListviewName;

  private CpItemSearchResultListviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemResultListviewName) {
    this.rootView = rootView;
    this.tvItemResultListviewName = tvItemResultListviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpItemSearchResultListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpItemSearchResultListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to this layout's root
    // instead of the parent. The parent still shapes the layout parameters, and addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cp_item_search_result_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpItemSearchResultListviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path while id still holds
    // the ID that was searched for.
    missingId: {
      id = R.id.tv_item_result_listview_name;
      TextView tvItemResultListviewName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemResultListviewName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a root of another type throws
      // ClassCastException.
      return new CpItemSearchResultListviewBinding((LinearLayout) rootView, tvItemResultListviewName);
    }
    // The message carries the resource name of the failed ID, in package:type/entry form, rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
