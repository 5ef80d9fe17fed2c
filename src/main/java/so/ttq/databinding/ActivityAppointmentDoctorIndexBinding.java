/*
 * Gives typed, final access to eight views of the activity_appointment_doctor_index layout. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required id
 * in turn and builds the binding only if none is missing; otherwise it throws with the first
 * absent id's name. getRoot returns the root the binding was built from.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class ActivityAppointmentDoctorIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idAppbarTitle;

  @NonNull
  public final TabLayout idPagerSlidingTab;

  @NonNull
  public final Toolbar idToolbar;

  @NonNull
  public final ViewPager idViewpager;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Only bind calls this, after every lookup has returned a view. The argument order must match
   * the call in bind; tv1, tv2 and tv3 share a type, so swapping them would still compile.
   */
  private ActivityAppointmentDoctorIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idAppbarTitle, @NonNull TabLayout idPagerSlidingTab,
      @NonNull Toolbar idToolbar, @NonNull ViewPager idViewpager, @NonNull ImageView imgIcon,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idPagerSlidingTab = idPagerSlidingTab;
    this.idToolbar = idToolbar;
    this.idViewpager = idViewpager;
    this.imgIcon = imgIcon;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentDoctorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentDoctorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root, which bind expects; parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_appointment_doctor_index, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentDoctorIndexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break lands at the throw below with id set to the id just tried, skipping the
    // constructor call.
    missingId: {
      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

      // id_PagerSlidingTab is requested as a TabLayout. A view with that id but of another class
      // fails with ClassCastException at this assignment instead of returning null.
      id = R.id.id_PagerSlidingTab;
      TabLayout idPagerSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (idPagerSlidingTab == null) {
        break missingId;
      }

      id = R.id.id_toolbar;
      Toolbar idToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idToolbar == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      ViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must have one at its top.
      return new ActivityAppointmentDoctorIndexBinding((LinearLayout) rootView, idAppbarTitle,
          idPagerSlidingTab, idToolbar, idViewpager, imgIcon, tv1, tv2, tv3);
    }
    // Example: if tv_2 and tv_3 are both absent, tv_2 is checked first, so the message names only
    // tv_2, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
