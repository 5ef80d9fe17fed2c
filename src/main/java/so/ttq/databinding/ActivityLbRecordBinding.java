/*
 * Binds the activity_lb_record layout, which holds a RecyclerView, a SmartRefreshLayout, an
 * ImageView, a TextView, a LinearLayout, a plain View and an included title bar. bind looks up
 * each view in field order. The title bar is found as a plain View and then bound with
 * AppActionbarStyle01Binding, so callers reach its children through that nested binding. The first
 * missing id stops binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import so.ttq.R;

public final class ActivityLbRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Nested binding for the included title bar, not a View; titleBar.getRoot() gives the bar's own
   * view.
   */
  @NonNull
  public final AppActionbarStyle01Binding titleBar;

  @NonNull
  public final TextView tvRefreshTime;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  private ActivityLbRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull LinearLayout llNotData, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull AppActionbarStyle01Binding titleBar,
      @NonNull TextView tvRefreshTime, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.llNotData = llNotData;
    this.rvList = rvList;
    this.srl = srl;
    this.titleBar = titleBar;
    this.tvRefreshTime = tvRefreshTime;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLbRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLbRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_lb_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLbRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View because it is handed straight to the nested binding below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before tv_refresh_time and view_bg are looked up, so any exception it
      // raises surfaces ahead of a missing-view error for those two.
      AppActionbarStyle01Binding binding_titleBar = AppActionbarStyle01Binding.bind(titleBar);

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Root must be a LinearLayout; the constructor stores the nested binding, not the raw title
      // bar view.
      return new ActivityLbRecordBinding((LinearLayout) rootView, ivRefresh, llNotData, rvList, srl,
          binding_titleBar, tvRefreshTime, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
