/*
 * Binds the fragment_course layout, which pairs a ViewPager with a TabLayout under a LinearLayout
 * root. inflate builds the layout and passes the root to bind, which looks up both views by id.
 * bind either returns a binding holding both or throws naming the first absent one. Nothing here
 * links the tabs to the pager; callers do that with the fields.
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

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager idCourseViewpager;

  @NonNull
  public final TabLayout pagerSlidingTab;

  private FragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager idCourseViewpager, @NonNull TabLayout pagerSlidingTab) {
    this.rootView = rootView;
    this.idCourseViewpager = idCourseViewpager;
    this.pagerSlidingTab = pagerSlidingTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root that the caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent, with attach set to false, builds the root's layout params for that
    // parent before bind runs. Attaching, if requested, happens only afterwards.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and reports its id.
    int id;
    // If the ViewPager is absent, the TabLayout is never looked up, so only id_course_viewpager
    // appears in the error.
    missingId: {
      id = R.id.id_course_viewpager;
      ViewPager idCourseViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idCourseViewpager == null) {
        break missingId;
      }

      id = R.id.pagerSlidingTab;
      TabLayout pagerSlidingTab = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlidingTab == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new FragmentCourseBinding((LinearLayout) rootView, idCourseViewpager, pagerSlidingTab);
    }
    // The id is resolved to its name only on failure, so the successful path does no resource
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
