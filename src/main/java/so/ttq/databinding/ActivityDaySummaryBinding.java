/*
 * Binds the activity_day_summary layout: a LinearLayout root holding a RecyclerView, an
 * empty-state LinearLayout, a SmartRefreshLayout and a CommonToolbar. The inflate overloads build
 * the tree and call bind. bind looks up the four children by id in a fixed order and returns a
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first
 * missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;
import so.ttqv2.ui.widget.CommonToolbar;

public final class ActivityDaySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView daySummaryList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Uses the SmartRefreshLayout class from the scwang refresh library; the view under
   * refresh_layout must be that class, or the assignment in bind fails.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityDaySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView daySummaryList, @NonNull LinearLayout emptyLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.daySummaryList = daySummaryList;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDaySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, if given, only sets the root's layout params, and
    // addView attaches when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_day_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaySummaryBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds its resource id for the error message.
    int id;
    // The search order is day_summary_list, empty_layout, refresh_layout, toolbar; the first
    // missing one is the one reported.
    missingId: {
      id = R.id.day_summary_list;
      RecyclerView daySummaryList = ViewBindings.findChildViewById(rootView, id);
      if (daySummaryList == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDaySummaryBinding((LinearLayout) rootView, daySummaryList, emptyLayout,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
