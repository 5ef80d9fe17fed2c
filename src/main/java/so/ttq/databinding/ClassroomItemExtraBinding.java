/*
 * Binds the classroom_item_extra layout: a SquareFrameLayout root with an ImageView and a TextView
 * child. Inflation always goes through bind. bind checks the image first and then the text, and
 * builds the object only if both exist. The first one missing is named in a NullPointerException,
 * so a layout lacking both reports only the image id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import so.ttq.R;
import so.ttq.ui.weiget.SquareFrameLayout;

public final class ClassroomItemExtraBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView classroomItemImv;

  @NonNull
  public final TextView classroomItemTv;

  private ClassroomItemExtraBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView classroomItemImv, @NonNull TextView classroomItemTv) {
    this.rootView = rootView;
    this.classroomItemImv = classroomItemImv;
    this.classroomItemTv = classroomItemTv;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomItemExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomItemExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout itself. Adding to parent happens by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.classroom_item_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomItemExtraBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.classroom_item_imv;
      ImageView classroomItemImv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemImv == null) {
        break missingId;
      }

      id = R.id.classroom_item_tv;
      TextView classroomItemTv = ViewBindings.findChildViewById(rootView, id);
      if (classroomItemTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a SquareFrameLayout.
      return new ClassroomItemExtraBinding((SquareFrameLayout) rootView, classroomItemImv,
          classroomItemTv);
    }
    // id is the last id assigned before the break, i.e. the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
