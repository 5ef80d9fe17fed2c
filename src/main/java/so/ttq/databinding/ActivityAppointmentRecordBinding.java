/*
 * Exposes an AppBarLayout, a TabLayout and a ViewPager from the activity_appointment_record layout
 * as final fields. inflate hands the root to bind, which looks up the three ids in order and
 * throws with the first one it cannot find. As a result, no binding with a null field is ever
 * built.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class ActivityAppointmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final TabLayout idPagerSlidingTab;

  @NonNull
  public final ViewPager idViewpager;

  /**
   * Private; bind supplies the arguments only after each is checked for null.
   */
  private ActivityAppointmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull TabLayout idPagerSlidingTab,
      @NonNull ViewPager idViewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.idPagerSlidingTab = idPagerSlidingTab;
    this.idViewpager = idViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind rather than parent.
    View root = inflater.inflate(R.layout.activity_appointment_record, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each break skips the return and reaches the throw with id set to the failed lookup.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.id_PagerSlidingTab;
      TabLayout idPagerSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTab == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityAppointmentRecordBinding((LinearLayout) rootView, appbarlayout,
          idPagerSlidingTab, idViewpager);
    }
    // Example: if appbarlayout is absent, the search stops at the first check and the message ends
    // with id/appbarlayout, whatever the state of the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
