/*
 * Binds the classroom_include_extra_layout layout, a ConstraintLayout root holding a FrameLayout,
 * a LinearLayout, a ViewPager and a material TabLayout, to typed fields. inflate creates the tree,
 * and bind resolves the four children by ID. It builds the binding only when all four are found
 * and otherwise throws with the resource name of the first ID not found. The binding holds the
 * views but connects nothing, so any pairing of the tab strip with the pager is left to the
 * caller.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

public final class ClassroomIncludeExtraLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout classroomBulltScreenLayout;

  @NonNull
  public final LinearLayout classroomDiscussLayout;

  @NonNull
  public final ViewPager classroomDiscussPagers;

  @NonNull
  public final TabLayout classroomDiscussTabs;

  private ClassroomIncludeExtraLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout classroomBulltScreenLayout,
      @NonNull LinearLayout classroomDiscussLayout, @NonNull ViewPager classroomDiscussPagers,
      @NonNull TabLayout classroomDiscussTabs) {
    this.rootView = rootView;
    this.classroomBulltScreenLayout = classroomBulltScreenLayout;
    this.classroomDiscussLayout = classroomDiscussLayout;
    this.classroomDiscussPagers = classroomDiscussPagers;
    this.classroomDiscussTabs = classroomDiscussTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomIncludeExtraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomIncludeExtraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, after inflation has already
    // finished.
    View root = inflater.inflate(R.layout.classroom_include_extra_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomIncludeExtraLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups are independent searches from the root, so the ViewPager and TabLayout are
    // found even if they sit inside classroom_discuss_layout; nesting is not checked.
    missingId: {
      id = R.id.classroom_bullt_screen_layout;
      FrameLayout classroomBulltScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (classroomBulltScreenLayout == null) {
        break missingId;
      }

      id = R.id.classroom_discuss_layout;
      LinearLayout classroomDiscussLayout = ViewBindings.findChildViewById(rootView, id);
      if (classroomDiscussLayout == null) {
        break missingId;
      }

      id = R.id.classroom_discuss_pagers;
      ViewPager classroomDiscussPagers = ViewBindings.findChildViewById(rootView, id);
      if (classroomDiscussPagers == null) {
        break missingId;
      }

      id = R.id.classroom_discuss_tabs;
      TabLayout classroomDiscussTabs = ViewBindings.findChildViewById(rootView, id);
      if (classroomDiscussTabs == null) {
        break missingId;
      }

      return new ClassroomIncludeExtraLayoutBinding((ConstraintLayout) rootView,
          classroomBulltScreenLayout, classroomDiscussLayout, classroomDiscussPagers,
          classroomDiscussTabs);
    }
    // If, say, classroom_discuss_pagers is the only missing view, the first two lookups succeed.
    // id is left at that pager's ID when the break happens, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
