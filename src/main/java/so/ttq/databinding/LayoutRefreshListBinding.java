/*
 * Wraps the layout_refresh_list layout, whose root is a BaseSwipeRefreshLaout holding a ListView,
 * and exposes both as typed fields. inflate creates the layout and hands its root to bind, which
 * requires the list child and throws if it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.layout.BaseSwipeRefreshLaout;

public final class LayoutRefreshListBinding implements ViewBinding {
  @NonNull
  private final BaseSwipeRefreshLaout rootView;

  @NonNull
  public final ListView lvwDatas;

  /**
   * Same object as the root; bind fills it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final BaseSwipeRefreshLaout refresh;

  private LayoutRefreshListBinding(@NonNull BaseSwipeRefreshLaout rootView,
      @NonNull ListView lvwDatas, @NonNull BaseSwipeRefreshLaout refresh) {
    this.rootView = rootView;
    this.lvwDatas = lvwDatas;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public BaseSwipeRefreshLaout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvw_datas;
      ListView lvwDatas = ViewBindings.findChildViewById(rootView, id);
      if (lvwDatas == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      BaseSwipeRefreshLaout refresh = (BaseSwipeRefreshLaout) rootView;

      return new LayoutRefreshListBinding((BaseSwipeRefreshLaout) rootView, lvwDatas, refresh);
    }
    // id can only hold R.id.lvw_datas here, because that is the only lookup that breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
