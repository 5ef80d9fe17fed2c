/*
 * Ties the item_edit_record layout, a RelativeLayout root, to its three children: a FrameLayout
 * holder and two ImageViews. Inflation flows through inflate into bind. bind resolves
 * flt_item_holder, ivw_eye and ivw_sort in that order and throws as soon as one is missing, so
 * every field of a returned binding is non-null.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;

public final class ItemEditRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fltItemHolder;

  @NonNull
  public final ImageView ivwEye;

  @NonNull
  public final ImageView ivwSort;

  private ItemEditRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fltItemHolder, @NonNull ImageView ivwEye, @NonNull ImageView ivwSort) {
    this.rootView = rootView;
    this.fltItemHolder = fltItemHolder;
    this.ivwEye = ivwEye;
    this.ivwSort = ivwSort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with attach false it returns the
    // RelativeLayout root. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view control jumps past the return. For example, if ivw_eye is absent, id is
    // left at R.id.ivw_eye and only that id is reported, even if ivw_sort is missing too.
    missingId: {
      id = R.id.flt_item_holder;
      FrameLayout fltItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (fltItemHolder == null) {
        break missingId;
      }

      id = R.id.ivw_eye;
      ImageView ivwEye = ViewBindings.findChildViewById(rootView, id);
      if (ivwEye == null) {
        break missingId;
      }

      id = R.id.ivw_sort;
      ImageView ivwSort = ViewBindings.findChildViewById(rootView, id);
      if (ivwSort == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemEditRecordBinding((RelativeLayout) rootView, fltItemHolder, ivwEye, ivwSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
