/*
 * Wraps the app_aty_hbalc_list layout in typed view references. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up four required children by id and
 * fails at the first one it cannot find. The instance then holds the root LinearLayout, a
 * LineChart, a RecyclerView, a ViewAnimator and a second LinearLayout, each set once in the
 * private constructor.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import so.ttq.R;

public final class AppAtyHbalcListBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the inflated root to LinearLayout, so this type must
   * match the layout's outermost element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart appChart;

  @NonNull
  public final RecyclerView appRecyclerview;

  @NonNull
  public final ViewAnimator appViewAnimator;

  @NonNull
  public final LinearLayout lyGoWechatMini;

  private AppAtyHbalcListBinding(@NonNull LinearLayout rootView, @NonNull LineChart appChart,
      @NonNull RecyclerView appRecyclerview, @NonNull ViewAnimator appViewAnimator,
      @NonNull LinearLayout lyGoWechatMini) {
    this.rootView = rootView;
    this.appChart = appChart;
    this.appRecyclerview = appRecyclerview;
    this.appViewAnimator = appViewAnimator;
    this.lyGoWechatMini = lyGoWechatMini;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAtyHbalcListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAtyHbalcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to resolve layout params; keeping attach false makes the
    // inflater return the layout's own root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.app_aty_hbalc_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation means a true flag requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAtyHbalcListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.app_view_animator;
      ViewAnimator appViewAnimator = ViewBindings.findChildViewById(rootView, id);
      if (appViewAnimator == null) {
        break missingId;
      }

      id = R.id.ly_go_wechat_mini;
      LinearLayout lyGoWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (lyGoWechatMini == null) {
        break missingId;
      }

      return new AppAtyHbalcListBinding((LinearLayout) rootView, appChart, appRecyclerview,
          appViewAnimator, lyGoWechatMini);
    }
    // Only a break reaches here, so id holds the first id not found: if app_recyclerview is
    // absent, app_view_animator is never searched and the message names app_recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
