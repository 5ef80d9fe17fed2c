/*
 * Wraps the page_diray_month layout, a FrameLayout root holding one SSTMonthView, so callers get
 * that view through a field instead of a lookup. Both inflate overloads build the view tree and
 * pass it to bind. bind finds the child, checks that it exists and stores both views in a holder
 * whose fields never change. bind can also be called on a tree that was inflated elsewhere.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.calendar.SSTMonthView;

public final class PageDirayMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SSTMonthView idPageCalendarview;

  private PageDirayMonthBinding(@NonNull FrameLayout rootView,
      @NonNull SSTMonthView idPageCalendarview) {
    this.rootView = rootView;
    this.idPageCalendarview = idPageCalendarview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDirayMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDirayMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the parent's layout params, while false
    // holds off attaching so the root is added only once, below.
    View root = inflater.inflate(R.layout.page_diray_month, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDirayMonthBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.id_page_calendarview;
      SSTMonthView idPageCalendarview = ViewBindings.findChildViewById(rootView, id);
      if (idPageCalendarview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new PageDirayMonthBinding((FrameLayout) rootView, idPageCalendarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
