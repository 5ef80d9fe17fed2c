/*
 * Binds the include_diray_centenr_entry layout, rooted at a LinearLayout, to its single
 * SSTCalendarViewPager child. inflate builds the layout and passes the root to bind, which finds
 * the pager by id. bind throws if the pager is absent; otherwise it wraps the root and the pager
 * in a new instance, which holds no other state.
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

import so.ttq.R;
import so.ttq.ui.weiget.calendar.SSTCalendarViewPager;

public final class IncludeDirayCentenrEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSTCalendarViewPager idIncludeCalendarviewpage02;

  private IncludeDirayCentenrEntryBinding(@NonNull LinearLayout rootView,
      @NonNull SSTCalendarViewPager idIncludeCalendarviewpage02) {
    this.rootView = rootView;
    this.idIncludeCalendarviewpage02 = idIncludeCalendarviewpage02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDirayCentenrEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDirayCentenrEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent.
    // Attaching happens next only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.include_diray_centenr_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDirayCentenrEntryBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.id_include_calendarviewpage_02;
      SSTCalendarViewPager idIncludeCalendarviewpage02 = ViewBindings.findChildViewById(rootView, id);
      if (idIncludeCalendarviewpage02 == null) {
        break missingId;
      }

      // The root is cast only after the pager was found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new IncludeDirayCentenrEntryBinding((LinearLayout) rootView,
          idIncludeCalendarviewpage02);
    }
    // Control reaches this only through the break, and id still holds
    // R.id.id_include_calendarviewpage_02. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
