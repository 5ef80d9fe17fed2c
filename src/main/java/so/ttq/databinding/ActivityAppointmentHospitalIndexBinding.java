/*
 * Wraps the activity_appointment_hospital_index layout with typed references to five of its views.
 * inflate creates the layout and calls bind, which requires all five ids under the root and
 * otherwise throws with the first missing one. getRoot returns that root.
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

public final class ActivityAppointmentHospitalIndexBinding implements ViewBinding {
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
  public final ImageView imgHospital;

  /**
   * Reached only from bind once every view is non-null; it just stores the references.
   */
  private ActivityAppointmentHospitalIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idAppbarTitle, @NonNull TabLayout idPagerSlidingTab,
      @NonNull Toolbar idToolbar, @NonNull ViewPager idViewpager, @NonNull ImageView imgHospital) {
    this.rootView = rootView;
    this.idAppbarTitle = idAppbarTitle;
    this.idPagerSlidingTab = idPagerSlidingTab;
    this.idToolbar = idToolbar;
    this.idViewpager = idViewpager;
    this.imgHospital = imgHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentHospitalIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentHospitalIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.activity_appointment_hospital_index, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentHospitalIndexBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the throw with id still set to it, skipping construction.
    missingId: {
      // R.id values are shared across layouts, so ids also used elsewhere, such as id_appbar_title
      // and id_viewpager, are matched only within this root's subtree.
      id = R.id.id_appbar_title;
      TextView idAppbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarTitle == null) {
        break missingId;
      }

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

      id = R.id.img_hospital;
      ImageView imgHospital = ViewBindings.findChildViewById(rootView, id);
      if (imgHospital == null) {
        break missingId;
      }

      // Needs a LinearLayout at the top of the layout, or the cast throws.
      return new ActivityAppointmentHospitalIndexBinding((LinearLayout) rootView, idAppbarTitle,
          idPagerSlidingTab, idToolbar, idViewpager, imgHospital);
    }
    // Example: if only img_hospital is absent, the first four checks pass and the message gives
    // the full resource name, ending in id/img_hospital.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
