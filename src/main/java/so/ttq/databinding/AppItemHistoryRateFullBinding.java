/*
 * Binds an item layout whose ConstraintLayout root holds a plain view, a RecyclerView and three
 * text views. Both inflate overloads end in bind, which finds the five children by id in a fixed
 * order and stores them in final fields. The first id not found stops binding with a
 * NullPointerException naming it. The RecyclerView is only referenced here; no adapter or layout
 * manager is set by this code.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class AppItemHistoryRateFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a bare View, so callers get only View methods such as background or visibility
   * without a cast.
   */
  @NonNull
  public final View appItemColorLine;

  @NonNull
  public final RecyclerView appItemRecyclerview;

  @NonNull
  public final TextView appItemSubtitleTv;

  @NonNull
  public final TextView appItemTab1Tv;

  @NonNull
  public final TextView appItemTitleTv;

  private AppItemHistoryRateFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull View appItemColorLine, @NonNull RecyclerView appItemRecyclerview,
      @NonNull TextView appItemSubtitleTv, @NonNull TextView appItemTab1Tv,
      @NonNull TextView appItemTitleTv) {
    this.rootView = rootView;
    this.appItemColorLine = appItemColorLine;
    this.appItemRecyclerview = appItemRecyclerview;
    this.appItemSubtitleTv = appItemSubtitleTv;
    this.appItemTab1Tv = appItemTab1Tv;
    this.appItemTitleTv = appItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHistoryRateFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHistoryRateFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.app_item_history_rate_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHistoryRateFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, and breaking out leaves it on the failed id.
    // getResourceName then turns that into a readable name, such as one ending in
    // id/app_item_tab1_tv when that view is absent.
    missingId: {
      id = R.id.app_item_color_line;
      View appItemColorLine = ViewBindings.findChildViewById(rootView, id);
      if (appItemColorLine == null) {
        break missingId;
      }

      id = R.id.app_item_recyclerview;
      RecyclerView appItemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (appItemRecyclerview == null) {
        break missingId;
      }

      id = R.id.app_item_subtitle_tv;
      TextView appItemSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemSubtitleTv == null) {
        break missingId;
      }

      id = R.id.app_item_tab1_tv;
      TextView appItemTab1Tv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTab1Tv == null) {
        break missingId;
      }

      id = R.id.app_item_title_tv;
      TextView appItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appItemTitleTv == null) {
        break missingId;
      }

      return new AppItemHistoryRateFullBinding((ConstraintLayout) rootView, appItemColorLine,
          appItemRecyclerview, appItemSubtitleTv, appItemTab1Tv, appItemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
