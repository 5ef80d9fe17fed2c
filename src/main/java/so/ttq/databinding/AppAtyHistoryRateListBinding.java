/*
 * Wraps the app_aty_history_rate_list layout in typed references to a Button, a LineChart, a
 * RecyclerView and a Toolbar under a ConstraintLayout root. Both inflate overloads funnel into
 * bind, and bind is the only path to the private constructor. bind checks the four ids in a fixed
 * order and throws on the first one that is absent, so a returned binding always has every field
 * filled.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

public final class AppAtyHistoryRateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appAddBtn;

  @NonNull
  public final LineChart appChart;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final Toolbar appToolbar;

  private AppAtyHistoryRateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appAddBtn, @NonNull LineChart appChart,
      @NonNull RecyclerView appRecyclerview, @NonNull Toolbar appToolbar) {
    this.rootView = rootView;
    this.appAddBtn = appAddBtn;
    this.appChart = appChart;
    this.appRecyclerview = appRecyclerview;
    this.appToolbar = appToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyHistoryRateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root whose layout params are left
    // for the eventual container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyHistoryRateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false returns the layout root itself, so bind searches the
    // right tree even when a parent is supplied.
    View root = inflater.inflate(R.layout.app_aty_history_rate_list, parent, false);
    if (attachToParent) {
      // A true flag with a null parent cannot be honoured, since attaching happens here and not
      // inside the inflater.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyHistoryRateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_add_btn;
      Button appAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (appAddBtn == null) {
        break missingId;
      }

      id = R.id.app_chart;
      LineChart appChart = ViewBindings.findChildViewById(rootView, id);
      if (appChart == null) {
        break missingId;
      }

      id = R.id.app_recyclerview;
      RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      return new AppAtyHistoryRateListBinding((ConstraintLayout) rootView, appAddBtn, appChart,
          appRecyclerview, appToolbar);
    }
    // id still holds the value of the failed lookup; for example, a missing app_chart stops the
    // search before app_recyclerview and app_toolbar, and the exception names app_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
