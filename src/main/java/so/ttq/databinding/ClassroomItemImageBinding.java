/*
 * Binds the classroom_item_image layout, a ConstraintLayout root holding three included
 * sub-layouts, two FrameLayouts and an ImageView. Both inflate overloads pass the inflated root to
 * bind. For each include, bind finds the view by id and hands it to that include's own bind, so
 * the nested binding objects are built while lookups proceed. Lookups run in a fixed order. The
 * first id not found ends the block and is reported in a NullPointerException; only when every
 * lookup succeeds is the instance created.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included date layout, not a plain view; its own children are reached
   * through this object.
   */
  @NonNull
  public final ClassroomIncludeDateBinding classroomIncludeDateGroup;

  @NonNull
  public final ClassroomIncludeIconBinding classroomIncludeIconGroup;

  @NonNull
  public final ClassroomIncludeNameBinding classroomIncludeNameGroup;

  /**
   * classroomItemContentGroup and classroomItemContentParent are both FrameLayouts and are told
   * apart only by their ids.
   */
  @NonNull
  public final FrameLayout classroomItemContentGroup;

  @NonNull
  public final FrameLayout classroomItemContentParent;

  @NonNull
  public final ImageView classroomItemImv;

  private ClassroomItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomIncludeDateBinding classroomIncludeDateGroup,
      @NonNull ClassroomIncludeIconBinding classroomIncludeIconGroup,
      @NonNull ClassroomIncludeNameBinding classroomIncludeNameGroup,
      @NonNull FrameLayout classroomItemContentGroup,
      @NonNull FrameLayout classroomItemContentParent, @NonNull ImageView classroomItemImv) {
    this.rootView = rootView;
    this.classroomIncludeDateGroup = classroomIncludeDateGroup;
    this.classroomIncludeIconGroup = classroomIncludeIconGroup;
    this.classroomIncludeNameGroup = classroomIncludeNameGroup;
    this.classroomItemContentGroup = classroomItemContentGroup;
    this.classroomItemContentParent = classroomItemContentParent;
    this.classroomItemImv = classroomItemImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout. parent only supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemImageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_include_date_group;
      // The include is fetched as a plain View because its concrete type is checked by the nested
      // bind call, not here.
      View classroomIncludeDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeDateGroup == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for a child missing inside the
      // include. It runs before the later ids here are checked, so such a failure names the inner
      // id, and the outer lookups after it never happen.
      ClassroomIncludeDateBinding binding_classroomIncludeDateGroup = ClassroomIncludeDateBinding.bind(classroomIncludeDateGroup);

      id = R.id.classroom_include_icon_group;
      View classroomIncludeIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeIconGroup == null) {
        break missingId;
      }
      ClassroomIncludeIconBinding binding_classroomIncludeIconGroup = ClassroomIncludeIconBinding.bind(classroomIncludeIconGroup);

      id = R.id.classroom_include_name_group;
      View classroomIncludeNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeNameGroup == null) {
        break missingId;
      }
      ClassroomIncludeNameBinding binding_classroomIncludeNameGroup = ClassroomIncludeNameBinding.bind(classroomIncludeNameGroup);

      id = R.id.classroom_item_content_group;
      FrameLayout classroomItemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentGroup == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_parent;
      FrameLayout classroomItemContentParent = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentParent == null) {
        break missingId;
      }

      id = R.id.classroom_item_imv;
      ImageView classroomItemImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemImv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout; every child lookup has
      // already succeeded by this point.
      return new ClassroomItemImageBinding((ConstraintLayout) rootView,
          binding_classroomIncludeDateGroup, binding_classroomIncludeIconGroup,
          binding_classroomIncludeNameGroup, classroomItemContentGroup, classroomItemContentParent,
          classroomItemImv);
    }
    // id holds the outer lookup that failed. For example, if only the image view is absent, the
    // message names classroom_item_imv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
