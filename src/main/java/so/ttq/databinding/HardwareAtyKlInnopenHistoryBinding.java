/*
 * Binds this layout in three steps: bind finds the included app bar, the records list and the
 * refresh layout by id in that order, and the private constructor keeps them beside the
 * LinearLayout root. The app bar is not kept as a raw view but wrapped in its own
 * AppActionbarStyle01Binding. Any required view not found makes bind throw a NullPointerException
 * naming that view's resource id.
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

/**
 * A view binding class for the layout `hardware_aty_kl_innopen_history.xml`.
 */
public final class HardwareAtyKlInnopenHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view ID: `appbar`
   *
   * @see AppActionbarStyle01Binding
   */
  @NonNull
  public final AppActionbarStyle01Binding appbar;

  /**
   * The view ID: `records`
   * <p>This view is a part of the layout at `res/layout/hardware_aty_kl_innopen_history.xml`.
   *
   * @see R.layout#hardware_aty_kl_innopen_history
   * @see R.id#records
   */
  @NonNull
  public final RecyclerView records;

  /**
   * The view ID: `refresh_layout`
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private HardwareAtyKlInnopenHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppActionbarStyle01Binding appbar, @NonNull RecyclerView records,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.records = records;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareAtyKlInnopenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareAtyKlInnopenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hardware_aty_kl_innopen_history, parent, false);
    if (attachToParent) {
      // Done by hand because inflate was told not to attach; the parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareAtyKlInnopenHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found app-bar view is passed to the included layout's own bind, so the field holds a
      // nested binding; this runs before records and refresh_layout are looked up.
      AppActionbarStyle01Binding binding_appbar = AppActionbarStyle01Binding.bind(appbar);

      id = R.id.records;
      RecyclerView records = ViewBindings.findChildViewById(rootView, id);
      if (records == null) {
        break missingId;
      }

      // If only this lookup fails, id still holds R.id.refresh_layout at the break, and the
      // message reads Missing required view with ID: followed by its full resource name.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting to LinearLayout requires that the layout's root be one.
      return new HardwareAtyKlInnopenHistoryBinding((LinearLayout) rootView, binding_appbar,
          records, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
