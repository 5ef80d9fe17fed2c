/*
 * Binds the extra-panel layout, a constraint layout holding one ViewPager. Every path goes through
 * bind, which returns the binding only when the pager is found under the root and otherwise throws
 * with the pager's resource name.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import so.ttq.R;

public final class ClassroomFgmtExtraPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager classroomExtraViewpager;

  private ClassroomFgmtExtraPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager classroomExtraViewpager) {
    this.rootView = rootView;
    this.classroomExtraViewpager = classroomExtraViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and without container layout
   * parameters.
   */
  @NonNull
  public static ClassroomFgmtExtraPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtExtraPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.classroom_fgmt_extra_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtExtraPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup searches only below the root, so a pager whose id sat on the root itself would
      // not be found.
      id = R.id.classroom_extra_viewpager;
      ViewPager classroomExtraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (classroomExtraViewpager == null) {
        break missingId;
      }

      return new ClassroomFgmtExtraPanelBinding((ConstraintLayout) rootView,
          classroomExtraViewpager);
    }
    // Only a break reaches here. getResourceName turns the numeric id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
