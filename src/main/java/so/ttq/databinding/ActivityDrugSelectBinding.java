/*
 * Binds the activity_drug_select layout: a LinearLayout root holding an ExpandableListView and a
 * RecyclerView. The inflate overloads build the tree and call bind. bind resolves the two children
 * by id, id_listview_01 first and rcv second. It returns a binding only if both exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ActivityDrugSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named from the id id_listview_01 with its underscores removed.
   */
  @NonNull
  public final ExpandableListView idListview01;

  @NonNull
  public final RecyclerView rcv;

  private ActivityDrugSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView idListview01, @NonNull RecyclerView rcv) {
    this.rootView = rootView;
    this.idListview01 = idListview01;
    this.rcv = rcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only supplies layout params, and addView attaches
    // when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_drug_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugSelectBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // If both views are missing, only id_listview_01 is reported, since the search stops at the
    // first miss.
    missingId: {
      id = R.id.id_listview_01;
      ExpandableListView idListview01 = ViewBindings.findChildViewById(rootView, id);
      if (idListview01 == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDrugSelectBinding((LinearLayout) rootView, idListview01, rcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
