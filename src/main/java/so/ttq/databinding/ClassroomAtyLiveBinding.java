/*
 * Binds the classroom_aty_live layout, whose root is a KPSwitchRootFrameLayout from the kpswitch
 * library, and exposes an AppCompatTextView, an AppCompat Toolbar and a FrameLayout. inflate
 * builds the tree and hands its root to bind. bind checks the three IDs in order and constructs
 * the binding only when all are present. getRoot returns the root as KPSwitchRootFrameLayout, so
 * callers can use that class's own methods without casting.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import so.ttq.R;

public final class ClassroomAtyLiveBinding implements ViewBinding {
  /**
   * Typed as the library root class rather than plain FrameLayout. The cast in bind enforces this,
   * so a layout with a different root type fails with ClassCastException.
   */
  @NonNull
  private final KPSwitchRootFrameLayout rootView;

  @NonNull
  public final AppCompatTextView appTitleTv;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final FrameLayout classroomDisplayFrame;

  private ClassroomAtyLiveBinding(@NonNull KPSwitchRootFrameLayout rootView,
      @NonNull AppCompatTextView appTitleTv, @NonNull Toolbar appToolbar,
      @NonNull FrameLayout classroomDisplayFrame) {
    this.rootView = rootView;
    this.appTitleTv = appTitleTv;
    this.appToolbar = appToolbar;
    this.classroomDisplayFrame = classroomDisplayFrame;
  }

  @Override
  @NonNull
  public KPSwitchRootFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassroomAtyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomAtyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classroom_aty_live, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomAtyLiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.app_title_tv;
      AppCompatTextView appTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (appTitleTv == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.classroom_display_frame;
      FrameLayout classroomDisplayFrame = ViewBindings.findChildViewById(rootView, id);
      if (classroomDisplayFrame == null) {
        break missingId;
      }

      // The cast runs last, after all three child lookups, so a wrong root type surfaces only once
      // every ID has been found.
      return new ClassroomAtyLiveBinding((KPSwitchRootFrameLayout) rootView, appTitleTv, appToolbar,
          classroomDisplayFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
