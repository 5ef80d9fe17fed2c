/*
 * Binds the classroom_item_add layout: a ConstraintLayout root holding date, icon and name include
 * groups, a content group inside a frame parent, an add image, and name and price text views.
 * inflate creates the view tree and hands it to bind. bind finds each required child under the
 * root in a fixed order and wraps each include group in its own binding before building the
 * holder. A missing view stops the lookups at once and becomes a NullPointerException naming that
 * ID.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ClassroomItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the included date group, made by ClassroomIncludeDateBinding.bind from the child
   * found under the root. Its inner views are reached through this object, not through fields of
   * this class.
   */
  @NonNull
  public final ClassroomIncludeDateBinding classroomIncludeDateGroup;

  @NonNull
  public final ClassroomIncludeIconBinding classroomIncludeIconGroup;

  /**
   * Binding for the name include. ClassroomIncludeNameBinding.bind requires that group to be a
   * LinearLayout holding the identity and name text views.
   */
  @NonNull
  public final ClassroomIncludeNameBinding classroomIncludeNameGroup;

  @NonNull
  public final RelativeLayout classroomItemContentGroup;

  @NonNull
  public final FrameLayout classroomItemContentParent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ClassroomItemAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClassroomIncludeDateBinding classroomIncludeDateGroup,
      @NonNull ClassroomIncludeIconBinding classroomIncludeIconGroup,
      @NonNull ClassroomIncludeNameBinding classroomIncludeNameGroup,
      @NonNull RelativeLayout classroomItemContentGroup,
      @NonNull FrameLayout classroomItemContentParent, @NonNull ImageView ivAdd,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.classroomIncludeDateGroup = classroomIncludeDateGroup;
    this.classroomIncludeIconGroup = classroomIncludeIconGroup;
    this.classroomIncludeNameGroup = classroomIncludeNameGroup;
    this.classroomItemContentGroup = classroomItemContentGroup;
    this.classroomItemContentParent = classroomItemContentParent;
    this.ivAdd = ivAdd;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies layout
    // params, and the addView below does the single attach.
    View root = inflater.inflate(R.layout.classroom_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemAddBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID that failed. For example, with
    // both iv_add and tv_price absent, the lookups stop at iv_add and only that name is reported.
    int id;
    missingId: {
      id = R.id.classroom_include_date_group;
      View classroomIncludeDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomIncludeDateGroup == null) {
        break missingId;
      }
      // The include's root goes to the nested binder, which runs its own lookups inside that
      // group. Any failure there comes from this call, not from the message built below.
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
      // The found view is cast to RelativeLayout by assignment. If the view with this ID in the
      // layout has another type, a ClassCastException is thrown instead of taking the missingId
      // path.
      RelativeLayout classroomItemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentGroup == null) {
        break missingId;
      }

      id = R.id.classroom_item_content_parent;
      FrameLayout classroomItemContentParent = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemContentParent == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws.
      return new ClassroomItemAddBinding((ConstraintLayout) rootView,
          binding_classroomIncludeDateGroup, binding_classroomIncludeIconGroup,
          binding_classroomIncludeNameGroup, classroomItemContentGroup, classroomItemContentParent,
          ivAdd, tvName, tvPrice);
    }
    // Only the first missing ID is named. Later views were never checked, so more may be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
