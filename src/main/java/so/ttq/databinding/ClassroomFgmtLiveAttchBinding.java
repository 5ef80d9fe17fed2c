/*
 * Binds the live-attach layout: a constraint layout holding a ViewPager2, a TabLayout, a Space, a
 * status text view and a frame layout. bind looks these up one by one and returns a binding
 * holding all five only when each is found. Otherwise it stops at the first missing one and throws
 * naming that id.
 */
package so.ttq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import so.ttq.R;

/**
 * Holds references to the root and its five required children; every field is set once in the
 * constructor and never changes.
 */
public final class ClassroomFgmtLiveAttchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 classroomPagers;

  @NonNull
  public final TabLayout classroomTabs;

  @NonNull
  public final Space globalSpace;

  @NonNull
  public final AppCompatTextView liveStateTv;

  @NonNull
  public final FrameLayout top;

  private ClassroomFgmtLiveAttchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 classroomPagers, @NonNull TabLayout classroomTabs,
      @NonNull Space globalSpace, @NonNull AppCompatTextView liveStateTv,
      @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.classroomPagers = classroomPagers;
    this.classroomTabs = classroomTabs;
    this.globalSpace = globalSpace;
    this.liveStateTv = liveStateTv;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places the root itself.
   */
  @NonNull
  public static ClassroomFgmtLiveAttchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomFgmtLiveAttchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation so the returned view is the layout root, which bind casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.classroom_fgmt_live_attch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomFgmtLiveAttchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, which is alphabetical by id. If classroom_tabs and top
      // are both missing, the message names classroom_tabs, because the break happens before top
      // is tried.
      id = R.id.classroom_pagers;
      ViewPager2 classroomPagers = ViewBindings.findChildViewById(rootView, id);
      if (classroomPagers == null) {
        break missingId;
      }

      id = R.id.classroom_tabs;
      // findChildViewById returns whatever type the assignment expects without checking it. A view
      // with this id that is not a TabLayout throws ClassCastException here instead of reaching
      // the missing-view path.
      TabLayout classroomTabs = ViewBindings.findChildViewById(rootView, id);
      if (classroomTabs == null) {
        break missingId;
      }

      id = R.id.global_space;
      Space globalSpace = ViewBindings.findChildViewById(rootView, id);
      if (globalSpace == null) {
        break missingId;
      }

      id = R.id.live_state_tv;
      AppCompatTextView liveStateTv = ViewBindings.findChildViewById(rootView, id);
      if (liveStateTv == null) {
        break missingId;
      }

      // The last check; once it passes, all five children are known to be non-null.
      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ClassroomFgmtLiveAttchBinding((ConstraintLayout) rootView, classroomPagers,
          classroomTabs, globalSpace, liveStateTv, top);
    }
    // id holds the value set just before the failed lookup, so the message points at exactly one
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
