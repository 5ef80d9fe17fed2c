/*
 * Inflates or wraps the app_dlg_year_month layout and binds two WheelView children from the
 * com.widget package as final fields. Both inflate overloads end in bind, which needs both wheels
 * to be present before it builds the object.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.widget.WheelView;

import so.ttq.R;

public final class AppDlgYearMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView appDlgMonthView;

  @NonNull
  public final WheelView appDlgYearView;

  private AppDlgYearMonthBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView appDlgMonthView, @NonNull WheelView appDlgYearView) {
    this.rootView = rootView;
    this.appDlgMonthView = appDlgMonthView;
    this.appDlgYearView = appDlgYearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDlgYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDlgYearMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dlg_year_month, parent, false);
    // The inflater never attaches; this addView does, and it needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDlgYearMonthBinding bind(@NonNull View rootView) {
    int id;
    // The month wheel is checked first, so if both wheels are missing, the message names
    // app_dlg_month_view.
    missingId: {
      id = R.id.app_dlg_month_view;
      WheelView appDlgMonthView = ViewBindings.findChildViewById(rootView, id);
      if (appDlgMonthView == null) {
        break missingId;
      }

      id = R.id.app_dlg_year_view;
      WheelView appDlgYearView = ViewBindings.findChildViewById(rootView, id);
      if (appDlgYearView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type then fails with
      // ClassCastException rather than the missing-id error.
      return new AppDlgYearMonthBinding((LinearLayout) rootView, appDlgMonthView, appDlgYearView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
