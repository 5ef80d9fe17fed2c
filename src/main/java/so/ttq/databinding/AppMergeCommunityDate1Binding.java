/*
 * Binds app_merge_community_date_1, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. inflate adds them to parent and then binds
 * against parent itself. getRoot therefore returns that parent, and the three child fields are
 * found among its descendants.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppMergeCommunityDate1Binding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed, not a fixed layout
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat appItemDateLayout;

  @NonNull
  public final AppCompatTextView appItemDayTv;

  @NonNull
  public final AppCompatTextView appItemMonthTv;

  private AppMergeCommunityDate1Binding(@NonNull View rootView,
      @NonNull LinearLayoutCompat appItemDateLayout, @NonNull AppCompatTextView appItemDayTv,
      @NonNull AppCompatTextView appItemMonthTv) {
    this.rootView = rootView;
    this.appItemDateLayout = appItemDateLayout;
    this.appItemDayTv = appItemDayTv;
    this.appItemMonthTv = appItemMonthTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppMergeCommunityDate1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Attaching needs a parent, so a null parent is rejected before inflation, with the argument
    // named.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no addView follows, and
    // this binding has no single-argument inflate.
    inflater.inflate(R.layout.app_merge_community_date_1, parent);
    return bind(parent);
  }

  @NonNull
  public static AppMergeCommunityDate1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_item_date_layout;
      LinearLayoutCompat appItemDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (appItemDateLayout == null) {
        break missingId;
      }

      id = R.id.app_item_day_tv;
      AppCompatTextView appItemDayTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemDayTv == null) {
        break missingId;
      }

      id = R.id.app_item_month_tv;
      AppCompatTextView appItemMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemMonthTv == null) {
        break missingId;
      }

      // No cast here: the root is kept as given, since it may be any view the children were added
      // to.
      return new AppMergeCommunityDate1Binding(rootView, appItemDateLayout, appItemDayTv,
          appItemMonthTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
