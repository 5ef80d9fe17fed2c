/*
 * Inflates or wraps the search-button layout and exposes typed references to its root
 * RelativeLayout and its title TextView. Both inflate overloads funnel into bind, which finds the
 * title view and throws a NullPointerException naming the resource when it is absent.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

/**
 * A view binding for the layout file 'applib_include_search_btn.xml'
 */
public final class ApplibIncludeSearchBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root itself rather
   * than looking a child up by id.
   */
  @NonNull
  public final RelativeLayout applibIncludeSearchLayout;

  @NonNull
  public final TextView applibIncludeTitleTv;

  private ApplibIncludeSearchBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout applibIncludeSearchLayout, @NonNull TextView applibIncludeTitleTv) {
    this.rootView = rootView;
    this.applibIncludeSearchLayout = applibIncludeSearchLayout;
    this.applibIncludeTitleTv = applibIncludeTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplibIncludeSearchBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplibIncludeSearchBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout params
    // while attaching stays a separate step; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.applib_include_search_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplibIncludeSearchBtnBinding bind(@NonNull View rootView) {
    RelativeLayout applibIncludeSearchLayout = (RelativeLayout) rootView;

    int id = R.id.applib_include_title_tv;
    TextView applibIncludeTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (applibIncludeTitleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ApplibIncludeSearchBtnBinding((RelativeLayout) rootView, applibIncludeSearchLayout,
        applibIncludeTitleTv);
  }
}
