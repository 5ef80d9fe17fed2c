/*
 * Wraps a view tree inflated from the activity_ttqhw_history layout, with a LinearLayout root and
 * one RecyclerView child found by id. The inflate overloads create the tree and call bind, which
 * throws if the child is missing and otherwise builds the binding.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityTtqhwHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerviewHistory;

  private ActivityTtqhwHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerviewHistory) {
    this.rootView = rootView;
    this.idRecyclerviewHistory = idRecyclerviewHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtqhwHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtqhwHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent; parent, if given, only supplies layout
    // params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_ttqhw_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtqhwHistoryBinding bind(@NonNull View rootView) {
    // With only one required view, a plain null check replaces the labeled block used for several
    // lookups.
    int id = R.id.id_recyclerview_history;
    RecyclerView idRecyclerviewHistory = ViewBindings.findChildViewById(rootView, id);
    if (idRecyclerviewHistory == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless rootView is a LinearLayout.
    return new ActivityTtqhwHistoryBinding((LinearLayout) rootView, idRecyclerviewHistory);
  }
}
