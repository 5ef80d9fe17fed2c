/*
 * Binds the app_include_community_year_1 layout: two Space views and a text view become typed
 * fields of one immutable object whose root is a LinearLayoutCompat. Both inflate overloads end in
 * bind. bind looks each child up by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppIncludeCommunityYear1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Space appItemDaySpace;

  @NonNull
  public final Space appItemMonthSpace;

  @NonNull
  public final AppCompatTextView appItemYearTv;

  private AppIncludeCommunityYear1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull Space appItemDaySpace, @NonNull Space appItemMonthSpace,
      @NonNull AppCompatTextView appItemYearTv) {
    this.rootView = rootView;
    this.appItemDaySpace = appItemDaySpace;
    this.appItemMonthSpace = appItemMonthSpace;
    this.appItemYearTv = appItemYearTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppIncludeCommunityYear1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppIncludeCommunityYear1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the layout's own root, which bind needs.
    // Inflate with attach set to true would return the parent instead. The parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.app_include_community_year_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppIncludeCommunityYear1Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. If
    // app_item_month_space is absent, the message names that entry, not the day space found before
    // it.
    missingId: {
      id = R.id.app_item_day_space;
      Space appItemDaySpace = ViewBindings.findChildViewById(rootView, id);
      if (appItemDaySpace == null) {
        break missingId;
      }

      id = R.id.app_item_month_space;
      Space appItemMonthSpace = ViewBindings.findChildViewById(rootView, id);
      if (appItemMonthSpace == null) {
        break missingId;
      }

      id = R.id.app_item_year_tv;
      AppCompatTextView appItemYearTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemYearTv == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type throws ClassCastException only once all
      // three children are found.
      return new AppIncludeCommunityYear1Binding((LinearLayoutCompat) rootView, appItemDaySpace,
          appItemMonthSpace, appItemYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
