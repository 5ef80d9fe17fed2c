/*
 * Wraps the page_diray_week layout, a FrameLayout root holding one SSTWeekView, and exposes that
 * view as a final field. inflate builds the tree and hands it to bind. bind checks that the child
 * is present and then builds the holder. Callers that already have an inflated tree can call bind
 * directly.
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
import so.ttq.ui.weiget.calendar.SSTWeekView;

public final class PageDirayWeekBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SSTWeekView idPageCalendarview;

  private PageDirayWeekBinding(@NonNull FrameLayout rootView,
      @NonNull SSTWeekView idPageCalendarview) {
    this.rootView = rootView;
    this.idPageCalendarview = idPageCalendarview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageDirayWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageDirayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // left to the check below so the root is never added twice.
    View root = inflater.inflate(R.layout.page_diray_week, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageDirayWeekBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.id_page_calendarview;
      SSTWeekView idPageCalendarview = ViewBindings.findChildViewById(rootView, id);
      if (idPageCalendarview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new PageDirayWeekBinding((FrameLayout) rootView, idPageCalendarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
